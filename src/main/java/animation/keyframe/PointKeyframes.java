/*
 * Animatable over PointF keyframes that produces PointF values through a Lottie
 * PointKeyframeAnimation, with the list and static check handled by the shared base class.
 */
package animation.keyframe;

import android.graphics.PointF;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public final class PointKeyframes extends BaseKeyframeAnimatable<PointF, PointF> {
    @Override // animation.keyframe.AnimatableValue
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<PointF, PointF> createAnimator() {
        return new com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation(this.keyframes);
    }

    public PointKeyframes(List<com.airbnb.lottie.value.Keyframe<PointF>> list) {
        super(list);
    }
}
