/*
 * Ignores the completion callback of an Edge request; the handles list is never read.
 */
package app.analytics.events;

import com.adobe.marketing.mobile.EdgeCallback;
import com.adobe.marketing.mobile.EdgeEventHandle;

import java.util.List;

public final class NoOpIdentityListener implements EdgeCallback {
  @Override
  public void onComplete(List<EdgeEventHandle> handles) {
  }
}
