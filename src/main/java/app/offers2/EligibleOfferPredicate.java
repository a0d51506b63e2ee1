/*
 * Keeps an offer only when its activation-required status equals YES; because equals is called on
 * the constant, a null status gives false.
 */
package app.offers2;

import ca.renlerix.retail.cttoffers.core.model.Offer;

import java.util.function.Predicate;

import app.offers.status.OfferActivationRequiredStatus;

public final class EligibleOfferPredicate implements Predicate<Offer> {
  @Override
  public boolean test(Offer offers) {
    return OfferActivationRequiredStatus.YES.equals(offers.getOfferActivationRequiredStatus());
  }
}
