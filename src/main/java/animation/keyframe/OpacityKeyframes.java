/*
 * Integer-valued animatable whose animator is a Lottie IntegerKeyframeAnimation, so the integers
 * are interpolated numerically, not as colors as IntegerKeyframes does.
 */
package animation.keyframe;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public final class OpacityKeyframes extends BaseKeyframeAnimatable<Integer, Integer> {
    @Override // animation.keyframe.AnimatableValue
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<Integer, Integer> createAnimator() {
        return new com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation(this.keyframes);
    }

    public OpacityKeyframes(List<com.airbnb.lottie.value.Keyframe<Integer>> list) {
        super(list);
    }
}
