/*
 * Inflates item_password_validation and wraps its LinearLayout root together with the icon and
 * label inside it. The parent supplies layout params during inflation, while attaching is a
 * separate step taken only on request.
 */
package app.verification.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.retail.simplifiedregistration.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root with one icon and one label (item_password_validation).
 */
@Instrumented
public final class LinearImageTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public LinearImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @NonNull
    public static LinearImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for layout params. Adding the
        // view is left to the check below, which skips a null parent instead of failing.
        View v = inflater.inflate(R.layout.item_password_validation, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(v);
        }
        // findViewById searches the root and its descendants. Its results go straight to the
        // constructor without a null check, and the root cast throws ClassCastException if the
        // layout's top element is not a LinearLayout.
        return new LinearImageTextBinding((LinearLayout) v, v.findViewById(R.id.icon_image), v.findViewById(R.id.label_text));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
