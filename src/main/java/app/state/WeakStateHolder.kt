/*
 * Holds a SaveableStateHolder only weakly, so the holder can still be garbage collected.
 */
package app.state

import androidx.compose.runtime.saveable.SaveableStateHolder
import java.lang.ref.WeakReference

class WeakStateHolder<T>(holder: SaveableStateHolder) {
    /**
     * The cast to T is unchecked because of erasure, so nothing is verified at this point, and
     * ref.get() returns null once the holder has been collected.
     */
    val ref = WeakReference(holder as T)
}
