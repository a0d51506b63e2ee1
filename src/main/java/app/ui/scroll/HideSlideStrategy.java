/*
 * Abstract rule for hiding a view toward one edge. A subclass gives the offset that moves a view
 * off that edge, an integer edge code (Right 0, Bottom 1, Left 2), and the animator that applies
 * the offset.
 */
package app.ui.scroll;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class HideSlideStrategy
{
	public abstract <V extends View> int measureOffset(@NonNull V view, @NonNull ViewGroup.MarginLayoutParams marginParams);
	
	public abstract int getSlideEdge();
	
	/**
	 * The returned animator is already set with a target, and the caller starts or configures it.
	 */
	public abstract ViewPropertyAnimator animateSlide(int targetTranslation, @NonNull View view);
	
}
