/*
 * After a save, sends the user from the fragment to a single success destination with a bundle
 * naming the transient reference and personalInformation as the source. When
 * navigationFromWhichScreen contains NotifyMe (case-sensitive), it navigates with pop-up-to
 * options; otherwise it pops the back stack twice and then navigates without options.
 */
package app.contactinfo2;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;

import android.os.Bundle;

import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlin.Unit;

/**
 * Implements Function0 so it can be passed where a Kotlin no-argument lambda is expected; invoke
 * returns Unit.
 */
public final class PersonalInfoSaveAction implements Function0 {
    public final PersonalInformationFragment fragment;

    public PersonalInfoSaveAction(PersonalInformationFragment personalInformationFragment) {
        this.fragment = personalInformationFragment;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = new Bundle();
        PersonalInformationFragment personalInformationFragment = this.fragment;
        bundle.putString("transientReferenceId", personalInformationFragment.transientReferenceId);
        bundle.putString("contactInformationSuccessFrom", "personalInformation");
        if (personalInformationFragment.navigationFromWhichScreen != null
                && StringsKt.contains(personalInformationFragment.navigationFromWhichScreen, "NotifyMe", false)) {
            // setPopUpTo with inclusive true removes everything above and including that
            // destination before the success page is pushed.
            personalInformationFragment.getNavController().navigate(2131362442, bundle,
                    new NavOptions.Builder().setPopUpTo(2131362444, true).build());
        } else {
            // Pops two screens before opening the success page.
            NavController navController = personalInformationFragment.getNavController();
            // The controller is fetched again for each pop. The NavHostController case goes through
            // NavigationController.popBackStack; any other controller uses k().
            if (!(navController instanceof NavHostController)) {
                navController.popBackStack();
            } else {
                NavigationController.popBackStack((NavHostController) navController);
            }
            NavController navController2 = personalInformationFragment.getNavController();
            if (!(navController2 instanceof NavHostController)) {
                navController2.popBackStack();
            } else {
                NavigationController.popBackStack((NavHostController) navController2);
            }
            // A fresh bundle with the same two entries is built here; the one from the top is only
            // used by the NotifyMe branch.
            Bundle bundle2 = new Bundle();
            bundle2.putString("transientReferenceId", personalInformationFragment.transientReferenceId);
            bundle2.putString("contactInformationSuccessFrom", "personalInformation");
            // Navigated with no NavOptions, so the success page sits on whatever the two pops
            // left.
            personalInformationFragment.getNavController().navigate(2131362442, bundle2);
        }
        return Unit.INSTANCE;
    }
}
