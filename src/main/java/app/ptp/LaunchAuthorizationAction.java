/*
 * No-argument action for the payment arrangement review screen. It starts the authorization
 * activity for a result, flagged as a bank login. Any exception during the launch is logged and
 * swallowed, and Unit is returned either way.
 */
package app.ptp;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import logging.AppLogger;

public final class LaunchAuthorizationAction implements Function0 {
    public final ReviewPtpArrangementFragment fragment;

    public LaunchAuthorizationAction(ReviewPtpArrangementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        fragment.getClass();
        try {
            Intent launchIntent = new Intent(fragment.getActivity(), AuthorizationActivity.class);
            launchIntent.putExtra("isBankLogin", true);
            // The start goes through the host activity, not the fragment, so the result with
            // request code 12 comes back to the activity's onActivityResult.
            fragment.requireActivity().startActivityForResult(launchIntent, 12);
        } catch (Exception e) {
            AppLogger.tree.e(e, "PtpReviewFragment: Activity not found");
        }
        return Unit.INSTANCE;
    }
}
