/*
 * Handles the edit click on the communication method fragment by navigating to id 2131362540 with
 * a Bundle of the fragment's reference id, enrolment state, phone type and selected phone number,
 * plus the fixed screen type EditCommunicationPage. Unlike the alert settings listeners it posts
 * no analytics event.
 */
package app.notifyme2;

import android.os.Bundle;
import android.view.View;

import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;

public final class EditCommunicationClickListener implements View.OnClickListener {
    public final BankNotifyMeCommunicationMethodFragment fragment;

    public EditCommunicationClickListener(BankNotifyMeCommunicationMethodFragment bankNotifyMeCommunicationMethodFragment) {
        this.fragment = bankNotifyMeCommunicationMethodFragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("transientReferenceId", this.fragment.transientReferenceId);
        bundle.putString("notifyMeEnrolmentState", this.fragment.notifyMeEnrolmentState);
        bundle.putString("PhoneType", this.fragment.phoneType);
        bundle.putString("VerifyMobileScreenType", "EditCommunicationPage");
        bundle.putString("SelectedPhoneNo", this.fragment.selectedPhoneNo);
        this.fragment.getNavController().navigate(2131362540, bundle);
    }
}
