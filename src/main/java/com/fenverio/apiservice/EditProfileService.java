/*
 * Sends profile edits to the server in two forms. editUserProfile uploads a picture file with the
 * text fields as one multipart request, and postEditProfile sends only the text fields. Both
 * enqueue asynchronously and report through the default EventBus with a shared pair of events. The
 * success event carries the parsed EditProfileResponse and a flag telling which of the two calls
 * produced it.
 */
package com.fenverio.apiservice;

import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class EditProfileService {

    public static void editUserProfile(File file, String userId, String name, String description,
                                       String profileUrl, String facebookLink, String linkedinLink, String twitterLink) {

        // The file is always labelled image/jpeg whatever its actual content. It must be non-null,
        // because its name becomes the filename of the "userPicture" part.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpeg"), file);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("userPicture", file.getName(), requestFile);

        // Each text field is wrapped as its own text/plain part so that it can travel in the same
        // multipart body as the file.
        RequestBody userDescription =
                RequestBody.create(MediaType.parse("text/plain"), description);
        RequestBody userIdDesc =
                RequestBody.create(MediaType.parse("text/plain"), userId);
        RequestBody fullNameDesc =
                RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody profileDesc =
                RequestBody.create(MediaType.parse("text/plain"), profileUrl);
        RequestBody facebookDesc =
                RequestBody.create(MediaType.parse("text/plain"), facebookLink);
        RequestBody linkedinDesc =
                RequestBody.create(MediaType.parse("text/plain"), linkedinLink);
        RequestBody twitterDesc =
                RequestBody.create(MediaType.parse("text/plain"), twitterLink);

        // Map keys become the form part names: for example, the name argument is sent under "name"
        // and the Facebook link under "facebook_link". A HashMap gives the parts no fixed order.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("description", userDescription);
        map.put("user_id", userIdDesc);
        map.put("name", fullNameDesc);
        map.put("profile_url", profileDesc);
        map.put("facebook_link", facebookDesc);
        map.put("linkedin_link", linkedinDesc);
        map.put("twitter_link", twitterDesc);

        Api.getService().editProfile(body, map).enqueue(new RetrofitCallback<EditProfileResponse>() {
            @Override
            public void onRequestFailure(String code, String message) {
                EventBus.getDefault().post(new PostEditProfileErrorEvent(code, message));
            }

            @Override
            public void onSuccess(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                MyLog.d("Edit Profile Service", "*************** User edit profile include image response **************");
                // true marks that a picture was part of the request, which lets subscribers tell
                // this result from postEditProfile's, which passes false.
                EventBus.getDefault().post(new PostEditProfileSuccessEvent(response.body(), true));

            }
        });
    }

    public static void postEditProfile(String userId, String name, String description,
                                       String profileUrl, String facebookLink, String linkedinLink, String twitterLink) {


        // No file is sent here. The seven text values go as plain arguments, in the same order as
        // this method's parameters.
        Api.getService().postEditProfile(userId, name, description,
                profileUrl, facebookLink, linkedinLink, twitterLink)
                .enqueue(new RetrofitCallback<EditProfileResponse>() {
                    @Override
                    public void onRequestFailure(String code, String message) {
                        // Both edit calls post this same error type, so a failure event does not
                        // say which of the two requests failed.
                        EventBus.getDefault().post(new PostEditProfileErrorEvent(code, message));
                    }

                    @Override
                    public void onSuccess(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                        MyLog.d("Edit Profile Service", "*************** User edit profile name and desc **************");
                        EventBus.getDefault().post(new PostEditProfileSuccessEvent(response.body(), false));
                    }
                });
    }


    public static class PostEditProfileErrorEvent extends ErrorEvent {
        public PostEditProfileErrorEvent(String code, String message) {
            super(code, message);
        }
    }

    public static class PostEditProfileSuccessEvent extends MessageEvent {

        private EditProfileResponse serverResponse;
        private boolean uploadedPicture;

        public PostEditProfileSuccessEvent(EditProfileResponse serverResponse, boolean uploadedPicture) {
            this.serverResponse = serverResponse;
            this.uploadedPicture = uploadedPicture;
        }

        public boolean isUploadedPicture() {
            return uploadedPicture;
        }

        public EditProfileResponse getServerResponse() {
            return serverResponse;
        }
    }

    /**
     * Response body of both edit calls. getMessage returns the message_np field, and setFullpath
     * lets a caller replace the path after parsing.
     */
    public static class EditProfileResponse {
        private String message_np;
        private String fullpath;

        public String getMessage() {
            return message_np;
        }


        public String getFullpath() {
            return fullpath;
        }

        public void setFullpath(String fullpath) {
            this.fullpath = fullpath;
        }
    }
}
