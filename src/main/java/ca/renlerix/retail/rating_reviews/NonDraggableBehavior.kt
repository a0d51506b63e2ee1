/*
 * Extends the Material app bar behavior only to install, at construction, a drag callback whose
 * canDrag returns false, so touch drags that start on the app bar itself cannot scroll it.
 */
package ca.renlerix.retail.rating_reviews

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.google.android.material.appbar.AppBarLayout
import com.newrelic.agent.android.instrumentation.Instrumented

@Keep
@Instrumented
class NonDraggableBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {
    init {
        // A callback that never lets the app bar be dragged.
        setDragCallback(NoDragCallback())
    }

    class NoDragCallback : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return false
        }
    }
}
