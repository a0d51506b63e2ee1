/*
 * Banner that inflates ctc_outagebanner_widget_view, checks that each required child exists, and
 * wraps them in an OutageBannerBinding whose root is added to this frame. showBanner makes the
 * container visible, fills the title and description, and starts an asynchronous Picasso load into
 * the icon when a link is given. The close button only forwards clicks to the listener set through
 * setOnCloseListener; the widget itself does not hide on close.
 */
package ca.renlerix.retail.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout

import com.dratabex.triangle.R
import com.squareup.picasso.Picasso

import databinding.OutageBannerBinding

import imaging.IconTransformation

class OutageBannerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    private val binding: OutageBannerBinding

    init {
        // Inflated without a parent, so the root's layout_ attributes are not applied; addView
        // later gives it FrameLayout's default layout params.
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.ctc_outagebanner_widget_view, null, false)
        // Builds the error for a required child view that the inflated layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(id))

        // Each lookup fails fast with a NullPointerException naming the missing ID's resource name
        // instead of leaving a null view in the binding.
        val closeButton = ViewBindings.findChildViewById<View>(inflatedView, R.id.ctc_outagebanner_widget_close) as ImageView?
            ?: throw missingView(R.id.ctc_outagebanner_widget_close)
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        val container = inflatedView as ConstraintLayout
        val descriptionText = ViewBindings.findChildViewById<View>(inflatedView, R.id.ctc_outagebanner_widget_description) as TextView?
            ?: throw missingView(R.id.ctc_outagebanner_widget_description)
        val warningIcon = ViewBindings.findChildViewById<View>(inflatedView, R.id.ctc_outagebanner_widget_icon) as ImageView?
            ?: throw missingView(R.id.ctc_outagebanner_widget_icon)
        val titleText = ViewBindings.findChildViewById<View>(inflatedView, R.id.ctc_outagebanner_widget_title) as TextView?
            ?: throw missingView(R.id.ctc_outagebanner_widget_title)

        // The root ConstraintLayout fills two of the binding's slots.
        binding = OutageBannerBinding(
            closeButton,
            warningIcon,
            titleText,
            container,
            container,
            descriptionText
        )

        this.addView(binding.root)
        // The lambda reads closeListener at click time, so a listener set after construction is
        // used; with none set a click does nothing.
        closeButton.setOnClickListener {
            closeListener?.invoke()
        }
    }

    private var closeListener: OnCloseListener? = null

    fun showBanner(title: String, description: String, iconLink: String?) {
        binding.ctcOutagebannerWidgetContainer.visibility = View.VISIBLE
        binding.ctcOutagebannerWidgetTitle.text = title
        binding.ctcOutagebannerWidgetDescription.text = description
        // With a null link the icon keeps whatever it showed before; the load runs asynchronously
        // and fills the ImageView later, after IconTransformation is applied.
        if (iconLink != null) {
            val requestCreator = Picasso.get()
                .load(iconLink)
            requestCreator.transform(IconTransformation())
            requestCreator.into(binding.ctcOutagebannerWidgetIcon)
        }
        // Requests a redraw of the inflated root after the text and visibility changes.
        binding.rootView.invalidate()
    }

    fun setOnCloseListener(listener: OnCloseListener) {
        closeListener = listener
    }

    fun interface OnCloseListener {
        fun invoke()
    }
}
