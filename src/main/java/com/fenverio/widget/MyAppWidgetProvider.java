/*
 * Drives a home-screen widget whose stack view is filled by WidgetService. onUpdate wires each
 * widget instance to the service and to broadcasts back to this provider. onReceive handles three
 * of these: NETWORK_ERROR from the service shows a retry button, the button's update broadcast
 * reruns onUpdate, and ACTION_DETAIL opens the tapped story. Every intent then also reaches
 * super.onReceive, which dispatches the standard widget lifecycle broadcasts.
 */
package com.fenverio.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.fenverio.R;
import com.fenverio.Utility;

public class MyAppWidgetProvider extends AppWidgetProvider {

    /**
     * Broadcast by WidgetService when it has neither fresh nor saved items.
     */
    static final String NETWORK_ERROR = "network_error";

    static final String WIDGET_EXTRA = "widgetExtra";

    static final String ACTION_DETAIL = "actionDetail";
    /**
     * Extra key for the id array carried by the retry button's update broadcast.
     */
    static final String WIDGETS_ID = "widgets";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Every id gets the same layout: the retry button hidden, the list bound to WidgetService,
        // and the tap template attached.
        if (appWidgetIds != null) {

            for (int appWidgetId : appWidgetIds) {

                Intent intent = new Intent(context, WidgetService.class);
                Intent intentUpdate = new Intent(context, MyAppWidgetProvider.class);
                intentUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                intentUpdate.putExtra(WIDGETS_ID, appWidgetIds);
                PendingIntent updateIntent = PendingIntent.getBroadcast(context, 0, intentUpdate, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_main_layout);
                views.setViewVisibility(R.id.button, View.GONE);
                views.setRemoteAdapter(R.id.stackView, intent);
                // Marks the list data stale, so the service's factory runs onDataSetChanged and
                // fetches the news again.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.stackView);
                views.setOnClickPendingIntent(R.id.button, updateIntent);

                Intent intentDetail = new Intent(context, MyAppWidgetProvider.class);
                intentDetail.setAction(ACTION_DETAIL);
                intentDetail.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // Rows supply only a fill-in intent with news_date and newsId extras. The platform
                // merges it into this template, so a tap arrives here as ACTION_DETAIL carrying
                // those extras.
                views.setPendingIntentTemplate(R.id.stackView, PendingIntent.getBroadcast(context, 0, intentDetail, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
                appWidgetManager.updateAppWidget(appWidgetId, views);

            }

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {

            if (intent.getAction().equals(NETWORK_ERROR)) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_main_layout);
                remoteViews.setViewVisibility(R.id.button, View.VISIBLE);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName componentName = new ComponentName(context, MyAppWidgetProvider.class);
                // Partially updating every id of this ComponentName applies the visible button to
                // every instance of this widget.
                appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), remoteViews);
            } else if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {

                // System update broadcasts carry their ids under
                // AppWidgetManager.EXTRA_APPWIDGET_IDS and reach onUpdate through super.onReceive.
                // This branch acts only on the retry button's intent, which stores the ids under
                // WIDGETS_ID.
                if (intent.hasExtra(WIDGETS_ID)) {
                    int[] ids = intent.getIntArrayExtra(WIDGETS_ID);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    onUpdate(context, appWidgetManager, ids);
                }

            } else if (intent.getAction().equals(ACTION_DETAIL)) {

                Intent detailIntent = Utility.getIntentForDetailActivity(context, intent.getExtras().getString("news_date"), intent.getExtras().getString("newsId"));
                // Required because the activity is started from a broadcast receiver's context,
                // which has no task of its own.
                detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(detailIntent);

            }


        }
        super.onReceive(context, intent);
    }
}
