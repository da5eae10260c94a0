/*
 * Wraps the comment endpoints of the API: posting a comment, fetching the comments for a news item
 * (optionally for one user) and fetching every comment a user has made. Each static method builds
 * a URL from Constants.BASE_URL_COMMENT, enqueues the call and returns at once, so results reach
 * callers only through the default EventBus. Each request has its own pair of nested events. An
 * ErrorEvent subclass is posted from onRequestFailure, and a MessageEvent subclass carrying the
 * response body is posted from onSuccess. Subscribers must register for the specific type to hear
 * a given request's outcome.
 */
package com.fenverio.apiservice;

import com.fenverio.Constants;
import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.model.Comment;
import com.fenverio.model.ServerResponse;
import com.fenverio.model.UserComment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CommentService {

    public static void postComment(String userId, String name, String email, String description,
            String imageUrl, String newsId, String commentId) {


        // Arguments are passed by position to the Api method, and here commentId comes before
        // imageUrl and newsId, unlike this method's own parameter order. The trailing "android" is
        // a fixed value sent with every post. Keep both orders in step if either signature
        // changes.
        Api.getService().postComment(Constants.BASE_URL_COMMENT + "save", userId,
                name, email, description, commentId, imageUrl, newsId,"android")
                .enqueue(new RetrofitCallback<ServerResponse>() {
                    @Override
                    public void onRequestFailure(String code, String message) {
                        EventBus.getDefault().post(new PostCommentErrorEvent(code, message));
                    }

                    @Override
                    public void onSuccess(Call<ServerResponse> call, Response<ServerResponse> response) {
                        MyLog.d("Comment Service", "*************** Post user comment response **************");
                        // The body is handed over exactly as Retrofit returned it, and
                        // Response.body() may be null, so subscribers reading getServerResponse()
                        // should allow for that.
                        EventBus.getDefault().post(new PostCommentSuccessEvent(response.body()));
                    }
                });
    }

    /**
     * Overload that requests the comments with no user segment in the URL.
     */
    public static void getComment(String newsId) {
        getComment(newsId, null);
    }

    public static void getComment(String newsId, String userId) {

        Call<List<Comment>> commentsCall;
        // A null userId picks the shorter path. For example, newsId "12" gives BASE_URL_COMMENT +
        // "getcomments/12", while adding userId "7" gives "getcomments/12/7". Both values are
        // appended as given, with no encoding.
        if (userId == null) {
            commentsCall = Api.getService().getComment(Constants.BASE_URL_COMMENT + "getcomments/" + newsId);
        } else {
            commentsCall = Api.getService().getComment(Constants.BASE_URL_COMMENT + "getcomments/" + newsId + "/" + userId);
        }

        commentsCall.enqueue(new RetrofitCallback<List<Comment>>() {
            @Override
            public void onRequestFailure(String code, String message) {
                EventBus.getDefault().post(new CommentErrorEvent(code, message));
            }

            @Override
            public void onSuccess(Call<List<Comment>> call, Response<List<Comment>> response) {
                MyLog.d("Comment Service", "*************** Get comment for news response **************");
                EventBus.getDefault().post(new CommentSuccessEvent(response.body()));
            }
        });
    }

    public static void getUserCommentList(String userId) {
        // This follows the same pattern with the path "getcommentsbyuser/" plus the id. The result
        // is a list of UserComment rather than Comment, so it has its own event pair.
        Api.getService().getUserComment(Constants.BASE_URL_COMMENT + "getcommentsbyuser/" + userId)
                .enqueue(new RetrofitCallback<List<UserComment>>() {
                    @Override
                    public void onRequestFailure(String code, String message) {
                        EventBus.getDefault().post(new UserCommentListErrorEvent(code, message));
                    }

                    @Override
                    public void onSuccess(Call<List<UserComment>> call, Response<List<UserComment>> response) {
                        MyLog.d("Comment Service", "*************** Get all users comment response **************");
                        EventBus.getDefault().post(new CommentService.UserCommentListSuccessEvent(response.body()));
                    }
                });
    }

    public static class UserCommentListErrorEvent extends ErrorEvent {

        public UserCommentListErrorEvent(String code, String message) {
            super(code, message);
        }
    }

    /**
     * Carries the list from getUserCommentList. Its getter is named getUserCommentLists, not
     * getLists as in CommentSuccessEvent.
     */
    public static class UserCommentListSuccessEvent extends MessageEvent {

        List<UserComment> lists;

        public UserCommentListSuccessEvent(List<UserComment> lists) {
            this.lists = lists;
        }

        public List<UserComment> getUserCommentLists() {
            return lists;
        }
    }

    public static class PostCommentErrorEvent extends ErrorEvent {

        public PostCommentErrorEvent(String code, String message) {
            super(code, message);
        }
    }

    public static class PostCommentSuccessEvent extends MessageEvent {

        ServerResponse serverResponse;

        public PostCommentSuccessEvent(ServerResponse serverResponse) {
            this.serverResponse = serverResponse;
        }

        public ServerResponse getServerResponse() {
            return serverResponse;
        }
    }

    public static class CommentErrorEvent extends ErrorEvent {

        public CommentErrorEvent(String code, String message) {
            super(code, message);
        }
    }

    public static class CommentSuccessEvent extends MessageEvent {

        List<Comment> lists;

        public CommentSuccessEvent(List<Comment> lists) {
            this.lists = lists;
        }

        public List<Comment> getLists() {
            return lists;
        }
    }
}
