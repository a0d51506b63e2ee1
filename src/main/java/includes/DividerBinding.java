package includes;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** An included divider line; it has no views of its own to keep. */
public final class DividerBinding implements ViewBinding {
    @NonNull
    public final View root;

    private DividerBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public static DividerBinding bind(@NonNull View view) {
        return new DividerBinding(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
