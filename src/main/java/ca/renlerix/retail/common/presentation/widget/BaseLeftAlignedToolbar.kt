/*
 * A toolbar with a left-aligned title and back button, inflated from its own layout.
 * onFinishInflate looks up both views, applies the title stored by the base class and gives the
 * back button a ToolbarBackClickListener. Until then both view references are null, so the setters
 * below do nothing.
 */
package ca.renlerix.retail.common.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import ca.renlerix.retail.common.R

open class BaseLeftAlignedToolbar(context: Context, attrs: AttributeSet?) : BaseLeftAlignedToolbar2(context, attrs) {

    private var titleView: TextView? = null
    private var backButton: ImageButton? = null

    init {
        if (title != null && titleView != null) {
            setTitle(title!!)
        }
    }

    @LayoutRes
    override fun getLayout(): Int = R.layout.ds_toolbar_base_left_aligned

    final override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById(R.id.ds_page_header_title)
        backButton = findViewById(R.id.ds_page_header_back)

        if (title != null) {
            setTitle(title!!)
        }

        backButton?.setOnClickListener(ToolbarBackClickListener(this))
    }

    fun setBackButtonImage(@DrawableRes resId: Int) {
        backButton?.setImageResource(resId)
    }

    fun setBackButtonVisibility(visible: Boolean) {
        backButton?.isVisible = visible
    }

    override fun setTitle(title: CharSequence?) {
        // A null title is stored as an empty string. The text view shows it only once
        // onFinishInflate has found that view.
        this.title = title?.toString() ?: ""
        titleView?.text = this.title
    }
}
