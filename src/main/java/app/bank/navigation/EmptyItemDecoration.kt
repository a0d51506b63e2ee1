package app.bank.navigation

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EmptyItemDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    /**
     * Empty override, so nothing from DividerItemDecoration's onDraw is painted on the list.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Draws nothing.
    }
}
