package requests;

/**
 * Body of mobile/v2/offers/updateOffer: the card's reference, the offer and the customer's action
 * (ACCEPT, POSTPONE...). Gson writes the fields under these names.
 */
public final class UpdateOfferRequest {
    public String transientReference;
    public String offerType;
    public String offerId;
    public String offerCode;
    public String action;

    public UpdateOfferRequest withTransientReference(String transientReference) {
        this.transientReference = transientReference;
        return this;
    }

    public UpdateOfferRequest withOfferType(String offerType) {
        this.offerType = offerType;
        return this;
    }

    public UpdateOfferRequest withOfferId(String offerId) {
        this.offerId = offerId;
        return this;
    }

    public UpdateOfferRequest withOfferCode(String offerCode) {
        this.offerCode = offerCode;
        return this;
    }

    public UpdateOfferRequest withAction(String action) {
        this.action = action;
        return this;
    }
}
