/*
 * Builds a binding for a form laid out in a ScrollView and keeps its submit button, prefix input
 * field and loading layout. inflate looks up eight views by id and passes them to the constructor,
 * which stores four of them and discards the title, the error layout, the second button and the
 * footer.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import ca.renlerix.retail.common.presentation.widget.CtcErrorLayout;
import ca.renlerix.retail.common.presentation.widget.LoadingLayout;
import ca.renlerix.retail.loyaltycards.core.widgets.CtcPrefixInputField;

import androidx.viewbinding.ViewBinding;

/** Binding of view elements to a {@link ScrollView} root view */
public final class FormScrollBinding implements ViewBinding {
  @NonNull public final ScrollView scrollView;

  @NonNull public final Button submitButton;
  @NonNull public final CtcPrefixInputField prefixInputField;
  @NonNull public final LoadingLayout loadingLayout;

  /** New instance of view bindings. */
  public FormScrollBinding(
      @NonNull ScrollView scrollView,
      @NonNull TextView textView,
      @NonNull Button submitButton,
      @NonNull CtcErrorLayout errorLayout,
      @NonNull CtcPrefixInputField prefixInputField,
      @NonNull LoadingLayout loadingLayout,
      @NonNull AppCompatButton appCompatButton,
      @NonNull TextView textView1) {
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.prefixInputField = prefixInputField;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return scrollView;
  }

  /** Inflates loyalty_core_screen_add_card and binds its views. */
  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so the root's layout
    // parameters still come from parent. parent may be null only when attachToParent is false;
    // otherwise addView throws NullPointerException.
    View root = inflater.inflate(ca.renlerix.app.R.layout.loyalty_core_screen_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to ScrollView, and each findViewById result is cast to the matching
    // parameter type by inference, so a wrongly typed view throws ClassCastException. A missing id
    // passes null into the constructor.
    return new FormScrollBinding((ScrollView) root,
        root.findViewById(ca.renlerix.app.R.id.addCardTitle),
        root.findViewById(ca.renlerix.app.R.id.addCardSubmit),
        root.findViewById(ca.renlerix.app.R.id.addCardError),
        root.findViewById(ca.renlerix.app.R.id.addCardNumberInput),
        root.findViewById(ca.renlerix.app.R.id.addCardLoading),
        root.findViewById(ca.renlerix.app.R.id.addCardGetCard),
        root.findViewById(ca.renlerix.app.R.id.addCardFooter));
  }
}
