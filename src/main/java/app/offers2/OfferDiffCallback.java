/*
 * Tells DiffUtil how to compare offers; two offers count both as the same item and as unchanged
 * when their codes match.
 */
package app.offers2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import ca.renlerix.retail.cttoffers.core.model.Offer;

public final class OfferDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(@NonNull Object obj, @NonNull Object obj2) {
        // Throws NullPointerException if the first offer's code is null, whereas areItemsTheSame
        // treats two null codes as equal.
        return ((Offer) obj).getCode().equals(((Offer) obj2).getCode());
    }

    @Override
    public final boolean areItemsTheSame(@NonNull Object obj, @NonNull Object obj2) {
        return TextUtils.equals(((Offer) obj).getCode(), ((Offer) obj2).getCode());
    }
}
