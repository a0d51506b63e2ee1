/*
 * Inflates a spend calculator layout and acts as its own LifecycleOwner, driving a
 * LifecycleRegistry from window callbacks. Attaching creates it, window visibility starts or stops
 * it, window focus resumes or pauses it, and detaching destroys it. While attached, it observes
 * the cart state of a ShoppingCartService found through the context and passes each state's total
 * amount to structureSpendData. Detaching removes that observer first, and the next attach builds
 * a fresh registry.
 */
package ca.renlerix.retail.common.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.dratabex.triangle.R
import pa.ShoppingCartService
import java.text.NumberFormat
import java.util.Locale

/**
 * A customizable view that displays message with amount
 * for spending and milestone description based on amount
 */
class SpendCalculatorWidget(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), LifecycleOwner {

    /**
     * Null between detach and the next attach, and lifecycle and the window callbacks assume it is
     * set.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null

    /**
     * @return The current view's lifecycle.
     */
    override val lifecycle: Lifecycle get() = lifecycleRegistry!!
    var container: ConstraintLayout? = null


    private val LOCALFORMAT: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val cartObserver = Observer<CartState> { state: CartState? ->
        structureSpendData(state?.totalAmount)
    }
    /**
     * Resolved once at construction, so when neither context provides the service, no cart updates
     * are observed.
     */
    private val shoppingCartService: ShoppingCartService?

    init {
        inflate(context, R.layout.ctc_view_spend_calculator_widget, this)
        // Get the shopping cart service and when we have it... update the text
        shoppingCartService = getShoppingCartService()
        if (lifecycleRegistry == null) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
    }

    /**
     * Tries the view's own context first, then the application context, and returns null when
     * neither has the service.
     */
    private fun getShoppingCartService(): ShoppingCartService? {
        // Check the context that is passed in first
        // (Activity, for example should normally have this service)
        context.getSystemService(ShoppingCartService::class.java)?.let {
            return it
        }
        // Check the application context then
        return context.applicationContext.getSystemService(ShoppingCartService::class.java)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (lifecycleRegistry == null) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        // ON_CREATE comes before observe, but LiveData delivers only to owners that are at least
        // STARTED, so the first value arrives once onWindowVisibilityChanged sends ON_START.
        lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        shoppingCartService?.cartState?.observe(this, cartObserver)

        container = findViewById(R.id.ctc_view_spend_calculator_widget)
        findViewById<TextView>(R.id.ctc_spend_calculator_message)
        findViewById<View>(R.id.widget_line)
        container?.setOnClickListener {
            expand()
        }
    }

    override fun onDetachedFromWindow() {
        shoppingCartService?.cartState?.removeObserver(cartObserver)

        lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Cleared so that a later attach starts from a new registry.
        lifecycleRegistry = null

        super.onDetachedFromWindow()
    }


    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        if (visibility == VISIBLE) {
            lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_START)
        } else {
            lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // A window that stays visible but loses focus, such as one behind a dialog, drops back to
        // STARTED.
        if (hasWindowFocus) {
            lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else {
            lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    private fun structureSpendData(total: Money?) {
        findViewById<TextView>(R.id.ctc_spend_calculator_message).apply {
        }
    }


    private fun expand() {
    }

}
