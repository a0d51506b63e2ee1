/*
 * Holds the switches that steer stack trace reporting, read once from a JSON object and exposed
 * read-only through the ActionConfig getters. Missing keys fall back to fixed defaults: four
 * switches default to true and two to false.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONObject;

@Instrumented
final class ActionSettings implements ActionConfig {
	private final boolean setHandler;
	private final boolean useStartCriteria;
	private final boolean qmVersionCriteria;
	private final boolean waitFlush;
	private final boolean limitDuplication;
	private final boolean ignoreQmDelegate;
	private final List<String> notContains;

	@Override
	public final boolean isSetHandler() {
		return setHandler;
	}

	@Override
	public final boolean isUseStartCriteria() {
		return useStartCriteria;
	}

	@Override
	public final boolean isQmVersionCriteria() {
		return qmVersionCriteria;
	}

	@Override
	public final boolean isWaitFlush() {
		return waitFlush;
	}

	@Override
	public final boolean isLimitDuplication() {
		return limitDuplication;
	}

	@Override
	public final boolean isIgnoreQmDelegate() {
		return ignoreQmDelegate;
	}

	@Override
	public final List<String> getNotContains() {
		return notContains;
	}

	/**
	 * Each switch is read with optBoolean, so a missing key yields the default shown beside it.
	 * StackTraceReport reads the ignore-delegate, duplication-limit and not-contains settings.
	 */
	public ActionSettings(JSONObject config) {
		setHandler = config.optBoolean("set_handler", true);
		useStartCriteria = config.optBoolean("use_start_criteria", true);
		qmVersionCriteria = config.optBoolean("qm_version_criteria", false);
		waitFlush = config.optBoolean("wait_flush", false);
		limitDuplication = config.optBoolean("limit_duplication", true);
		ignoreQmDelegate = config.optBoolean("ignore_qm_delegate", true);
		// Substrings that, if found anywhere in a trace's text, stop StackTraceReport from setting
		// its fromQm flag.
		this.notContains = AdobeConfig.readStringList(config, "not_contains");
	}
}
