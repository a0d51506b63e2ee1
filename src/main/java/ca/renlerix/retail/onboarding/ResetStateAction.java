/*
 * Updates the onboarding UI state in two writes: it first clears the completion and terms flags,
 * then turns on the location-permission request.
 */
package ca.renlerix.retail.onboarding;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetStateAction implements Function0 {

    public final OnboardingViewModel viewModel;

    public ResetStateAction(OnboardingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {

        // For example, (page 2, notification true, location false, complete true, terms true)
        // becomes (2, true, false, false, false) and then (2, true, true, false, false).
        OnboardingUiState updated;
        MutableLiveData<OnboardingUiState> mutableUiState = viewModel.getOnboardingUiState();
        OnboardingUiState current = mutableUiState.getValue();
        if (current != null) {
            // The last two fields, onboarding complete and navigated to terms, get false.
            updated = current.copy(current.getCurrentPage(), current.getShouldRequestNotificationPermission(), current.getShouldRequestLocationPermission(), false, false);
        } else {
            updated = null;
        }
        // setValue updates the value at once, so the second read sees this write, and observers
        // may see the in-between state; LiveData requires this call on the main thread.
        mutableUiState.setValue(updated);

        OnboardingUiState state;
        MutableLiveData<OnboardingUiState> mutableUiState2 = viewModel.getOnboardingUiState();
        OnboardingUiState latest = mutableUiState2.getValue();
        if (latest != null) {
            // Only the location request becomes true.
            state = latest.copy(latest.getCurrentPage(), latest.getShouldRequestNotificationPermission(), true, latest.isOnboardingComplete(), latest.getHasNavigatedToTerms());
        } else {
            // A null state stays null through both writes.
            state = null;
        }
        mutableUiState2.setValue(state);
        return Unit.INSTANCE;
    }
}
