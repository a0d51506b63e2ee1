/*
 * Holds the signed-in bank account in a change-only LiveData cache and exposes the bank session
 * operations around it. The cache is written by the sign-in, retrieve and logout callbacks, which
 * are given this repository, read its fields directly and take the ProductCode.NOT_LOGGED lock
 * while writing. Logout and access-token lookup go through the current MASUser. Card statement
 * fetches post a transient reference to the retrieveAccount endpoint and map the reply to
 * BankPaymentInfo. sessionManager is not set by the constructor and must be assigned, as the
 * factory does, before a sign-in completes.
 */
package app.bank.repository;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.retail.bank.network.core.model.BankAccount;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import com.ca.mas.foundation.MASUser;
import com.newrelic.agent.android.instrumentation.Instrumented;


import app.api.LogoutCallbackAdapter;
import app.auth.callbacks.ForwardingStringCallback;
import app.response.AltItemParseCallback;
import app.response.ItemParseCallback;
import app.response.ItemSanitizer;
import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;
import app.network.dto.CreditCardStatementDto;
import app.analytics.events.EdgeEventForwarder;
import app.api.ApiException;
import app.api.SessionExpiredError;
import app.bootstrap.AppSettings;
import app.profiling.StringSuccessForwarder;
import app.profiling.ThreatMetrixProfiler;
import signin.SignInApi;
import analytics2.AnalyticsEventBus;
import livedata.ext.LiveDataCombiner;
import product.ProductCode;


import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class BankAccountRepository {

    // Fields
    @NonNull
    public final LiveDataCombiner.ChangeOnlyLiveData<BankAccount> accountCache = new LiveDataCombiner.ChangeOnlyLiveData();
    @NonNull
    public final ThreatMetrixProfiler profiler;
    @NonNull
    public final ItemSanitizer sanitizer;
    @NonNull
    public final SignInApi signInApi;
    /**
     * The constructor leaves this null, and BankAccountRepository_Factory assigns it right after
     * construction. AccountSignInCallback enables or disables it on every successful sign-in.
     */
    public EdgeEventForwarder sessionManager;
    @NonNull
    public final AccountRepositoryImpl accountRepository;
    public String sessionId;
    /** The gateway's refresh token that the dashboard's sign-in sends when the bank session is gone. */
    public String refreshToken;
    @NonNull
    public final AnalyticsEventBus analyticsTracker;
    @NonNull
    public final AppSettings preferences;

    // Constructor
    public BankAccountRepository(@NonNull ThreatMetrixProfiler profiler,
                                 @NonNull ItemSanitizer sanitizer,
                                 @NonNull SignInApi signInApi,
                                 @NonNull AccountRepositoryImpl accountRepository,
                                 @NonNull AnalyticsEventBus analyticsTracker,
                                 @NonNull AppSettings preferences) {

        this.profiler = profiler;
        this.sanitizer = sanitizer;
        this.signInApi = signInApi;
        this.accountRepository = accountRepository;
        this.analyticsTracker = analyticsTracker;
        this.preferences = preferences;
    }

    /**
     * Returns the product of the first card whose isDefault is exactly "true" (a case-sensitive
     * match), converted with ProductCode.valueOf. A null account, an empty card list or the
     * absence of a default card all fall back to CTT.
     */
    public static ProductCode getLoginType(@Nullable BankAccount object) {
        if (object == null) {
            return ProductCode.CTT;
        }

        for (BankCardInfo cardInfo : object.bankCardInfo) {
            if (cardInfo.isDefault.equals("true")) {
                return ProductCode.valueOf(cardInfo.productCode);
            }
        }
        return ProductCode.CTT;
    }

    @Nullable
    public final BankAccount getAccount() {
        // Reads the current cache value without observing it. After a logout this is
        // BankAccount.EMPTY rather than null.
        return accountCache.getValue();
    }

    /**
     * Hands the signed-in user's access token to the callback (the e-mail updates send it as their authorization
     * token); without a live session, a SessionExpiredError (885).
     */
    public final void fetchAccessToken(@NonNull ResultCallback<String> callback) {
        // A missing user and a present but unauthenticated user both take the failure branch.
        MASUser user = MASUser.getCurrentUser();
        if (user != null && user.isAuthenticated()) {
            callback.onSuccess(user.getAccessToken());
        } else {
            callback.onFailure(new SessionExpiredError(SessionExpiredError.UNAUTHORIZED_ERROR_CODE));
        }
    }

    public final void logout(@NonNull CompositeCallback callback) {

        // The adapter chain ends in AccountLogoutCallback, which on success resets the cached
        // account to EMPTY before notifying the caller.
        AccountLogoutCallback forwarder = new AccountLogoutCallback(this, callback);
        StringSuccessForwarder successForwarder = new StringSuccessForwarder(forwarder);
        LogoutCallbackAdapter logoutCallback = new LogoutCallbackAdapter(new ForwardingStringCallback(successForwarder));
        // Ends the gateway session only when a user is signed in and authenticated; otherwise
        // success is reported at once with LOGOUT_SUCCESSFUL.
        MASUser user = MASUser.getCurrentUser();
        if (user != null && user.isAuthenticated()) {
            user.logout(logoutCallback);
            return;
        }
        // No gateway call was made on this path, so null stands in for the gateway's result when
        // the same chain is driven directly.
        logoutCallback.onSuccess(null);
    }


    /**
     * Sends the same request as fetchAccount, but with BypassCache=true in the query and an
     * AltItemParseCallback parsing the reply. The mapping and the error translation are identical.
     */
    public final void fetchAccountFresh(@NonNull String transientRef,
                                  @NonNull ResultCallback<BankPaymentInfo> callback) {
        ResultCallback<CreditCardStatementDto> forwarder = new ResultCallback<CreditCardStatementDto>() {
            @Override
            public void onSuccess(CreditCardStatementDto result) {
                BankPaymentInfo bankSignInInfo = BankModelMapper.toBankPaymentInfo(result);
                callback.onSuccess(bankSignInInfo);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                // A SessionExpiredError is rewrapped as an ApiException carrying the same code and
                // description, so callers see ApiException for session loss. Any other throwable,
                // including a JSONException from building the body, is passed through unchanged.
                if (throwable instanceof SessionExpiredError) {
                    SessionExpiredError error = (SessionExpiredError) throwable;
                    callback.onFailure(new ApiException(error.getErrorCode(), error.getErrorDescription()));
                } else {
                    callback.onFailure(throwable);
                }
            }
        };

        // The request body is a JSON object with the single key transientReference holding the
        // caller's reference.
        JSONObject body = new JSONObject();
        try {
            body.put("transientReference", transientRef);
        } catch (JSONException e) {
            forwarder.onFailure(e);
        }
        sanitizer.client.post(new AltItemParseCallback(sanitizer, forwarder), "mobile/v1/account/retrieveAccount?BypassCache=true", body);
    }


    /**
     * Fetches the statement data of one card, identified by its transient reference. The caller
     * receives a BankPaymentInfo built by BankModelMapper, in which missing amounts are defaulted
     * to "0".
     */
    public final void fetchAccount(@NonNull String transientRef,
                             @NonNull ResultCallback<BankPaymentInfo> callback) {
        ResultCallback<CreditCardStatementDto> forwarder = new ResultCallback<CreditCardStatementDto>() {
            @Override
            public void onSuccess(CreditCardStatementDto result) {
                BankPaymentInfo bankSignInInfo = BankModelMapper.toBankPaymentInfo(result);
                callback.onSuccess(bankSignInInfo);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                if (throwable instanceof SessionExpiredError) {
                    SessionExpiredError error = (SessionExpiredError) throwable;
                    callback.onFailure(new ApiException(error.getErrorCode(), error.getErrorDescription()));
                } else {
                    callback.onFailure(throwable);
                }
            }
        };

        JSONObject body = new JSONObject();
        try {
            body.put("transientReference", transientRef);
        } catch (JSONException e) {
            forwarder.onFailure(e);
        }
        sanitizer.client.post(new ItemParseCallback(sanitizer, forwarder), "mobile/v1/account/retrieveAccount", body);
    }
}
