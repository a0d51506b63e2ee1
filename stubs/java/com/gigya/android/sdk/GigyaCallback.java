// Stand-in for the Gigya (SAP Customer Data Cloud) SDK's result callback (the SDK is not served by a registry).
package com.gigya.android.sdk;

import com.gigya.android.sdk.network.GigyaError;

public abstract class GigyaCallback<T> {
    public abstract void onSuccess(T obj);

    public abstract void onError(GigyaError error);
}
