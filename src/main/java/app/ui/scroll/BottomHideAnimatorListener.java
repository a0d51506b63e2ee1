/*
 * When the animation ends, sets field k of the given HideBottomViewOnScrollBehavior to null; other
 * animator events keep the adapter's empty defaults.
 */
package app.ui.scroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the behavior whose field k is cleared when the animation ends.
 */
@Instrumented
public final class BottomHideAnimatorListener extends AnimatorListenerAdapter
{
	public final HideBottomViewOnScrollBehavior behavior;
	
	public BottomHideAnimatorListener(HideBottomViewOnScrollBehavior behavior)
	{
		this.behavior = behavior;
	}
	
	@Override
	public void onAnimationEnd(Animator animation)
	{
		behavior.k = null;
	}
}
