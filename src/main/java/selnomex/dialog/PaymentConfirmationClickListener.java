/*
 * Submits the one-time payment when the confirmation dialog's confirm button is pressed, then
 * closes the dialog. It reaches the fragment through dialog.listener, reads the account id and the
 * typed amount, and posts a JSON body to the payment endpoint through the repository's client. The
 * response flows through StringResponseHandler and ParsedStringCallback into a combined callback
 * that drives the loading state and PaymentErrorCallback.
 */
package selnomex.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory;

import app.payment.enrolment.EnrolmentAction;

import app.payment.repository.ParsedStringCallback;
import app.payment.repository.PaymentService;

import app.payment.transport.ClientHolder;
import app.payment.transport.StringResponseHandler;

import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;
import ca.renlerix.retail.bank.selnomex.PaymentConfirmationDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentConfirmationClickListener implements View.OnClickListener {

    @NonNull
    public final PaymentConfirmationDialog dialog;

    public PaymentConfirmationClickListener(@NonNull PaymentConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Without a listener nothing is sent, but the dialog is still dismissed below.
        if (dialog.listener != null) {
            SelnoMexFragment fragment = dialog.listener.fragment;
            SelnoMexViewModel viewModel = fragment.getViewModel();
            String cardId = fragment.accountId;
            // Locale.US keeps the digits ASCII, and the fixed time zone gives the same date on
            // every device whatever its own zone.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US) {{
                setTimeZone(TimeZone.getTimeZone("America/Toronto"));
            }}.format(Calendar.getInstance().getTime());
            // The amount is read back from the formatted text, so "$123.45" is sent as 123.45.
            double amount = fragment.getViewModel().parseAmount(fragment.binding.formCard.inputField.getText().toString());
            PaymentService paymentRepository = viewModel.paymentRepository;
            // Combines the loading state with PaymentErrorCallback, so both the progress and the
            // result of the request are reported.
            CallbackFactory.CompositeCallback callback = CallbackFactory.combine(
                    CallbackFactory.loadingCallback(viewModel.getLoadingState()),
                    new PaymentErrorCallback(viewModel));
            ClientHolder clientHolder = paymentRepository.client;
            // ParsedStringCallback wraps the combined callback; StringResponseHandler below feeds
            // it the raw response.
            ParsedStringCallback parsedCallback = new ParsedStringCallback(callback);
            JSONObject body = new JSONObject();
            try {
                body.put("transientReference", cardId);
                body.put("action", EnrolmentAction.ADD);
                body.put("paymentDate", date);
                body.put("paymentAmt", amount);
            } catch (JSONException e) {
                parsedCallback.onFailure(e);
            }
            clientHolder.client.post(new StringResponseHandler(parsedCallback), "/mobile/v1/payment/addUpdateOneTimePmt", body);
        }
        dialog.dismiss();
    }

}
