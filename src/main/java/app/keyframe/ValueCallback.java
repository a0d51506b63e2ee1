/*
 * Packs a segment's frames, values and progress into one reused FrameInfo and passes it to
 * getValue, which a subclass can override to produce a value. The base getValue ignores that info
 * and returns the object stored at construction, cast to T.
 */
package app.keyframe;

import androidx.annotation.Nullable;

import com.airbnb.lottie.X_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class ValueCallback<T> {
    public final FrameInfo<T> frameInfo = new FrameInfo<>();
    @Nullable
    public final X_2 valueCallback;

    public ValueCallback() {
        this.valueCallback = null;
    }

    @Nullable
    public T getValue(FrameInfo<T> frameInfo) {
        // The cast to T is unchecked, so a stored object that is not a T fails only where the
        // caller uses the result.
        return (T) this.valueCallback;
    }

    @Nullable
    public final T computeValue(float startFrame, float endFrame, T startValue, T endValue, float startProgress, float endProgress, float progress) {
        // The same FrameInfo is overwritten on every call, so getValue must not keep it beyond the
        // call, and callers on different threads would share it.
        FrameInfo<T> info = this.frameInfo;
        info.startFrame = startFrame;
        info.endFrame = endFrame;
        info.startValue = startValue;
        info.endValue = endValue;
        info.startProgress = startProgress;
        info.endProgress = endProgress;
        info.progress = progress;
        return getValue(info);
    }

    public ValueCallback(@Nullable X_2 valueCallback) {
        this.valueCallback = valueCallback;
    }
}
