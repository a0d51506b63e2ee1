package animation.keyframe;

import android.graphics.Path;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

/**
 * Keyframes hold Oe.o_2 values, while the animator's output type is android Path.
 */
@Instrumented
public final class PathKeyframes extends BaseKeyframeAnimatable<Oe.o_2, Path> {
    @Override // animation.keyframe.AnimatableValue
    public final Je.a_2 createAnimator() {
        return new Je.n_2(this.keyframes);
    }

    public PathKeyframes(List<Ue.a_2<Oe.o_2>> list) {
        super(list);
    }
}
