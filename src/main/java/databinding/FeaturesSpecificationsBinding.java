/*
 * Wraps an already inflated features and specifications view together with the ComposeView inside
 * it that draws the content.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/** View binding of the features and specifications screen: the compose view that draws it. */
public final class FeaturesSpecificationsBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final ComposeView composeView;

    public FeaturesSpecificationsBinding(@NonNull View root, @NonNull ComposeView composeView) {
        this.root = root;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FeaturesSpecificationsBinding bind(@NonNull View root) {
        // The root may be any View. Only the compose_view id has to exist under it; otherwise
        // composeView is null.
        return new FeaturesSpecificationsBinding(root, root.findViewById(ca.renlerix.app.R.id.compose_view));
    }
}
