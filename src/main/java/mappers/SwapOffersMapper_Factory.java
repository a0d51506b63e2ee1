package mappers;

import dagger.internal.Factory;

import data.offers.DateParser;
import data.offers.ValleNexMapper;

/**
 * Builds a new swap offers (ValleNex) mapper on each get(), with its own date parser.
 */
public final class SwapOffersMapper_Factory implements Factory<ValleNexMapper> {
    @Override
    public final ValleNexMapper get() {
        return new ValleNexMapper(new ValleNexMapper.SwapOfferMapper(new DateParser()));
    }
}
