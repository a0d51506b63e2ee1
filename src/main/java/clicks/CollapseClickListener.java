package clicks;

import android.view.View;

import ca.renlerix.retail.cttoffers.v2.weekly.detail.OffersDetailFragment;

/** A view of the offer details screen whose tap calls the screen's collapseDetails. */
public final class CollapseClickListener implements View.OnClickListener {
    public final OffersDetailFragment fragment;
    public final int kind;

    public CollapseClickListener(OffersDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.collapseDetails();
    }
}
