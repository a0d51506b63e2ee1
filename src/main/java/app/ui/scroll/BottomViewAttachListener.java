/*
 * On detach from the window, removes the behavior's touch exploration listener (field h) from its
 * AccessibilityManager (field g) and clears h. Attaching does nothing. If h or g is null, nothing
 * is removed and h keeps its value.
 */
package app.ui.scroll;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomViewAttachListener implements View.OnAttachStateChangeListener
{
	public final HideBottomViewOnScrollBehavior behavior;
	
	public BottomViewAttachListener(HideBottomViewOnScrollBehavior behavior)
	{
		this.behavior = behavior;
	}
	
	@Override
	public void onViewAttachedToWindow(@NonNull View view)
	{
	}
	
	@Override
	public void onViewDetachedFromWindow(@NonNull View view)
	{
		HideBottomViewOnScrollBehavior viewOnScrollBehavior = behavior;
		// Field h is typed as this package's BottomTouchExplorationListener, so both classes must
		// change together.
		BottomTouchExplorationListener bottomExplorationListener = viewOnScrollBehavior.h;
		if (bottomExplorationListener != null)
		{
			AccessibilityManager accessibilityManager = viewOnScrollBehavior.g;
			if (accessibilityManager != null)
			{
				accessibilityManager.removeTouchExplorationStateChangeListener(bottomExplorationListener);
				// Cleared only after a successful removal, so a later detach with the same state
				// does not try to remove the listener again.
				behavior.h = null;
			}
		}
	}
}
