/*
 * Inflates the review details screen. It wraps the FrameLayout root together with a binding of the
 * review details panel found inside it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of ctc_review_details_screen: the screen around the review details panel. */
public final class CtcReviewDetailsScreenBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final ReviewDetailsBinding reviewDetailsPanel;

    public CtcReviewDetailsScreenBinding(@NonNull FrameLayout root, @NonNull ReviewDetailsBinding reviewDetailsPanel) {
        this.root = root;
        this.reviewDetailsPanel = reviewDetailsPanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CtcReviewDetailsScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ca.renlerix.app.R.layout.ctc_review_details_screen, parent, attachToParent);
        // With attachToParent, inflate returns the parent rather than the new view, so the root is
        // taken as the parent's last child. The parent must then be non-null.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // The panel is found by id and handed to ReviewDetailsBinding, whose constructor takes a
        // LinearLayout.
        return new CtcReviewDetailsScreenBinding((FrameLayout) root,
                new ReviewDetailsBinding(root.findViewById(ca.renlerix.app.R.id.reviewDetailsPanel)));
    }
}
