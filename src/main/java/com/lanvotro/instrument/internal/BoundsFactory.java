/*
 * Picks how to measure a view: list targets get ClippedBounds, shaped by the target's depth
 * settings, and every other target gets the plain size from ViewBounds.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BoundsFactory {
	public static Bounds createBounds(View view, ViewTarget target) {
		return target instanceof ListViewTarget ? new ClippedBounds(view, (ListViewTarget) target) : new ViewBounds(view);
	}
}
