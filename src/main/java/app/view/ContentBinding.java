/*
 * Wraps the root of layout shell_force_update and binds its header through
 * FragmentTfaSecondaryBinding, so the message's views are reached through the header field.
 */
package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.verification.binding.FragmentTfaSecondaryBinding;
import ca.renlerix.app.R;

/**
 * Binding of a full-screen message: the header carries the icon, the texts and the action button.
 */
public final class ContentBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final FragmentTfaSecondaryBinding header;

    public ContentBinding(@NonNull View root, @NonNull FragmentTfaSecondaryBinding header) {
        this.root = root;
        this.header = header;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so the returned root is the inflated view itself, never
        // the parent, whatever attachToParent says.
        View root = inflater.inflate(R.layout.shell_force_update, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The header binding is built from the same inflated root.
        return new ContentBinding(root, FragmentTfaSecondaryBinding.bind(root));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
