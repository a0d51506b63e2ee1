/*
 * Pairs a ConstraintLayout root with a two-line item section and a two-text footer, all supplied
 * by the caller. The constructor takes footer before details, the reverse of the field order, so
 * callers must pass arguments in that order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class DetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TwoLineItemBinding details;

  @NonNull
  public final TwoTextBinding footer;

  public DetailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TwoTextBinding footer, @NonNull final TwoLineItemBinding details) {
    this.rootView = rootView;
    this.footer = footer;
    this.details = details;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
