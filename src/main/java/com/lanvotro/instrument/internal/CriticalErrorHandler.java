package com.lanvotro.instrument.internal;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.lanvotro.instrument.CriticalErrorListener;

/**
 * Logs internal errors and forwards them to the agent's critical error listener, if one is set.
 */
@Instrumented
public final class CriticalErrorHandler {

    private final Agent owner;

    public CriticalErrorHandler(Agent agent) {
        owner = agent;
    }

    public final void reportInternalError(ErrorInfo error) {
        String errorMessage = "Internal Error. Stopping Quantum Metric SDK. Error Code: " + error.code;
        Logger.log(errorMessage);
        final CriticalErrorListener handler = owner.getErrorListener();
        if (handler != null) {
            try {
                handler.onError(errorMessage);
            } catch (Exception ignored) {
                // errors thrown by the listener are ignored
            }
        }
    }

    public final void reportError(@Nullable String message) {
        Logger.log(message);
        final CriticalErrorListener handler = owner.getErrorListener();
        if (handler != null) {
            try {
                handler.onError(message);
            } catch (Exception ignored) {
                // errors thrown by the listener are ignored
            }
        }
    }
}
