package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/** View binding for a {@link Chip}. */
@Instrumented
public final class ChipBinding implements ViewBinding {
    /**
     * The chip is both the only view and the root returned by getRoot().
     */
    @NonNull public final Chip root;

    public ChipBinding(@NonNull Chip chip) {
        this.root = chip;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
