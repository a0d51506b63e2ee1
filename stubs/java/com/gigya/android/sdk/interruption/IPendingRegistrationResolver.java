// Stand-in for the Gigya SDK's pending-registration resolver type (the SDK is not served by a registry).
package com.gigya.android.sdk.interruption;

public interface IPendingRegistrationResolver {
}
