/*
 * Runs on each paymentInfo change, merging it into the fragment's per-card lists and then
 * refreshing the adapter, which ends up holding the same list objects as the fragment.
 */
package app.brilator;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.account.card_hold.BrilaTorFragment;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import java.util.List;

/** Stores the new payment info for the selected card and refreshes the list's data. */
public final class BrilaTorPaymentInfoObserver implements Observer {
  public final BrilaTorFragment fragment;

  public BrilaTorPaymentInfoObserver(BrilaTorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object argument) {
    BankPaymentInfo info = (BankPaymentInfo) argument;
    BrilaTorFragment fragment = this.fragment;
    // set replaces and never appends: with four entries and selectedPosition 2, entry 2 changes
    // and the size stays four; an index outside the list throws.
    fragment.paymentInfoList.set(fragment.selectedPosition, info);
    BrilaTorAdapter adapter = fragment.adapter;
    List<BankCardInfo> cards = fragment.cardInfoList;
    List<BankPaymentInfo> paymentInfos = fragment.paymentInfoList;
    adapter.cards = cards;
    adapter.paymentInfos = paymentInfos;
    adapter.notifyDataSetChanged();
  }
}
