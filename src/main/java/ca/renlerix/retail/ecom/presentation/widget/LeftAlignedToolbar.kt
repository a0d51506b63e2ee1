package ca.renlerix.retail.ecom.presentation.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import ca.renlerix.retail.common.presentation.widget.BaseLeftAlignedToolbar2
import ca.renlerix.retail.ecom.presentation.widget.cart.BadgeCounterView
import com.newrelic.agent.android.instrumentation.Instrumented
import toolbar.actions.LeftToolbarCloseListener
import toolbar.actions.LeftToolbarNavListener
import toolbar.actions.LeftToolbarSupportListener
import toolbar.actions.ToolbarClickListener

/**
 * Subclasses may replace the layout through getLayout, but any button whose id is missing from it
 * stays null, and its setters then do nothing.
 */
@Instrumented
open class LeftAlignedToolbar(
    context: Context,
    attrs: AttributeSet?
) : BaseLeftAlignedToolbar2(context, attrs) {

    private var titleView: TextView? = null
    private var backButton: ImageButton? = null
    private var searchButton: ImageButton? = null
    private var cartButton: ImageButton? = null
    private var accountButton: ImageButton? = null
    private var cartBadge: BadgeCounterView? = null

    val bundle: Bundle = Bundle()

    init {
        if (title != null && titleView != null) {
            setTitle(title)
        }
    }

    override fun getLayout() = R.layout.toolbar_lhn

    /**
     * Final, so a subclass cannot skip the button lookup and wiring. Setters called before this
     * point find null fields and do nothing.
     */
    final override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById<TextView>(R.id.title)
        backButton = findViewById<ImageButton>(R.id.btn_back_lhn_toolbar)
        cartButton = findViewById<ImageButton>(R.id.btn_cart_lhn_toolbar)
        accountButton = findViewById<ImageButton>(R.id.btn_account_lhn_toolbar)
        searchButton = findViewById<ImageButton>(R.id.btn_search_lhn_toolbar)
        cartBadge = findViewById<BadgeCounterView>(R.id.cart_badge_lhn_toolbar)
        title?.let { setTitle(it) }
        backButton?.setOnClickListener(ToolbarClickListener(this, 0))
        searchButton?.setOnClickListener(LeftToolbarNavListener(this))
        cartButton?.setOnClickListener(LeftToolbarCloseListener(this))
        accountButton?.setOnClickListener(LeftToolbarSupportListener(this))
    }

    override fun setTitle(title: CharSequence?) {
        // A null title is stored as an empty string, so `title` is never null after this call.
        this.title = title?.toString() ?: ""
        titleView?.text = this.title
    }

    /**
     * Show or hide the search button.
     *
     * @param visibility Show the search button if `true` or hide it if `false`.
     */
    fun setSearchBtnVisibility(visibility: Boolean) {
        // GONE also frees the button's layout space for the other buttons.
        searchButton?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Show or hide the cart button.
     *
     * @param visible Show the cart button if `true` or hide it if `false`.
     */
    fun setCartBtnVisibility(visible: Boolean) {
        // The badge follows the cart button, so it is never left showing without it.
        cartButton?.visibility = if (visible) View.VISIBLE else View.GONE
        cartBadge?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Show or hide the account button.
     *
     * @param visible Show the account button if `true` or hide it if `false`.
     */
    fun setAccountBtnVisibility(visible: Boolean) {
        accountButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Set back button drawable icon.
     */
    fun setBackButtonImage(@DrawableRes imageRes: Int) {
        backButton?.setImageResource(imageRes)
    }

    /**
     * Show or hide the back button.
     *
     * @param visible Show the back button if `true` or hide it if `false`.
     */
    fun setBackButtonVisibility(visible: Boolean) {
        backButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * @param listener : an OnClickListener that will be called when the Search button
     * in the toolbar is clicked
     */
    fun setOnSearchBtnClickListener(listener: View.OnClickListener?) {
        // Replaces the listener set in onFinishInflate. Passing null leaves the button with no
        // click handler.
        searchButton?.setOnClickListener(listener)
    }
}
