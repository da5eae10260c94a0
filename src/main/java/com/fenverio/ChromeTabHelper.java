package com.fenverio;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.fenverio.chrome.ServiceConnection;
import com.fenverio.chrome.ServiceConnectionCallback;

/**
 * Opens a link in a Custom Tab. Where a browser offers the Custom Tabs service, the tab opens once
 * connected to it, in a session of that browser; otherwise the intent opens whatever views the link.
 */
public class ChromeTabHelper implements ServiceConnectionCallback {
    private final FragmentActivity activity;
    private final Uri uri;
    private ServiceConnection connection;

    public ChromeTabHelper(FragmentActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    public void openTab() {
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName != null) {
            connection = new ServiceConnection(this);
            if (CustomTabsClient.bindCustomTabsService(activity, packageName, connection)) return;
            connection = null;
        }
        launch(new CustomTabsIntent.Builder());
    }

    private void launch(CustomTabsIntent.Builder builder) {
        builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        builder.build().launchUrl(activity, uri);
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        client.warmup(0);
        launch(new CustomTabsIntent.Builder(client.newSession(null)));
        activity.unbindService(connection);
    }

    @Override
    public void onServiceDisconnected() {
    }
}
