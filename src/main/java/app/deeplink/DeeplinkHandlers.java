/*
 * Holds the handler list by reference, without copying it, so later changes to the caller's list
 * show here.
 */
package app.deeplink;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A wrapper class around a <code>List&lt;DeeplinkHandler&gt;</code>.
 */
public final class DeeplinkHandlers {

  @NonNull public final List<DeeplinkHandler> handlers;

  public DeeplinkHandlers(@NonNull List<DeeplinkHandler> handlers) {
    this.handlers = handlers;
  }
}
