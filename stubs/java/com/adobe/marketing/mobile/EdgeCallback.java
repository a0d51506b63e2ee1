// Stand-in for the Adobe Experience Platform Edge SDK's send callback (the SDK is not served by a registry).
package com.adobe.marketing.mobile;

import java.util.List;

public interface EdgeCallback {
    void onComplete(List<EdgeEventHandle> handles);
}
