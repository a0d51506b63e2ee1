package storehours

import app.mapping.SubsidizedSthMapper
import app.storehours.StoreOpeningHoursMapper
import dagger.internal.Factory

/** A new StoreOpeningHoursMapper on each get(). */
class StoreOpeningHoursMapperFactory : Factory<Any> {
    override fun get(): Any = StoreOpeningHoursMapper(SubsidizedSthMapper())
}
