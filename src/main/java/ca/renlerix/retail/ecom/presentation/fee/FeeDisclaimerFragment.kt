/*
 * Shows a fee disclaimer screen whose title and description come from navigation arguments. The
 * base fragment builds the binding through getBindingInflater and the view model through
 * createViewModel, then onViewCreated fills the toolbar and text view from the arguments.
 */
package ca.renlerix.retail.ecom.presentation.fee

import app.ui.base.BaseBindingFragment as BaseFragment

import app.connectivity.BaseViewModel
import viewmodel.FeeDisclaimerViewModel

import ca.renlerix.retail.core.ecom.presentation.databinding.CtcRecycleFeeDisclaimerLayoutBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

/**
 * The inflater defaults to the generated binding's inflate and reaches the base class only through
 * getBindingInflater.
 */
internal class FeeDisclaimerFragment(
    private val bindingInflater:
            (LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> CtcRecycleFeeDisclaimerLayoutBinding = CtcRecycleFeeDisclaimerLayoutBinding::inflate,
) : BaseFragment<CtcRecycleFeeDisclaimerLayoutBinding, BaseViewModel>() {
    private val args by navArgs<FeeDisclaimerFragmentArgs>()


    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory)[FeeDisclaimerViewModel::class.java]

    override fun getBindingInflater() = bindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is available only after super.onViewCreated has run, and requireNotNull
        // throws IllegalArgumentException if it is still null.
        val binding = requireNotNull(viewBinding)
        val title = args.title
        with(binding.toolbar) {
            setTitle(title)
            setCartBtnVisibility(false)
            setSearchBtnVisibility(false)
        }
        binding.textView.text = args.description
    }

}
