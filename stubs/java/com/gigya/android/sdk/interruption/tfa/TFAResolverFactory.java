// Stand-in for the Gigya SDK's two-factor resolver factory type (the SDK is not served by a registry).
package com.gigya.android.sdk.interruption.tfa;

public class TFAResolverFactory {
}
