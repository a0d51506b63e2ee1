/*
 * Starts a bind to a service with the given intent. The connection object carries that intent and
 * is recorded in the shared MssoServiceHolder singleton before bindService is called.
 */
package mas.session;

import android.content.Context;
import android.content.Intent;

import app.auth.MssoManager;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binds to the MSSO service and keeps the connection in MssoServiceHolder.
 */
@Instrumented
public final class MssoServiceBinder {

    public final MssoManager helper;
    public final Context context;

    public MssoServiceBinder(MssoManager helper, Context context) {
        this.helper = helper;
        // Keeps the application context rather than the one passed in, so this object holds no
        // reference to the caller's activity or other short-lived context.
        this.context = context.getApplicationContext();
    }

    public final void bindToService(Intent intent) {
        com.ca.mas.core.service.a_2 connection =new com.ca.mas.core.service.a_2();
        connection.a =intent;
        MssoServiceHolder.getInstance().connection = connection;
        // BIND_AUTO_CREATE makes Android create the service if it is not already running. The
        // connection object passed here receives the connection callbacks.
        this.context.bindService(intent, connection, android.content.Context.BIND_AUTO_CREATE);
    }
}
