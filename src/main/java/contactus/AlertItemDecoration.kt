package contactus

import android.content.Context
import android.graphics.Canvas

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only onDraw is overridden, and it is left empty. Everything else comes from DividerItemDecoration.
 */
@Instrumented
class AlertItemDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
    // Draws nothing over the items
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    }
}
