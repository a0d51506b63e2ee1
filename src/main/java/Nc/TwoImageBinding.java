/*
 * Binding for a row whose whole layout is a single ImageView; inflate passes that one view as both
 * root and secondaryImage, so through inflate the two fields refer to the same object.
 */
package Nc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TwoImageBinding implements ViewBinding {
    @NonNull
    public final ImageView root;

    @NonNull
    public final ImageView secondaryImage;

    /**
     * Takes the root and the image separately, though inflate passes one view for both.
     */
    public TwoImageBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
        this.root = rootView;
        this.secondaryImage = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /** Inflates list_item_review_photo, whose one image is both the root and the photo. */
    @NonNull
    public static TwoImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ca.renlerix.app.R.layout.list_item_review_photo, parent, attachToParent);
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // Both casts need the layout root to be an ImageView, else ClassCastException.
        return new TwoImageBinding((ImageView) root, (ImageView) root);
    }
}
