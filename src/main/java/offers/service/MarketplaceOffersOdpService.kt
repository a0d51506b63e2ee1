/*
 * Declares an interface with no methods; OffersOdpConfig takes an instance as a constructor
 * argument.
 */
package offers.service

interface MarketplaceOffersOdpService {
}
