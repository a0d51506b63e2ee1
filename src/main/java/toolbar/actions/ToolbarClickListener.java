package toolbar.actions;

import androidx.navigation.ActionOnlyNavDirections;

import android.view.View;

import app.reward.args.RewardCardSuccessViewModel;

import ca.renlerix.retail.ecom.presentation.widget.LeftAlignedToolbar;
import ca.renlerix.retail.simplifiedregistration.reward_card.RewardCardSuccessFragment;

import createid.EventTracker;

/**
 * One click listener class serving two targets, chosen by type. A target that does not match its
 * type throws ClassCastException only on click.
 */
public final class ToolbarClickListener implements View.OnClickListener {

    private static final int TYPE_LEFT_TOOLBAR = 0;

    public final Object target;

    public final int type;

    // type 0 expects a LeftAlignedToolbar, any other value a RewardCardSuccessFragment.
    public ToolbarClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case TYPE_LEFT_TOOLBAR:
                LeftAlignedToolbar leftAlignedToolbar = (LeftAlignedToolbar) target;
                leftAlignedToolbar.getActivity().onBackPressed();
                break;
            default:
                // Navigation runs before tracking. The event goes on the fragment's view model's bus, and
                // the view model must be a RewardCardSuccessViewModel.
                RewardCardSuccessFragment rewardCardSuccessFragment = (RewardCardSuccessFragment) target;
                rewardCardSuccessFragment.getNavController().navigate(new ActionOnlyNavDirections(2131363290));
                EventTracker.track("welcome_to_triangle_reward_continue",
                        rewardCardSuccessFragment.getViewModel().getAnalyticsEventBus());
                break;
        }
    }
}
