/*
 * Binds a ConstraintLayout form: six text inputs, a prefix input, a country spinner, a submit
 * button and two text-field layout bindings, all passed into the constructor. The constructor also
 * looks up four more parts under the root by id: an image, an error block, a container view and an
 * action button. It wraps the error block and the action button in small nested holders that
 * resolve their own children. Those four fields carry no non-null annotation; cardImage and
 * buttonContainer are null when their ids are absent.
 */
package app.screens;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.verification.binding.LinearLayoutTextBinding;

import ca.renlerix.app.R;
import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText;
import ca.renlerix.retail.loyaltycards.core.widgets.CtcPrefixInputField;

import androidx.viewbinding.ViewBinding;

/** Binding of view elements to a {@link ConstraintLayout} root view */
public final class ConstraintFormBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final CtcTextInputEditText secondInputField;
  @NonNull public final CtcTextInputEditText fifthInputField;
  @NonNull public final CtcTextInputEditText firstInputField;
  @NonNull public final CtcTextInputEditText fourthInputField;
  @NonNull public final Button submitButton;
  @NonNull public final CtcPrefixInputField prefixInputField;
  @NonNull public final Spinner countrySpinner;
  @NonNull public final CtcTextInputEditText sixthInputField;
  @NonNull public final LinearLayoutTextBinding firstFieldLayout;
  @NonNull public final LinearLayoutTextBinding secondFieldLayout;
  @NonNull public final CtcTextInputEditText thirdInputField;
  /** The card picture, the error block and the loading button of the link-card form, found under the root. */
  public final ImageView cardImage;
  public final ErrorBinding linkcardError;
  public final View buttonContainer;
  public final ButtonBinding actionButton;

  /** The error block: its root and its text. */
  public static final class ErrorBinding {
    public final View root;
    public final TextView txtInputErrorText;

    /**
     * Needs a non-null root, because txtInputErrorText is resolved under it and findViewById on a
     * null root throws.
     */
    ErrorBinding(View root) {
      this.root = root;
      this.txtInputErrorText = root.findViewById(R.id.txtInputErrorText);
    }
  }

  /** The loading button's icon and label. */
  public static final class ButtonBinding {
    public final ImageView buttonIcon;
    public final TextView buttonText;

    /**
     * Looks up the icon and the label under the given root and keeps no reference to the root
     * itself.
     */
    ButtonBinding(View root) {
      this.buttonIcon = root.findViewById(R.id.buttonIcon);
      this.buttonText = root.findViewById(R.id.buttonText);
    }
  }


  /** New instance of view bindings. */
  public ConstraintFormBinding(
                               @NonNull ConstraintLayout rootLayout,
                               @NonNull CtcTextInputEditText first,
                               @NonNull TextView textView2,
                               @NonNull CtcTextInputEditText second,
                               @NonNull Button submitButton,
                               @NonNull CtcTextInputEditText third,
                               @NonNull CtcTextInputEditText fourth,
                               @NonNull TextView textView4,
                               @NonNull CtcTextInputEditText fifth,
                               @NonNull LinearLayoutTextBinding lLbinding,
                               @NonNull CtcPrefixInputField prefixInputField,
                               @NonNull LinearLayoutTextBinding lLbinding2,
                               @NonNull CtcTextInputEditText Sixth,
                               @NonNull Spinner countrySpinner) {
    // Input arguments are mapped by position; the two TextView arguments, textView2 and textView4,
    // are accepted but not stored.
    this.rootLayout = rootLayout;
    this.firstInputField = first;
    this.secondInputField = second;
    this.submitButton = submitButton;
    this.thirdInputField = third;
    this.fourthInputField = fourth;
    this.fifthInputField = fifth;
    this.firstFieldLayout = lLbinding;
    this.prefixInputField = prefixInputField;
    this.secondFieldLayout = lLbinding2;
    this.sixthInputField = Sixth;
    this.countrySpinner = countrySpinner;
    // Unlike the injected views, these four are found with findViewById on rootLayout, which also
    // matches rootLayout itself.
    this.cardImage = rootLayout.findViewById(R.id.triangleIcon);
    // If linkcardError or actionButton is absent, the null result reaches the nested holder's
    // constructor and findViewById on it throws NullPointerException, so the layout must contain
    // both ids.
    this.linkcardError = new ErrorBinding(rootLayout.findViewById(R.id.linkcardError));
    this.buttonContainer = rootLayout.findViewById(R.id.buttonContainer);
    this.actionButton = new ButtonBinding(rootLayout.findViewById(R.id.actionButton));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the first constructor argument.
    return rootLayout;
  }
}
