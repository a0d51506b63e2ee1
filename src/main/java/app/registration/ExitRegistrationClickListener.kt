/*
 * Forwards every click on its view to the presenter's exit-registration handler.
 */
package app.registration

import android.view.View

class ExitRegistrationClickListener(val presenter: RegistrationPresenter) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        presenter.onExitRegistrationClicked()
    }
}
