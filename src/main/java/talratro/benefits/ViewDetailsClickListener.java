package talratro.benefits;

import android.os.Bundle;
import android.view.View;

import analytics.benefits.TalraTroAnalyticsEvent;
import ca.renlerix.retail.talratro.R;

public final class ViewDetailsClickListener implements View.OnClickListener {

    public final BenefitsFragment2 fragment;

    public ViewDetailsClickListener(final BenefitsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // Track the activated other rewards: view details event
        this.fragment.getViewModel().trackEvent(TalraTroAnalyticsEvent.TS_ACTIVE_OTHER_REWARDS_VIEW_DETAILS);
        // Tracking happens before navigation. nationalData is passed under
        // "talraTroBenefit", and that key must match what the destination reads.
        Bundle bundle = new Bundle();

        bundle.putParcelable("talraTroBenefit",
                             this.fragment.nationalData);

        this.fragment.getNavController().navigate(
                                    R.id.talraTroMoreRewardsFragment, bundle);
    }

}
