package app.util3

import android.os.Trace
import androidx.annotation.RequiresApi

/**
 * Calls that exist only from API 29; [SdkGuard] checks the level before calling.
 */
@RequiresApi(29)
object Api29Helper {
    /** Records the start time under the given name as a trace counter. */
    fun forward(startMs: Long, name: String) {
        Trace.setCounter(name, startMs)
    }
}
