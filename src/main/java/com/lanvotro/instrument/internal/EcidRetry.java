/*
 * Carries one ECID request attempt. On success it stores the ECID through the processor's
 * dispatcher. On failure it schedules the next attempt after the processor's retry delay, as long
 * as attempt is below maxAttempts. Starting at attempt 0 with maxAttempts 5, up to six fetches
 * run: attempts 0 to 5. After the last failure the chain stops and the ECID stays unset.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
final class EcidRetry implements EdgeBridge.EcidCallback {
    private EventProcessor processor;
    private int attempt;
    private int maxAttempts;

    public EcidRetry(EventProcessor processor, int attempt, int maxAttempts) {
        this.processor = processor;
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
    }

    @Override
    public final void onSuccess(final String ecid) {
        // Posting to the dispatcher makes setEcid and its flushPending run through the same
        // dispatcher that the cookie listener posts to.
        EventProcessor.getDispatcher(this.processor).post(new Runnable() {
            @Override
            public final void run() {
                storeEcid(ecid);
            }

            private void storeEcid(final String ecid) {
                EventProcessor.setEcid(EcidRetry.this.processor, ecid);
            }
        });
    }

    @Override
    public final void onFailure() {
        // The delay is read from the processor at failure time, so a newer config changes it for
        // later retries; maxAttempts was fixed when this object was created.
        if (this.attempt < this.maxAttempts) {
            EventProcessor.getDispatcher(this.processor).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    retry(attempt, maxAttempts);
                }

                private void retry(final int attempt, final int maxAttempts) {
                    EventProcessor.requestEcid(EcidRetry.this.processor, attempt + 1, maxAttempts);
                }
            }, EventProcessor.getRetryMillis(this.processor));
        }
    }
}
