/*
 * Sends login, registration and activation-email requests to addresses built from
 * Constants.BASE_URL_LOGIN plus an endpoint name, and reports each outcome on the default
 * EventBus. Login and registration share one success event and one error event, told apart by the
 * RESPONSE_SRC_LOGIN or RESPONSE_SRC_REGISTER value they carry. The success event also records how
 * the user signed in. The activation request has its own pair of events. A failed registration
 * also logs the Facebook SDK session out.
 */
package com.fenverio.apiservice;

import com.facebook.login.LoginManager;
import com.google.gson.annotations.SerializedName;
import com.fenverio.Constants;
import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.model.LoggedUser;
import com.fenverio.model.ServerResponse;
import com.fenverio.user.User;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class LoginRegisterService {

    /**
     * Source tags stored in the shared events so a subscriber can tell a login reply from a
     * registration reply.
     */
    public static final int RESPONSE_SRC_LOGIN = 1;
    public static final int RESPONSE_SRC_REGISTER = 2;


    public static void postLogin(String email, String password) {
        Api.getService()
                .postLogin(Constants.BASE_URL_LOGIN + "login", email, password)
                .enqueue(new RetrofitCallback<UserRegisteredResponse>() {
                    @Override
                    public void onRequestFailure(String title, String message) {
                        EventBus.getDefault().post(new PostRegisterErrorEvent(title, message, RESPONSE_SRC_LOGIN));
                    }

                    @Override
                    public void onSuccess(Call<UserRegisteredResponse> call, Response<UserRegisteredResponse> response) {
                        MyLog.d("Login Register Service", "*************** User Login Response **************");
                        // Replies to this method are always tagged as normal users, whatever the
                        // account.
                        EventBus.getDefault().post(new PostRegisterSuccessEvent(response.body(), RESPONSE_SRC_LOGIN, User.USER_NORMAL));
                    }
                });
    }


    /**
     * facebookId must not be null, since the success path trims it; it is final so the callback
     * can read it.
     */
    public static void postRegister(final String fullName, final String facebookId, String facebookDetail, String email, String type, String password) {

        // The email is stored on the shared user before the request is sent, so it stays set even
        // if registration fails.
        User.getUser().setUserEmail(email);

        Api.getService()
                .postRegister(Constants.BASE_URL_LOGIN + "register", fullName, facebookId, facebookDetail, email, type, password)
                .enqueue(new RetrofitCallback<UserRegisteredResponse>() {
                    @Override
                    public void onRequestFailure(String title, String message) {
                        EventBus.getDefault().post(new PostRegisterErrorEvent(title, message, RESPONSE_SRC_REGISTER));
                        // A failed registration also ends the Facebook SDK login, so that session
                        // does not stay open after the attempt.
                        LoginManager.getInstance().logOut();
                    }

                    @Override
                    public void onSuccess(Call<UserRegisteredResponse> call, Response<UserRegisteredResponse> response) {
                        MyLog.d("Login Register Service", "*************** User register / facebook login response **************");
                        // 1 = normal sign up, 2 = sign up through Facebook
                        int loggedInMedium = (facebookId.trim().isEmpty()) ? User.USER_NORMAL : User.USER_FACEBOOK;

                        EventBus.getDefault().post(new PostRegisterSuccessEvent(response.body(), RESPONSE_SRC_REGISTER, loggedInMedium));
                    }
                });
    }

    public static void requestToSendEmailActivationLink(String email) {
        Api.getService()
                .requestToSendActivationEmail(Constants.BASE_URL_LOGIN + "sendactivationlink", email)
                .enqueue(new RetrofitCallback<ServerResponse>() {
                    @Override
                    public void onRequestFailure(String title, String message) {
                        EventBus.getDefault().post(new EmailActivationFailure(title, message));
                    }

                    @Override
                    public void onSuccess(Call<ServerResponse> call, Response<ServerResponse> response) {
                        MyLog.d("Login Register Service", "*************** User email resend email activation response **************");

                        EventBus.getDefault().post(new EmailActivationSuccess(response.body()));
                    }
                });

    }

    /**
     * userData may be null when the body was empty; subscribers read getResponseSource to know
     * which request it answers and getUserType for the sign-in medium.
     */
    public static class PostRegisterSuccessEvent extends MessageEvent {
        private int responseSource;
        private UserRegisteredResponse userData;
        private int userType;

        public PostRegisterSuccessEvent(UserRegisteredResponse userData, int responseSource, int userType) {
            this.userData = userData;
            this.responseSource = responseSource;
            this.userType = userType;
        }

        public int getUserType() {
            return userType;
        }

        public UserRegisteredResponse getUserData() {
            return userData;
        }

        public int getResponseSource() {
            return responseSource;
        }
    }

    /**
     * Carries the same source tag as the success event, so a subscriber can route the failure to
     * login or registration handling.
     */
    public static class PostRegisterErrorEvent extends ErrorEvent {

        private int responseSource;

        public PostRegisterErrorEvent(String title, String message, int responseSource) {
            super(title, message);
            this.responseSource = responseSource;
        }

        public int getResponseSource() {
            return responseSource;
        }
    }


    /**
     * Gson reads user_details into userData and token from the key of the same name.
     */
    public static class UserRegisteredResponse {
        @SerializedName("user_details")
        private LoggedUser.UserData userData;
        private String token;

        public LoggedUser.UserData getUser() {
            return userData;
        }

        public void setUserData(LoggedUser.UserData userData) {
            this.userData = userData;
        }

        public String getToken() {
            return token;
        }
    }


    /**
     * Wraps the server's reply to the activation request, which may be null.
     */
    public static class EmailActivationSuccess extends MessageEvent {
        private ServerResponse response;

        public EmailActivationSuccess(ServerResponse response) {
            this.response = response;
        }

        public ServerResponse getResponse() {
            return response;
        }
    }

    public static class EmailActivationFailure extends ErrorEvent {
        public EmailActivationFailure(String title, String message) {
            super(title, message);
        }
    }
}
