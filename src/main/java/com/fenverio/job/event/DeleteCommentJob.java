/*
 * Deletes a comment on the server through a persistent job that needs network, with one queued
 * instance per comment id. Adding the job changes nothing locally, and it only calls the server
 * when a user is logged in.
 */
package com.fenverio.job.event;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.fenverio.Constants;
import com.fenverio.apiservice.Api;
import com.fenverio.job.Priority;
import com.fenverio.user.User;

public class DeleteCommentJob extends Job {

    private static final long serialVersionUID = -1345931542844030747L;
    private String commentId;

    public DeleteCommentJob(String commentId) {
        super(new Params(Priority.MID)
                .requireNetwork()
                .persist()
                .singleInstanceBy(commentId)
        );

        this.commentId = commentId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        if (User.getUser().isLoggedIn()) {
            // The comment id is appended to the base path: an id of 42 gives BASE_URL_COMMENT
            // followed by deletecomment/42.
            String url = Constants.BASE_URL_COMMENT + "deletecomment/" + commentId;
            // A non-success response throws, and shouldReRunOnThrowable then always asks for a
            // retry.
            if (!Api.getService().deleteUserComment(url).execute().isSuccessful()) {
                throw new Exception("Delete comment request was not successful");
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
