/*
 * Converts one customer offer DTO into an Offer model. Nullable text fields default to empty
 * strings, the end date is parsed to a Date, and daysLeft is parsed to an int. Four Y/N flags fold
 * into an OfferStatus, and activationRequired maps to YES only when it is exactly "Y".
 * OfferDates.mapToOffers applies this to each element of a list.
 */
package offers;

import ca.renlerix.retail.cttoffers.core.model.Offer;

import java.text.ParseException;
import java.util.Date;
import java.util.function.Function;

import app.offers.model.CustomerOfferDto;
import app.offers.status.OfferActivationRequiredStatus;
import app.offerlist.OfferStatus;

public final class OfferMapper implements Function<CustomerOfferDto, Offer> {
    /**
     * details, offerEndDate and daysLeft are read without null checks and must be present.
     * daysLeft must be a decimal integer string, or Integer.parseInt throws NumberFormatException.
     */
    @Override
    public final Offer apply(CustomerOfferDto customerOfferDto) {
        // Null bonus description and bonus type become empty strings; the top-level and detailed
        // descriptions get the same defaulting inline below.
        String bonusDescription = customerOfferDto.details.bonusDescription != null ? customerOfferDto.details.bonusDescription : "";
        String bonusType = customerOfferDto.details.bonusType != null ? customerOfferDto.details.bonusType : "";
        Date dateFormat;
        try {
            // offerEndDate must match the shared MMddyyyy pattern. SimpleDateFormat is lenient by
            // default, so an out-of-range day such as 32 rolls into the next month instead of
            // failing.
            dateFormat = OfferDates.dateFormat.parse(customerOfferDto.offerEndDate);
        } catch (ParseException parseException) {
            // The failure is rethrown unchecked, so inside mapToOffers's stream one bad end date
            // aborts the whole list.
            throw new RuntimeException(parseException);
        }
        // Status depends on activationRequired, oneTimeUse, offerActivated and redeemed. REDEEMED
        // needs oneTimeUse and redeemed both Y, unless activation is required but not done.
        // ACTIVATED covers the rest where activation is required and done, and all remaining
        // combinations where activation is not required. Everything else gives ACTIVATE, including
        // required but not activated, and any flag that is null or not exactly Y or N. Examples:
        // Y,Y,Y,Y gives REDEEMED; Y,N,Y,N and N,N,N,N give ACTIVATED; Y,Y,N,Y gives ACTIVATE.
        return new Offer(
                customerOfferDto.offerCode,
                dateFormat,
                Integer.parseInt(customerOfferDto.daysLeft),
                customerOfferDto.details.shortDescription,
                customerOfferDto.bonusDescription != null ? customerOfferDto.bonusDescription : "",
                bonusDescription,
                customerOfferDto.details.bonusDetailedDescription != null ? customerOfferDto.details.bonusDetailedDescription : "",
                customerOfferDto.displayBanner,
                customerOfferDto.swappableFlag,
                customerOfferDto.details.imageUrl,
                customerOfferDto.details.badgeImageUrl,
                bonusType,
                customerOfferDto.displayBanner,
                ("Y".equals(customerOfferDto.activationRequired) && "Y".equals(customerOfferDto.oneTimeUse) && "Y".equals(customerOfferDto.offerActivated) && "Y".equals(customerOfferDto.redeemed))
                        || ("N".equals(customerOfferDto.activationRequired) && "Y".equals(customerOfferDto.oneTimeUse) && "Y".equals(customerOfferDto.offerActivated) && "Y".equals(customerOfferDto.redeemed))
                        || ("N".equals(customerOfferDto.activationRequired) && "Y".equals(customerOfferDto.oneTimeUse) && "N".equals(customerOfferDto.offerActivated) && "Y".equals(customerOfferDto.redeemed)) ? OfferStatus.REDEEMED
                        : "Y".equals(customerOfferDto.activationRequired) && "Y".equals(customerOfferDto.oneTimeUse) && "Y".equals(customerOfferDto.offerActivated) && "N".equals(customerOfferDto.redeemed)
                        || "Y".equals(customerOfferDto.activationRequired) && "N".equals(customerOfferDto.oneTimeUse) && "Y".equals(customerOfferDto.offerActivated) && "Y".equals(customerOfferDto.redeemed)
                        || "Y".equals(customerOfferDto.activationRequired) && "N".equals(customerOfferDto.oneTimeUse) && "Y".equals(customerOfferDto.offerActivated) && "N".equals(customerOfferDto.redeemed)
                        || "N".equals(customerOfferDto.activationRequired) && "Y".equals(customerOfferDto.oneTimeUse) && "Y".equals(customerOfferDto.offerActivated) && "N".equals(customerOfferDto.redeemed)
                        || "N".equals(customerOfferDto.activationRequired) && "Y".equals(customerOfferDto.oneTimeUse) && "N".equals(customerOfferDto.offerActivated) && "N".equals(customerOfferDto.redeemed)
                        || "N".equals(customerOfferDto.activationRequired) && "N".equals(customerOfferDto.oneTimeUse) && "Y".equals(customerOfferDto.offerActivated) && "Y".equals(customerOfferDto.redeemed)
                        || "N".equals(customerOfferDto.activationRequired) && "N".equals(customerOfferDto.oneTimeUse) && "Y".equals(customerOfferDto.offerActivated) && "N".equals(customerOfferDto.redeemed)
                        || "N".equals(customerOfferDto.activationRequired) && "N".equals(customerOfferDto.oneTimeUse) && "N".equals(customerOfferDto.offerActivated) && "Y".equals(customerOfferDto.redeemed)
                        || "N".equals(customerOfferDto.activationRequired) && "N".equals(customerOfferDto.oneTimeUse) && "N".equals(customerOfferDto.offerActivated) && "N".equals(customerOfferDto.redeemed) ? OfferStatus.ACTIVATED
                        : OfferStatus.ACTIVATE,
                "Y".equals(customerOfferDto.activationRequired) ? OfferActivationRequiredStatus.YES : OfferActivationRequiredStatus.NO
        );
    }
}
