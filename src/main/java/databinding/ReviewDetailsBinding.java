/*
 * Wraps the review details panel's LinearLayout as its root. CtcReviewDetailsScreenBinding builds
 * it from the panel it finds by id.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the review details panel. */
public final class ReviewDetailsBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    public ReviewDetailsBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
