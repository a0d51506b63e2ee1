package mappers;

import dagger.internal.Factory;

import data.offers.ActivatedOffersMapper;

/**
 * Builds a new mapper of activated offers on each get().
 */
public final class ActivateOfferMapper_Factory implements Factory<ActivatedOffersMapper> {
    @Override
    public final ActivatedOffersMapper get() {
        return new ActivatedOffersMapper(new ActivatedOffersMapper.ActivatedOfferMapper());
    }
}
