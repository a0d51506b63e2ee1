/*
 * Runs as a Kotlin Function0 bound to a PersonalInformationFragment, choosing back navigation from
 * the fragment's navigationFromWhichScreen: a NotifyMe source pops through the activity, anything
 * else navigates forward to a NotifyMeCommunicationEntryPoint.
 */
package app.contactinfo2;

import androidx.navigation.NavController;

import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlin.Unit;

/**
 * Goes back when the screen was opened from NotifyMe, otherwise opens the NotifyMe communication
 * page.
 */
public final class PersonalInfoBackAction implements Function0 {
    public final PersonalInformationFragment fragment;

    public PersonalInfoBackAction(PersonalInformationFragment personalInformationFragment) {
        this.fragment = personalInformationFragment;
    }

    @Override
    public final Object invoke() {
        // The match is case-sensitive: a value such as fromNotifyMe goes back, while notifyme or
        // null navigates forward.
        PersonalInformationFragment personalInformationFragment = this.fragment;
        // Anything other than the NotifyMe source (none, from the hub) takes the else branch.
        if (personalInformationFragment.navigationFromWhichScreen != null
                && StringsKt.contains(personalInformationFragment.navigationFromWhichScreen, "NotifyMe", false)) {
            // Delegates to the activity's back handling rather than the NavController.
            personalInformationFragment.requireActivity().onBackPressed();
        } else {
            NavController navController = personalInformationFragment.getNavController();
            String transientReferenceId = personalInformationFragment.transientReferenceId;
            // String.valueOf turns a null field into the text null, so the entry point always
            // receives non-null strings.
            String valueOf = String.valueOf(transientReferenceId);
            String notifyMeEnrolmentState = personalInformationFragment.notifyMeEnrolmentState;
            navController.navigate(new NotifyMeCommunicationEntryPoint(valueOf, String.valueOf(notifyMeEnrolmentState)));
        }
        return Unit.INSTANCE;
    }

}
