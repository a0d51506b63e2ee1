package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The main screen's action bar part (MainScreenBinding.actionBar): only its root is read. */
public final class AlertSettingsViewModel implements ViewBinding {
    @NonNull
    public final View root;

    public AlertSettingsViewModel(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
