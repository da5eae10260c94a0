/*
 * On any broadcast it receives, collects the ids of every placed MyAppWidgetProvider widget and
 * sends them to that provider with ACTION_APPWIDGET_UPDATE, so all of those widgets are asked to
 * refresh.
 */
package com.fenverio;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fenverio.widget.MyAppWidgetProvider;

public class WidgetAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent updateIntent = new Intent(context, MyAppWidgetProvider.class);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // With no widgets placed, this is an empty array and the update broadcast is still sent.
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, MyAppWidgetProvider.class));
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,ids);
        context.sendBroadcast(updateIntent);
    }
}
