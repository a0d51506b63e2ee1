/*
 * Turns on the notification-permission request in the onboarding UI state and keeps every other
 * field.
 */
package ca.renlerix.retail.onboarding;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ShowTermsAction implements Function0 {

    public final OnboardingViewModel viewModel;

    public ShowTermsAction(OnboardingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        OnboardingUiState updated;
        MutableLiveData<OnboardingUiState> mutableUiState = viewModel.getOnboardingUiState();
        OnboardingUiState current = mutableUiState.getValue();
        if (current != null) {
            // Only the notification-permission flag changes; the other fields are kept.
            updated = current.copy(current.getCurrentPage(), true, current.getShouldRequestLocationPermission(), current.isOnboardingComplete(), current.getHasNavigatedToTerms());
        } else {
            // With no current state, null is written back and nothing else changes.
            updated = null;
        }
        // For example, (page 1, false, false, false, false) becomes (1, true, false, false,
        // false); LiveData requires this call on the main thread.
        mutableUiState.setValue(updated);
        return Unit.INSTANCE;
    }
}
