/*
 * Integer-valued animatable whose createAnimator returns a Lottie ColorKeyframeAnimation, so the
 * stored integers are interpolated as colors rather than as plain numbers.
 */
package animation.keyframe;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public final class IntegerKeyframes extends BaseKeyframeAnimatable<Integer, Integer> {
    @Override // animation.keyframe.AnimatableValue
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<Integer, Integer> createAnimator() {
        return new com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation(this.keyframes);
    }

    public IntegerKeyframes(List<com.airbnb.lottie.value.Keyframe<Integer>> list) {
        super(list);
    }
}
