/*
 * Click listener that navigates up from MyTriangleCardFragment. It fetches the fragment's
 * NavController at click time and passes it to New Relic's NavigationController.navigateUp.
 */
package app.widget;

import android.view.View;

import ca.renlerix.retail.loyalty.widget.MyTriangleCardFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

public final class CardNavigateUpListener implements View.OnClickListener {
    public final MyTriangleCardFragment fragment;

    public CardNavigateUpListener(MyTriangleCardFragment myTriangleCardFragment) {
        this.fragment = myTriangleCardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavigationController.navigateUp(this.fragment.getNavController());
    }
}
