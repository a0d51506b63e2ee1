package ca.renlerix.retail.flyers.domain.usecase

import android.location.Location
import com.newrelic.agent.android.instrumentation.Instrumented
import app.flyers.FlyerUseCase
import results.Result

@Instrumented
class GetLocationUseCase(
    private val locationRepository: FlyerUseCase
) {
    suspend operator fun invoke(): Result<Location> {
        // Maps the repository's common.Result onto results.Result, passing the location or
        // exception through unchanged.
        return when (val result: common.Result<Location> = locationRepository.execute()) {
            is common.Result.Success -> Result.Success(result.data)
            is common.Result.Error -> Result.Error(result.exception)
        }
    }
}
