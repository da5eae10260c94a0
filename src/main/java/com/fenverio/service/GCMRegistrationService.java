/*
 * Sends this device's Firebase messaging token to the backend from a JobIntentService. The request
 * also carries the device id, app version code and time zone, plus user details when someone is
 * logged in. enqueWork queues an intent, and onHandleWork fetches the token, builds the request
 * and runs it synchronously on the worker thread. When the response has a body, the user is marked
 * as registered and a sticky TokenPostSuccess event with the returned store info is posted.
 * Without a token it stops and sends nothing.
 */
package com.fenverio.service;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.JobIntentService;

import com.google.firebase.iid.FirebaseInstanceId;
import com.fenverio.apiservice.Api;
import com.fenverio.apiservice.GcmTokenService;
import com.fenverio.user.User;
import com.fenverio.utils.PrefUtilityNoUser;

import java.io.IOException;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class GCMRegistrationService extends JobIntentService {
    private static final String TAG = "GCMRegistrationService";

    /**
     * Static entry point for callers; JobIntentService requires the same jobId for every enqueue
     * of this service class.
     */
    public static void enqueWork(Context context, Intent work, int jobId) {
        enqueueWork(context, GCMRegistrationService.class, jobId, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // getToken may return null until Firebase has issued a token for this install.
        String token = FirebaseInstanceId.getInstance().getToken();

        if (token == null) {
            // no token yet, so unregister and stop self for now
            EventBus.getDefault().unregister(this);
            stopSelf();
            return;
        }

        //if user is logged in pass
        String userId = null, identifier = null, username = null;
        // For anonymous users these three values stay null, so the request carries only
        // device-level data.
        if (User.getUser().isLoggedIn()) {
            userId = "" + User.getUser().getId();
            // Facebook users are identified by their Facebook id, and every other user type by
            // email.
            identifier = User.getUser().getUserType() == User.USER_FACEBOOK ? User.getUser().getFacebookId() : User.getUser().getUserEmail();
            username = User.getUser().getFullName();
        }


        // ANDROID_ID is sent as the temporary user id, so the token can be tied to a device even
        // without a login.
        String tempUserId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String versionCode = String.valueOf(PrefUtilityNoUser.getInstance().getAppVersionCode());

        TimeZone defaultTimeZone = TimeZone.getDefault();
        String timeZone = defaultTimeZone.getID();

        // Synchronous call; execute() below blocks, which is allowed because onHandleWork runs off
        // the main thread.
        Call<GcmTokenService.SaveResponse> postGcm = Api.getService().postGcmToken("android", tempUserId, token, versionCode, username, identifier, userId, timeZone);

        try {
            Response<GcmTokenService.SaveResponse> response = postGcm.execute();
            // A non-2xx Retrofit response has a null body, so only a successful reply marks the
            // user as registered.
            if (response != null && response.body() != null) {
                //token registered to FCM is sent to the backend
                User.getUser().registeredForGcm(true);
                // Sticky, so subscribers that register after this point still receive the store
                // info.
                EventBus.getDefault().postSticky(new GcmTokenService.TokenPostSuccess(response.body().getStoreInfo()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after success, after a reply without a body and after an IOException.
            stopSelf();
        }
    }
}
