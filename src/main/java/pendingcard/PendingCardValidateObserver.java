/*
 * Observer that acts on a validation response. A VALID status builds a LinkCardDto from the card
 * number, the space-stripped postal code field, the picked pending count and the response's
 * lmsProfileId. It then navigates to one of two terms screens, chosen by the
 * onboarding_quebec_select preference. Any other status shows the fixed error dialog.
 */
package pendingcard;

import android.text.Editable;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.retail.loyaltycards.networking.models.ValidateResponseDto;
import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

import java.util.Objects;

public final class PendingCardValidateObserver implements Observer {
    public final PendingCardFragment fragment;

    public PendingCardValidateObserver(PendingCardFragment pendingCardFragment) {
        this.fragment = pendingCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LinkCardDto linkCardDto;
        ValidateResponseDto validateResponseDto = (ValidateResponseDto) obj;
        PendingCardFragment pendingCardFragment = this.fragment;
        // Re-enabled for every value, null included, which undoes the disable done when the
        // request was submitted.
        pendingCardFragment.binding.actionButton.setEnabled(true);
        // A null value stops here with nothing else changed.
        if (validateResponseDto != null) {
            if (validateResponseDto.getValidationStatus().equals("VALID")) {
                // Defaults to false when the preference was never written, which takes the
                // LoyaltyRewardsTncArgs route.
                if (pendingCardFragment.viewModel.preferences.preferences.getBoolean("onboarding_quebec_select", false)) {
                    PendingCardViewModel viewModel = pendingCardFragment.getViewModel();
                    String cardNumber = pendingCardFragment.cardNumber;
                    Editable text = pendingCardFragment.binding.secondInputField.getText();
                    Objects.requireNonNull(text);
                    String postalCode = text.toString().replaceAll(" ", "");
                    String lmsProfileId = validateResponseDto.getLmsProfileId();
                    int pendingCount = pendingCardFragment.pendingCount;
                    // The postal code is read from the field now, not from the request, so edits
                    // made while the request ran are the ones that get linked.
                    linkCardDto = new LinkCardDto(cardNumber, postalCode, pendingCount);
                    linkCardDto.setLmsProfileId(lmsProfileId);
                    pendingCardFragment.getNavController().navigate(new LoyaltyRewardsTncQuebecArgs(linkCardDto));
                } else {
                    PendingCardViewModel viewModel = pendingCardFragment.getViewModel();
                    String cardNumber = pendingCardFragment.cardNumber;
                    Editable text = pendingCardFragment.binding.secondInputField.getText();
                    Objects.requireNonNull(text);
                    String postalCode = text.toString().replaceAll(" ", "");
                    String lmsProfileId = validateResponseDto.getLmsProfileId();
                    int pendingCount = pendingCardFragment.pendingCount;
                    linkCardDto = new LinkCardDto(cardNumber, postalCode, pendingCount);
                    linkCardDto.setLmsProfileId(lmsProfileId);
                    pendingCardFragment.getNavController().navigate(new LoyaltyRewardsTncArgs(linkCardDto));
                }
                // Clearing the result after navigating means the next observation gets null, which
                // this observer ignores, so the old VALID response does not navigate again.
                pendingCardFragment.viewModel.validateResult.setValue(null);
                return;
            }
            // Non-null responses with any status other than exactly "VALID" end here, because the
            // comparison is case-sensitive.
            pendingCardFragment.showDialog(pendingCardFragment.getString(2132020335));
        }
    }
}
