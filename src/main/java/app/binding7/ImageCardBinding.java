/*
 * Holds a ConstraintLayout root and four views inside it: an ImageView, a nested ConstraintLayout,
 * a message TextView and a plain border View. There is no bind or inflate method, so the caller
 * passes in views it has already found. getRoot returns the root it was given.
 */
package app.binding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ImageCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconog;

    @NonNull
    public final ConstraintLayout eventLayout;

    @NonNull
    public final TextView message;

    @NonNull
    public final View imageBorder;

    public ImageCardBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final ImageView iconog,
            @NonNull final ConstraintLayout eventLayout,
            @NonNull final TextView message,
            @NonNull final View imageBorder
    ) {
        // The constructor only stores the references and does not check how the views are related.
        this.root = root;
        this.iconog = iconog;
        this.eventLayout = eventLayout;
        this.message = message;
        this.imageBorder = imageBorder;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
