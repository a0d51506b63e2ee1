/*
 * Shows the contact rows that ContactUsViewModel publishes and acts on the row the user taps. The
 * adapter receives this fragment as its result consumer, so each tap comes back through onResult,
 * which picks the action by the row's itemType.
 */
package ca.renlerix.retail.account.contact_us

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.CardTag
import ca.renlerix.retail.account.R
import app.callbacks3.ResultConsumer
import app.storage.ApplicationSettings
import app.ui.base.BaseNavFragment
import contactus.ContactUsAdapter
import contactus.ContactUsViewModel
import contactus2.ContactItem
import contactus2.ContactUsViewType

/**
 * The contact list of the account section: the rows of ContactUsViewModel, a phone row dials its
 * number, the email row opens the mail app and the "Tell us how we're doing" row opens the feedback prompt.
 */
class ContactUsFragment : BaseNavFragment<ContactUsViewModel>(ContactUsViewModel::class.java), ResultConsumer<CardTag> {

    @JvmField
    var appSettings: ApplicationSettings? = null

    lateinit var adapter: ContactUsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new adapter is made on each view creation, and appSettings is handed over as it is at
        // that moment, null included.
        adapter = ContactUsAdapter(this, appSettings)
        return RecyclerView(requireContext()).apply {
            id = R.id.recyclerView
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter is qualified because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@ContactUsFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view's lifecycle, so it ends with the view, and each new
        // list replaces the one shown.
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    override fun onResult(data: CardTag) {
        // Every tag that reaches here must be a ContactItem; any other type throws
        // ClassCastException.
        val item = data as ContactItem
        when (item.itemType) {
            // item.text is a string resource. ACTION_DIAL only fills in the dialer and places no
            // call.
            ContactUsViewType.CONTACT_US_PHONE_CELL ->
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(item.text))))
            ContactUsViewType.CONTACT_US_EMAIL_CELL ->
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, getString(item.text)))
            ContactUsViewType.CONTACT_US_CELL -> viewModel.feedbackManager.showFeedbackPrompt()
            else -> Unit
        }
    }
}
