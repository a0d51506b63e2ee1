/*
 * Shows a single question and its answers under an all-questions toolbar title. onCreateView
 * inflates the toolbar list layout and records the saved language once. onViewCreated compares
 * that record with the current saved language, then reads the question from the navigation
 * arguments and submits it with its answers to a QuestionDetailsAdapter on a vertical list with
 * dividers.
 */
package ca.renlerix.retail.rating_reviews.questions.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.rating_reviews.R
import com.newrelic.agent.android.instrumentation.Instrumented
import app.connectivity.ConnectivityViewModel
import Nc.ToolbarListBinding
import questions.QuestionClickHandler
import questions.QuestionDetailsFragmentArgs
import app.util2.LocaleHelper

@Instrumented
open class QuestionDetailsFragment : BaseNavFragment<ConnectivityViewModel>(ConnectivityViewModel::class.java) {
    internal lateinit var binding: ToolbarListBinding

    internal lateinit var locale: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ToolbarListBinding.inflate(inflater, container, false)
        // Only the first onCreateView records the language, so a recreated view keeps the older
        // value for the comparison in onViewCreated.
        if (!::locale.isInitialized) {
            locale = LocaleHelper.getSavedLanguage(requireActivity())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(getString(R.string.cmn_all_questions))

        // Go back when the saved language changed since the view was created
        LocaleHelper.getSavedLanguage(requireActivity()).let {
            if (locale != it) {
                // An empty stored language skips the pop; in both cases the new language is
                // stored, so each change triggers the check only once.
                if (locale.isNotEmpty()) {
                    navController.popBackStack()
                }
                locale = it
            }
        }

        val listener = QuestionClickHandler(this)
        val adapter = QuestionDetailsAdapter(listener)

        val args = QuestionDetailsFragmentArgs.fromBundle(requireArguments())
        val question = args.question

        // Question first, then answers, matching the adapter's position-based view types.
        ArrayList<Any>().apply {
            add(question)
        }.also { list ->
            list.addAll(question.answers)
            adapter.submitList(list)
        }

        binding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(this@QuestionDetailsFragment.context)
            this.adapter = adapter
        }
    }
}
