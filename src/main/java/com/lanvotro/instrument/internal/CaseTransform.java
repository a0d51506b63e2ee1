/*
 * Changes the case of text according to the "case" option. "u" upper-cases the text, "l"
 * lower-cases it, and any other value, including a missing option, returns the text unchanged.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONObject;

@Instrumented
public final class CaseTransform implements RuleTransform {
    private String caseMode;

    public CaseTransform(JSONObject options) {
        caseMode = options.optString("case");
    }

    @Override
    public final String transform(String text) {
        if (caseMode.equals("u")) return text.toUpperCase();
        if (caseMode.equals("l")) return text.toLowerCase();
        return text;
    }
}
