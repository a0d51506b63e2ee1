package app.bank.navigation

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EmptyItemDecoration(context: Context) : p_2(context) {

    /**
     * Empty override, so nothing from p_2's onDraw is painted on the list.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Draws nothing.
    }
}
