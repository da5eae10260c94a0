/*
 * Supplies the rows of the widget's stack view. onDataSetChanged fetches the news list over the
 * network, saves it as JSON on success and restores the saved JSON on failure. When no list can be
 * obtained, it broadcasts NETWORK_ERROR to MyAppWidgetProvider. getCount and getViewAt then read
 * the list held in mItems, and each row carries a fill-in intent that the provider's ACTION_DETAIL
 * handler turns into a detail screen.
 */
package com.fenverio.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenverio.PrefUtility;
import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.apiservice.Api;
import com.fenverio.model.WidgetNews;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Response;

public class WidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each call builds a new factory bound to the application context, so factories do not
        // share an item list.
        return new MyRemoteViewFactory(getApplicationContext());
    }

    class MyRemoteViewFactory implements RemoteViewsService.RemoteViewsFactory {

        private Context context;
        /**
         * Null until a load succeeds or a saved copy is restored; getCount reports 0 in that
         * state.
         */
        private List<WidgetNews> mItems;

        public MyRemoteViewFactory(Context context) {
            this.context = context;
        }

        @Override
        public void onCreate() {

        }

        @Override
        public void onDataSetChanged() {

            //Call network connection
            Call<List<WidgetNews>> call = Api.getService().getWidgetNews();
            try {
                // A blocking execute() is used because onDataSetChanged runs on a worker thread
                // rather than the main thread.
                Response<List<WidgetNews>> response = call.execute();
                mItems = response.body();
                // A non-successful HTTP status leaves body() null. Throwing here sends that case
                // down the same fallback path as a network failure; for example, a 500 reply
                // becomes "Empty widget response: 500".
                if (mItems == null) throw new IOException("Empty widget response: " + response.code());

                // The fresh list is saved so that a later failed fetch can still show these items.
                String json = new Gson().toJson(mItems);
                if (json != null)
                    PrefUtility.getInstance().setWidgetResponse(json);

            } catch (IOException e) {


                // If the request fails or returns no body, the last saved response is used. Only if
                // nothing can be restored is NETWORK_ERROR sent, which shows the retry button.
                String json = PrefUtility.getInstance().getWidgetResponse();
                if (json != null)
                    mItems = new Gson().fromJson(json, new TypeToken<List<WidgetNews>>() {
                    }.getType());

                // If execute() itself threw, mItems still holds the previous load's list and no
                // error is broadcast. If body() was null, mItems was already set to null, and only
                // a restored copy avoids the broadcast.
                if (mItems == null) {
                    Intent intent = new Intent(context, MyAppWidgetProvider.class);
                    intent.setAction(MyAppWidgetProvider.NETWORK_ERROR);
                    context.sendBroadcast(intent);
                }


                e.printStackTrace();
            }

        }

        @Override
        public void onDestroy() {
            if (mItems != null) mItems.clear();
        }

        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // Returning null makes the host show its default loading view for this row.
            if (mItems == null || mItems.isEmpty()) return null;

            //Get  item and set data
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.item_widget);

            // Each caught failure is only logged, and rv is still returned. A failed image load
            // leaves the row with its text but no picture, and a position past the end leaves the
            // row blank.
            try {
                WidgetNews news = mItems.get(position);
                rv.setTextViewText(R.id.tV, news.getTitle());
                rv.setTextViewText(R.id.publishedDate, Utility.fromHtml(news.getPublished_date()));
                Intent i = new Intent();
                Bundle extras = new Bundle();
                extras.putString("news_date", news.getYear());
                extras.putString("newsId", news.getPermalink());
                i.putExtras(extras);
                // Only the extras travel with the row; the action and target component come from
                // the template set in MyAppWidgetProvider.onUpdate.
                rv.setOnClickFillInIntent(R.id.widgetContainer, i);

                // submit().get() blocks until the image loads. This is acceptable because
                // getViewAt also runs off the main thread. The image is requested as a Bitmap.
                Bitmap bitmap = Glide.with(context).asBitmap().load(news.getImage()).submit().get();
                rv.setImageViewBitmap(R.id.imageView, bitmap);

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return rv;
        }

        @Override
        public RemoteViews getLoadingView() {
            // null selects the host's default loading view while rows are being built.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            // All rows use the single item_widget layout.
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, and hasStableIds returning false tells the host not to rely
            // on these ids.
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }
}
