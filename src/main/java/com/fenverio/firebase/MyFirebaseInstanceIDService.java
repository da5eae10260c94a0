/*
 * Reacts to a refreshed Firebase instance token by passing false to the user's registeredForGcm
 * and queuing GCMRegistrationService under Constants.JOB_ID_FIREBASE_INSTANCE; a null token
 * changes nothing.
 */
package com.fenverio.firebase;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.fenverio.Constants;
import com.fenverio.service.GCMRegistrationService;
import com.fenverio.user.User;

public class MyFirebaseInstanceIDService  extends FirebaseInstanceIdService {
    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        if(refreshedToken != null) {
            User.getUser().registeredForGcm(false);
            // The token itself is not handed over, since the queued work gets an empty Intent.
            GCMRegistrationService.enqueWork(MyFirebaseInstanceIDService.this,new Intent(), Constants.JOB_ID_FIREBASE_INSTANCE);
        }
    }

}
