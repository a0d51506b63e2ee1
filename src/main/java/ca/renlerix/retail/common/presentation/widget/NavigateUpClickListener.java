package ca.renlerix.retail.common.presentation.widget;

import androidx.navigation.Navigation;

import android.view.View;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

public final class NavigateUpClickListener implements View.OnClickListener {

    public final SimpleToolbar toolbar;

    public NavigateUpClickListener(SimpleToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        // Navigates up using the controller Navigation finds for this toolbar, through the
        // NavigationController wrapper.
        NavigationController.navigateUp(Navigation.findNavController(toolbar));
    }
}
