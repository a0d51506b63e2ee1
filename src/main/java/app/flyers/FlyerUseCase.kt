package app.flyers

import android.location.Location
import app.common.result.Result

interface FlyerUseCase {
    /**
     * Suspends, then returns either the device's location or an Error wrapped in Result.
     */
    suspend fun execute(): Result<Location>
}
