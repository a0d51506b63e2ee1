/*
 * Text transform built from a JSON rule: apply replaces every match of the rule's regex with its
 * replacement string.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONObject;

@Instrumented
public final class RegexReplacer implements RuleTransform {
	private String regex = null;
	private String replacement = null;

	/**
	 * The replacement follows replaceAll syntax, so dollar signs and backslashes act as group
	 * references and escapes.
	 */
	public RegexReplacer(JSONObject obj) {
		this.regex = obj.optString("regex");
		this.replacement = obj.optString("replacement");
	}

	@Override
	public final String apply(String text) {
		return text.replaceAll(regex, replacement);
	}
}
