/*
 * Animatable over ShapeData keyframes with Android Path as output type; createAnimator hands the
 * stored list to a Lottie ShapeKeyframeAnimation, and the rest comes from the shared base.
 */
package animation.keyframe;

import android.graphics.Path;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public final class PathKeyframes extends BaseKeyframeAnimatable<com.airbnb.lottie.model.content.ShapeData, Path> {
    @Override // animation.keyframe.AnimatableValue
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation createAnimator() {
        return new com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation(this.keyframes);
    }

    public PathKeyframes(List<com.airbnb.lottie.value.Keyframe<com.airbnb.lottie.model.content.ShapeData>> list) {
        super(list);
    }
}
