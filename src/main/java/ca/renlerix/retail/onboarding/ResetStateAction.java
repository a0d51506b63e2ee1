package ca.renlerix.retail.onboarding;

import androidx.lifecycle.J_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Resets in two writes: the first clears the fourth and fifth fields, and the second sets the
 * third field to true.
 */
public final class ResetStateAction implements Function0 {

    public final OnboardingViewModel viewModel;

    public ResetStateAction(OnboardingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {

        OnboardingUiState updated;
        J_2 mutableUiState = viewModel.mutableUiState;
        OnboardingUiState current = (OnboardingUiState) mutableUiState.d();
        if (current != null) {
            // Mask 7 is 0b00111, leaving the fourth and fifth bits clear, and both of those fields
            // get false.
            updated = OnboardingUiState.copy(current, 0, false, false, false, false, 7);
        } else {
            updated = null;
        }
        mutableUiState.l(updated);

        OnboardingUiState state;
        J_2 mutableUiState2 = viewModel.mutableUiState;
        // Reads the state again so the second copy builds on the first write.
        OnboardingUiState latest = (OnboardingUiState) mutableUiState2.d();
        if (latest != null) {
            // Mask 27 is 0b11011, leaving only the third bit clear, and that field becomes true.
            state = OnboardingUiState.copy(latest, 0, false, true, false, false, 27);
        } else {
            state = null;
        }
        mutableUiState2.l(state);
        return Unit.INSTANCE;
    }
}
