/*
 * A text view that acts as its own LifecycleOwner, so SwitchingObserver watches a Boolean LiveData
 * only while the view is attached. The registry is created on attach and moves to STARTED or
 * STOPPED as window visibility changes. On detach it is destroyed and dropped, which ends the
 * observation. setup may run before or after attach: if before, the stored LiveData is observed
 * when the registry is created; if after, it is observed at once.
 */
package ca.renlerix.retail.common.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import account.settings.ui.SwitchingObserver

class OfflineModeWidget(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, android.R.attr.textViewStyle),
    LifecycleOwner {

    private val observer: SwitchingObserver = SwitchingObserver(this, 1)

    private var lifecycleRegistry: LifecycleRegistry? = null
    override val lifecycle: Lifecycle
        get() {
            // The registry exists only between attach and detach, so reading lifecycle outside
            // that window throws.
            return lifecycleRegistry!!
        }
    var liveData: LiveData<Boolean>? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new registry is made after each detach. The old observation ended with ON_DESTROY, so
        // the stored LiveData is observed again here.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = LifecycleRegistry(this)
            liveData?.observe(this@OfflineModeWidget, observer)
        }
        lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_START)
        } else {
            lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        lifecycleRegistry = null
    }

    fun setup(liveData: LiveData<Boolean>) {
        this.liveData = liveData
        if (lifecycleRegistry != null) {
            liveData.observe(this, observer)
        }
    }
}
