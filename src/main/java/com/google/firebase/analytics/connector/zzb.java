/*
 * Event handler that passes the enabled flag from a DataCollectionDefaultChange event to the
 * shared AnalyticsConnectorImpl instance. It holds the class lock while reading that instance.
 */
package com.google.firebase.analytics.connector;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

public final class zzb implements EventHandler {

    @Override
    public final void a(Event event) {
        // The payload must be a DataCollectionDefaultChange; any other payload throws
        // ClassCastException.
        boolean enabled = ((DataCollectionDefaultChange) event.getPayload()).a;
        synchronized (AnalyticsConnectorImpl.class) {
            AnalyticsConnectorImpl analyticsConnectorImpl = AnalyticsConnectorImpl.c;
            Preconditions.i(analyticsConnectorImpl);
            analyticsConnectorImpl.a.a.s(enabled);
        }
    }
}
