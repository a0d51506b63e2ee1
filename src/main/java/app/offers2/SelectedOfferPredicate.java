/*
 * Accepts an offer only if its activation-required status is YES; calling equals on the constant
 * makes a null status fail rather than throw.
 */
package app.offers2;

import ca.renlerix.retail.cttoffers.core.model.Offer;

import java.util.function.Predicate;

import app.offers.status.OfferActivationRequiredStatus;

public final class SelectedOfferPredicate implements Predicate<Offer> {
  @Override
  public boolean test(Offer offers) {
    return OfferActivationRequiredStatus.YES.equals(offers.getOfferActivationRequiredStatus());
  }
}
