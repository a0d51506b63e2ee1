// Stand-in for the Adobe Edge Network extension's completion callback (the SDK is not served by a registry).
package com.adobe.marketing.mobile;

import java.util.List;

public interface EdgeCallback {
    void onComplete(List<EdgeEventHandle> handles);
}
