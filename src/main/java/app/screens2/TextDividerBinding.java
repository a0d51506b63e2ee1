/*
 * Holds final references to a root ConstraintLayout with a title, a subtitle and a plain divider
 * View. The constructor takes title, subtitle and divider in that order and stores them.
 * LottieToolbarSectionsBinding carries one of these as its topSection.
 */
package app.screens2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TextDividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    public TextDividerBinding(@NonNull final ConstraintLayout root,
                              @NonNull final TextView title,
                              @NonNull final TextView subtitle,
                              @NonNull final View divider) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
