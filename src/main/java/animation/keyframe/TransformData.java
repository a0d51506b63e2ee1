/*
 * Holds three optional OpacityKeyframes for anchor, position and scale, plus a TextRangeUnits
 * value kept in the field named rotation; constructor arguments fill the fields in that order.
 */
package animation.keyframe;

import com.airbnb.lottie.model.content.TextRangeUnits;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TransformData {
    @Nullable
    public final OpacityKeyframes anchor;
    @Nullable
    public final OpacityKeyframes position;
    @Nullable
    public final OpacityKeyframes scale;
    public final TextRangeUnits rotation;

    public TransformData(@Nullable OpacityKeyframes opacityKeyframes, @Nullable OpacityKeyframes opacityKeyframes2, @Nullable OpacityKeyframes opacityKeyframes3, TextRangeUnits rotation) {
        this.anchor = opacityKeyframes;
        this.position = opacityKeyframes2;
        this.scale = opacityKeyframes3;
        this.rotation = rotation;
    }
}
