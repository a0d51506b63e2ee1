package offerdetail;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Grows a view from its current height to targetHeight; at the end the view wraps its content. */
public final class ExpandAnimation extends Animation {
    public final int targetHeight;
    public final View view;

    public ExpandAnimation(int targetHeight, View view) {
        this.targetHeight = targetHeight;
        this.view = view;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = interpolatedTime == 1f
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
