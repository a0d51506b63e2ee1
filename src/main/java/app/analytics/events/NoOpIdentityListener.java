package app.analytics.events;

import com.adobe.marketing.mobile.h_2;

import java.util.List;

/**
 * Discards every list passed to it.
 */
public final class NoOpIdentityListener implements h_2 {
  @Override
  public void a(List list) {
  }
}
