/*
 * Describes one animation segment: a start value and an end value of type T over a frame range of
 * a Lottie composition, with either one interpolator or separate x and y interpolators.
 * getStartProgress and getEndProgress turn those frames into fractions of the composition's
 * length. Each result is computed once and cached in a public field. Keyframes built from values
 * alone have no composition, so they report the whole 0 to 1 range whatever their frames are.
 */
package app.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class Keyframe<T> {
    public float cachedStartFrame = -3987645.8f;
    public float cachedEndFrame = -3987645.8f;
    public int cachedStartAlpha = 784923401;
    public int cachedEndAlpha = 784923401;
    /**
     * Float.MIN_VALUE, the smallest positive float, marks a progress that has not been computed
     * yet; the progress getters replace it on their first call.
     */
    public float cachedStartProgress = Float.MIN_VALUE;
    public float cachedEndProgress = Float.MIN_VALUE;
    public PointF pathStart = null;
    public PointF pathEnd = null;
    @Nullable
    public final LottieComposition composition;
    @Nullable
    public final T startValue;
    @Nullable
    public T endValue;
    @Nullable
    public final Interpolator interpolator;
    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;
    public final float startFrame;
    @Nullable
    public Float endFrame;

    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Without a composition this returns 0. For example, start frame 0, end frame 100 and startFrame 25
     * give 0.25.
     */
    public final float getStartProgress() {
        LottieComposition composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        float progress = this.cachedStartProgress;
        if (progress == Float.MIN_VALUE) {
            // When the composition's start and end frames are equal, the divisor is zero and float
            // division yields Infinity or NaN instead of throwing.
            this.cachedStartProgress = (this.startFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
        }
        return this.cachedStartProgress;
    }

    public final float getEndProgress() {
        LottieComposition composition = this.composition;
        if (composition == null) {
            return 1.0f;
        }
        float progress = this.cachedEndProgress;
        if (progress != Float.MIN_VALUE) {
            return progress;
        }
        if (this.endFrame == null) {
            this.cachedEndProgress = 1.0f;
        } else {
            // Adds the frame span, as a share of the composition length, to the start progress.
            // For a composition spanning frames 0 to 100, startFrame 25 and endFrame 75 give 0.25
            // + 50/100 = 0.75.
            this.cachedEndProgress = (float) (getStartProgress() + (double) (this.endFrame.floatValue() - this.startFrame) / (composition.getEndFrame() - composition.getStartFrame()));
        }
        return this.cachedEndProgress;
    }

    public final boolean hasNoInterpolator() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

    /**
     * Takes Object values and casts them to T without a check, so a value of the wrong type fails
     * only later, with a ClassCastException where it is used as T. endFrame is null here, so the
     * end progress is 1.
     */
    public Keyframe(LottieComposition composition, @Nullable Object startValue, @Nullable Object endValue, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Accepts both the single interpolator and the per-axis ones; hasNoInterpolator returns false
     * as soon as any one of them is non-null.
     */
    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    // A static keyframe that holds one value over the whole timeline
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        // Because composition is null, the progress getters return 0 and 1 no matter what these
        // frame bounds are.
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Works like the single-value constructor but lets the start and end values differ, while
     * still covering every frame with no composition.
     */
    public Keyframe(T vector2, T vector22) {
        this.composition = null;
        this.cachedStartFrame = -3987645.8f;
        this.cachedEndFrame = -3987645.8f;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.pathStart = null;
        this.pathEnd = null;
        this.startValue = vector2;
        this.endValue = vector22;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }
}
