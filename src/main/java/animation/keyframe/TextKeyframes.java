package animation.keyframe;

import Je.q_2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

/**
 * Keyframes of Me.b_2 values; each createAnimator call returns a new q_2.
 */
@Instrumented
public final class TextKeyframes extends BaseKeyframeAnimatable<Me.b_2, Me.b_2> {
    @Override // animation.keyframe.AnimatableValue
    public final Je.a_2 createAnimator() {
        return new q_2(this.keyframes);
    }

    public TextKeyframes(List<Ue.a_2<Me.b_2>> list) {
        super(list);
    }
}
