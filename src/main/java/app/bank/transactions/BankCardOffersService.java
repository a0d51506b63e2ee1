/*
 * Fetches a bank card offer for one account. retrieveOffer posts the account id as
 * "transientReference" to the offers endpoint through the held config client. An inner callback
 * then turns the reply into a BankCardOffer, or into a mapped error, for the caller. A
 * SessionExpiredError is rewrapped as an ApiException carrying its error code and description; any
 * other failure is passed on unchanged.
 */
package app.bank.transactions;

import androidx.annotation.NonNull;

import app.api.SessionExpiredError;
import app.callbacks.ResultCallback;
import app.network.response.AppConfigHolder;
import app.network.response.StringResponseCallback;
import app.offers.model2.LimitOffer;

import ca.renlerix.retail.bank.card.transactions.networking.offers.model.BankCardOffer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.api.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class BankCardOffersService {

    /**
     * Holder whose config object performs the POST; it is set once by the constructor.
     */
    @NonNull
    public final AppConfigHolder client;

    public BankCardOffersService(@NonNull AppConfigHolder client) {
        this.client = client;
    }

    public final void retrieveOffer(@NonNull final String bankAccountId, @NonNull final ResultCallback<BankCardOffer> callback) {
        // Raw ResultCallback, so onSuccess receives Object and must cast it; the
        // StringResponseCallback wrapper is expected to deliver a LimitOffer here.
        ResultCallback offerCallback = new ResultCallback() {
            @Override
            public final void onSuccess(Object result) {
                LimitOffer limitOffer = (LimitOffer) result;
                // bankAccountId is captured from the enclosing call so the offer records which
                // account it belongs to; the other six values are copied from the LimitOffer in
                // this order.
                BankCardOffer bankCardOffer = new BankCardOffer(limitOffer.offerType, limitOffer.expiryDate, limitOffer.limitAmt, limitOffer.promoCode, limitOffer.offerCode, limitOffer.offerAmt, bankAccountId);
                callback.onSuccess(bankCardOffer);
            }

            @Override
            public final void onFailure(@NonNull Throwable error) {
                boolean isSessionExpired = error instanceof SessionExpiredError;
                ResultCallback<BankCardOffer> resultCallback = callback;
                if (!isSessionExpired) {
                    resultCallback.onFailure(error);
                } else {
                    SessionExpiredError sessionExpiredError = (SessionExpiredError) error;
                    // Callers see an ApiException rather than the session error type, with the
                    // same code and description.
                    resultCallback.onFailure(new ApiException(sessionExpiredError.getErrorCode(), sessionExpiredError.getErrorDescription()));
                }
            }
        };
        AppConfigHolder client = this.client;
        JSONObject body = new JSONObject();
        try {
            body.put("transientReference", bankAccountId);
        } catch (JSONException e) {
            offerCallback.onFailure(e);
        }
        // The BypassCache=true query parameter is sent with every request made through this
        // method.
        client.config.post(new StringResponseCallback(offerCallback), "mobile/v2/offers/retrieveOffers?BypassCache=true", body);
    }
}
