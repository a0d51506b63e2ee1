/*
 * Dismisses a view when performed as a ViewAction. Once the behavior's e(view) check passes, the
 * view is shifted sideways by its own width and made fully transparent, and the behavior's
 * listener b, if set, is called with it. If the check fails, it returns false and changes nothing.
 */
package app.ui.scroll;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.a0_2;
import androidx.core.view.k0_2;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.e_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.WeakHashMap;

import actions.ViewAction;

@Instrumented
public final class SwipeDismissTouchListener implements ViewAction
{
	public final SwipeDismissBehavior behavior;
	
	public SwipeDismissTouchListener(SwipeDismissBehavior swipeDismissBehavior)
	{
		behavior = swipeDismissBehavior;
	}
	
	// Moves the view out by its width in the swipe direction, hides it and notifies the dismiss listener
	@Override
	public boolean perform(@NonNull View view)
	{
		SwipeDismissBehavior dismissBehavior = behavior;
		if (!dismissBehavior.e(view))
		{
			return false;
		} else
		{
			// Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
			boolean isRtl = view.getLayoutDirection() == 1;
			
			int direction = dismissBehavior.e;
			// Direction 0 with RTL, or direction 1 with LTR, moves left; anything else moves
			// right. Example: direction 1 in a left-to-right layout gives false, so travel is
			// minus the width.
			boolean shouldSwipeRight =
					
					(direction != 0 || !isRtl) &&
							(direction != 1 || isRtl);
			
			int travel = shouldSwipeRight ? view.getWidth() :  -view.getWidth() ;
			
			
			WeakHashMap<View, k0_2> animatorMap = a0_2.a;
			// Shifts the view immediately, with no animation, before the alpha is cleared.
			view.offsetLeftAndRight(travel);
			
			view.setAlpha(0.0F);
			
			e_2 dismissListener = dismissBehavior.b;
			if (dismissListener != null)
			{
				dismissListener.a(view);
			}
			
			return true;
		}
	}
}
