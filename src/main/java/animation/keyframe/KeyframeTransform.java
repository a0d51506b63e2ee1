/*
 * Groups the optional animatables of a transform: two integer ones for anchor point and position,
 * two float ones for scale and rotation, and one for opacity; any may be null.
 */
package animation.keyframe;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class KeyframeTransform {
    @Nullable
    public final IntegerKeyframes anchorPoint;
    @Nullable
    public final IntegerKeyframes position;
    @Nullable
    public final FloatKeyframes rotation;
    @Nullable
    public final FloatKeyframes scale;
    @Nullable
    public final OpacityKeyframes opacity;

    public KeyframeTransform(@Nullable IntegerKeyframes integerKeyframes, @Nullable IntegerKeyframes integerKeyframes2, @Nullable FloatKeyframes floatKeyframes, @Nullable FloatKeyframes floatKeyframes2, @Nullable OpacityKeyframes opacityKeyframes) {
        this.anchorPoint = integerKeyframes;
        this.position = integerKeyframes2;
        // The third argument becomes scale and the fourth rotation, the reverse of the field
        // order, so callers must pass scale first.
        this.scale = floatKeyframes;
        this.rotation = floatKeyframes2;
        this.opacity = opacityKeyframes;
    }
}
