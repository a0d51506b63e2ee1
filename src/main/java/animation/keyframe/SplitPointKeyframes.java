/*
 * PointF animatable built from two separate float animatables, one per axis, instead of a list of
 * point keyframes; its animator joins one float animation per axis into a Lottie
 * SplitDimensionPathKeyframeAnimation.
 */
package animation.keyframe;

import android.graphics.PointF;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public final class SplitPointKeyframes implements AnimatableValue<PointF, PointF> {
    public final FloatKeyframes xAnimatable;
    public final FloatKeyframes yAnimatable;

    public SplitPointKeyframes(FloatKeyframes floatKeyframes, FloatKeyframes floatKeyframes2) {
        this.xAnimatable = floatKeyframes;
        this.yAnimatable = floatKeyframes2;
    }

    @Override // animation.keyframe.AnimatableValue
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<PointF, PointF> createAnimator() {
        // Both axis fields must be non-null; each call builds two fresh float animators.
        return new com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation(this.xAnimatable.createAnimator(), this.yAnimatable.createAnimator());
    }

    @Override // animation.keyframe.AnimatableValue
    public final List<com.airbnb.lottie.value.Keyframe<PointF>> getKeyframes() {
        // There is no single point keyframe list here, so this always throws.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // animation.keyframe.AnimatableValue
    public final boolean isStatic() {
        // Static only when both axes are; a constant x with a moving y gives false.
        return this.xAnimatable.isStatic() && this.yAnimatable.isStatic();
    }
}
