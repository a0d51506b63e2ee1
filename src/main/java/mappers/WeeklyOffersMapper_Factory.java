package mappers;

import dagger.internal.Factory;

import data.offers.DateParser;
import data.offers.WeeklyOffersResponseMapper;

/**
 * Builds a new weekly offers response mapper on each get(), with its own date parser.
 */
public final class WeeklyOffersMapper_Factory implements Factory<WeeklyOffersResponseMapper> {
    @Override
    public final WeeklyOffersResponseMapper get() {
        return new WeeklyOffersResponseMapper(new WeeklyOffersResponseMapper.WeeklyOfferMapper(new DateParser()));
    }
}
