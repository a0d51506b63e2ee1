/*
 * Groups the scan card screen's ConstraintLayout root with its back button, barcode image, card
 * number copy icon and text views, so a fragment can reach them as fields. Nothing here inflates
 * or finds views. The constructor stores the seven views it is handed, and getRoot returns the
 * root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.loyalty.widget.BarcodeImageView;

/** Binding of scan_card_fragment: the card's barcode, its number and the last purchase. */
public final class ScanCardFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button backIB;
    @NonNull
    public final BarcodeImageView cardImg;
    @NonNull
    public final ImageView cardNumberCopy;
    @NonNull
    public final TextView ctmCatiCode;
    @NonNull
    public final TextView ctmLoyaltyCodeTV;
    @NonNull
    public final TextView ctmPurchaseDate;

    /**
     * The three TextView parameters come last, in the same order as the fields. Swapping any two
     * of them compiles and shows each text in the wrong place.
     */
    public ScanCardFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button backIB,
            @NonNull BarcodeImageView cardImg, @NonNull ImageView cardNumberCopy, @NonNull TextView ctmCatiCode,
            @NonNull TextView ctmLoyaltyCodeTV, @NonNull TextView ctmPurchaseDate) {
        this.rootView = rootView;
        this.backIB = backIB;
        this.cardImg = cardImg;
        this.cardNumberCopy = cardNumberCopy;
        this.ctmCatiCode = ctmCatiCode;
        this.ctmLoyaltyCodeTV = ctmLoyaltyCodeTV;
        this.ctmPurchaseDate = ctmPurchaseDate;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
