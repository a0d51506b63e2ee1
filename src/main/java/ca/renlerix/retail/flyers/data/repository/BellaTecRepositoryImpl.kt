/*
 * Fetches flyer publications for one store from the BellaTec client and wraps the outcome in a
 * Result instead of throwing.
 */
package ca.renlerix.retail.flyers.data.repository

import app.cds.CdsException
import app.common.result.Result
import ca.renlerix.retail.flyers.domain.repository.BellaTecRepository
import com.tortano.android.bellatec.BellaTec
import com.tortano.android.bellatec.Language
import com.tortano.android.bellatec.Publication
import java.time.LocalDate
import java.util.Locale

class BellaTecRepositoryImpl(private val bellaTec: BellaTec) : BellaTecRepository {

    override suspend fun loadPublications(
        storeNumber: String
    ): Result<List<Publication.Attributes>> = try {
        // Only the language code of the default locale is compared, so fr_FR and fr_CA both give
        // FRENCH and en_CA gives ENGLISH. Today's date is passed along.
        Result.Success(
            bellaTec.listPublications(
                storeNumber,
                if (Locale.getDefault().language.equals(Locale.CANADA_FRENCH.language)) Language.FRENCH else Language.ENGLISH,
                LocalDate.now()
            )
        )
    } catch (e: Exception) {
        // Any exception becomes an error with code 0 and its message.
        Result.Error(CdsException(0, message = e.message ?: ""))
    }
}
