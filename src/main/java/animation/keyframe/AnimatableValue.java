/*
 * Contract for an animatable property that lists its keyframes, reports whether it is static and
 * builds a Lottie keyframe animation from them.
 */
package animation.keyframe;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public interface AnimatableValue<K, A> {
    com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<K, A> createAnimator();

    List<com.airbnb.lottie.value.Keyframe<K>> getKeyframes();

    boolean isStatic();
}
