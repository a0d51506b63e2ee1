/*
 * Handles sliding a view off the right edge. The offset is the measured width plus the right
 * margin, applied as a positive X translation. The edge code is 0.
 */
package app.ui.scroll;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RightHideStrategy extends HideSlideStrategy
{
	@Override
	public <V extends View> int measureOffset(@NonNull V child, @NonNull ViewGroup.MarginLayoutParams marginParams)
	{
		return child.getMeasuredWidth() + marginParams.rightMargin;
	}
	
	@Override
	public int getSlideEdge()
	{
		return 0;
	}
	
	@Override
	public ViewPropertyAnimator animateSlide(int targetTranslation, @NonNull View view)
	{
		// Example: a view 100px wide with a 16px right margin is animated to translationX 116.
		return view.animate().translationX(targetTranslation);
	}
	
}
