/*
 * Holds typed references to the views of a layout whose ConstraintLayout root contains a button
 * and a description text, so callers reach them without lookups; getRoot returns that root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class BodyBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final CttButton actionButton;

  @NonNull public final TextView descriptionText;

  /**
   * All three views are required to be non-null; the binding only stores them and creates none
   * itself.
   */
  public BodyBinding(@NonNull ConstraintLayout rootLayout, @NonNull CttButton actionButton,
      @NonNull TextView descriptionText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
