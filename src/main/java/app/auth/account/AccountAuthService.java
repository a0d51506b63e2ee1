/*
 * Exposes a minimal account authenticator to the Android account framework. Each bind builds a new
 * authenticator for this service's context and returns its binder. The add, token, label, confirm,
 * update, properties and features operations all return null and do no work. Account removal is
 * always refused.
 */
package app.auth.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AccountAuthService extends Service {
    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // A fresh authenticator is built on every bind; it holds no state, so binds share nothing.
        return new AccountAuthenticator(this).getIBinder();
    }

    @Instrumented
    public final class AccountAuthenticator extends AbstractAccountAuthenticator {
        @Override // android.accounts.AbstractAccountAuthenticator
        public final Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
            // No account is created; the method returns null without using the response object.
            return null;
        }

        @Override // android.accounts.AbstractAccountAuthenticator
        public final String getAuthTokenLabel(String str) {
            return null;
        }

        @Override // android.accounts.AbstractAccountAuthenticator
        public final Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String str, Bundle bundle) throws NetworkErrorException {
            // No token is issued: the method returns null, and the response and account are left
            // unused, like the other null-returning overrides.
            return null;
        }

        @Override // android.accounts.AbstractAccountAuthenticator
        public final Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) throws NetworkErrorException {
            return null;
        }

        @Override // android.accounts.AbstractAccountAuthenticator
        public final Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String str, Bundle bundle) throws NetworkErrorException {
            return null;
        }

        @Override // android.accounts.AbstractAccountAuthenticator
        public final Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String str) {
            return null;
        }

        @Override // android.accounts.AbstractAccountAuthenticator
        public final Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strArr) throws NetworkErrorException {
            return null;
        }

        @Override // android.accounts.AbstractAccountAuthenticator
        public final Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account) {
            Bundle bundle = new Bundle();
            // "booleanResult" is the result key the account manager reads; false refuses removal
            // of any account of this type, every time.
            bundle.putBoolean("booleanResult", false);
            return bundle;
        }

        /**
         * Hands the context to the framework base class, which supplies the binder returned by
         * getIBinder.
         */
        public AccountAuthenticator(Context context) {
            super(context);
        }
    }
}
