/*
 * View binding for an app bar layout. bind looks up its toolbar child once and keeps both views in
 * final fields, and getRoot returns the app bar itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class AppBarBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    public AppBarBinding(@NonNull AppBarLayout rootView, @NonNull MainScreenCenteredToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        // The cast requires the given view to be the AppBarLayout itself; any other view type
        // throws ClassCastException.
        AppBarLayout appBarLayout = (AppBarLayout) rootView;
        int id;
        // The labelled block lets a failed lookup break out to the error path below, while a
        // successful lookup returns from inside it.
        missingId: {
            id = R.id.toolbar;
            MainScreenCenteredToolbar toolbar;
            if ((toolbar = (MainScreenCenteredToolbar) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            return new AppBarBinding(appBarLayout, toolbar);
        }
        // The resource name of the missing ID goes into the NullPointerException message, so the
        // failure names the absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
