/*
 * Acts as a Mapper that casts its input to TotalCaptureResult and always returns Boolean.FALSE. It
 * also acts as a listener invoker that only casts and null-checks a PlaybackListener.
 */
package playback.metrics;

import android.hardware.camera2.TotalCaptureResult;

import mapping.Mapper;
import util.ListenerSet;

public final class ResultFalseMapper implements ListenerSet.Invoker, Mapper {

    @Override
    public Object apply(Object o) {
        TotalCaptureResult result = (TotalCaptureResult) o;
        int value = camera.Flags.Defaults.value;
        return Boolean.FALSE;
    }

    @Override
    public void invoke(Object o) {
        ((PlaybackListener) o).getClass();
    }
}
