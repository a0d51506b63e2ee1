package animation.keyframe;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

/**
 * Keyframes of Oe.d_2 values; every createAnimator call returns a new Je.f_2.
 */
@Instrumented
public final class ShapeKeyframes extends BaseKeyframeAnimatable<Oe.d_2, Oe.d_2> {
    @Override // animation.keyframe.AnimatableValue
    public final Je.a_2<Oe.d_2, Oe.d_2> createAnimator() {
        return new Je.f_2(this.keyframes);
    }

    public ShapeKeyframes(List<Ue.a_2<Oe.d_2>> list) {
        super(list);
    }
}
