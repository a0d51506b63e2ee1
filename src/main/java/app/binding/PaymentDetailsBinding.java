package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The payment details part of a screen (ToolbarBinding's footer): only its root is read. */
public final class PaymentDetailsBinding implements ViewBinding {
    @NonNull
    public final View root;

    public PaymentDetailsBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
