/*
 * Wraps a single Chip as a view binding. inflate creates the chip from the filter chip layout, and
 * getRoot returns that chip as the binding's root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/** View binding for a {@link Chip}. */
@Instrumented
public final class ChipBinding implements ViewBinding {
    @NonNull public final Chip root;

    public ChipBinding(@NonNull Chip chip) {
        this.root = chip;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates list_item_filter_chip, a lone filter chip. */
    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ca.renlerix.app.R.layout.list_item_filter_chip, parent, attachToParent);
        // When attachToParent is true, inflate returns the parent rather than the new view, so the
        // chip is instead taken as the parent's last child, which is the one just added.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new ChipBinding((Chip) root);
    }
}
