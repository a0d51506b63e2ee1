/*
 * Keeps whatever row spacing DividerItemDecoration's item offsets add for its divider drawable,
 * but draws no divider line.
 */
package account.settings.ui

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

class BlankItemDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    // Draws nothing.
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    }
}
