/*
 * Wraps a JSON payload as a PUSH_CLICKED outgoing event, passing 0.0 and 12 through to the base
 * constructor unchanged.
 */
package com.braze.models.outgoing.event.push;

import com.braze.enums.e_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONObject;

@Instrumented
public final class b_2 extends com.braze.models.outgoing.event.b_2 {
    public static final int j = 0;
    public b_2(JSONObject payload) {
        super(e_2.PUSH_CLICKED, payload, 0.0, 12);
    }
}
