package app.registration

/** What a registration screen's presenter does when the user leaves the registration. */
interface RegistrationPresenter {
    fun onExitRegistrationClicked()
}
