/*
 * Base for a measured width and height that subclasses fill in their constructors; both stay 0
 * when no view can be resolved.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class Bounds {
	protected int width;
	protected int height;

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public Bounds() {
		width = 0;
		height = 0;
	}
}
