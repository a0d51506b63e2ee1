package app.flyers

interface FlyerUseCase {
    /**
     * Suspends, then returns either the flyer items or an Error wrapped in LoyaltyResult.
     */
    suspend fun execute(): LoyaltyResult<List<FlyerItem>, Error>
}
