/*
 * Measures a view's size including its offsets, then lets NestedBoundsCalculator recompute the
 * scrolling axis from the list target's depth, inclusive and vertical settings.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ClippedBounds extends Bounds {
	public ClippedBounds(View view, ListViewTarget target) {
		super();
		view = ViewUtils.resolveView(view);
		// With depth 0 or no resolvable view both sides stay 0. The calculator is given one level
		// less than the target's depth.
		if (view != null && target.depth > 0) {
			height = view.getHeight() + ViewUtils.getVerticalOffset(view);
			width = view.getWidth() + ViewUtils.getHorizontalOffset(view);
			NestedBoundsCalculator calc = new NestedBoundsCalculator(width, height, target.depth - 1, target.inclusive, target.vertical);
			if (target.vertical) {
				height = calc.calculate();
			} else {
				width = calc.calculate();
			}
		}
	}
}
