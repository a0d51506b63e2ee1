/*
 * Keeps a weakly held set of Compose host views and reports those whose lifecycle is resumed and
 * which are shown. Keys are held weakly, so views released elsewhere drop out without
 * unregistering.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.lifecycle.Lifecycle;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Instrumented
public final class ResumedViewTracker {
	private final WeakHashMap<AndroidComposeView, Void> views = new WeakHashMap<>();

	public final void register(AndroidComposeView view) {
		views.put(view, null);
	}

	public final List<AndroidComposeView> getResumedViews() {
		// Iterates over a copy of the keys, since the weak map can lose entries during garbage
		// collection.
		ArrayList<AndroidComposeView> snapshot = new ArrayList<>(views.keySet());
		ArrayList<AndroidComposeView> resumed = new ArrayList<>();

		for (AndroidComposeView view : snapshot) {
			AndroidComposeView.ViewTreeOwners owners = view.getViewTreeOwners();
			Lifecycle lifecycle;
			Lifecycle.State state = null;
			// Views without tree owners or a lifecycle keep a null state and are left out.
			if (owners != null && (lifecycle = owners.a.getLifecycle()) != null) {
				state = lifecycle.getCurrentState();
			}

			if (state == Lifecycle.State.RESUMED && view.isShown()) {
				resumed.add(view);
			}
		}

		return resumed;
	}
}
