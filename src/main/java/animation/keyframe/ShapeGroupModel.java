/*
 * Lottie content model holding nine optional animatable properties given at construction, plus a
 * mutable dirty flag that starts false. The no-argument constructor delegates with every property
 * null. toContent ignores its arguments and returns null, so this model yields no drawing content.
 */
package animation.keyframe;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ShapeGroupModel implements com.airbnb.lottie.model.content.ContentModel {
    @Nullable
    public final FloatKeyframes endOpacity;
    @Nullable
    public final ScaleKeyframes fill;
    /**
     * The only non-final field, so other code may change it after construction.
     */
    public boolean dirty;
    @Nullable
    public final OpacityKeyframes opacityValue;
    @Nullable
    public final AnimatableValue<PointF, PointF> path;
    @Nullable
    public final FloatKeyframes radius;
    @Nullable
    public final FloatKeyframes startOpacity;
    @Nullable
    public final FloatKeyframes stroke;
    @Nullable
    public final PointValueList name;
    @Nullable
    public final FloatKeyframes trim;

    public ShapeGroupModel() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override // com.airbnb.lottie.model.content.ContentModel
    @Nullable
    public final com.airbnb.lottie.animation.content.Content toContent(LottieDrawable drawable, com.airbnb.lottie.LottieComposition composition, com.airbnb.lottie.model.layer.BaseLayer layer) {
        return null;
    }

    /**
     * Arguments map in order to name, path, fill, stroke, opacityValue, startOpacity, endOpacity,
     * trim and radius; the five FloatKeyframes parameters differ only by position, so swapping two
     * still compiles.
     */
    public ShapeGroupModel(@Nullable PointValueList pointValueList, @Nullable AnimatableValue<PointF, PointF> animatableValue, @Nullable ScaleKeyframes scaleKeyframes, @Nullable FloatKeyframes floatKeyframes, @Nullable OpacityKeyframes opacityKeyframes, @Nullable FloatKeyframes floatKeyframes2, @Nullable FloatKeyframes floatKeyframes3, @Nullable FloatKeyframes floatKeyframes4, @Nullable FloatKeyframes floatKeyframes5) {
        this.dirty = false;
        this.name = pointValueList;
        this.path = animatableValue;
        this.fill = scaleKeyframes;
        this.stroke = floatKeyframes;
        this.opacityValue = opacityKeyframes;
        this.startOpacity = floatKeyframes2;
        this.endOpacity = floatKeyframes3;
        this.trim = floatKeyframes4;
        this.radius = floatKeyframes5;
    }
}
