/*
 * Binds a screen made of a toolbar and a nested BodyBinding under a ConstraintLayout root, so the
 * body's button and text are reached through bodyBinding.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ContentScreenBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  /**
   * The nested binding has its own root; getRoot here returns only the outer layout, not the
   * body's.
   */
  @NonNull public final BodyBinding bodyBinding;

  @NonNull public final MainScreenCenteredToolbar toolbar;

  public ContentScreenBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BodyBinding bodyBinding, @NonNull MainScreenCenteredToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.bodyBinding = bodyBinding;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
