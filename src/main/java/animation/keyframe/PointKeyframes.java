package animation.keyframe;

import android.graphics.PointF;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

/**
 * Point keyframes always animated by Je.l_2, with no first-keyframe check like PointValueList's.
 */
@Instrumented
public final class PointKeyframes extends BaseKeyframeAnimatable<PointF, PointF> {
    @Override // animation.keyframe.AnimatableValue
    public final Je.a_2<PointF, PointF> createAnimator() {
        return new Je.l_2(this.keyframes);
    }

    public PointKeyframes(List<Ue.a_2<PointF>> list) {
        super(list);
    }
}
