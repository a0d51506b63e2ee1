package app.benefits.ui

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat

/** Puts a partner's drawable into one of the partner page's images. */
object BenefitsImageLoader {
    @JvmStatic
    fun loadImage(fragment: Fragment, drawableId: Int, imageView: ImageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), drawableId))
    }
}
