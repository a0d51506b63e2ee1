/*
 * Loads the province list from the bundled asset province.json and parses it with Gson into
 * ProvinceDto objects. When the file cannot be read, the list comes back empty.
 */
package ca.renlerix.retail.simplifiedregistration.profile.data.repository

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import com.google.gson.Gson
import model.ProvinceDto
import repository.ProvinceRepository

@Instrumented
class ProvinceRepositoryImpl constructor(
    private val context: Context
) : ProvinceRepository {

    companion object {
        private const val PROVINCE_FILE_NAME: String = "province.json"
    }

    override fun getProvinceList(): List<ProvinceDto> {
        val jsonFileString = getJsonFileFromAsset(PROVINCE_FILE_NAME)
        // The anonymous TypeToken subclass keeps the List<ProvinceDto> type, which erasure would
        // otherwise lose.
        val typeToken = object : TypeToken<List<ProvinceDto>>() {}.type
        val provinceListJSON = Gson().fromJson<List<ProvinceDto>>(
            jsonFileString,
            typeToken
        )

        // A null JSON string makes Gson return null, which becomes an empty list here.
        return provinceListJSON ?: listOf()
    }

    /**
     * Reads as many bytes as available() reports, decodes them as UTF-8, and returns null on an
     * IOException.
     */
    private fun getJsonFileFromAsset(fileName: String): String? {
        return try {
            val inputStream = context.assets.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
