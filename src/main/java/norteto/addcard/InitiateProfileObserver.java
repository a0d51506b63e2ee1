/*
 * Observes a card-number string, stores it on the add-card fragment, and for a non-null value
 * starts the initiate-profile request. The request goes through the view model's enrollment
 * repository, with a loading callback and the view model's InitiateProfileCallback combined into
 * one.
 */
package norteto.addcard;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment;

import app.callbacks.CallbackFactory;

import app.di.account.ProfileEnrollmentRepository;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

public final class InitiateProfileObserver implements Observer {
    public final NorteToAddCardInfoFragment fragment;

    public InitiateProfileObserver(NorteToAddCardInfoFragment norteToAddCardInfoFragment) {
        this.fragment = norteToAddCardInfoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NorteToAddCardInfoFragment norteToAddCardInfoFragment = this.fragment;
        String str = (String) obj;
        // The value is stored before the null check, so a null emission also clears the fragment's
        // card number.
        norteToAddCardInfoFragment.setCardNumber(str);
        if (str != null) {
            NorteToAddCardViewModel viewModel = norteToAddCardInfoFragment.getViewModel();
            ProfileEnrollmentRepository profileEnrollmentRepository = viewModel.getNorteToRepository();
            // The combined callback drives the loading state and hands the response to the view
            // model's result handler.
            CallbackFactory.CompositeCallback combine = CallbackFactory.combine(CallbackFactory.loadingCallback(viewModel.getLoading()), new InitiateProfileCallback(viewModel));
            JSONObject body = new JSONObject();
            // The body is an empty JSON object; the card number travels as a separate request
            // argument.
            profileEnrollmentRepository.apiClient.sendRequest("mobile/v1/enroll/initiateProfile", JSONObjectInstrumentation.toString(body), str, null,
                    new app.di.account.InitiateProfileCallback(combine));
        }
    }
}
