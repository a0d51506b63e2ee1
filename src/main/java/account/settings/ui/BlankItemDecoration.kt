package account.settings.ui

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2

/**
 * Only onDraw is overridden, with an empty body; everything else comes from the superclass.
 */
class BlankItemDecoration(context: Context) : p_2(context) {

    // Draws nothing.
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    }
}
