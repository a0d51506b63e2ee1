/*
 * Toolbar for the simplified registration flow that shows a title and a back button and keeps its
 * close button hidden. Views are looked up in onFinishInflate, so the title, button and colour
 * setters do nothing before then, apart from storing titleText, which is applied there. By default
 * the back button pops the stored NavController's back stack, unless setOnBackClickListener
 * replaces that listener.
 */
package ca.renlerix.retail.simplifiedregistration.widget

import androidx.navigation.NavController
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import ca.renlerix.retail.common.widget.FunctionClickListener
import ca.renlerix.retail.common.presentation.widget.BaseLeftAlignedToolbar2
import ca.renlerix.retail.simplifiedregistration.R
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Toolbar used in the simplified registration flow.
 */
@Instrumented
class SimplifiedRegistrationCenteredToolbar(context: Context, attrs: AttributeSet?) :
    BaseLeftAlignedToolbar2(context, attrs) {

    // TextView used as toolbar's title.
    private var titleTextView: TextView? = null
    /**
     * The default back listener reads this at click time, so a controller set after inflation
     * still takes effect; if it is null, the click does nothing.
     */
    var navController: NavController? = null
        private set
    var closeButton: ImageButton? = null
    var backButton: ImageButton? = null

    init {
        if (titleText != null && titleTextView != null) {
            setTitle(titleText)
        }
    }

    @LayoutRes
    override fun getLayout() = R.layout.widget_base_toolbar

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleTextView = findViewById(R.id.widget_base_toolbar_title)
        closeButton = findViewById(R.id.widget_base_toolbar_close)
        backButton = findViewById(R.id.widget_base_toolbar_back)
        closeButton?.visibility = View.INVISIBLE  // Keep close button hidden
        backButton?.visibility = View.VISIBLE  // Show back button

        titleText?.let { setTitle(it) }

        // Set up back button click
        backButton?.setOnClickListener { navController?.popBackStack() }
    }

    fun setNavController(navController: NavController?) {
        this.navController = navController
    }

    override fun setTitle(title: CharSequence?) {
        // Storing the text in titleText lets a title set before inflation be shown when
        // onFinishInflate runs.
        titleText = title?.toString()
        titleTextView?.text = titleText
    }

    override fun setTitleTextColor(@ColorInt color: Int) {
        titleTextView?.setTextColor(color)
    }

    /**
     * Replaces the default popBackStack listener; if called before the back button is found, it
     * has no effect.
     */
    fun setOnBackClickListener(listener: ((Unit) -> Unit)?) {
        backButton?.setOnClickListener(FunctionClickListener(listener))
    }


}
