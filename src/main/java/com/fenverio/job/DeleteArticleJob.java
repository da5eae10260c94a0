/*
 * Queues a persistent job that deletes an article and needs network. onAdded removes the article
 * from the local store at once. onRun later asks the server to delete it for the current user.
 * Jobs share one instance slot per article id, and every failure asks the queue to retry.
 */
package com.fenverio.job;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.fenverio.apiservice.Api;
import com.fenverio.databasemodel.ArticleModel;
import com.fenverio.model.Article;
import com.fenverio.user.User;

public class DeleteArticleJob extends Job {
    private static final long serialVersionUID = -3115321275673175760L;
    private Article article;


    public DeleteArticleJob(Article article) {
        super(new Params(Priority.MID)
                .requireNetwork()
                .persist()
                .singleInstanceBy(String.valueOf(article.getArticleId())));
        this.article = article;
    }

    @Override
    public void onAdded() {

        ArticleModel.getInstance().deleteArticle(article.getArticleId());
    }

    @Override
    public void onRun() throws Throwable {

        // When no user is logged in, the job ends with no server call, and the local deletion
        // stays in place.
        if (User.getUser().isLoggedIn()) {
            // A non-success HTTP status is turned into an exception so shouldReRunOnThrowable
            // schedules a retry.
            if (!Api.getService().deleteNewsArticle(article.getArticleId(), User.getUser().getId()).execute().isSuccessful()) {
                throw new Exception("Delete article request was not successful");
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
