package ca.renlerix.retail.loyaltycards.linkcard

/**
 * Outcome of the link card form's age check, as LinkCardFormViewModel posts it to cardStatus and
 * FormStateObserver shows it.
 */
enum class FormState {
    SHOW_DIALOG,
    CACHE,
    WRITE_DATE,
    EMPTY,
    AGE_OF_MAJORITY
}
