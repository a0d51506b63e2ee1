/*
 * Caps a stack trace at its first 250 frames, after any chained collapsing has run.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public final class MaxFrameFilter extends FrameFilter {
	public MaxFrameFilter(@Nullable RepeatedFrameCollapser nextFilter) {
		super(nextFilter);
	}

	@Override
	public final List<StackTraceElement> filter(List<StackTraceElement> traceElements) {
		// subList returns a view backed by the input list, not a copy, so later changes to the
		// input show through.
		return traceElements.size() > 250 ? traceElements.subList(0, 250) : traceElements;
	}
}
