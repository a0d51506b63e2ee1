// Stand-in for the Gigya SDK's account-linking resolver type (the SDK is not served by a registry).
package com.gigya.android.sdk.interruption.link;

public interface ILinkAccountsResolver {
}
