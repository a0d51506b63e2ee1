package app.offers2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.o_2;

import ca.renlerix.retail.cttoffers.core.model.Offer;

/**
 * Two offers count as the same item, and as having the same contents, exactly when their codes are
 * equal.
 */
public final class OfferDiffCallback extends o_2.e_2 {

    @Override
    public final boolean a(@NonNull Object obj, @NonNull Object obj2) {
        return ((Offer) obj).code.equals(((Offer) obj2).code);
    }

    @Override
    public final boolean b(@NonNull Object obj, @NonNull Object obj2) {
        return TextUtils.equals(((Offer) obj).code, ((Offer) obj2).code);
    }
}
