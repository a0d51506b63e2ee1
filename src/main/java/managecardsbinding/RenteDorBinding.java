/*
 * Holds the manage-cards views exactly as they are passed to the constructor, with no lookup of
 * its own. The caller therefore finds each view and must hand them over in the parameter order.
 * Every field is final and marked non-null, and getRoot() returns the coordinator layout.
 */
package managecardsbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;

/** View binding of rente_dor_fragment (the manage-cards screen), filled by RenteDorFragment. */
public final class RenteDorBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final TextView addCardButton;
    @NonNull
    public final View cardsHeader;
    @NonNull
    public final TextView cardsSection;
    @NonNull
    public final TextView emptyState;
    @NonNull
    public final TextView mergeStatusButton;
    @NonNull
    public final CTCLottieLoaderView progressView;

    /**
     * Four of these arguments are TextViews, so passing two of them in swapped order still
     * compiles but wires each field to the wrong view.
     */
    public RenteDorBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView addCardButton, @NonNull View cardsHeader,
                           @NonNull TextView cardsSection, @NonNull TextView emptyState,
                           @NonNull TextView mergeStatusButton, @NonNull CTCLottieLoaderView progressView) {
        this.rootView = rootView;
        this.addCardButton = addCardButton;
        this.cardsHeader = cardsHeader;
        this.cardsSection = cardsSection;
        this.emptyState = emptyState;
        this.mergeStatusButton = mergeStatusButton;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
