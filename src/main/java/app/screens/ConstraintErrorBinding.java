/*
 * Keeps typed references to a form under a ConstraintLayout root: two text input fields, a button,
 * a loading layout and an error layout. The constructor takes seven views but keeps six; the label
 * text view is accepted and dropped.
 */
package app.screens;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.presentation.widget.CtcErrorLayout;
import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText;
import ca.renlerix.retail.common.presentation.widget.LoadingLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of view elements to a {@link ConstraintLayout} root view */
public final class ConstraintErrorBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final LoadingLayout loadingLayout;
  @NonNull public final CtcTextInputEditText firstInputField;
  @NonNull public final CtcTextInputEditText secondInputField;
  @NonNull public final Button button;
  @NonNull public final CtcErrorLayout errorLayout;

  /** New instance of view bindings. */
  public ConstraintErrorBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull TextView loyaltyCardLabel,
                                @NonNull Button button,
                                @NonNull LoadingLayout loadingLayout,
                                @NonNull CtcTextInputEditText loyaltyCardNumberInputField,
                                @NonNull CtcErrorLayout errorLayout,
                                @NonNull CtcTextInputEditText postalCodeInputField) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.loadingLayout = loadingLayout;
    // The parameter named loyaltyCardNumberInputField becomes firstInputField, and
    // postalCodeInputField becomes secondInputField, so code that reads the fields must use these
    // positions.
    this.firstInputField = loyaltyCardNumberInputField;
    this.errorLayout = errorLayout;
    this.secondInputField = postalCodeInputField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the rootLayout passed as the first constructor argument.
    return rootLayout;
  }
}
