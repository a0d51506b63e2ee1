package Nc;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TwoImageBinding implements ViewBinding {
    /**
     * The root is itself an ImageView, separate from secondaryImage.
     */
    @NonNull
    public final ImageView root;

    @NonNull
    public final ImageView secondaryImage;

    /**
     * Both arguments are ImageViews; the first becomes root.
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
}
