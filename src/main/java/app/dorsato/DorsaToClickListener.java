/*
 * Handles a tap on the empty-state view. It first dispatches an analytics event through the
 * fragment's view model. It then opens a URL, read from a string resource, in an ACTION_VIEW
 * intent.
 */
package app.dorsato;

import analytics.events.TransactionISFEvent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ca.renlerix.retail.bank.card.transactions.equal_payment.DorsaToFragment;

public final class DorsaToClickListener implements View.OnClickListener {

  public final DorsaToFragment fragment;

  public DorsaToClickListener(DorsaToFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    ConnectivityViewModel viewModel = fragment.getViewModel();

    viewModel.analyticsBus.dispatch(new TransactionISFEvent("triangle_isf_emptystate"));

    Intent intent = new Intent("android.intent.action.VIEW",
        Uri.parse(fragment.getString(2132017373)));

    Context context = fragment.getContext();

    // getContext returns null once the fragment is detached, so the intent is skipped in that
    // case, though the analytics event has already been sent.
    if (context != null) {
      context.startActivity(intent);
    }
  }
}
