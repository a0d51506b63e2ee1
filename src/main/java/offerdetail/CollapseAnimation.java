/*
 * Each frame sets the layout height to the share of initialHeight still left and requests a new
 * layout. willChangeBounds returning true tells the framework that the view's bounds change.
 */
package offerdetail;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Shrinks a view from initialHeight to nothing; at the end the view is gone. */
public final class CollapseAnimation extends Animation {
    public final int initialHeight;
    public final View view;

    public CollapseAnimation(int initialHeight, View view) {
        this.initialHeight = initialHeight;
        this.view = view;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // At the final frame the view becomes GONE instead of getting height 0, and its height
        // parameter keeps the previous frame's value.
        if (interpolatedTime == 1f) {
            view.setVisibility(View.GONE);
        } else {
            // For example, initialHeight 200 at time 0.25 gives 200 - 50 = 150.
            view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
