/*
 * Binds a title, a back button and an action button from view_card_toolbar, which it hands to the
 * base toolbar through getLayout. The views are looked up only in onFinishInflate. That method
 * then hides the action button, shows the back button, reapplies any stored title and wires the
 * back button to ToolbarBackClickListener. setTitle stores the text in titleText even while
 * titleView is null, so a title set before inflation finishes appears once the views are bound.
 */
package ca.renlerix.retail.common.widget

import androidx.navigation.NavController
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import ca.renlerix.retail.common.presentation.widget.BaseLeftAlignedToolbar2

class MainScreenCenteredToolbar(context: Context, attrs: AttributeSet?) :
    BaseLeftAlignedToolbar2(context, attrs) {
    var titleView: TextView? = null
    var backButton: ImageButton? = null
    var actionButton: ImageButton? = null
    @JvmField
    var navController: NavController? = null

    init {
        val title = titleText
        if (title != null && titleView != null) {
            this.title = title
        }
    }

    override fun getLayout(): Int {
        return R.layout.view_card_toolbar
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById(R.id.title)
        backButton = findViewById(R.id.back_button)
        actionButton = findViewById(R.id.action_button)
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        actionButton?.visibility = INVISIBLE

        setBackButtonVisibility(DEFAULT_VISIBILITY)
        val title = titleText

        if (title != null) {
            this.title = title
        }

        backButton?.setOnClickListener(ToolbarBackClickListener(this))
    }

    override fun setTitle(title: CharSequence?) {
        // A null title stores null and clears any title already shown.
        titleText = title.let { it?.toString() }
        if (titleView != null) {
            titleView!!.text = titleText
        }
    }

    override fun setTitleTextColor(@ColorInt color: Int) {
        if (titleView != null) {
            titleView!!.setTextColor(color)
        }
    }

    fun setBackButtonVisibility(visibility: Int) {
        backButton?.visibility = visibility
    }

    fun configureActionButton(@DrawableRes iconRes: Int, visible: Boolean) {
        // A hidden button becomes INVISIBLE rather than GONE, matching its state after inflation.
        actionButton?.visibility = if (visible) View.VISIBLE else INVISIBLE
        actionButton?.setImageResource(iconRes)
    }

    companion object {
        const val DEFAULT_VISIBILITY = View.VISIBLE
    }
}
