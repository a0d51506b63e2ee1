package app.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.common.result.Consumer2;

/**
 * This interface allows different handlers of Deeplinks to process Intents expecting different schemes & paths
 */
@SuppressWarnings("WeakerAccess")
public interface DeeplinkHandler {

  /**
   * Implementations report their outcome through onResult rather than returning a value.
   */
  void handle(@NonNull Intent intent, @NonNull Consumer2<DeepLinkResult> onResult);
}
