package forceupdate

/**
 * The force update screen's title and description, in English and French.
 */
data class ForceUpdateMessages(
    val titleEn: String = "",
    val titleFr: String = "",
    val descriptionEn: String = "",
    val descriptionFr: String = "",
)
