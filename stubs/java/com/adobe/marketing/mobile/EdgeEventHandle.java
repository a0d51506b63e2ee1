// Stand-in for the Adobe Experience Platform Edge SDK's response handle (the SDK is not served by a registry).
// The local stand-in never receives a response, so no handle is ever made.
package com.adobe.marketing.mobile;

public final class EdgeEventHandle {
    private EdgeEventHandle() {
    }
}
