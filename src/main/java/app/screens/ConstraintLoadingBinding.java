/*
 * Holds the root ConstraintLayout, a button and a loading layout of one screen; the two TextView
 * constructor arguments are taken but not kept.
 */
package app.screens;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.presentation.widget.LoadingLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of view elements to a {@link ConstraintLayout} root view */
public final class ConstraintLoadingBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final LoadingLayout loadingLayout;
  @NonNull public final Button button;

  /** New instance of view bindings. */
  public ConstraintLoadingBinding(
                                  @NonNull Button button,
                                  @NonNull TextView textView,
                                  @NonNull TextView textView2,
                                  @NonNull ConstraintLayout rootLayout,
                                  @NonNull LoadingLayout loadingLayout) {
    // The root arrives as the fourth argument, after the button and both text views, so positional
    // callers must follow that order.
    this.rootLayout = rootLayout;
    this.button = button;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns that fourth constructor argument.
    return rootLayout;
  }
}
