package app.bank.repository;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.retail.bank.network.core.model.BankAccount;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import com.ca.mas.foundation.C_2;
import com.ca.mas.foundation.J_2;
import com.ca.mas.foundation.L_2;
import com.ca.mas.foundation.N_2;
import com.ca.mas.foundation.t_2;
import com.ca.mas.foundation.u_2;
import com.ca.mas.foundation.y_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import session.SessionLockedException;

import auth.AuthService;
import app.api.LogoutCallbackAdapter;
import bankapi.AccountResponseCallback;
import bankapi.FreshAccountResponseCallback;
import app.response.ItemSanitizer;
import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;
import callbacks.CallbackHelper;
import app.network.dto.CreditCardStatementDto;
import app.analytics.events.EdgeEventForwarder;
import app.api.ApiException;
import masauth.MasAuthenticator;
import masauth.MasCallbackAdapter;
import app.api.SessionExpiredError;
import app.bootstrap.AppSettings;
import app.profiling.StringSuccessForwarder;
import app.profiling.ThreatMetrixProfiler;
import signin.SignInApi;
import storage.StorageProvider;
import storage.TokenManager;
import analytics2.AnalyticsEventBus;
import livedata.ext.LiveDataCombiner;
import mas.BasicAuthHeaderSetter;
import mas.LogoutRequestBuilder;
import product.ProductCode;

import java.net.URI;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the cached bank account and runs logout and account retrieval. sessionManager is assigned
 * by the factory after construction, so it is null until then.
 */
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
    public EdgeEventForwarder sessionManager;
    @NonNull
    public final AccountRepositoryImpl accountRepository;
    public String sessionId;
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
     * Uses the first card whose isDefault is exactly "true", case-sensitive. A null account or no
     * default card gives CTT; an unknown productCode makes valueOf throw IllegalArgumentException.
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
        return (BankAccount) accountCache.getValue();
    }

    /**
     * Whatever path is taken, a successful logout ends in AccountLogoutCallback, which resets the
     * cached account.
     */
    public final void logout(@NonNull CompositeCallback callback) {

        ResultCallback<String> forwarder = new AccountLogoutCallback(this, callback);
        AuthService authService = profiler.authService;
        StringSuccessForwarder successForwarder = new StringSuccessForwarder(forwarder);
        MasAuthenticator authenticator = authService.authenticator;
        LogoutCallbackAdapter logoutCallback = new LogoutCallbackAdapter(successForwarder);
        // Takes the request path only when J_2.c() is non-null and its d() is true; otherwise
        // success is reported at once with LOGOUT_SUCCESSFUL.
        if (J_2.c() != null && J_2.c().d()) {
            J_2 user = J_2.c();
            MasCallbackAdapter masCallback = new MasCallbackAdapter(logoutCallback);
            // When e() is true, the flow stops with SessionLockedException and no request is sent.
            if (((N_2) user).e()) {
                CallbackHelper.notifyError(masCallback, new SessionLockedException("The session is currently locked."));
                return;
            }
            t_2 request = null;
            J_2.a = null;
            TokenManager tokenManager = StorageProvider.getInstance().tokenManager;
            // With an ID token, the request carries the token, its type and logout_apps=true;
            // without one, LogoutRequestBuilder supplies the request.
            if (tokenManager.getIdToken() != null) {
                TokenManager currentTokenManager = StorageProvider.getInstance().tokenManager;
                if (currentTokenManager.getIdToken() != null) {
                    com.ca.mas.core.conf.b_2 config = com.ca.mas.core.conf.b_2.j;
                    config.h();
                    URI uri = config.a.b("msso.url.resource_owner_logout");
                    ArrayList list = new ArrayList<>();
                    list.add(new Pair("id_token", currentTokenManager.getIdToken().value));
                    list.add(new Pair("id_token_type", currentTokenManager.getIdToken().getType()));
                    list.add(new Pair("logout_apps", Boolean.toString(true)));
                    u_2.a_2 requestBuilder = new u_2.a_2(uri);
                    requestBuilder.c(new y_2(list));
                    requestBuilder.e = new C_2();
                    requestBuilder.g = new BasicAuthHeaderSetter();
                    request = requestBuilder.a();
                }
            } else {
                request = LogoutRequestBuilder.create();
            }
            // When request is null, nothing is sent and no callback fires.
            if (request != null) {
                com.ca.mas.foundation.e_2.a(request, new L_2(tokenManager, masCallback));
            }
            return;
        }
        logoutCallback.onSuccess("LOGOUT_SUCCESSFUL");
    }


    /**
     * Same as fetchAccount, except the URL adds BypassCache=true and the response goes through
     * FreshAccountResponseCallback.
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
                // Turns session expiry into ApiException, keeping its code and description, so
                // callers handle one error type.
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
        sanitizer.client.post(new FreshAccountResponseCallback(sanitizer, forwarder), "mobile/v1/account/retrieveAccount?BypassCache=true", body);
    }


    /**
     * The body carries only transientReference; the statement DTO is mapped through
     * BankModelMapper before reaching the caller.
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
        sanitizer.client.post(new AccountResponseCallback(sanitizer, forwarder), "mobile/v1/account/retrieveAccount", body);
    }
}
