/*
 * Builds a text transform from a JSON rule by its keys: regex wins over case when both are
 * present, and a null object or neither key gives null.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONObject;

@Instrumented
public final class RuleFactory {
	@Nullable
	public static RuleTransform create(JSONObject obj) {
		if (obj == null) {
			return null;
		}

		if (obj.has("regex")) {
			return new RegexReplacer(obj);
		} else if (obj.has("case")) {
			return new CaseTransform(obj);
		}

		return null;
	}
}
