/*
 * Binds the submit and cancel buttons of an included layout. bind passes the include's root to a
 * private constructor, which finds both buttons by id beneath it and keeps them together with the
 * root.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;

/** The submit and cancel buttons included at the bottom of the digital profile's PIN step (password_include). */
public final class IncludePasswordBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Button cancelButton;

    private IncludePasswordBinding(@NonNull View root) {
        this.root = root;
        submitButton = root.findViewById(R.id.submit_button);
        cancelButton = root.findViewById(R.id.cancel_button);
    }

    /**
     * Only wraps a view that already exists; inflating it is left to the caller.
     */
    @NonNull
    public static IncludePasswordBinding bind(@NonNull View view) {
        return new IncludePasswordBinding(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
