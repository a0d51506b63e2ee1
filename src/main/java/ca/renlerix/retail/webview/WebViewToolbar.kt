/*
 * Toolbar layout whose title text and back button are found only after inflation, so the title
 * string is kept in toolbarTitle and applied in onFinishInflate. The back button calls
 * onBackPressed when the context is an Activity, and it can be hidden or given another image.
 */
package ca.renlerix.retail.webview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import ca.renlerix.retail.common.presentation.widget.BaseToolbarLayout

open class WebViewToolbar(
    context: Context,
    attributeSet: AttributeSet?,
) : BaseToolbarLayout(
    context, attributeSet
) {

    companion object {
        const val UNSET_VALUE = 0;
    }

    /**
     * Null until onFinishInflate, so setTitle called before then only stores the text.
     */
    private var titleView: TextView? = null
    private var backButton: ImageButton? = null

    init {
        toolbarTitle?.run {
            if (titleView != null) {
                setTitle(this)
            }
        }
    }

    fun getToolbarTitle(): String = toolbarTitle

    fun setToolbarTitle(toolbarTitle: String) {
        this.toolbarTitle = toolbarTitle
    }

    /**
     * Layout resource handed to the base class.
     */
    override fun getLayout() = 2131558794

    final override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById(R.id.view_toolbarlayout_title)
        backButton = findViewById(R.id.view_toolbarlayout_backbutton)
        // Applies a title that was stored before the views were found.
        if (toolbarTitle != null) {
            setTitle(toolbarTitle)
        }

        // Back is the host activity's back press.
        backButton?.setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    /**
     * @param isVisible defines if the back button is visible or gone.
     */
    fun setBackButtonVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden button also gives up its space.
        backButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * @param image image resource id
     */
    fun setBackButtonImage(@DrawableRes image: Int) {
        backButton?.setImageResource(image)
    }

    override fun setTitle(text: CharSequence?) {
        // A null text stores null and clears the title shown.
        toolbarTitle = text?.toString()
        titleView?.text = toolbarTitle
    }

}
