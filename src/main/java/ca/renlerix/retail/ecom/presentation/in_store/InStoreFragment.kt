package ca.renlerix.retail.ecom.presentation.in_store

import app.ui.base.BaseViewModelFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import instore.InStoreComposables
import instore.InStoreViewModel

/**
 * InStoreViewModel's class is passed to the base fragment, which ties this screen to that view
 * model type.
 */
class InStoreFragment : BaseViewModelFragment<InStoreViewModel>(InStoreViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View { // We set up our screen purely with Compose UI. This fragment is basically just a container.
        // A new ComposeView is built on every onCreateView, so content is set again whenever the
        // view is recreated.
        return ComposeView(requireContext()).apply {
            setContent(InStoreComposables.screenContent)
        }
    }
}
