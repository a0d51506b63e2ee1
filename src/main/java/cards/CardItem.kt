package cards

/** One card of the lost/stolen picker: the primary card first, then each supplementary card. */
data class CardItem(
    val name: String,
    val cardNumber: String,
    val transientrefernecid: String,
    val lastrequestdate: String,
    val isPrimary: Boolean,
)
