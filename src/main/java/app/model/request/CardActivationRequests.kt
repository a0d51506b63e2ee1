package app.model.request

/** Bodies of the card activation requests; Gson writes them with these field names. */
data class ValidateCvcRequest(val transientReferenceId: String, val encryptedCVC: String)

data class ValidatePinRequest(val transientReferenceId: String, val encryptedPIN: String)

data class ActivateCardRequest(
    val transientReferenceId: String,
    val secHashCvc: String,
    val secHashPin: String,
    val tmxSessionId: String?
)
