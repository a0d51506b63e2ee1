/*
 * Single-method interface; a_2 and b_2 implement it with fixed constants.
 */
package com.braze.models.dust;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface e_2 {
    public abstract d_2 a();
}
