/*
 * IOException carrying an HTTP status code and an optional CDS error response and code; a null
 * message becomes empty, and attributes starts null.
 */
package app.cds

import cds.CdsErrorResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.util.HashMap

@Instrumented
open class CdsException @JvmOverloads constructor(
    val httpResponseStatusCode: Int,
    message: String?,
    val cdsResponse: CdsErrorResponse? = null,
    val cdsErrorCode: String? = null
) : IOException(message ?: ""){
    var attributes : HashMap<String, Any?>? = null
}
