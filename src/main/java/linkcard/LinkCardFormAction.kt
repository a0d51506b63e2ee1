package linkcard

/** What the link-card form's date field does next, as FormStateObserver applies it. */
sealed class LinkCardFormAction {
    /** Opens the date picker on an empty field. */
    object TypeDate : LinkCardFormAction()

    /** The user is under the age of majority: the field is emptied and a dialog explains it. */
    object ShowMor : LinkCardFormAction()

    object ResetData : LinkCardFormAction()

    /** Puts the last entry back. */
    object SetDefaultDate : LinkCardFormAction()
}
