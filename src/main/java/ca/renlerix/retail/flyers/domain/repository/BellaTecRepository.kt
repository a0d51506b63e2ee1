package ca.renlerix.retail.flyers.domain.repository

import app.common.result.Result
import com.tortano.android.bellatec.Publication

/**
 * The flyers of a store, from the flyer library.
 */
interface BellaTecRepository {
    suspend fun loadPublications(storeNumber: String): Result<List<Publication.Attributes>>
}
