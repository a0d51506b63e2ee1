package app.screens;

import android.view.View;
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
  /**
   * Root of this binding, returned by getRoot.
   */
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
    // Position decides which button is kept. submitButton is the third argument. An
    // AppCompatButton is also a Button, so swapping the third and seventh arguments still
    // compiles.
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.prefixInputField = prefixInputField;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The ScrollView is the root, not any of the form views inside it.
    return scrollView;
  }
}
