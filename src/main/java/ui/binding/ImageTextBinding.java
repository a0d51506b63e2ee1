/*
 * Inflates the image_text layout and binds its root ConstraintLayout, one ImageView and two
 * TextViews. inflate looks up each required child in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so a successful call always yields
 * fully populated fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class ImageTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public ImageTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView title, @NonNull TextView subtitle) {
        this.root = constraintLayout;
        this.image = imageView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller must
        // add getRoot() to a view group itself.
        View inflate = layoutInflater.inflate(R.layout.image_text, viewGroup, false);
        // id tracks the current lookup so the error message names the view that was missing.
        int id = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
        if (imageView != null) {
            id = 2131363874;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363874);
            // The lookups run one after another, and the first null stops the chain before the
            // later ids are searched.
            if (textView != null) {
                id = 2131363875;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363875);
                if (textView2 != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new ImageTextBinding((ConstraintLayout) inflate, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
