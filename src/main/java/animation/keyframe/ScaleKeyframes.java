/*
 * Animatable over ScaleXY keyframes that yields ScaleXY values through a Lottie
 * ScaleKeyframeAnimation; storage, getKeyframes and isStatic come from the shared base class.
 */
package animation.keyframe;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public final class ScaleKeyframes extends BaseKeyframeAnimatable<com.airbnb.lottie.value.ScaleXY, com.airbnb.lottie.value.ScaleXY> {
    @Override // animation.keyframe.AnimatableValue
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<com.airbnb.lottie.value.ScaleXY, com.airbnb.lottie.value.ScaleXY> createAnimator() {
        return new com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation(this.keyframes);
    }

    public ScaleKeyframes(List<com.airbnb.lottie.value.Keyframe<com.airbnb.lottie.value.ScaleXY>> list) {
        super(list);
    }
}
