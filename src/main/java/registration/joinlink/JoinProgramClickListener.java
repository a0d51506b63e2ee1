/*
 * Handles a tap on the join-program control. It reads origin from the fragment's arguments, picks
 * the next navigation action from it, navigates, and then records an analytics event.
 */
package registration.joinlink;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.view.View;

import ca.renlerix.retail.simplifiedregistration.join_or_link.CtcWelreVexFragment;

import createid.EventTracker;

public final class JoinProgramClickListener implements View.OnClickListener {
    public final CtcWelreVexFragment fragment;

    public JoinProgramClickListener(CtcWelreVexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = this.fragment.getArguments();
        String origin = (bundle) != null ? bundle.getString("origin") : null;
        // A missing arguments bundle and a missing origin both become "", so the comparisons below
        // never see null.
        if (origin == null) {
            origin = "";
        }

        // "" leads to ActionCreateTriangleIdByJoiningProgram("JoinTriangleProgram"), and
        // "CreateOnlineAccount" leads to ActionRegisterCreateProfile("CreateOnlineAccount"). Any
        // other value, for example "Foo", leads to
        // ActionRegisterCreateProfile("JoinTriangleProgram").
        NavDirections directions = origin.equals("") ? (NavDirections) (new ActionCreateTriangleIdByJoiningProgram("JoinTriangleProgram"))
                : (origin.equals("CreateOnlineAccount") ? (NavDirections) (new ActionRegisterCreateProfile("CreateOnlineAccount"))
                        : (NavDirections) (new ActionRegisterCreateProfile("JoinTriangleProgram")));
        // Navigation runs before tracking, so if navigate throws, the event is not recorded.
        this.fragment.getNavController().navigate(directions);
        // The cast throws ClassCastException if the view model is not a WelreVexState.
        EventTracker.track("join_triangle_reward_program", fragment.getViewModel().analyticsContext);
    }
}
