package app.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.common.result.Consumer2;

import com.kochava.tracker.Tracker;

/**
 * This deeplink handler passes deep links to the Kochava Tracker SDK for processing.
 */
public final class TrackerDeeplinkHandler implements DeeplinkHandler {

  @Override
  public void handle(@NonNull Intent intent, @NonNull Consumer2<DeepLinkResult> onResult) {

    // Null when the intent carries no data URI.
    final String url = intent.getDataString();

    final UriLinkDispatcher dispatcher = new UriLinkDispatcher(url, onResult);

    // Missing or empty links report NoLink at once and never reach the tracker.
    if (url == null || url.isEmpty()) {

      onResult.apply(DeepLinkResult.NoLink.INSTANCE);

    } else {
      // The tracker answers the dispatcher once, within the 10 second timeout.
      Tracker.getInstance().processDeeplink(url, 10.0, dispatcher::onLinkReceived);
    }
  }
}
