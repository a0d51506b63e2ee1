/*
 * Acts only when the behavior's d flag is true and touch exploration turns on; then, if field k
 * equals 1, it calls the behavior's f method with the stored view.
 */
package app.ui.scroll;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class ViewTouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener
{
	public final HideViewOnScrollBehavior behavior;
	public final View view;
	
	public ViewTouchExplorationListener(HideViewOnScrollBehavior behavior,View view)
	{
		this.behavior = behavior;
		this.view = view;
	}
	
	@Override
	public void onTouchExplorationStateChanged(boolean enabled)
	{
		HideViewOnScrollBehavior viewOnScrollBehavior = behavior;
		
		// Checks d before enabled, so with d false the event is ignored whichever way exploration
		// changed.
		if (viewOnScrollBehavior.d && enabled)
		{
			if (viewOnScrollBehavior.k == 1)
			{
				viewOnScrollBehavior.f(view);
			}
		}
	}
}
