package loginform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the sign-in form (login_form) that the triangle sign-in screen includes. */
public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public LoginFormBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View view) {
        return new LoginFormBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
