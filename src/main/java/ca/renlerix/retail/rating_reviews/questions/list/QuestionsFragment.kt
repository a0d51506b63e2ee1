/*
 * Shows a product's questions as a paged list. onCreateView inflates the layout. onViewCreated
 * attaches the adapter and observes the view model's navigation state and list data. onDestroyView
 * removes both observers, detaches the adapter and drops the binding. The adapter and navigation
 * listener are built once per fragment instance and reused each time the view is recreated.
 */
package ca.renlerix.retail.rating_reviews.questions.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseNavFragment
import Nc.CoordinatorListBinding
import app.util2.LocaleHelper
import app.questions.QuestionsFragmentArgs
import app.questions.QuestionsListener
import questions.QuestionsNavListener
import questions.QuestionsViewModel

class QuestionsFragment : BaseNavFragment<QuestionsViewModel>(QuestionsViewModel::class.java) {

    /**
     * Non-null only between onCreateView and onDestroyView, so each binding!! assumes a live view.
     */
    private var binding: CoordinatorListBinding? = null
    private val adapter = QuestionsAdapter(QuestionsListener(this))

    private val navListener = QuestionsNavListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CoordinatorListBinding.inflate(inflater, container, false).let {
            binding = it
            val context = requireActivity()
            LocaleHelper.getSavedLanguage(context)

            val prodId = QuestionsFragmentArgs.fromBundle(requireArguments()).prodId
            binding!!.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.adapter = adapter
        viewModel.run {
            state.observe(viewLifecycleOwner, navListener)

            listData.observe(viewLifecycleOwner, adapter)
        }
    }

    override fun onDestroyView() {
        viewModel.state.removeObserver(navListener)
        viewModel.listData.removeObserver(adapter)
        // The adapter outlives each view, so it is detached before the binding is released.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
