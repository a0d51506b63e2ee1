package animation.keyframe;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

/**
 * Float keyframes; each createAnimator call builds a new Je.e_2 over the stored list.
 */
@Instrumented
public final class FloatKeyframes extends BaseKeyframeAnimatable<Float, Float> {
    @Override // animation.keyframe.AnimatableValue
    public final Je.e_2 createAnimator() {
        return new Je.e_2(this.keyframes);
    }

    public FloatKeyframes() {
        super(null);
        throw null;
    }

    public FloatKeyframes(List<Ue.a_2<Float>> list) {
        super(list);
    }
}
