/*
 * PointF animatable that keeps its own keyframe list instead of using the shared base, and picks
 * its animator from the first keyframe: a static one gives a point animation, any other a path
 * animation.
 */
package animation.keyframe;

import android.graphics.PointF;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public final class PointValueList implements AnimatableValue<PointF, PointF> {
    public final ArrayList keyframes;

    public PointValueList(ArrayList arrayList) {
        this.keyframes = arrayList;
    }

    @Override // animation.keyframe.AnimatableValue
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<PointF, PointF> createAnimator() {
        ArrayList arrayList = this.keyframes;
        // Needs at least one keyframe, since get(0) throws IndexOutOfBoundsException on an empty
        // list; only the first keyframe is checked.
        if (((com.airbnb.lottie.value.Keyframe) arrayList.get(0)).isStatic()) {
            return new com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation(arrayList);
        }
        return new com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation(arrayList);
    }

    @Override // animation.keyframe.AnimatableValue
    public final List<com.airbnb.lottie.value.Keyframe<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override // animation.keyframe.AnimatableValue
    public final boolean isStatic() {
        ArrayList arrayList = this.keyframes;
        // Unlike the base class, an empty list is not static here; only exactly one static
        // keyframe gives true.
        if (arrayList.size() != 1 || !((com.airbnb.lottie.value.Keyframe) arrayList.get(0)).isStatic()) {
            return false;
        }
        return true;
    }
}
