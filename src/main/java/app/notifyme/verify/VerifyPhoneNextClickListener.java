/*
 * Handles the next button of the phone verification screen by packing the fragment's reference id,
 * enrolment state and page type into a bundle and then choosing one of three routes by page type.
 * An edit-communication page tracks a done event and navigates forward. An alerts page tracks the
 * same event and pops back. Any other type, null included, tracks a next event and navigates to a
 * different destination.
 */
package app.notifyme.verify;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import android.os.Bundle;
import android.view.View;

import ca.renlerix.bank.notifyme.verify_phone_number.BankNotifyMeVerifyPhoneNumberFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import kotlin.text.StringsKt;

public final class VerifyPhoneNextClickListener implements View.OnClickListener {
    public final BankNotifyMeVerifyPhoneNumberFragment fragment;

    public VerifyPhoneNextClickListener(BankNotifyMeVerifyPhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Bundle args = new Bundle();
        // Bundle accepts null strings, so these three keys are always present even when the
        // fragment fields are null.
        args.putString("transientReferenceId", this.fragment.transientReferenceId);
        args.putString("notifyMeEnrolmentState", this.fragment.notifyMeEnrolmentState);
        args.putString("NotifyMePageType", this.fragment.verifyMobileScreenType);
        // The source-screen key is added only when the fragment came from the alerts success
        // screen; otherwise it is absent from the bundle.
        if (this.fragment.cameFromAlertsSuccess) {
            args.putString("navigationFromWhichScreen", "NotifyMe Alerts Success");
        }

        // Matching is case-sensitive and null-safe, so a type of "editcommunicationpage" matches
        // neither named branch and ends in the next route.
        if (StringsKt.equals(this.fragment.verifyMobileScreenType, "EditCommunicationPage", false)) {
            this.fragment.getViewModel().trackEvent(
                    "Triangle_VerifyPhone_Done"
            );
            // The two forward branches differ in their ids, in the fourth NavOptions flag
            // (false here, true below) and in the tracked event name.
            this.fragment.getNavController().navigate(
                    2131362496,
                    args,
                    new NavOptions(
                            false,
                            false,
                            2131362498,
                            false,
                            false,
                            -1,
                            -1,
                            -1,
                            -1)
            );
        }
        else if (
                StringsKt.equals(
                        this.fragment.verifyMobileScreenType,
                        "AlertsScreenType",
                        false
                )
        ) {
            this.fragment.getViewModel().trackEvent(
                    "Triangle_VerifyPhone_Done"
            );
            // The bundle built above is not passed on in this branch; the user returns to the
            // previous destination.
            NavController navController = this.fragment.getNavController();

            // NavController routers go through the static helper in the instrumentation
            // package; every other router pops directly.
            if (!(navController instanceof NavController)) {
                navController.popBackStack();
            }
            else {
                NavigationController.popBackStack(navController);
            }
        }
        else {
            this.fragment.getViewModel().trackEvent(
                    "Triangle_VerifyPhone_Next"
            );
            // Here the third NavOptions value is the pop-up-to id, and the fourth, true, makes
            // that destination itself popped as well before navigating.
            this.fragment.getNavController().navigate(
                    2131362500,
                    args,
                    new NavOptions(
                            false,
                            false,
                            2131362540,
                            true,
                            false,
                            -1,
                            -1,
                            -1,
                            -1)
            );
        }
    }
}
