/*
 * Saves article drafts, optionally publishes them, and refreshes the user's stored article list,
 * reporting each outcome on the default EventBus. Plain save and the combined save-and-publish
 * flow post the same success and error types, tagged with an int: 0 for the save flow, 1 for the
 * publish flow. The combined flow chains two requests: on save success it builds a new map from
 * the current user id and the returned article id, then calls publishArticle. Only the publish
 * result yields that flow's success event. getArticle replaces all stored articles on a worker
 * thread and then posts a data-less success event.
 */
package com.fenverio.apiservice;

import com.google.gson.annotations.SerializedName;
import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.EventSource;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.ArticleModel;
import com.fenverio.model.Article;
import com.fenverio.user.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ArticleService {

    /**
     * Tags stored in the events' src field so one subscriber can tell which flow finished. These
     * fields are static but not final.
     */
    private static int RESPONSE_SRC_PUBLISH = 1;
    private static int RESPONSE_SRC_SAVE = 0;

    /**
     * postData is forwarded unchanged. Of all the flows, only this one attaches the SaveResponse
     * to its success event.
     */
    public static void saveArticle(Map<String, String> postData) {

        Api.getService().saveArticle(postData).enqueue(new RetrofitCallback<SaveResponse>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                EventBus.getDefault().post(new SaveArticleErrorEvent(errorCode, errorMessage, RESPONSE_SRC_SAVE));
            }

            @Override
            public void onSuccess(Call<SaveResponse> call, Response<SaveResponse> response) {
                SaveArticleMessageEvent saveArticleMessageEvent = new SaveArticleMessageEvent(RESPONSE_SRC_SAVE);
                // The publish flow never calls this setter, so getSaveResponse() is null on events
                // tagged RESPONSE_SRC_PUBLISH.
                saveArticleMessageEvent.setSaveResponse(response.body());

                EventBus.getDefault().post(saveArticleMessageEvent);
            }
        });
    }

    public static void saveAndPublishArticle(Map<String, String> postData) {

        Api.getService().saveArticle(postData).enqueue(new RetrofitCallback<SaveResponse>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                // A failure of the save step in the combined flow also carries the publish tag.
                // Subscribers therefore learn which flow failed, not which of its two requests.
                EventBus.getDefault().post(new SaveArticleErrorEvent(errorCode, errorMessage, RESPONSE_SRC_PUBLISH));
            }

            @Override
            public void onSuccess(Call<SaveResponse> call, Response<SaveResponse> response) {
                //on success publish article id
                Map<String, String> postData = new HashMap<>();
                // The user id is read when the save response arrives, not when
                // saveAndPublishArticle was called. Appending "" turns it into a string for the
                // form map.
                postData.put("user_id", User.getUser().getId() + "");
                // The article id comes straight from the save response body. The publish request
                // targets the record just saved.
                postData.put("id", response.body().getArticleId());

                // No event is posted for the intermediate save. The caller hears nothing until the
                // publish request finishes or either step fails.
                publishArticle(postData);
            }
        });
    }

    /**
     * Private because it is reached only from the success path of saveAndPublishArticle.
     */
    private static void publishArticle(Map<String, String> postData) {

        // The body is typed Object because the publish response is never read; only success or
        // failure matters.
        Api.getService().publishArticle(postData).enqueue(new RetrofitCallback<Object>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                EventBus.getDefault().post(new SaveArticleErrorEvent(errorCode, errorMessage,
                        RESPONSE_SRC_PUBLISH));
            }

            @Override
            public void onSuccess(Call<Object> call, Response<Object> response) {
                EventBus.getDefault().post(new SaveArticleMessageEvent(RESPONSE_SRC_PUBLISH));
            }
        });
    }

    public static void getArticle() {

        Api.getService().getArticle(User.getUser().getId() + "").enqueue(new RetrofitCallback<List<Article>>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                EventBus.getDefault().post(new GetArticleErrorEvent(errorCode, errorMessage));
            }

            @Override
            public void onSuccess(Call<List<Article>> call, final Response<List<Article>> response) {
                MyLog.d("Article Service", "*************** User article service response **************");

                // A new thread is started for each response so the database replacement does not
                // run on the callback's thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // With a null body the previously stored articles are kept, yet the
                        // success event below is still posted. A success event therefore does not
                        // guarantee fresh data.
                        if (response.body() != null) {
                            // Deleting before adding makes the stored list a full replacement
                            // rather than a merge. For example, three stored articles and two
                            // returned ones leave exactly two.
                            ArticleModel.getInstance().deleteAll();
                            ArticleModel.getInstance().addAll(response.body());
                        }

                        // Under EventBus's default thread mode, subscribers run on this worker
                        // thread. UI work needs a main-thread subscriber mode.
                        EventBus.getDefault().post(new GetArticleSuccessEvent());
                    }
                }).start();
            }
        });
    }

    /**
     * Gson maps the JSON key article_id onto articleId; message is matched by its field name.
     */
    public static class SaveResponse {
        @SerializedName("article_id")
        private String articleId;
        private String message;

        public String getMessage() {
            return message;
        }

        public String getArticleId() {
            return articleId;
        }
    }

    /**
     * Always constructed with EventSource.SERVER_SYNCED. successEventSrc holds one of the two
     * RESPONSE_SRC tags.
     */
    public static class SaveArticleMessageEvent extends MessageEvent {
        private int successEventSrc;
        private SaveResponse saveResponse;

        public SaveArticleMessageEvent(int successEventSrc) {
            super(EventSource.SERVER_SYNCED);
            this.successEventSrc = successEventSrc;
        }

        public SaveResponse getSaveResponse() {
            return saveResponse;
        }

        public void setSaveResponse(SaveResponse saveResponse) {
            this.saveResponse = saveResponse;
        }

        public int getSuccessEventSrc() {
            return successEventSrc;
        }
    }

    public static class SaveArticleErrorEvent extends ErrorEvent {
        private int errorEventSrc;

        public SaveArticleErrorEvent(String errorCode, String errorMessage, int errorEventSrc) {
            super(errorCode, errorMessage);
            this.errorEventSrc = errorEventSrc;
        }

        public int getErrorEventSrc() {
            return errorEventSrc;
        }
    }

    /**
     * Carries no data. Subscribers read the refreshed list from ArticleModel.
     */
    public static class GetArticleSuccessEvent extends MessageEvent {
    }

    public static class GetArticleErrorEvent extends ErrorEvent {
        public GetArticleErrorEvent(String errorCode, String errorMessage) {
            super(errorCode, errorMessage);
        }
    }
}
