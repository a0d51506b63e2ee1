package t8

import android.os.Bundle

/** The stored goal (name, amount, icon position) as a bundle, and whether a screen has loaded it. */
class PrefsHolder(val bundle: Bundle) {
    var isLoaded: Boolean = false
}
