/*
 * Requests the movie list and hands it straight to subscribers without storing it. getMovies
 * enqueues the call. On success the parsed MoviesResponse goes into a MoviesMessageEvent on the
 * default EventBus. On failure a MoviesErrorEvent carries the code and message instead.
 */
package com.fenverio.apiservice;

import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.model.Movies;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class MoviesService {

    public static void getMovies() {
        Api.getService().getMovies().enqueue(new RetrofitCallback<MoviesResponse>() {
            @Override
            public void onRequestFailure(String code, String message) {
                EventBus.getDefault().post(new MoviesErrorEvent(code, message));
            }

            @Override
            public void onSuccess(Call<MoviesResponse> call, Response<MoviesResponse> response) {
                MyLog.d("Movies Service", "*************** Movies service response **************");
                // Posted directly from the callback. The wrapped response can be null when
                // Retrofit produced no body, so subscribers must check it before calling getData.
                EventBus.getDefault().post(new MoviesMessageEvent(response.body()));
            }
        });

    }

    public static class MoviesMessageEvent extends MessageEvent {
        private MoviesResponse moviesResponse;

        public MoviesMessageEvent(MoviesResponse moviesResponse) {
            this.moviesResponse = moviesResponse;
        }

        public MoviesResponse getMoviesResponse() {
            return moviesResponse;
        }
    }

    /**
     * Matches a response whose movies sit under a data key. Nothing in these files sets the field,
     * so it is filled when the response is deserialized.
     */
    public static class MoviesResponse {
        List<Movies> data;

        public List<Movies> getData() {
            return data;
        }
    }

    public static class MoviesErrorEvent  extends ErrorEvent {

        public MoviesErrorEvent(String code, String message) {
            super(code, message);
        }
    }
}
