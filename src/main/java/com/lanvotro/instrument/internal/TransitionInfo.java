/*
 * Wraps a view together with its TransitionRules config. It reports whether a duration is set, the
 * looping and animated flags, and a duration raised to at least 500.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TransitionInfo extends ViewInfo {
    @NonNull
    private final TransitionRules.TransitionConfig config;

    public TransitionInfo(View view, @NonNull TransitionRules.TransitionConfig config) {
        super(view);
        this.config = config;
    }

    public final boolean hasDuration() {
        return config.duration > 0;
    }

    public final int getDuration() {
        // A configured 200 returns 500, and so does 0, while hasDuration still checks the raw
        // value.
        return Math.max(config.duration, 500);
    }

    public final boolean isLooping() {
        return config.looping;
    }

    public final boolean isAnimated() {
        return config.animated;
    }
}
