/*
 * A frame layout that hosts an outage banner with a title, body text, an optional icon and a close
 * button. showBanner makes the content visible and fills it in. The close button's
 * OutageCloseClickListener hides the content and then calls closeListener, which can be set
 * through setOnCloseListener or the public property.
 */
package ca.renlerix.retail.common.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.squareup.picasso.Picasso
import app.verification.binding.TwoLayoutImageTextBinding
import imaging.IconTransformation

class OutageBannerWidget : FrameLayout {

    val binding: TwoLayoutImageTextBinding

    var closeListener: CloseListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = TwoLayoutImageTextBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        // The binding was inflated without a parent, so its root is added here by hand.
        addView(binding.root)
        binding.closeButton.setOnClickListener(OutageCloseClickListener(this))
    }

    fun showBanner(body: String?, title: String?, iconUrl: String?) {
        binding.contentLayout.isVisible = true
        binding.bodyText.text = body
        binding.titleText.text = title
        // Picasso loads the icon from the URL through IconTransformation. With a null URL, the
        // image view keeps whatever it showed before.
        iconUrl?.let {
            Picasso.get().load(iconUrl).apply {
                transform(IconTransformation())
            }.into(binding.iconImage)
        }
        binding.root.invalidate()
    }

    fun setOnCloseListener(listener: CloseListener) {
        closeListener = listener
    }

    interface CloseListener {
        operator fun invoke()
    }
}
