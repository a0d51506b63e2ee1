package mappers;

import dagger.internal.Factory;

import data.offers.ValleNexResponseMapper;

/**
 * Builds a new mapper of the offers a swap can go to on each get().
 */
public final class ChooseSwapOfferMapper_Factory implements Factory<ValleNexResponseMapper> {
    @Override
    public final ValleNexResponseMapper get() {
        return new ValleNexResponseMapper(new ValleNexResponseMapper.SwapOfferToMapper());
    }
}
