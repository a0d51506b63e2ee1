/*
 * Submit click handler that sends the validation request. It disables the button and hides the
 * keyboard. It then puts the card number, the postal code field and the picked pending count into
 * a ValidateRequestDto. The service call is enqueued with a callback that feeds both the view
 * model's ValidateCallback and its loading state.
 */
package pendingcard;

import android.text.Editable;
import android.view.View;

import app.callbacks.CallbackFactory;
import app.callbacks.NetworkCallback;
import app.util2.KeyboardUtils;

import ca.renlerix.retail.loyaltycards.networking.models.ValidateRequestDto;
import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

import loyalty.network.LoyaltyCardNetworkClient;

import java.util.Objects;

public final class PendingCardSubmitListener implements View.OnClickListener {
    public final PendingCardFragment fragment;

    public PendingCardSubmitListener(PendingCardFragment pendingCardFragment) {
        this.fragment = pendingCardFragment;
    }

    @Override
    public final void onClick(View view) {
        PendingCardFragment pendingCardFragment = this.fragment;
        // The button stays disabled until PendingCardValidateObserver or PendingCardErrorObserver
        // re-enables it, so it cannot be tapped again while the request is out.
        pendingCardFragment.binding.actionButton.setEnabled(false);
        KeyboardUtils.INSTANCE.hideKeyboard(pendingCardFragment.getView());
        PendingCardViewModel viewModel = pendingCardFragment.getViewModel();
        String str = pendingCardFragment.cardNumber;
        Editable text = pendingCardFragment.binding.secondInputField.getText();
        Objects.requireNonNull(text);
        // Spaces are stripped, so "A1B 2C3" is sent as "A1B2C3".
        String replaceAll = text.toString().replaceAll(" ", "");
        // pendingCount is sent as text; before any pick it is the fragment's initial value.
        String pendingCount = String.valueOf(pendingCardFragment.pendingCount);
        // Each outcome reaches ValidateCallback and also a loading callback built on the view
        // model's loading LiveData.
        CallbackFactory.CompositeCallback wrapper = CallbackFactory.combine(viewModel.new ValidateCallback(), CallbackFactory.loadingCallback(viewModel.getLoading()));
        ValidateRequestDto validateRequestDto = new ValidateRequestDto();
        validateRequestDto.setLoyaltyCardNumber(str);
        validateRequestDto.setPostalCode(replaceAll);
        validateRequestDto.setPendingCount(pendingCount);
        LoyaltyCardNetworkClient loyaltyCardNetworkClient = viewModel.client;
        loyaltyCardNetworkClient.getClass();
        NetworkCallback networkCallback = new NetworkCallback<>(wrapper);
        // The request is only queued here; the response arrives later through the callbacks above.
        loyaltyCardNetworkClient.getLoyaltyCardService().validateLoyaltyCard(validateRequestDto).enqueue(networkCallback);
    }
}
