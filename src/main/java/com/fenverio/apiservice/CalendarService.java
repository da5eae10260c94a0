/*
 * Fetches calendar days, replaces the contents of CalendarModel on a worker thread, and announces
 * completion with a sticky success event. Failures post a normal, non-sticky CalendarErrorEvent.
 */
package com.fenverio.apiservice;

import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.CalendarModel;
import com.fenverio.model.CalendarDay;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CalendarService {
    public static void getCalendar() {

        Api.getService().getCalendar().enqueue(new RetrofitCallback<List<CalendarDay>>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                EventBus.getDefault().post(new CalendarErrorEvent(errorCode, errorMessage));
            }

            @Override
            public void onSuccess(Call<List<CalendarDay>> call, final Response<List<CalendarDay>> response) {
                MyLog.d("Calendar Service", "*************** Calendar by year response **************");

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CalendarModel calendarModel = CalendarModel.getInstance();
                        // A null body leaves the stored days untouched. The success event is still
                        // posted, so it does not guarantee new data.
                        if (response.body() != null) {
                            calendarModel.deleteAll();
                            calendarModel.insertAll(response.body());
                        }

                        // Sticky, so a screen registering later still receives it. Because the
                        // error event is not sticky, a late subscriber after a failed call sees no
                        // error but may still get an older success.
                        EventBus.getDefault().postSticky(new CalendarSuccessEvent());
                    }
                }).start();
            }
        });
    }

    public static class CalendarSuccessEvent extends MessageEvent {
    }

    public static class CalendarErrorEvent extends ErrorEvent {
        public CalendarErrorEvent(String errorCode, String errorMessage) {
            super(errorCode, errorMessage);
        }
    }
}
