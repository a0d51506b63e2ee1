package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.password.binding.PasswordInputBinding;
import app.ui.screens.ToolbarBinding;

import ca.renlerix.retail.authorization.R;

import androidx.viewbinding.ViewBinding;

/** Binding of view elements to a {@link LinearLayout} root view */
public final class LinearBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  /**
   * The toolbar binding is the constructor's last argument.
   */
  @NonNull public final ToolbarBinding contentBinding;

  /** The password form included in the layout. */
  @NonNull public final PasswordInputBinding resetPwdInput;

  /** New instance of view bindings. */
  public LinearBinding(
      @NonNull LinearLayout root,
      @NonNull PasswordInputBinding passwordInputBinding,
      @NonNull ToolbarBinding binding) {
    this.root = root;
    this.resetPwdInput = passwordInputBinding;
    this.contentBinding = binding;
  }

  /** Inflates auth_forced_reset_password_container: the toolbar above the password form. */
  @NonNull
  public static LinearBinding inflate(@NonNull LayoutInflater inflater) {
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.auth_forced_reset_password_container, null, false);
    return new LinearBinding(root,
        PasswordInputBinding.bind(root.findViewById(R.id.reset_pwd_input)),
        ToolbarBinding.bind(root.findViewById(R.id.reset_pwd_toolbar)));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The LinearLayout passed in is the root returned here.
    return root;
  }
}
