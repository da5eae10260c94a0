package com.fenverio.chrome;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/**
 * Passes Custom Tabs connect and disconnect events on to a callback held weakly, so this
 * connection does not keep the callback alive.
 */
public class ServiceConnection extends CustomTabsServiceConnection {
    private WeakReference<ServiceConnectionCallback> mConnectionCallback;


    public ServiceConnection(ServiceConnectionCallback connectionCallback) {
        /**
         * The connection callback
         */
        mConnectionCallback = new WeakReference<>(connectionCallback);
    }

    /**
     * Callback when a connection is established with the service.
     *
     * @param componentName Component name of the service that the app connected to.
     * @param customTabsClient Customtabs client of the service that connected.
     */
    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        // If the callback has already been collected, the event is dropped.
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null) connectionCallback.onServiceConnected(customTabsClient);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null) connectionCallback.onServiceDisconnected();
    }


}
