/*
 * Decides whether a Compose layout node is on screen by at least a given fraction of its area, by
 * placing its size at its coordinate position and intersecting that box with the screen.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ComposeVisibilityChecker implements VisibilityChecker {
	@Override
	public final boolean accepts(Object obj) {
		return obj instanceof LayoutNode;
	}

	@Override
	public final boolean isVisibleAtLeast(Object obj, double minRatio) {
		try {
			if (obj instanceof LayoutNode) {
				LayoutNode node = (LayoutNode) obj;
				// Only attached, ready nodes are measured, and any exception while reading layout
				// data is swallowed and reported as not visible.
				if (node.isAttached() && LayoutNodeUtils.isReadyNode(node)) {
					long ref = node.getCoordinates().n0(0L);
					float h = node.getHeight();
					float w = node.getWidth();
					float x1 = t0.d_2.e(ref);
					float y1 = t0.d_2.f(ref);
					float x2 = x1 + w;
					float y2 = y1 + h;
					float intersection = VisibilityChecker.intersectionArea(x1, y1, x2, y2, ViewUtils.getScreenHeight(), ViewUtils.getScreenWidth());
					// Example: a 100 by 200 node with 10000 square pixels inside the screen gives
					// 0.5, which passes a minRatio of 0.5.
					double ratio = intersection / (w * h);
					return ratio >= minRatio;
				}
			}
		} catch (Throwable ignored) {
		}

		return false;
	}
}
