/*
 * Toolbar variant built on the left-aligned layout that hides the cart badge and cart button,
 * shows a back button wired to a back-click listener, and keeps its title text in step with the
 * inflated title view.
 */
package ca.renlerix.retail.ecom.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import ca.renlerix.retail.common.presentation.widget.BaseLeftAlignedToolbar2
import ca.renlerix.retail.ecom.presentation.widget.cart.BadgeCounterView
import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.navigation.NavController
import toolbar.actions.ToolbarBackClickListener

@Instrumented
class CtcCenteredToolbar(
    context: Context,
    attrs: AttributeSet?
) : BaseLeftAlignedToolbar2(context, attrs) {

  private var titleView: TextView? = null
  private var backButton: ImageButton? = null
  private var menuButton: ImageButton? = null
  /**
   * Exposed as a plain Java field, so Java callers read and write it directly, alongside the
   * setNavController method.
   */
  @JvmField var navController: NavController? = null

  init {
    if (title != null && titleView != null) {
      setTitle(title)
    }
  }

  override fun getLayout() = R.layout.toolbar_ctc_lhn

  override fun onFinishInflate() {
    super.onFinishInflate()
    titleView = findViewById(R.id.title)
    backButton = findViewById(R.id.btn_back_lhn_toolbar)
    menuButton = findViewById(R.id.btn_cart_lhn_toolbar)
    // The cart badge is removed from layout entirely, while the cart button is only made
    // invisible, so it still takes up its space.
    findViewById<BadgeCounterView>(R.id.cart_badge_lhn_toolbar)?.visibility = View.GONE
    menuButton?.visibility = View.INVISIBLE
    backButton?.visibility = View.VISIBLE
    // A title set before inflation is stored but has no view to show in, so it is pushed into the
    // view here.
    title?.let { setTitle(it) }
    backButton?.setOnClickListener(ToolbarBackClickListener(this))
  }

  fun setNavController(navController: NavController?) {
    this.navController = navController
  }

  /**
   * Stores the text as a String. Before inflation, titleView is null and only the stored value
   * changes.
   */
  override fun setTitle(title: CharSequence?) {
    this.title = title?.toString()
    titleView?.text = this.title
  }


  override fun setTitleTextColor(color: Int) {
    titleView?.setTextColor(color)
  }
}
