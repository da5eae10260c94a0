/*
 * Asks the server for a new access token for the logged-in user and stores it on User. A fixed key
 * lets only one instance wait in the queue. The job persists and waits for network.
 */
package com.fenverio.job;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.fenverio.Constants;
import com.fenverio.MyLog;
import com.fenverio.TokenResponse;
import com.fenverio.apiservice.Api;
import com.fenverio.user.User;

import java.io.IOException;

import retrofit2.Response;

public class RefreshTokenJob extends Job {

    private static final String TAG = RefreshTokenJob.class.getSimpleName();
    private static final String REFRESH_TOKEN_JOB = "refreshTokenJob";

    private static final long serialVersionUID = 5744626936113200443L;


    public RefreshTokenJob() {
        super(new Params(Priority.MID)
                .requireNetwork()
                .persist()
                .singleInstanceBy(REFRESH_TOKEN_JOB));
    }

    @Override
    public void onAdded() {
        MyLog.d(TAG, "Job is added to job manager");
    }

    @Override
    public void onRun() throws Throwable {
        // When nobody is logged in, the job finishes without making a request.
        if (User.getUser().isLoggedIn()) {
            try {
                Response<TokenResponse> response = Api.getService().getRefreshToken(Constants.URL_REFRESH_TOKEN, User.getUser().getAccessToken()).execute();
                // A null body leaves the current token unchanged, and the job still counts as
                // finished.
                if (response.body() != null) {
                    User.getUser().setAccessToken(response.body().getNewToken());
                }

            } catch (IOException e) {
                e.printStackTrace();
                // The IOException is printed and then rethrown, so the queue sees the failure and
                // retries it through shouldReRunOnThrowable.
                throw e;
            }
        }
    }


    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.RETRY;
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }
}
