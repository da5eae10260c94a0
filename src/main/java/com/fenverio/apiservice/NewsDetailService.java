/*
 * Loads one news article by permalink, answering first from the local NewsDetailModel cache and
 * then refreshing it from the API. It also runs caller-supplied requests for the next article.
 * getHomeNewsDetail reads the cache and posts DetailSuccessEvent at once if a copy exists. It then
 * calls getDetailNews, which sets notify only when nothing was cached, so a shown article is
 * refreshed silently. Each successful response is enriched on a worker thread, then inserted and
 * announced.
 */
package com.fenverio.apiservice;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.NewsDetailModel;
import com.fenverio.model.Author;
import com.fenverio.model.tablemodel.NewsDetail;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class NewsDetailService {

    //Fetch news detail for user from respective url
    public static void getHomeNewsDetail(final String permalink, final String year) {

        // The cache lookup runs in doInBackground. onPostExecute runs on the main thread, and the
        // network refresh starts from there.
        new AsyncTask<Void, Void, NewsDetail>() {
            @Override
            protected NewsDetail doInBackground(Void... params) {
                return NewsDetailModel.getInstance().getNewsDetail(permalink);
            }

            @Override
            protected void onPostExecute(NewsDetail result) {
                if (result != null) {
                    EventBus.getDefault().post(new DetailSuccessEvent());
                }

                // Example: with an article already cached, success is posted now, and the
                // refresh's later success or failure posts nothing. With no cached article, the
                // network result alone decides which event subscribers see.
                getDetailNews(permalink, result == null, year);
            }
        }.execute();
    }

    private static void getDetailNews(final String permalink, final boolean notify, String year) {
        Api.getService().getDetail(permalink, year).enqueue(new RetrofitCallback<DetailResponse>() {
            @Override
            public void onRequestFailure(String code, String message) {
                // When a cached copy was already announced, a failed refresh stays quiet instead
                // of replacing the visible article with an error.
                if (notify) {
                    EventBus.getDefault().post(new DetailNewsErrorEvent(code, message, permalink));
                }
            }

            @Override
            public void onSuccess(Call<DetailResponse> call, final Response<DetailResponse> response) {
                MyLog.d("News detail Service", "*************** News detail response **************");

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        NewsDetail news_details = response.body().getNews_details();
                        // The stored copy is read again so that its next-news id can be copied
                        // onto the fresh object before insert writes it.
                        NewsDetail newsDetail = NewsDetailModel.getInstance().getNewsDetail(permalink);

                        if (newsDetail != null && news_details != null) {
                            news_details.setNextNewsId(newsDetail.getNextNewsId());
                        }

                        if (news_details != null) {
                            List<Author> authorList = news_details.getAuthors();
                            // Only the first author is copied into the flat reporter fields. A
                            // null or empty author list leaves those fields as the response set
                            // them.
                            if (authorList != null && !authorList.isEmpty()) {
                                Author author = authorList.get(0);
                                news_details.setReporterId(author.getReporterId());
                                news_details.setReporterName(author.getReporterNameNepali());
                                news_details.setReporterPhoto(author.getReporterPhoto());
                                news_details.setAuthorDescription(author.getDescription());
                            }

                            // The image array is kept as a single JSON string in imageJsonArray.
                            // Gson writes a missing array as the text "null".
                            Gson gson = new Gson();
                            String jsonArray = gson.toJson(news_details.getImageArray());
                            news_details.setImageJsonArray(jsonArray);

                            NewsDetailModel.getInstance().insert(news_details);

                            if (notify)
                                EventBus.getDefault().post(new DetailSuccessEvent());

                        } else {
                            // A body without news_details counts as a failure, but it is reported
                            // only when no cached copy was shown.
                            if (notify)
                                EventBus.getDefault().post(new DetailNewsErrorEvent("", "", ""));
                        }
                    }
                }).start();

            }
        });
    }

    public static class DetailSuccessEvent extends MessageEvent {
    }

    /**
     * Carries the permalink of the failed request so a screen can match the error to the article
     * it asked for.
     */
    public static class DetailNewsErrorEvent extends ErrorEvent {
        private String permalink;

        public DetailNewsErrorEvent(String code, String message, String permalink) {
            super(code, message);
            this.permalink = permalink;
        }

        public String getPermalink() {
            return permalink;
        }
    }

    /**
     * Unlike DetailSuccessEvent, this carries the enriched article itself, so the subscriber need
     * not read it back from NewsDetailModel.
     */
    public static class NextNewsDetailSuccessEvent extends MessageEvent {
        private NewsDetail newsDetail;

        public NextNewsDetailSuccessEvent(NewsDetail newsDetail) {
            this.newsDetail = newsDetail;
        }

        public NewsDetail getNewsDetail() {
            return newsDetail;
        }
    }

    public static class NextNewsDetailErrorEvent extends ErrorEvent {
        public NextNewsDetailErrorEvent(String code, String message) {
            super(code, message);
        }
    }

    public static class DetailResponse {
        NewsDetail news_details;

        public NewsDetail getNews_details() {
            return news_details;
        }

        public void setNews_details(NewsDetail news_details) {
            this.news_details = news_details;
        }
    }

    /**
     * The caller builds the Retrofit call and passes it in. A null call does nothing and posts no
     * event. A Retrofit Call can be enqueued only once, so each request needs a fresh or cloned
     * call.
     */
    public static void getNextNewsDetail(Call<DetailResponse> nextCall) {
        fetNextNewsInternal(nextCall);
    }

    private static void fetNextNewsInternal(Call<DetailResponse> nextCall) {
        if (nextCall != null) {
            nextCall.enqueue(new RetrofitCallback<DetailResponse>() {
                @Override
                public void onRequestFailure(String code, String message) {
                    EventBus.getDefault().post(new NextNewsDetailErrorEvent(code, message));
                }

                @Override
                public void onSuccess(Call<DetailResponse> call, final Response<DetailResponse> response) {
                    MyLog.d("News detail service", "*************** Next news response **************");

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // There is no cache lookup here, so no next-news id is carried over.
                            // The same author flattening and image serialization as in
                            // getDetailNews follow.
                            NewsDetail news_details = response.body().getNews_details();

                            // When the body has no news_details, nothing is posted, neither
                            // success nor error.
                            if (news_details != null) {

                                List<Author> authorList = news_details.getAuthors();
                                if (authorList != null && !authorList.isEmpty()) {
                                    Author author = authorList.get(0);
                                    news_details.setReporterId(author.getReporterId());
                                    news_details.setReporterName(author.getReporterNameNepali());
                                    news_details.setReporterPhoto(author.getReporterPhoto());
                                    news_details.setAuthorDescription(author.getDescription());
                                }

                                Gson gson = new Gson();
                                String jsonArray = gson.toJson(news_details.getImageArray());
                                news_details.setImageJsonArray(jsonArray);

                                NewsDetailModel.getInstance().insert(news_details);
                                EventBus.getDefault().post(new NextNewsDetailSuccessEvent(news_details));
                            }
                        }
                    }).start();
                }
            });
        }
    }

}
