/*
 * Click handler for accepting an offer shown by a RenteDorFragment: it builds a request body with
 * "CLI" and "ACCEPT", sends it to the fragment's view model, passes OfferAction.ACCEPTED to that
 * view model, and then calls NavigationHelper.postMessage with the accept-offer action id and the
 * fragment's NavController.
 */
package app.bank.navigation;

import android.view.View;

import app.navigation.args.NavigationHelper;
import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment;

import org.json.JSONObject;

import analytics.events.OfferAction;

public final class AcceptCardClickListener implements View.OnClickListener {
    public final RenteDorFragment fragment;

    public AcceptCardClickListener(RenteDorFragment renteDorFragment) {
        this.fragment = renteDorFragment;
    }

    @Override
    public final void onClick(View view) {
        JSONObject jSONObject;
        RenteDorFragment renteDorFragment = this.fragment;
        jSONObject = renteDorFragment.buildJsonRequest("CLI", "ACCEPT");
        // A null request skips only the update call; the accepted action and the navigation step
        // still run.
        if (jSONObject != null) {
            renteDorFragment.getViewModel().updateOffer("ACCEPT", jSONObject);
        }
        renteDorFragment.getViewModel().handleOfferAction(OfferAction.ACCEPTED);
        NavigationHelper.postMessage(R.id.action_acceptOffer, renteDorFragment.getNavController());
    }
}
