package helpers

import android.view.View
import androidx.viewbinding.ViewBinding

/** Binds an included layout whose inner views the screen does not read: the binding is its root. */
object ViewHelper {
    @JvmStatic
    fun setup(view: View): ViewBinding = ViewBinding { view }
}
