package contactus

import android.content.Context
import android.graphics.Canvas

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only onDraw is overridden, and it is left empty. Everything else comes from p_2.
 */
@Instrumented
class AlertItemDecoration(context: Context) : p_2(context) {
    // Draws nothing over the items
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    }
}
