/*
 * Decides whether a classic Android view shows at least a given fraction of its area on screen.
 * Only attached, effectively visible views are measured, by intersecting their on-screen box with
 * the screen size.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewVisibilityChecker implements VisibilityChecker {
	private static boolean isViewVisibleAtLeast(View v, double minRatio) {
		try {
			int[] l = new int[2];
			// getLocationOnScreen fills the array with the view's top-left x and y in screen
			// pixels.
			v.getLocationOnScreen(l);
			float x = l[0];
			float y = l[1];
			int w = v.getWidth();
			int h = v.getHeight();
			float x2 = x + w;
			float y2 = y + h;
			float intersection = VisibilityChecker.intersectionArea(x, y, x2, y2, ViewUtils.getScreenHeight(), ViewUtils.getScreenWidth());
			// Example: a 200 by 100 view with 10000 of its 20000 square pixels inside the screen
			// gives 0.5. Any exception counts as not visible.
			double visibleRatio = intersection / (w * h);
			return visibleRatio >= minRatio;
		} catch (Throwable ignored) {
		}

		return false;
	}

	@Override
	public final boolean accepts(Object obj) {
		return obj instanceof View;
	}

	@Override
	public final boolean isVisibleAtLeast(Object obj, double minRatio) {
		if (obj instanceof View) {
			View view = (View) obj;
			if (view.isAttachedToWindow() && ViewUtils.isEffectivelyVisible(view)) {
				return isViewVisibleAtLeast(view, minRatio);
			}
		}

		return false;
	}
}
