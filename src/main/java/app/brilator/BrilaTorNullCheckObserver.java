/*
 * Supplies an Observer whose onChanged drops every value; registering it still counts as an active
 * observer on the observed LiveData.
 */
package app.brilator;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.account.card_hold.BrilaTorFragment;

/** Observes a value that needs no handling. */
public final class BrilaTorNullCheckObserver implements Observer {
  public final BrilaTorFragment fragment;

  public BrilaTorNullCheckObserver(BrilaTorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object argument) {
  }
}
