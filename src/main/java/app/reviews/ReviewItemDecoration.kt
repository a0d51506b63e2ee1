/*
 * Spaces out the photos in a review's gallery so that neighbouring items are separated, while the
 * outer edges get no extra padding.
 */
package app.reviews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ReviewItemDecoration(private val reviewHolder: ReviewViewHolder) :
        RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
    ) {
        // With three photos, item 0 gets only a right inset, item 1 gets both and item 2 gets only
        // a left one, so each gap is twice the spacing.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = reviewHolder.spacing
        }
        if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
            outRect.right = reviewHolder.spacing
        }
    }
}
