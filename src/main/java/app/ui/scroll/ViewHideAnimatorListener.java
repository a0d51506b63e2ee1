/*
 * When the animation ends, sets field l of the given HideViewOnScrollBehavior to null; other
 * animator events keep the adapter's empty defaults.
 */
package app.ui.scroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewHideAnimatorListener extends AnimatorListenerAdapter
{
	public final HideViewOnScrollBehavior behavior;
	
	public ViewHideAnimatorListener(HideViewOnScrollBehavior behavior)
	{
		this.behavior = behavior;
	}
	
	@Override
	public void onAnimationEnd(Animator animation)
	{
		behavior.l = null;
	}
}
