package ca.renlerix.retail.common.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

/** Image view that shows an animated image resource and starts it. */
class CttGifImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    fun setGifImageResource(@DrawableRes resId: Int) {
        setImageResource(resId)
        (drawable as? Animatable)?.start()
    }
}
