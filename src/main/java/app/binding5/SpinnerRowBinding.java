/*
 * Keeps a row container and its spinner as passed in. getRoot returns the container, so a caller
 * reaches the spinner only through the spinner field.
 */
package app.binding5;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** Binding of a label and spinner row (the lost/stolen screen's card picker). */
public final class SpinnerRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final Spinner spinner;

    public SpinnerRowBinding(@NonNull LinearLayoutCompat root, @NonNull Spinner spinner) {
        this.root = root;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
