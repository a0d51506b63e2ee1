// Stand-in for the Gigya SDK's verify-code resolver callback holder (the SDK is not served by a registry).
package com.gigya.android.sdk.tfa.resolvers;

import com.gigya.android.sdk.network.GigyaError;

public class VerifyCodeResolver {
    public interface ResultCallback {
        void onResolved();

        void onInvalidCode();

        void onError(GigyaError error);
    }
}
