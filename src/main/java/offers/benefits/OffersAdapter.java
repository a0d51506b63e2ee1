/*
 * Shows offers in a RecyclerView using a single row layout. onCreateViewHolder inflates that
 * layout, checks that every needed child view exists, and wraps the found views in an
 * ItemOffersBinding. That binding goes to an OfferViewHolder together with the widget.
 * onBindViewHolder takes the offer at the position from the offers field and binds the offerCache
 * entry instead when one exists for the same code. The item count also comes from offers, so that
 * field decides which rows appear.
 */
package offers.benefits;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.presentation.adapter.CtcDiffAdapter;
import ca.renlerix.retail.ctt.offers.widget.benefits.BenefitsOfferWidget;
import ca.renlerix.retail.cttoffers.core.model.Offer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import binding.ItemOffersBinding;
import app.offers2.OfferDiffCallback;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

@Instrumented
public final class OffersAdapter extends CtcDiffAdapter<Offer, OfferViewHolder> {

    @NonNull
    public final BenefitsOfferWidget widget;

    /**
     * Source for both getItemCount and onBindViewHolder. It starts empty, so no rows appear until
     * it is filled.
     */
    public ArrayList<Offer> offers;

    @NonNull
    public final HashMap<String, Offer> offerCache = new HashMap<String, Offer>();

    public OffersAdapter(@NonNull BenefitsOfferWidget benefitsOfferWidget) {
        // OfferDiffCallback is handed to the CtcDiffAdapter base class, which uses it to compare
        // offers.
        super(new OfferDiffCallback());
        this.widget = benefitsOfferWidget;
        this.offers = new ArrayList<>();
    }

    @NonNull
    @Override
    public final OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // This layout ID is the same one that getItemViewType returns for every position.
        View root = inflaterFor(parent).inflate(2131558875, parent, false);
        // Each required child view is looked up in turn; the first missing one is reported by name.
        int missingId = 2131363633;
        TextView headerText = (TextView) ViewBindings.findChildViewById(root, 2131363633);
        if (headerText != null) {
            missingId = 2131363636;
            // This CardView and the layouts checked at the two innermost levels must be present,
            // but they are not passed into the binding.
            if ((CardView) ViewBindings.findChildViewById(root, 2131363636) != null) {
                missingId = 2131363637;
                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(root, 2131363637);
                if (firstImage != null) {
                    missingId = 2131363638;
                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(root, 2131363638);
                    if (secondImage != null) {
                        missingId = 2131363641;
                        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(root, 2131363641);
                        if (thirdImage != null) {
                            missingId = 2131363642;
                            TextView detailText = (TextView) ViewBindings.findChildViewById(root, 2131363642);
                            if (detailText != null) {
                                missingId = 2131363719;
                                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131363719);
                                if (contentLayout != null) {
                                    missingId = 2131363720;
                                    TextView contentText = (TextView) ViewBindings.findChildViewById(root, 2131363720);
                                    if (contentText != null) {
                                        missingId = 2131363742;
                                        CardView offerCard = (CardView) ViewBindings.findChildViewById(root, 2131363742);
                                        if (offerCard != null) {
                                            missingId = 2131364430;
                                            if ((LinearLayout) ViewBindings.findChildViewById(root, 2131364430) != null) {
                                                missingId = 2131364875;
                                                if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131364875) != null) {
                                                    // The inflated root itself must be a
                                                    // ConstraintLayout; any other root type throws
                                                    // ClassCastException here.
                                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                    ItemOffersBinding binding = new ItemOffersBinding(rootLayout, headerText,
                                                            firstImage, secondImage, thirdImage, detailText,
                                                            contentLayout, contentText, offerCard);
                                                    return new OfferViewHolder(binding, widget);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last ID tried, so the message names the first child view that was
        // not found. For example, if headerText is found but the CardView is not, missingId is
        // 2131363636.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
        // Reads from the offers field. A position at or past its size throws
        // IndexOutOfBoundsException, and a null entry fails at requireNonNull.
        Offer compunded = offers.get(position);
        Objects.requireNonNull(compunded);
        // A cached offer with the same code is bound in place of the listed one. A code mapped to
        // null passes containsKey and then fails at requireNonNull.
        if (offerCache.containsKey(compunded.getCode())) {
            compunded = offerCache.get(compunded.getCode());
            Objects.requireNonNull(compunded);
        }
        holder.bind(compunded);
    }

    @Override
    public final int getItemCount() {
        return offers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position returns the same layout ID, so all rows share one view type and
        // RecyclerView recycles them as one kind.
        return 2131558875;
    }
}
