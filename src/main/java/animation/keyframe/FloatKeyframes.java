/*
 * Float-valued animatable whose animator is a Lottie FloatKeyframeAnimation built over the stored
 * keyframe list.
 */
package animation.keyframe;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public final class FloatKeyframes extends BaseKeyframeAnimatable<Float, Float> {
    @Override // animation.keyframe.AnimatableValue
    public final com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation createAnimator() {
        return new com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation(this.keyframes);
    }

    public FloatKeyframes() {
        super(null);
        throw null;
    }

    /**
     * The base class stores this list by reference, so later changes to it show through
     * getKeyframes and isStatic.
     */
    public FloatKeyframes(List<com.airbnb.lottie.value.Keyframe<Float>> list) {
        super(list);
    }
}
