package animation.keyframe;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

/**
 * The shared contract: the keyframe list, an animator factory and a static check.
 */
@Instrumented
public interface AnimatableValue<K, A> {
    Je.a_2<K, A> createAnimator();

    List<Ue.a_2<K>> getKeyframes();

    boolean isStatic();
}
