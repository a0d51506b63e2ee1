package animation.keyframe;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

/**
 * Keyframes of Ue.d_2 values; each createAnimator call returns a new Je.m_2.
 */
@Instrumented
public final class ScaleKeyframes extends BaseKeyframeAnimatable<Ue.d_2, Ue.d_2> {
    @Override // animation.keyframe.AnimatableValue
    public final Je.a_2<Ue.d_2, Ue.d_2> createAnimator() {
        return new Je.m_2(this.keyframes);
    }

    public ScaleKeyframes(List<Ue.a_2<Ue.d_2>> list) {
        super(list);
    }
}
