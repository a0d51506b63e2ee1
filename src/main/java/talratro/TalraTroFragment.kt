/*
 * onCreateView inflates the layout into a Binding, which looks up the container and loader views
 * once. onViewCreated then observes the presenter's account, and every Account it emits goes to a
 * new RegistrationResultCallback built with this fragment.
 */
package talratro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.talratro.R
import app.talratro.RegistrationResultCallback
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.common.domain.model.Account

/**
 * Triangle Select host: shows the loader until the account arrives, then the screen for the card's
 * subscription status in its container (RegistrationResultCallback picks it).
 */
class TalraTroFragment : BaseNavFragment<TalraTroPresenter>(TalraTroPresenter::class.java) {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    class Binding(val root: FrameLayout) {
        val container: View = root.findViewById(R.id.container)
        val loaderView: View = root.findViewById(R.id.loaderView)
    }

    private val accountObserver = Observer<Account> { RegistrationResultCallback(this, 0).invoke(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_talra_tro, container, false) as FrameLayout)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view starts its own observation.
        viewModel.account.observe(viewLifecycleOwner, accountObserver)
    }
}
