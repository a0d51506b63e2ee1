package app.security

import android.view.View
import android.widget.ImageView

/** Shows the image when the Pay API answers available (0) and hides it when not eligible (2). */
class VisibilityChangeListener(private val imageView: ImageView) : (Int?) -> Unit {
    override fun invoke(status: Int?) {
        when (status) {
            0 -> imageView.visibility = View.VISIBLE
            2 -> imageView.visibility = View.GONE
        }
    }
}
