/*
 * Base of a chain of stack frame filters: apply first runs the optional next filter, a
 * RepeatedFrameCollapser, and then this filter's own step on that output.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public abstract class FrameFilter {
	@Nullable
	private RepeatedFrameCollapser next;

	/**
	 * Subclasses return the filtered list, which may be the input list itself or a view of it.
	 */
	public abstract List<StackTraceElement> filter(List<StackTraceElement> traceElements);

	public final List<StackTraceElement> apply(List<StackTraceElement> traceElements) {
		if (next != null) {
			List<StackTraceElement> filtered = next.apply(traceElements);
			return filter(filtered);
		}

		return filter(traceElements);
	}

	public FrameFilter() {
	}

	public FrameFilter(@Nullable RepeatedFrameCollapser nextFilter) {
		next = nextFilter;
	}
}
