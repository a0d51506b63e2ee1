/*
 * Shows a simple screen whose toolbar title comes from the "title" argument, or no title when it
 * is missing, and whose navigation icon goes back through BackClickListener.
 */
package ca.renlerix.retail.common.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseViewModelFragment as BaseFragment
import navigation.BackClickListener

class ComingSoonFragment :
    BaseFragment<ComingSoonViewModel>(ComingSoonViewModel::class.java) {

    private lateinit var binding: ComingSoonBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is held in a lateinit field, so onViewCreated can reach the toolbar only
        // after this has run.
        binding = ComingSoonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // title comes from the "title" argument
        binding.toolbar.title = arguments?.getString("title")

        binding.toolbar.setNavigationOnClickListener(BackClickListener(this, 0))
    }
}
