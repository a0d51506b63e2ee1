/*
 * Shared base for animatables backed by a list of Lottie keyframes: subclasses supply only
 * createAnimator, while this class keeps the list, returns it as is, judges static-ness and
 * formats it for logging.
 */
package animation.keyframe;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Arrays;
import java.util.List;

@Instrumented
public abstract class BaseKeyframeAnimatable<V, O> implements AnimatableValue<V, O> {
    public final List<com.airbnb.lottie.value.Keyframe<V>> keyframes;

    public BaseKeyframeAnimatable(List<com.airbnb.lottie.value.Keyframe<V>> list) {
        this.keyframes = list;
    }

    @Override // animation.keyframe.AnimatableValue
    public final List<com.airbnb.lottie.value.Keyframe<V>> getKeyframes() {
        return this.keyframes;
    }

    @Override // animation.keyframe.AnimatableValue
    public final boolean isStatic() {
        List<com.airbnb.lottie.value.Keyframe<V>> list = this.keyframes;
        // An empty list counts as static, as does one keyframe that is itself static; two or more
        // keyframes always give false.
        if (list.isEmpty() || (list.size() == 1 && list.get(0).isStatic())) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        List<com.airbnb.lottie.value.Keyframe<V>> list = this.keyframes;
        // An empty list gives an empty string; otherwise the text is "values=" plus
        // Arrays.toString of the keyframes.
        if (!list.isEmpty()) {
            sb2.append("values=");
            sb2.append(Arrays.toString(list.toArray()));
        }
        return sb2.toString();
    }
}
