/*
 * Pairs an optional keyframe transform with an optional transform data object; both final fields
 * may be null and are set only by the constructor.
 */
package animation.keyframe;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AnimatablePair {
    @Nullable
    public final KeyframeTransform first;
    @Nullable
    public final TransformData second;

    public AnimatablePair(@Nullable KeyframeTransform keyframeTransform, @Nullable TransformData transformData) {
        this.first = keyframeTransform;
        this.second = transformData;
    }
}
