/*
 * Holds one mutable integer as a ValueSource that always reports itself as not dynamic and always
 * gives zero as its secondary value.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A basic implementation of {@link ValueSource} backed by a single integer.
 */
@Instrumented
public final class IntValueHolder implements ValueSource {

    private int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

    @Override
    public final boolean isDynamic() {
        return false;
    }

    @Override
    public final int getSecondaryValue() {
        return 0;
    }

    /**
     * Writes only when the new value differs; an equal value leaves the field untouched.
     */
    public final void setValue(int value) {
        if (this.value != value) this.value = value;
    }
}
