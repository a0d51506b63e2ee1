/*
 * Picks the store whose flyers are shown, then loads them. A store number saved in preferences
 * wins. Otherwise GetStoreUseCase searches by location when permission is granted, or by IP when
 * it is not. A failed search returns its error before the repository is called.
 */
package ca.renlerix.retail.flyers.domain.usecase

import app.hours.DefaultStore
import app.prefs.AppPreferences
import ca.renlerix.retail.flyers.domain.repository.BellaTecRepository
import com.tortano.android.bellatec.Publication
import javax.inject.Inject
import results.Result
import results.SearchMode

class GetFlyersUseCase @Inject constructor(
    private val getStoreUseCase: GetStoreUseCase,
    private val cttUserSettings: AppPreferences,
    private val bellaTecRepository: BellaTecRepository
) {
    suspend operator fun invoke(hasLocationPermission: Boolean): Result<List<Publication.Attributes>> {
        val savedStoreNumber = DefaultStore.DefaultStoreJson.fromJson(
            cttUserSettings.getFlyersStore()
        )?.number
        // Without a saved flyer store, look one up by location or by IP
        val storeNumber = if (savedStoreNumber.isNullOrEmpty()) {
            // The Error branch returns from invoke, so storeNumber is only assigned from a
            // successful search.
            when (val storeResult =
                if (hasLocationPermission) getStoreUseCase(SearchMode.ByLocation) else getStoreUseCase(
                    SearchMode.ByIP
                )
            ) {
                is Result.Success -> storeResult.data.number
                is Result.Error -> return Result.Error(storeResult.error)
            }
        } else {
            // This is reached only when the saved number is non-empty, so parsing the same
            // preference again yields that number.
            DefaultStore.DefaultStoreJson.fromJson(
                cttUserSettings.getFlyersStore()
            )?.number ?: ""
        }
        // The repository's app.common result is converted into the results type that callers
        // expect.
        return when (val flyers = bellaTecRepository.loadPublications(storeNumber)) {
            is app.common.result.Result.Success -> {
                Result.Success(flyers.data)
            }

            is app.common.result.Result.Error -> {
                Result.Error(flyers.exception)
            }
        }
    }
}
