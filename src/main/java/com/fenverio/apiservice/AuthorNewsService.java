/*
 * Loads one page of an author's news, optionally filtered by category, into AuthorNewsModel. It
 * then posts the author's details on the default EventBus. The request is sent asynchronously, and
 * its callback moves storage work onto a new thread. The success event is posted only after the
 * rows are inserted, so a subscriber that reads the table on receipt sees the new page.
 */
package com.fenverio.apiservice;

import com.google.gson.annotations.SerializedName;
import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.AuthorNewsModel;
import com.fenverio.model.Author;
import com.fenverio.model.tablemodel.AuthorNews;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class AuthorNewsService {
    /**
     * All arguments are sent as strings. A null category selects the API overload that takes no
     * category argument, rather than sending a null value.
     */
    public static void getNewsByAuthor(String id, String page, String category) {
        Call<AuthorNewsResponse> retrofitAuthorNews;
        if (category == null)
            retrofitAuthorNews = Api.getService().getNewsListByAuthor(id, page);
        else
            retrofitAuthorNews = Api.getService().getNewsListByAuthor(id, page, category);


        // Both request variants share this callback, so filtered and unfiltered results are stored
        // and reported the same way.
        retrofitAuthorNews.enqueue(new RetrofitCallback<AuthorNewsResponse>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                EventBus.getDefault().post(new AuthorNewsRequestErrorEvent(errorCode, errorMessage));
            }

            @Override
            public void onSuccess(Call<AuthorNewsResponse> call, final Response<AuthorNewsResponse> response) {
                MyLog.d("Author News Service", "*************** Author News Response **************");

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The table holds one response at a time. Old rows are deleted before the
                        // new page is inserted, so loading page 2 replaces page 1 rather than
                        // appending to it. With a null body the stored rows are kept and an error is posted.
                        if (response.body() == null) {
                            // The error is built from the HTTP status: a 404 response becomes
                            // errorCode "404", with the reason phrase as the message.
                            EventBus.getDefault().post(new AuthorNewsRequestErrorEvent(String.valueOf(response.code()), response.message()));
                            return;
                        }
                        AuthorNewsModel.getInstance().deleteAll();
                        AuthorNewsModel.getInstance().insertAll(response.body().getNewsList());

                        // Author details come from the same response as the stored rows and are
                        // not written to the table; they travel only inside the event.
                        EventBus.getDefault().post(new AuthorNewsRequestSuccessEvent(response.body().getAuthor()));
                    }
                }).start();
            }
        });
    }

    /**
     * Gson maps author_detail and news_list onto these fields. Either stays null if its key is
     * absent.
     */
    public static class AuthorNewsResponse {
        @SerializedName("author_detail")
        private
        Author author;
        @SerializedName("news_list")
        private
        List<AuthorNews> newsList;

        public Author getAuthor() {
            return author;
        }

        public List<AuthorNews> getNewsList() {
            return newsList;
        }
    }

    /**
     * Holds the author exactly as received, which can be null.
     */
    public static class AuthorNewsRequestSuccessEvent extends MessageEvent {
        private final Author author;

        public AuthorNewsRequestSuccessEvent(Author author) {
            this.author = author;
        }

        public Author getAuthor() {
            return author;
        }
    }

    /**
     * Posted both for request failures and for a response with no body, so subscribers handle the
     * two the same way.
     */
    public static class AuthorNewsRequestErrorEvent extends ErrorEvent {
        public AuthorNewsRequestErrorEvent(String errorCode, String errorMessage) {
            super(errorCode, errorMessage);
        }
    }
}
