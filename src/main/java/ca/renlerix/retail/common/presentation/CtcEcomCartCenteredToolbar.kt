/*
 * Toolbar with a centered cart title and a back button that pops the navigation back stack it is
 * given. The title is kept in titleText, so it can be set before inflation; onFinishInflate finds
 * the title view and copies the stored text into it, and setTitle updates both.
 */
package ca.renlerix.retail.common.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import ca.renlerix.retail.common.presentation.widget.BaseLeftAlignedToolbar2
import androidx.navigation.NavController

class CtcEcomCartCenteredToolbar(context: Context, attrs: AttributeSet?): BaseLeftAlignedToolbar2(context,attrs) {

    private var titleView: TextView?=null
    private var backButton: ImageButton?=null
    private var navController: NavController?=null

    init {
        titleText?.let {
            if(titleView != null){//case where the view is already inflated
                title = it
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    @LayoutRes
    override fun getLayout() = R.layout.view_cart_toolbar_centered

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById(R.id.cart_title)
        backButton = findViewById(R.id.btn__back)
        // DEFAULT_MODE is 0, the same value as View.VISIBLE, so this shows the back button.
        backButton?.visibility = DEFAULT_MODE
        // Applies any title set before inflation, now that titleView exists.
        titleText?.let { title = it }
        backButton?.setOnClickListener {
            // Does nothing until setNavController has supplied a controller.
            navController?.popBackStack()
        }
    }

    fun setNavController(navController: NavController?){
        this.navController = navController
    }



    override fun setTitle(title: CharSequence?) {
        // Storing the text first keeps it for onFinishInflate when the view is not inflated yet.
        titleText = title?.toString()
        titleView?.let { tv ->
            tv.text = titleText
        }
    }

    /**
     * Unlike the title, the color is not stored, so a call made before inflation has no effect.
     */
    override fun setTitleTextColor(color: Int) {
        titleView?.let{ tv ->
            tv.setTextColor(color)
        }
    }
}
