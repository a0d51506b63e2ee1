/*
 * Watches the default network through ConnectivityManager and reports the current network type
 * through ErrorReporter under code -53. Call register first: it installs a callback whose
 * onAvailable calls reportNetworkState, and unregister removes that same callback. Every entry
 * point checks ACCESS_NETWORK_STATE first. Without that permission, register reports "UNKNOWN" and
 * getNetworkType returns "NO_PERMISSION".
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class NetworkStatusMonitor implements NetworkTypeProvider {

    private ConnectivityManager.NetworkCallback callback;

    @Nullable
    private ConnectivityManager connectivityManager;

    @NonNull
    private final Context context;

    public NetworkStatusMonitor(@NonNull Context context) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    public final void register() {
        // Without the permission no callback is installed and connectivityManager stays null, so a
        // later unregister does nothing.
        if (StringUtils2.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public final void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    reportNetworkState();
                }

                @Override
                public final void onLost(@NonNull Network network) {
                    // Losing a network sends no report; only onAvailable does.
                    super.onLost(network);
                }
            };
            connectivityManager.registerDefaultNetworkCallback(callback);
        } else {
            ErrorReporter.report(-53, "UNKNOWN", null);
        }
    }

    public final void reportNetworkState() {
        try {
            if (StringUtils2.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                // No report is sent while the session is paused, and any exception from the checks
                // or the report is dropped.
                if (!SessionState.isPaused()) {
                    ErrorReporter.report(
                            -53,
                            NetworkInfo.getType(context),
                            null);
                }
            }
        } catch (Exception ignore) {
        }
    }

    public final void unregister() {
        // The null check covers a monitor whose register call never installed a callback.
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(callback);
        }
    }

    @Override
    public final String getNetworkType() {
        if (StringUtils2.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return NetworkInfo.getType(context);
        } else {
            return "NO_PERMISSION";
        }
    }
}
