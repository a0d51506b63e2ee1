/*
 * Reacts only to touch exploration turning on: if the behavior's j field equals 1, it calls the
 * behavior's e method with the stored view. Turning exploration off does nothing.
 */
package app.ui.scroll;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class BottomTouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener
{
	public final HideBottomViewOnScrollBehavior behavior;
	/**
	 * The view handed to e when the condition holds.
	 */
	public final View view;
	
	public BottomTouchExplorationListener(HideBottomViewOnScrollBehavior behavior, View view)
	{
		this.behavior = behavior;
		this.view = view;
	}
	
	@Override
	public void onTouchExplorationStateChanged(boolean enabled)
	{
		if (enabled)
		{
			HideBottomViewOnScrollBehavior viewOnScrollBehavior = behavior;
			if (viewOnScrollBehavior.j == 1)
			{
				viewOnScrollBehavior.e(view);
			}
		}
	}
}
