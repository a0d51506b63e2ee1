package ca.renlerix.retail.common.core.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.animation.doOnStart
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.dratabex.triangle.R
import oa.Styleables
import pa.ShoppingCartService
import sa.LiveDataUtils.LiveEvent
import sa.LiveDataUtils.combine

/**
 * A customizable text view that displays the number of items currently in the user's cart.
 * It is typically anchored to a visible element (such as the Shopping Cart icon in a toolbar),
 * to create a notification badge.
 *
 * If the anchor view becomes invisible, this view also becomes invisible.
 *
 * Usage:
 * ```
 * <BadgeCounterView
 *     app:bcv_anchorView="@id/cartBtn"-->
 *     android:id="@+id/badgeCounter"-->
 *     android:layout_width="wrap_content"-->
 *     android:layout_height="wrap_content"-->
 *     android:textAlignment="center"-->
 *     android:textAppearance="@style/TextAppearance.Ctc.LabelSmall.Monochrome3"-->
 *     android:textColor="@color/ctc_black"-->
 *     android:layout_gravity="end"/>-->
 * ```
 */
class BadgeCounterView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, android.R.attr.textViewStyle), LifecycleOwner {

    /**
     * Null while the view is detached. Each attach builds a new registry, because a registry that
     * reached DESTROYED cannot be started again.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null

    /**
     * @return The current view's life cycle.
     */
    override val lifecycle: Lifecycle get() = lifecycleRegistry ?: LifecycleRegistry(this)

    /**
     * A null state shows DEFAULT_VALUE, so the badge reads "0" rather than being left blank.
     */
    private val cartObserver = Observer<CartState> { state ->
        val numItems = state?.numItems ?: DEFAULT_VALUE
        text = "$numItems"
    }

    private val badgeObserver = Observer<Boolean> { visible ->
        if (visible == true) {
            // Already shown: keep the current alpha and any fade that is still running.
            if (isVisible) return@Observer

            // Any running fade is cleared and alpha is reset to 0, so each fade-in starts fully
            // transparent.
            clearAnimation()
            alpha = 0f

            // Fades in over 150 ms. Visibility turns VISIBLE only when the animator starts, so the
            // badge never flashes at its old alpha first.
            val fadeInAnim = ObjectAnimator.ofFloat(this, "alpha", 1f)
            fadeInAnim.duration = 150
            fadeInAnim.doOnStart { visibility = View.VISIBLE }
            fadeInAnim.start()
        } else {
            // stop any current animation
            animation?.cancel()
            clearAnimation()

            // save the current alpha value for the animation later -ve value ensures the visibility is changed properly
            val alphaSave = alpha
            alpha = -1f
            visibility = View.GONE
            alpha = alphaSave
        }
    }

    /**
     * Kept as a field so the same instance is passed to both add and remove.
     */
    private val layoutListener = GlobalLayoutListener()

    /**
     * @return Current anchor view.
     */
    var anchorView: View? = null

    private val anchorViewId: Int

    init {
        // Initial values
        isVisible = false
        // Starts transparent so the first fade-in begins from 0.
        alpha = 0f

        context.obtainStyledAttributes(
            attrs,
            Styleables.badgeCounterView,
            android.R.attr.textViewStyle,
            R.style.Widget_Ctc_BadgeCounter
        )
            .run {
                try {
                    // Index 0 of Styleables.badgeCounterView. A value of 0 means the attribute was
                    // not given.
                    anchorViewId = getResourceId(0, 0)
                    require(anchorViewId != 0) { "Missing required attribute \"bcv_anchorView\"." }
                } finally {
                    // Recycled in finally so the TypedArray is returned even when require throws
                    // during inflation.
                    recycle()
                }
            }
    }

    /**
     * Gets the ShoppingCartService.
     */
    private val shoppingCartService: ShoppingCartService?
        get() {
            // Check the context that is passed in first
            // (Activity, for example should normally have this service)
            context.getSystemService(ShoppingCartService::class.java)?.let { return it }
            // Check the application context then
            return context.applicationContext.getSystemService(ShoppingCartService::class.java)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The anchor is searched only within the parent's subtree. A parent that is not a
        // ViewGroup throws ClassCastException here.
        val container = parent as ViewGroup
        // If no view has that id, no layout listener is registered and visibleState never reports
        // the anchor as visible.
        val newAnchor = container.findViewById<View>(anchorViewId)
        anchorView = newAnchor
        // Observe layout changes to affect our visibility
        newAnchor?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

        if (lifecycleRegistry == null) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        // ON_CREATE comes before the observers are added. They receive values only after
        // onWindowVisibilityChanged moves the registry to STARTED.
        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        // Get the shopping cart service and when we have it... update the text
        shoppingCartService.also { service: ShoppingCartService? ->
            if (service != null) {
                // Match our visibility to the anchor view:
                layoutListener.visibleState.combine(
                    service.uiState
                ) { anchorVisible, state ->
                    anchorVisible == true && (state?.numItems ?: DEFAULT_VALUE) > 0
                }.observe(this, badgeObserver)

                // The text follows the cart count. Visibility is driven separately by the combined
                // state: anchor visible and count above 0.
                service.uiState.observe(this, cartObserver)
            } else if (isInEditMode) {
                // Placeholder shown in the layout editor preview, where no cart service exists.
                text = "99+"
                isVisible = true
            } else
                text = "$DEFAULT_VALUE"
        }
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        anchorView = null

        // ON_DESTROY removes every LiveData observer tied to this owner. Nulling the registry then
        // makes the next attach start fresh.
        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        lifecycleRegistry = null

        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Window visibility drives START and STOP, so cart updates are delivered only while the
        // window is visible.
        if (visibility == View.VISIBLE) {
            lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_START)
        } else {
            lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    // Used to listen for changes to the layout and hide/show ourselves in case the anchor view visibility changes:
    private inner class GlobalLayoutListener : OnGlobalLayoutListener {
        val visibleState = LiveEvent<Boolean>()

        override fun onGlobalLayout() {
            val anchorView = anchorView
            // Both INVISIBLE and GONE on the anchor count as hidden.
            val visible = anchorView != null && anchorView.visibility == VISIBLE
            visibleState.value = visible
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
