package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Simple value holder for an int flag.
 */
@Instrumented
public class FlagHolder {

    protected final int flag;

    public FlagHolder(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
