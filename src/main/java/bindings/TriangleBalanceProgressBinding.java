/*
 * Holds the views of one progress widget and returns the ConstraintLayout as the root. Each view
 * is handed in by the caller rather than looked up here. Nothing is inflated or searched, so the
 * caller must pass views from the same tree for the root and its parts to match.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of ctc_progress_widget that TriangleBalanceProgressWidget changes: the three bar segments,
 * their icons, the 3.50 icon and the balance text.
 */
public final class TriangleBalanceProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView segmentOneColor;
    @NonNull
    public final TextView segmentTwoColor;
    @NonNull
    public final TextView segmentThreeColor;
    @NonNull
    public final ImageView segmentOneIcon;
    @NonNull
    public final ImageView segmentTwoIcon;
    @NonNull
    public final ImageView segmentThreeIcon;
    @NonNull
    public final ImageView triangleIcon;
    @NonNull
    public final TextView balanceText;

    /**
     * Arguments go to the fields of the same name, in the order given. Swapping two TextViews or
     * two ImageViews still compiles but binds the wrong view to a field.
     */
    public TriangleBalanceProgressBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView segmentOneColor,
            @NonNull TextView segmentTwoColor, @NonNull TextView segmentThreeColor, @NonNull ImageView segmentOneIcon,
            @NonNull ImageView segmentTwoIcon, @NonNull ImageView segmentThreeIcon, @NonNull ImageView triangleIcon,
            @NonNull TextView balanceText) {
        this.rootLayout = rootLayout;
        this.segmentOneColor = segmentOneColor;
        this.segmentTwoColor = segmentTwoColor;
        this.segmentThreeColor = segmentThreeColor;
        this.segmentOneIcon = segmentOneIcon;
        this.segmentTwoIcon = segmentTwoIcon;
        this.segmentThreeIcon = segmentThreeIcon;
        this.triangleIcon = triangleIcon;
        this.balanceText = balanceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
