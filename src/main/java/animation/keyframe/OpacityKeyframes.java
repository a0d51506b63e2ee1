package animation.keyframe;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

/**
 * Integer keyframes like IntegerKeyframes, but animated through Je.g_2 instead of Je.c_2.
 */
@Instrumented
public final class OpacityKeyframes extends BaseKeyframeAnimatable<Integer, Integer> {
    @Override // animation.keyframe.AnimatableValue
    public final Je.a_2<Integer, Integer> createAnimator() {
        return new Je.g_2(this.keyframes);
    }

    public OpacityKeyframes(List<Ue.a_2<Integer>> list) {
        super(list);
    }
}
