/*
 * Runs the submit step of linking a card. It logs analytics, hides the keyboard and builds the
 * full card number, then sends a check request. The result flows through the view model's
 * LoyaltyCardCallback into its status or error LiveData, and a combined loading callback keeps the
 * loading state in step with the request.
 */
package addcard;

import android.view.View;

import app.callbacks.NetworkCallback;
import app.callbacks.CallbackFactory;
import app.util2.KeyboardUtils;

import analytics.benefits.LoyaltyLinkCardEvents;
import analytics.events2.LinkLoyaltyCardEvent;

import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;
import ca.renlerix.retail.loyaltycards.networking.models.LoyaltyCardDto;

import loyalty.network.LoyaltyCardNetworkClient;

import java.util.Objects;

/**
 * Submit button click listener.
 * Link card to loyalty.
 * Performs loading state
 */
public final class SubmitClickListener implements View.OnClickListener {

    public final AddCardFragment fragment;

    public SubmitClickListener(final AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.viewModel.analytics.dispatchToOthers(
                new LoyaltyLinkCardEvents("link_my_card_continue")
        );
        KeyboardUtils.INSTANCE.hideKeyboard(fragment.getView());
        // The full number is a string-resource prefix followed by the typed digits with the " - "
        // separators removed. requireNonNull throws if the field returns no text object.
        String cardToLink = fragment.getString(2132020352) +
                Objects.requireNonNull(fragment.binding.prefixInputField.getText()).toString().replaceAll(" - ", "");

        AddCardViewModel viewModel = fragment.getViewModel();
        // Combines the loyalty card callback with a loading callback
        CallbackFactory.CompositeCallback callback = CallbackFactory.combine(viewModel.new LoyaltyCardCallback(), CallbackFactory.loadingCallback(viewModel.getLoading()));
        // The request DTO is built from the number alone. The reply is cast back to LoyaltyCardDto
        // in LoyaltyCardCallback.onSuccess.
        LoyaltyCardDto dto = new LoyaltyCardDto(cardToLink);
        LoyaltyCardNetworkClient cardService = viewModel.cardService;
        cardService.getLoyaltyCardService().checkLoyaltyCard(dto).enqueue(new NetworkCallback<>(callback));
        fragment.getViewModel().analytics.dispatch(
                new LinkLoyaltyCardEvent("link_existing_card_number_submitted", null)
        );
        // The button is disabled after the request is sent, so a repeat tap cannot send a second
        // check from this screen until something enables the button again.
        fragment.binding.submitButton.setEnabled(false);
    }
}
