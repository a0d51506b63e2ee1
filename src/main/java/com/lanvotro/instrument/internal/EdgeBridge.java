/*
 * Contract for the event sink that EventProcessor uses: report availability, send an event map to
 * a datastream, and fetch an ECID through a callback.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Map;

@Instrumented
public interface EdgeBridge {
    boolean isEnabled();

    void sendEvent(Map<String, Object> data, String datastreamId);

    void fetchEcid(EcidRetry callback);

    @Instrumented
    public interface EcidCallback {
        void onSuccess(String ecid);
        void onFailure();
    }
}
