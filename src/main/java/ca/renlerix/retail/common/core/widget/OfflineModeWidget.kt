package ca.renlerix.retail.common.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * A customizable text view that displays that the application is in offline state.
 * It will be shown based on the liveData field.
 *
 *
 * Usage:
 * ```
 * <OfflineModeWidget
 *     android:id="@+id/badgeCounter"-->
 *     android:layout_width="wrap_content"-->
 *     android:layout_height="wrap_content"-->
 *     android:textAlignment="center"-->
 *     android:textAppearance="@style/TextAppearance.Ctc.LabelSmall.Monochrome3"-->
 *     android:textColor="@color/ctc_black"-->
 *     android:layout_gravity="end"/>-->
 * ```
 */
class OfflineModeWidget(context: Context?, attrs: AttributeSet?) :
    AppCompatTextView(context!!, attrs, android.R.attr.textViewStyle), LifecycleOwner {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null while the view is detached. Every lifecycle call below uses !!, so it requires the view
     * to be attached.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null

    /**
     * @return The current view's life cycle.
     */
    override val lifecycle: Lifecycle get() = lifecycleRegistry!!

    private var liveData: LiveData<Boolean>? = null

    /**
     * A null value is treated as online and hides the widget.
     */
    private val liveDataObserver = Observer<Boolean> { offlineMode ->
        isVisible = offlineMode == true
    }

    /**
     * Initial setup for offline listener
     * @param liveData - livedata with information for we can show offline alert or no
     */
    fun setup(liveData: LiveData<Boolean>) {
        // Stored so that a call made before attach is still observed once onAttachedToWindow
        // creates the registry.
        this.liveData = liveData
        // Observes now only when attached. Otherwise onAttachedToWindow registers the observer.
        if (lifecycleRegistry != null) {
            liveData.observe(this, liveDataObserver)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A new registry is needed after each detach. The observer is registered again here
        // because ON_DESTROY removed it from the old one.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = LifecycleRegistry(this)

            liveData?.observe(this, liveDataObserver)
        }

        lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Cleared so the next attach builds a fresh registry and observes liveData again.
        lifecycleRegistry = null
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Window visibility maps to START and STOP, so liveData changes reach the observer only
        // while the window is visible.
        if (visibility == VISIBLE) {
            lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_START)
        } else {
            lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }
}
