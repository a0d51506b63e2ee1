/*
 * Exposes the Location lookup of the injected FlyerUseCase as a suspend callable returning
 * results.Result, so callers such as the store lookup handle a single result type.
 */
package ca.renlerix.retail.flyers.domain.usecase

import android.location.Location
import com.newrelic.agent.android.instrumentation.Instrumented
import app.flyers.FlyerUseCase
import results.Result

@Instrumented
class GetLocationUseCase(
    private val locationRepository: FlyerUseCase
) {
    /**
     * The when is used as a value, so it must cover every result case.
     */
    suspend operator fun invoke(): Result<Location> {
        // Maps the repository's app.common.result.Result onto results.Result, passing the location or
        // exception through unchanged.
        return when (val result: app.common.result.Result<Location> = locationRepository.execute()) {
            is app.common.result.Result.Success -> Result.Success(result.data)
            is app.common.result.Result.Error -> Result.Error(result.exception)
        }
    }
}
