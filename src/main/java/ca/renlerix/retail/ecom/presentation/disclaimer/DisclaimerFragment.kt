/*
 * Shows a disclaimer screen whose toolbar title and body text come from navigation arguments. The
 * cart and search toolbar buttons are hidden. The binding inflater is a constructor parameter that
 * defaults to the generated inflate function.
 */
package ca.renlerix.retail.ecom.presentation.disclaimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.disclaimer.DisclaimerFragmentArgs
import app.ui.base.BaseBindingFragment
import ca.renlerix.retail.core.ecom.presentation.databinding.CtcDisclaimerLayoutBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import app.connectivity.BaseViewModel
import app.connectivity.ConnectivityViewModel

@Instrumented
class DisclaimerFragment(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CtcDisclaimerLayoutBinding =
        CtcDisclaimerLayoutBinding::inflate
) : BaseBindingFragment<CtcDisclaimerLayoutBinding, BaseViewModel>() {

    override fun getBindingInflater() = bindingInflater

    /**
     * requireNotNull throws if the view binding is absent, so this is usable only while the
     * fragment's view exists.
     */
    private val binding get() = requireNotNull(viewBinding)

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory)[ConnectivityViewModel::class]

    /**
     * Despite its name, this holds the navigation arguments and supplies both the title and the
     * message.
     */
    private val viewModel3: DisclaimerFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = viewModel3.disclaimerTitle
        binding.toolbar.setCartBtnVisibility(false)
        binding.toolbar.setSearchBtnVisibility(false)
        binding.title.text = viewModel3.disclaimerMessage
    }
}
