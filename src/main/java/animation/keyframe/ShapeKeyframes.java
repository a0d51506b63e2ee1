/*
 * Animatable over GradientColor keyframes that yields GradientColor values through a Lottie
 * GradientColorKeyframeAnimation, with storage, getKeyframes and the static check taken from the
 * shared base class.
 */
package animation.keyframe;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public final class ShapeKeyframes extends BaseKeyframeAnimatable<com.airbnb.lottie.model.content.GradientColor, com.airbnb.lottie.model.content.GradientColor> {
    @Override // animation.keyframe.AnimatableValue
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<com.airbnb.lottie.model.content.GradientColor, com.airbnb.lottie.model.content.GradientColor> createAnimator() {
        return new com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation(this.keyframes);
    }

    public ShapeKeyframes(List<com.airbnb.lottie.value.Keyframe<com.airbnb.lottie.model.content.GradientColor>> list) {
        super(list);
    }
}
