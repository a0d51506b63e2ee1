/*
 * Holds typed references to the views of a contact-details form, pairing each text input with its
 * own inline error layout and keeping a separate form-level error, a province picker, a submit
 * button and a loader alongside the toolbar and text labels. The binding only stores the
 * references passed to its constructor and reports the ConstraintLayout as its root, so code
 * working with the form reads and writes these views directly.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.GenericInlineErrorLayout;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ContactFormBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final Button submitButton;

  @NonNull public final CTCLottieLoaderView loaderView;

  @NonNull public final CttTextInputEditText emailInput;

  /**
   * emailError belongs to emailInput; the same input-then-error pairing repeats for phone, address
   * and postal code below.
   */
  @NonNull public final GenericInlineErrorLayout emailError;

  @NonNull public final CttTextInputEditText phoneInput;

  @NonNull public final GenericInlineErrorLayout phoneError;

  @NonNull public final CttTextInputEditText addressInput;

  @NonNull public final GenericInlineErrorLayout addressError;

  @NonNull public final CttTextInputEditText postalInput;

  @NonNull public final GenericInlineErrorLayout postalError;

  /**
   * formError is not tied to any single input, unlike the four per-field error layouts above it.
   */
  @NonNull public final GenericInlineErrorLayout formError;

  /**
   * The province is chosen from this spinner rather than typed, so it has no text input or error
   * layout of its own.
   */
  @NonNull public final AppCompatSpinner provinceSpinner;

  @NonNull public final MainScreenCenteredToolbar toolbar;

  @NonNull public final TextView titleText;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final TextView footerText;

  /**
   * Seventeen views are passed in field order; because several share a type, swapping two
   * CttTextInputEditText or GenericInlineErrorLayout arguments still compiles but wires the wrong
   * view to the field.
   */
  public ContactFormBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button submitButton, @NonNull CTCLottieLoaderView loaderView,
      @NonNull CttTextInputEditText emailInput, @NonNull GenericInlineErrorLayout emailError,
      @NonNull CttTextInputEditText phoneInput, @NonNull GenericInlineErrorLayout phoneError,
      @NonNull CttTextInputEditText addressInput, @NonNull GenericInlineErrorLayout addressError,
      @NonNull CttTextInputEditText postalInput, @NonNull GenericInlineErrorLayout postalError,
      @NonNull GenericInlineErrorLayout formError, @NonNull AppCompatSpinner provinceSpinner,
      @NonNull MainScreenCenteredToolbar toolbar, @NonNull TextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.loaderView = loaderView;
    this.emailInput = emailInput;
    this.emailError = emailError;
    this.phoneInput = phoneInput;
    this.phoneError = phoneError;
    this.addressInput = addressInput;
    this.addressError = addressError;
    this.postalInput = postalInput;
    this.postalError = postalError;
    this.formError = formError;
    this.provinceSpinner = provinceSpinner;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
