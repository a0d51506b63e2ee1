/*
 * Turns a throwable into a one-line summary and a full text trace, and flags whether it comes from
 * this library's package. The flag needs the frames' text to name com.lanvotro.instrument while
 * naming none of the configured not_contains strings and, when enabled, not the MetricsAggregator
 * class. The full trace runs through the repeat collapser when duplication limiting is on, then
 * through the 250-frame cap.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Instrumented
public final class StackTraceReport {
	private final String summary;
	private final String fullTrace;
	private final boolean fromQm;
	private final List<String> ignoredClasses;
	private final ActionSettings config;

	public final String getTrace() {
		return fullTrace;
	}

	public final String getSummary() {
		return summary;
	}

	public final boolean isFromQm() {
		return fromQm;
	}

	public StackTraceReport(Throwable t, ActionSettings config) {
		this.config = config;
		ignoredClasses = new ArrayList<>();
		if (config.isIgnoreQmDelegate()) {
			ignoredClasses.add(MetricsAggregator.class.getName());
		}
		List<StackTraceElement> traceElements = Arrays.asList(t.getStackTrace());
		String text = traceElements.toString();
		final List<String> notContains = config.getNotContains();
		// The check runs on the list's toString, so a match can fall anywhere in any frame,
		// including method or file names.
		fromQm = text.contains("com.lanvotro.instrument") && !containsAny(text, notContains) && !containsAny(text, ignoredClasses);
		String qm = fromQm ? " QM" : "";
		// Uses the first frame, so a throwable with an empty stack trace throws
		// IndexOutOfBoundsException here.
		summary = t + "\n" + traceElements.get(0) + qm;
		RepeatedFrameCollapser collapser = null;
		if (config.isLimitDuplication()) {
			collapser = new RepeatedFrameCollapser();
		}
		List<StackTraceElement> maxedList = new MaxFrameFilter(collapser).apply(traceElements);
		// Each kept frame goes on its own line after the throwable's toString.
		StringBuilder trace = new StringBuilder(t.toString());
		trace.append("\n");

		for (StackTraceElement e : maxedList) {
			trace.append(e).append("\n");
		}

		fullTrace = trace.toString();
	}

	/**
	 * An empty list never matches.
	 */
	private static boolean containsAny(String text, List<String> checks) {
		for (String check : checks) {
			if (text.contains(check)) {
				return true;
			}
		}
		return false;
	}
}
