/*
 * Keeps the fingerprint prompt sheet's LinearLayout root along with its texts, icon and button.
 * There is no inflate or bind method, so whoever builds it must find the views first.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_fingerprint_dialog, the fingerprint prompt sheet. */
public final class FragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView message;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final Button button;

    /**
     * The arguments are stored in the order given. Description comes before message and title
     * comes after subtitle, so swapping two TextViews compiles silently and fills the wrong views.
     */
    public FragmentBinding(@NonNull LinearLayout root, @NonNull TextView description, @NonNull TextView message,
            @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title, @NonNull Button button) {
        this.root = root;
        this.description = description;
        this.message = message;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
