/*
 * Animatable over DocumentData keyframes, which carry text, yielding DocumentData values through a
 * Lottie TextKeyframeAnimation; storage and the static check come from the shared base class.
 */
package animation.keyframe;

import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public final class TextKeyframes extends BaseKeyframeAnimatable<com.airbnb.lottie.model.DocumentData, com.airbnb.lottie.model.DocumentData> {
    @Override // animation.keyframe.AnimatableValue
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation createAnimator() {
        return new TextKeyframeAnimation(this.keyframes);
    }

    public TextKeyframes(List<com.airbnb.lottie.value.Keyframe<com.airbnb.lottie.model.DocumentData>> list) {
        super(list);
    }
}
