package ca.renlerix.retail.common.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.NavController
import ca.renlerix.retail.common.widget.BaseToolbar
import com.dratabex.triangle.R

/**
 * Just a centered title toolbar that is intended to be used for a top-level fragment
 * and contains title, a cart button and a badge.
 */
class CtcCenteredToolbar(context: Context, attrs: AttributeSet?) :
    BaseToolbar(context, attrs) {

    private var titleView: TextView? = null
    private var backButton: ImageButton? = null
    private var cartButton: ImageButton? = null
    private var navController: NavController? = null

    init {
        // Apply a title that was already set, if the title view exists
        val title = titleText
        if (title != null && titleView != null) {
            setTitle(title)
        }
    }

    override fun getLayout() = R.layout.ctt_centered_toolbar_content

    fun setNavController(navController: NavController?) {
        this.navController = navController
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Configure the title view
        titleView = findViewById(R.id.titleTv)
        backButton = findViewById(R.id.backBtn)
        cartButton = findViewById(R.id.cartBtn)

        // Found inside the inflated toolbar content.
        val badgeView = findViewById<BadgeCounterView>(R.id.badgeCounter)

        // INVISIBLE rather than GONE, so the badge and cart button keep their space and the title
        // stays centered.
        badgeView?.visibility = INVISIBLE
        cartButton?.visibility = INVISIBLE
        backButton?.visibility = VISIBLE

        // Now re-apply whatever title they have set.
        titleText?.let { title -> setTitle(title) }

        // Does nothing until setNavController is called with a non-null controller.
        backButton?.setOnClickListener {
            navController?.navigateUp()
        }
    }


    override fun setTitle(title: CharSequence?) {
        // Stored as a String so the title can be reapplied in onFinishInflate once titleView
        // exists.
        titleText = title?.toString()
        titleView?.text = titleText
    }

    override fun setTitleTextColor(color: Int) {
        titleView?.setTextColor(color)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
