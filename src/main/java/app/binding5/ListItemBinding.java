/*
 * Stores a row's container, divider and label as passed in. getRoot returns the container, and no
 * view lookup happens here.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** Binding of a divider and one text line (the lost/stolen screen's single-card footer). */
public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView label;

    /**
     * Arguments are kept in the order given: container, then divider, then label.
     */
    public ListItemBinding(@NonNull LinearLayoutCompat root, @NonNull View divider, @NonNull TextView label) {
        this.root = root;
        this.divider = divider;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
