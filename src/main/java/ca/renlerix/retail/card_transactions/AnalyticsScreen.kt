package ca.renlerix.retail.card_transactions

/** Screen names given to the survey tracker, by language. */
enum class AnalyticsScreen(val screenName: String) {
    ACCOUNT_TAB_EN("Account Tab"),
    ACCOUNT_TAB_FR("Onglet Compte")
}
