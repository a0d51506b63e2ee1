package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The main screen's list section (MainScreenBinding.listSection): only its root is read. */
public final class ArrayWiper implements ViewBinding {
    @NonNull
    public final View root;

    public ArrayWiper(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
