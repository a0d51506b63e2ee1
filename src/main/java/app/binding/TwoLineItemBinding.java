/*
 * Holds a ConstraintLayout root with a value text and a label text, both set by the constructor;
 * ProductScreenBinding builds it from the details view's value and label children.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TwoLineItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView label;

  /**
   * value and label share the TextView type, so a swapped pair still compiles.
   */
  public TwoLineItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView value,
      @NonNull final TextView label) {
    this.rootView = rootView;
    this.value = value;
    this.label = label;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
