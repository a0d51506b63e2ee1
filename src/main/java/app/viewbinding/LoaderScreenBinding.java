/*
 * Holds typed references to a screen built around a CoordinatorLayout root that shows a loader
 * animation with a message, a subtitle and an action button under a toolbar; it stores the six
 * views it receives and hands back the root from getRoot.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LoaderScreenBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootLayout;

  @NonNull public final CTCLottieLoaderView loaderView;

  @NonNull public final TextView messageText;

  @NonNull public final Button actionButton;

  @NonNull public final TextView subtitleText;

  @NonNull public final MainScreenCenteredToolbar toolbar;

  /**
   * messageText and subtitleText share the TextView type, so passing them in swapped order still
   * compiles but puts each text in the other's view.
   */
  public LoaderScreenBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull CTCLottieLoaderView loaderView, @NonNull TextView messageText,
      @NonNull Button actionButton, @NonNull TextView subtitleText,
      @NonNull MainScreenCenteredToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.loaderView = loaderView;
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
