package ca.renlerix.retail.common.presentation.webview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import ca.renlerix.retail.common.R
import ca.renlerix.retail.common.presentation.widget.BaseLeftAlignedToolbar2
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Toolbar for web view screens, with a title text view and a back button from its own layout. Both
 * views are found only in onFinishInflate. Before that, setTitle just stores the title and the
 * back-button setters do nothing. onFinishInflate copies any stored title into the text view and
 * attaches ToolbarBackClickListener, so a title set during construction still appears once the
 * views exist.
 */
@Instrumented
open class WebViewToolbar(context: Context, attrs: AttributeSet?) : BaseLeftAlignedToolbar2(context, attrs) {

    private var titleView: TextView? = null
    private var backButton: ImageButton? = null

    init {
        title?.run {
            if (titleView != null) {
                setTitle(this)
            }
        }
    }

    @LayoutRes
    override fun getLayout(): Int = R.layout.view_toolbar_web_view

    override fun onFinishInflate() {
        super.onFinishInflate()

        titleView = findViewById(R.id.tool_bar_text)
        backButton = findViewById(R.id.back_button)

        title?.run { setTitle(this) }

        backButton?.setOnClickListener(ToolbarBackClickListener(this))
    }

    fun setBackButtonImage(imageRes: Int) {
        backButton?.setImageResource(imageRes)
    }

    fun setBackButtonVisibility(visible: Boolean) {
        backButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTitle(title: CharSequence?) {
        // A null title is stored as an empty string, so the text view is cleared rather than left
        // showing the old text.
        this.title = title?.toString().orEmpty()
        titleView?.text = this.title
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
