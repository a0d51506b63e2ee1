package app.navigation.logging

import android.net.Uri

/**
 * Callback for a reset event that hands on the deep link to follow. It returns nothing.
 */
interface OnResetListener {
    fun onReset(uri: Uri)
}
