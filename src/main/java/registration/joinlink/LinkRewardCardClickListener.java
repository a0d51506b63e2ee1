/*
 * Handles a tap on the link-existing-card control. It reads origin from the fragment's arguments,
 * logs it, chooses a navigation action from it, navigates, and then records an analytics event.
 */
package registration.joinlink;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.view.View;

import ca.renlerix.retail.simplifiedregistration.join_or_link.CtcWelreVexFragment;

import createid.EventTracker;

import logging.AppLogger;

public final class LinkRewardCardClickListener implements View.OnClickListener {
    public final CtcWelreVexFragment fragment;

    public LinkRewardCardClickListener(CtcWelreVexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = this.fragment.getArguments();
        String origin = (bundle) != null ? bundle.getString("origin") : null;
        // Defaulting to "" keeps the concat below from receiving null, which String.concat would
        // reject, and lets the equals checks run on a non-null string.
        if (origin == null) {
            origin = "";
        }

        AppLogger.d("onLinkExistingRewardCardClicked nav source is ".concat(origin));
        // "" gives ActionCreateTriangleIdByCard with origin "LinkRewardsCard", and
        // "CreateOnlineAccount" gives
        // ActionRegisterLinkRewardCard("LinkRewardsCardForCreateOnlineAccount"). Anything else
        // gives ActionRegisterLinkRewardCard("LinkRewardsCard").
        NavDirections directions = (origin.equals("")) ? 
                (NavDirections) (new ActionCreateTriangleIdByCard()) : (
                        origin.equals("CreateOnlineAccount") ? 
                                (NavDirections) (new ActionRegisterLinkRewardCard("LinkRewardsCardForCreateOnlineAccount")) : (NavDirections) (new ActionRegisterLinkRewardCard("LinkRewardsCard")));
        this.fragment.getNavController().navigate(directions);
        // This runs only after navigate returns normally.
        EventTracker.track("link_existing_reward_card", fragment.getViewModel().analyticsContext);
    }
}
