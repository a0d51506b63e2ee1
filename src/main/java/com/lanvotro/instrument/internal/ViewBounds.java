/*
 * Takes a view's plain width and height after resolving it, leaving both at 0 when none resolves.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
final class ViewBounds extends Bounds {
	public ViewBounds(View view) {
		super();
		view = ViewUtils.resolveView(view);
		if (view != null) {
			width = view.getWidth();
			height = view.getHeight();
		}
	}
}
