package app.functions2

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A click that runs [action] once for a burst of taps: taps within half a second of the last run are dropped. */
fun Modifier.clickableSingleClick(action: () -> Unit): Modifier = composed {
    val lastRun = remember { mutableStateOf<Long?>(null) }
    clickable {
        val now = SystemClock.elapsedRealtime()
        val last = lastRun.value
        if (last == null || now - last >= 500L) {
            lastRun.value = now
            action()
        }
    }
}
