/*
 * Holds the fields of an error response; any field may be null.
 */
package cds

data class CdsErrorResponse(
    val status: String?,
    val message: String?,
    val logMessage: String?,
    val errCode: String?,
    val description:String?
)
