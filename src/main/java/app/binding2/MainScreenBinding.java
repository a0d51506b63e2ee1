/*
 * Holds the views of one screen layout: a ConstraintLayout root plus an ImageView and a
 * MainScreenCenteredToolbar, all passed in through the constructor and exposed as final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MainScreenBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    public MainScreenBinding(
		@NonNull ConstraintLayout rootView,
		@NonNull ImageView imageView,
		@NonNull MainScreenCenteredToolbar toolbar)
    {
        this.rootView = rootView;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
	public final View getRoot()
    {
        // Returns the same root that was passed in, so the screen can be attached wherever a
        // ViewBinding root is expected.
        return this.rootView;
    }
}
