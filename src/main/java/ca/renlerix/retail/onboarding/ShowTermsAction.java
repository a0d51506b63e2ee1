package ca.renlerix.retail.onboarding;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Sets the second UI-state field to true and keeps the other fields.
 */
public final class ShowTermsAction implements Function0 {

    public final OnboardingViewModel viewModel;

    public ShowTermsAction(OnboardingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        OnboardingUiState updated;
        MutableLiveData mutableUiState = viewModel.mutableUiState;
        OnboardingUiState current = (OnboardingUiState) mutableUiState.getValue();
        // With no current state, null is written back.
        if (current != null) {
            // Mask 29 is 0b11101, leaving only the second bit clear, which matches the one field
            // changed here.
            updated = OnboardingUiState.copy(current, 0, true, false, false, false, 29);
        } else {
            updated = null;
        }
        mutableUiState.setValue(updated);
        return Unit.INSTANCE;
    }
}
