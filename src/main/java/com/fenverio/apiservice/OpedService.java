/*
 * Fetches one of two opinion-news lists, chosen by an integer code, and replaces that category's
 * rows in OpedModel. Code 0 picks the bichar endpoint and any other value picks bibidha. The code
 * is stamped on every item as its category id and used to delete only that category's old rows.
 * Both events echo it back, so subscribers can tell the two lists apart.
 */
package com.fenverio.apiservice;

import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.OpedModel;
import com.fenverio.model.tablemodel.OpedNews;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class OpedService {

    //Fetch bichar (code 0) or bibidha oped news from respective url
    public static void getOped(final int code) {

        // Built before the request, so the null-body path and the stored-data path both post this
        // same event carrying the code.
        final OpedMessageEvent opedMessageEvent = new OpedMessageEvent();
        opedMessageEvent.setCode(code);

        // Only 0 chooses bichar. Example: getOped(1) and getOped(7) both call the bibidha endpoint
        // but store their rows under different category ids.
        Call<List<OpedNews>> opedNews = code == 0 ? Api.getService().getOpedBichar() : Api.getService().getOpedBibidha();

        opedNews.enqueue(new RetrofitCallback<List<OpedNews>>() {
            @Override
            public void onRequestFailure(String errorCode, String message) {
                EventBus.getDefault().post(new OpedErrorEvent(errorCode, message, code));
            }

            @Override
            public void onSuccess(Call<List<OpedNews>> call, final Response<List<OpedNews>> response) {

                MyLog.d("Oped Service", "*************** Bichar / Bibidha Response **************");

                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        OpedModel opedModel = OpedModel.getInstance();
                        List<OpedNews> newsList = response.body();
                        // A null body leaves the stored rows untouched but still reports success.
                        if (newsList == null) {
                            EventBus.getDefault().post(opedMessageEvent);
                            return;
                        }

                        for (int i = 0; i < newsList.size(); i++) {
                            OpedNews news = newsList.get(i);
                            // Example: getOped(0) gives every item category id 0. deleteAll(0)
                            // then clears only earlier rows saved under 0 before insertAll, and
                            // rows saved under other codes remain.
                            news.setCategoryId((long) code);
                        }

                        // The delete follows the stamping loop and comes before insertAll, so the
                        // new rows never get removed along with the old ones.
                        opedModel.deleteAll(code);
                        opedModel.insertAll(newsList);

                        EventBus.getDefault().post(opedMessageEvent);
                    }
                }).start();
            }
        });
    }

    public static class OpedMessageEvent extends MessageEvent {
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class OpedErrorEvent extends ErrorEvent {
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public OpedErrorEvent(String errorCode, String message, int code) {
            super(errorCode, message);
            this.code = code;
        }
    }
}
