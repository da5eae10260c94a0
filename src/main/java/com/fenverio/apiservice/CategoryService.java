/*
 * Fetches news for one category and replaces the contents of CategoryNewsModel on a worker thread.
 * It then posts a data-less CategorySuccessEvent, or a CategoryNewsErrorEvent on failure.
 */
package com.fenverio.apiservice;

import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.CategoryNewsModel;
import com.fenverio.model.tablemodel.CategoryNews;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CategoryService {
    public static void getNewsByCategory(String categoryId) {

        Api.getService().getNewsByCategory(categoryId).enqueue(new RetrofitCallback<List<CategoryNews>>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                EventBus.getDefault().post(new CategoryNewsErrorEvent(errorCode, errorMessage));
            }

            @Override
            public void onSuccess(Call<List<CategoryNews>> call, final Response<List<CategoryNews>> response) {
                MyLog.d("Category Service", "*************** News by category response **************");

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CategoryNewsModel categoryListModel = CategoryNewsModel.getInstance();
                        // The class-wide lock keeps two responses' delete-and-insert pairs from
                        // interleaving. For categories A and B arriving together, interleaving
                        // (delete A, delete B, insert A, insert B) would leave both sets stored.
                        // Which response remains depends on lock order, not request order.
                        synchronized (CategoryService.class) {
                            categoryListModel.deleteAll();
                            categoryListModel.insertAll(response.body());
                        }

                        // Posted outside the lock, so a slow subscriber does not hold up another
                        // response's database write.
                        EventBus.getDefault().post(new CategorySuccessEvent());
                    }
                }).start();
            }
        });
    }

    public static class CategorySuccessEvent extends MessageEvent {
    }

    public static class CategoryNewsErrorEvent extends ErrorEvent {
        public CategoryNewsErrorEvent(String errorCode, String errorMessage) {
            super(errorCode, errorMessage);
        }
    }
}
