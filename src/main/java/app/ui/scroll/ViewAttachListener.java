/*
 * On detach from the window, removes the behavior's touch exploration listener (field c) from its
 * AccessibilityManager (field b) and clears c. Attaching does nothing. If c or b is null, nothing
 * is removed and c keeps its value.
 */
package app.ui.scroll;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;

import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewAttachListener implements View.OnAttachStateChangeListener
{
	public final HideViewOnScrollBehavior behavior;
	
	public ViewAttachListener(HideViewOnScrollBehavior behavior)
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
		HideViewOnScrollBehavior viewOnScrollBehavior = behavior;
		ViewTouchExplorationListener touchExplorationListener = viewOnScrollBehavior.c;
		if (touchExplorationListener != null)
		{
			AccessibilityManager accessibilityManager = viewOnScrollBehavior.b;
			if (accessibilityManager != null)
			{
				accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener);
				// Cleared only after a successful removal, so a later detach with the same state
				// does not try to remove the listener again.
				behavior.c = null;
			}
		}
	}
}
