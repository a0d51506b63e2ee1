package expand;

import android.view.View;

import ca.renlerix.retail.cttoffers.v2.weekly.detail.OffersDetailFragment;

/** A view of the offer details screen whose tap calls the screen's expandDetails. */
public final class ExpandClickListener implements View.OnClickListener {
    public final OffersDetailFragment fragment;
    public final int kind;

    public ExpandClickListener(OffersDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.expandDetails();
    }
}
