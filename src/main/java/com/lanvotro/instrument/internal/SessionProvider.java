/*
 * Declares a provider that reports whether recording is on and returns an EventSink session, which
 * may be null.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface SessionProvider {

    boolean isRecording();

    @Nullable
    EventSink getSession();
}
