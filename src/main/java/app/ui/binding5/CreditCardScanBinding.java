/*
 * Holds the card scan screen's four views, all found by the caller and passed in. getRoot hands
 * back the ConstraintLayout root with its own type.
 */
package app.ui.binding5;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Holds the views of the card scan screen (fragment_credit_card_scan): cancel, the prompt under the frame, the camera preview. */
public final class CreditCardScanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ccScanCancel;
    @NonNull
    public final TextView ccScanSubtitle;
    @NonNull
    public final PreviewView viewFinder;

    /**
     * Stores each view exactly as given and looks nothing up, so the caller decides which view
     * ends up in each field.
     */
    public CreditCardScanBinding(@NonNull ConstraintLayout root, @NonNull ImageView ccScanCancel,
                                 @NonNull TextView ccScanSubtitle, @NonNull PreviewView viewFinder) {
        this.root = root;
        this.ccScanCancel = ccScanCancel;
        this.ccScanSubtitle = ccScanSubtitle;
        this.viewFinder = viewFinder;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
