/*
 * Pairs a review photo item's ConstraintLayout root with its ImageView. It has no inflate or bind
 * method and is built from views already found.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_review_image_section: one photo of the reviews' photo list. */
public final class ItemReviewImageSectionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView image;

    public ItemReviewImageSectionBinding(@NonNull ConstraintLayout root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
