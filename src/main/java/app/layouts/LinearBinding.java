package app.layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.password.binding.PasswordInputBinding;
import app.ui.screens.ToolbarBinding;

import androidx.viewbinding.ViewBinding;

/** Binding of view elements to a {@link LinearLayout} root view */
public final class LinearBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  /**
   * The toolbar binding is the constructor's last argument.
   */
  @NonNull public final ToolbarBinding contentBinding;

  /** New instance of view bindings. */
  public LinearBinding(
      @NonNull LinearLayout root,
      @NonNull PasswordInputBinding passwordInputBinding,
      @NonNull ToolbarBinding binding) {
    this.root = root;
    this.contentBinding = binding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The LinearLayout passed in is the root returned here.
    return root;
  }
}
