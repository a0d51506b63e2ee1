/*
 * Builds the payment promise request from the form and sends it. Whether secondaryText is checked,
 * or else whether isDefaultAmount is set, selects the type "PAID", "YES" or "OTHER" and chooses
 * the amount. Gson serializes the selection, the JSON is parsed into requestPayload, statusData is
 * set true, and then the repository call is made with a ScrollableBodyContent that wraps the view
 * model.
 */
package brilanix.listeners;

import android.view.View;

import ca.renlerix.bank.brilanix.BrilaNixFragment;
import app.payment.model.PromiseItem;
import app.payment.model.PromiseSelection;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubmitPaymentClickListener implements View.OnClickListener {
    public final BrilaNixFragment fragment;

    public SubmitPaymentClickListener(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String json;
        BrilaNixFragment fragment = this.fragment;
        // pendingMessage holds the checkbox state as the string "true" or "false" and goes into
        // every PromiseItem.
        if (fragment.binding.durationRadioButton.secondaryText.isChecked()) {
            fragment.pendingMessage = Boolean.TRUE.toString();
        } else {
            fragment.pendingMessage = Boolean.FALSE.toString();
        }

        final BrilaNixViewModel viewModel = fragment.getViewModel();
        final ArrayList<PromiseItem> promiseList = new ArrayList<PromiseItem>();

        if (fragment.binding.durationRadioButton.secondaryText.isChecked()) {

            // For PDQ the amount is fixed at "10.00", the same minimum AmountValidationObserver
            // applies to that state; other states send the raw pastDueAmt string.
            if (fragment.paymentInfo.state.equalsIgnoreCase("PDQ")) {
                promiseList.add(new PromiseItem("10.00", fragment.pendingMessage));

                json = GsonInstrumentation.toJson(new Gson(), new PromiseSelection("PAID", promiseList));
            } else {
                promiseList.add(new PromiseItem(fragment.paymentInfo.pastDueAmt, fragment.pendingMessage));

                json = GsonInstrumentation.toJson(new Gson(), new PromiseSelection("PAID", promiseList));
            }
        } else if (fragment.isDefaultAmount) {
            // formatAmount turns the displayed currency text into the amount string sent; this
            // branch and the next differ only in the type string.
            promiseList
                    .add(new PromiseItem(fragment.getViewModel()
                            .formatAmount(fragment.binding.durationRadioButton.inputEditText
                                    .getText()
                                    .toString()), fragment.pendingMessage));

            json = GsonInstrumentation.toJson(new Gson(), new PromiseSelection("YES", promiseList));
        } else {
            promiseList
                    .add(new PromiseItem(fragment.getViewModel()
                            .formatAmount(fragment.binding.durationRadioButton.inputEditText
                                    .getText()
                                    .toString()), fragment.pendingMessage));

            json = GsonInstrumentation.toJson(new Gson(), new PromiseSelection("OTHER", promiseList));
        }

        try {
            // If parsing throws, requestPayload is left as it was and that value is sent below.
            fragment.requestPayload = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject requestPayload = fragment.requestPayload;
        final String referenceNumber = fragment.paymentInfo.transientReference;

        // setValue needs the main thread, where onClick runs, and statusData is set before the
        // request starts.
        viewModel.statusData.setValue(Boolean.TRUE);
        viewModel.repository.createPaymentPromises(new ScrollableBodyContent(viewModel), referenceNumber, requestPayload);
    }
}
