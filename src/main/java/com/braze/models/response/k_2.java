/*
 * Predicate that reports whether the wrapped JSON array holds a String at the given numeric index;
 * an out-of-range index gives false because opt returns null.
 */
package com.braze.models.response;

import com.newrelic.agent.android.instrumentation.Instrumented;

import functions.OneArgFunction;

import org.json.JSONArray;

@Instrumented
public final class k_2 implements OneArgFunction {
    public final JSONArray a;

    public k_2(JSONArray jsonArray) {
        this.a = jsonArray;
    }

    public final Object invoke(Object obj) {
        return Boolean.valueOf(this.a.opt(((Number) obj).intValue()) instanceof String);
    }
}
