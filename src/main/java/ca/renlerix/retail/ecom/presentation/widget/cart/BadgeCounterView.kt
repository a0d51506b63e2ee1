/*
 * Cart-count badge that is its own lifecycle owner, driving a LifecycleRegistry from window
 * attach, visibility and detach events. On attach it looks up an IntFlowSource service. While the
 * lifecycle is at least STARTED, it collects the service's count flow, fades in for positive
 * counts and out otherwise, and caps the text at "99+". Without the service it shows a placeholder
 * count, or a visible "99+" preview in the layout editor. An anchor id from XML is required, and
 * on attach that view is looked up in the parent.
 */
package ca.renlerix.retail.ecom.presentation.widget.cart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.offers.flow.IntFlowSource
import theme.attrs.ThemeAttrs

/**
 * Text view showing the shopping cart item count; it fades in while the count is positive.
 *
 * Relies on the [IntFlowSource] service for getting the current count.
 */
@Instrumented
class BadgeCounterView(context: Context, set: AttributeSet?) :
    AppCompatTextView(context, set, android.R.attr.textViewStyle), LifecycleOwner {

    companion object {
        private const val INITIAL_COUNT = 0
    }

    private var lifecycleRegistry: LifecycleRegistry? = null
    private var anchorView: View? = null

    private val anchorId: Int

    init {
        // Starts fully transparent, so nothing shows until the first positive count fades it in.
        alpha = 0f
        val array = context.obtainStyledAttributes(
            set,
            ThemeAttrs.primaryAttrs,
            android.R.attr.textViewStyle,
            R.style.BadgerCounterView
        )
        try {
            // Reads the first attribute of ThemeAttrs.primaryAttrs. A missing value makes the
            // constructor throw, and the finally block still recycles the array.
            anchorId = array.getResourceId(0, 0)
            require(anchorId != 0) { "Missing required attribute \"bcv_anchorView\"." }
        } finally {
            array.recycle()
        }
    }

    /*
     Looks up the shopping cart service on the view's context, falling back to the application
     context.
    */
    private val shoppingCartService: IntFlowSource?
        get() = context.getSystemService(IntFlowSource::class.java)
            ?: context.applicationContext.getSystemService(IntFlowSource::class.java)

    /**
     * When no registry is held, before attach or after detach, each read returns a new registry
     * instead of a stored one.
     */
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry ?: LifecycleRegistry(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Assumes the parent is a ViewGroup; any other parent type makes this cast throw.
        anchorView = (parent as ViewGroup).findViewById(anchorId)
        // Detach clears the registry, so each reattach starts a fresh lifecycle at ON_CREATE.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = LifecycleRegistry(this)
        }

        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        shoppingCartService?.let {
            lifecycleScope.launch {
                // The block runs on each ON_START and is cancelled on ON_STOP, so collection stops
                // while the window is hidden. collectLatest drops unfinished handling when a newer
                // count arrives.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    it.countFlow().collectLatest { count ->
                        if (count > 0) {
                            animate().alpha(1f).setDuration(200L).start()
                        } else {
                            animate().alpha(0f).setDuration(200L).start()
                        }
                        // For example, 150 shows "99+", 7 shows "7", and 0 shows "0" while faded
                        // out.
                        text = if (count > 99) "99+" else count.toString()
                    }
                }
            }
        } ?: run {
            if (isInEditMode) {
                text = "99+"
                visibility = View.VISIBLE
                alpha = 1f
            } else {
                text = INITIAL_COUNT.toString()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Moving to DESTROYED cancels coroutines in lifecycleScope, which ends the count
        // collection.
        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        lifecycleRegistry = null
        super.onDetachedFromWindow()
    }

    public override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Events before attach or after detach are ignored because the registry is null then.
        if (visibility == View.VISIBLE) {
            lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_START)
        } else {
            lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }
}
