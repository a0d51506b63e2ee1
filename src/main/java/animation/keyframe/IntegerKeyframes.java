package animation.keyframe;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

/**
 * Integer keyframes animated through Je.c_2; each call builds a new one over the same list.
 */
@Instrumented
public final class IntegerKeyframes extends BaseKeyframeAnimatable<Integer, Integer> {
    @Override // animation.keyframe.AnimatableValue
    public final Je.a_2<Integer, Integer> createAnimator() {
        return new Je.c_2(this.keyframes);
    }

    public IntegerKeyframes(List<Ue.a_2<Integer>> list) {
        super(list);
    }
}
