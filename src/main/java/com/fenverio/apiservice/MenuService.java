/*
 * Asks the API for the list of menu categories and swaps the locally stored menu for it. The
 * result goes out on the default EventBus. The Retrofit callback passes a successful response to a
 * new thread. That thread deletes the stored rows, inserts the fresh ones and then posts
 * MenuSuccessEvent. A failed request posts MenuErrorEvent with the code and message supplied by
 * RetrofitCallback.
 */
package com.fenverio.apiservice;

import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.KantipurMenuModel;
import com.fenverio.model.KantipurMenu;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class MenuService {

    //To fetch menu and replace the stored one
    public static void getMenu() {
        Api.getService().getCategory().enqueue(new RetrofitCallback<List<KantipurMenu>>() {
            @Override
            public void onRequestFailure(String code, String message) {
                EventBus.getDefault().post(new MenuErrorEvent(code, message));
            }

            @Override
            public void onSuccess(Call<List<KantipurMenu>> call, final Response<List<KantipurMenu>> response) {
                MyLog.d("Menu Service", "*************** Menu response **************");

                // Database work runs off the callback thread, and the success event is posted from
                // this worker thread too.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A null body keeps the old menu but still posts success, so listeners
                        // simply reload what is stored.
                        if (response.body() != null) {
                            KantipurMenuModel.getInstance().deleteAll();
                            KantipurMenuModel.getInstance().insertAll(response.body());
                        }
                        EventBus.getDefault().post(new MenuSuccessEvent());
                    }
                }).start();
            }
        });
    }

    public static class MenuErrorEvent extends ErrorEvent {
        public MenuErrorEvent(String code, String message) {
            super(code, message);
        }
    }

    public static class MenuSuccessEvent extends MessageEvent {

    }
}
