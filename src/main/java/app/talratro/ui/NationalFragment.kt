/*
 * Shows a member's national membership details, fetched as a rewards profile over the network.
 * When the view is created it inflates the binding, enqueues the profile request and starts
 * observing two view model streams. National data goes to apiDataRender, which fills the date
 * labels, the price footer and the summary list. Error flags go to isTalraTroApiError, which swaps
 * between the error view and the content. Both handlers use the binding set in onCreateView, so
 * they rely on the observers being registered after the view exists.
 */
package app.talratro.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ProductScreenBinding
import app.callbacks.CallbackFactory
import app.callbacks.NetworkCallback
import app.callbacks.ResultCallback
import app.icons.IconsAdapter
import app.rating.RatingIcons
import app.rewards.benefits.LmsProfile
import app.rewards.benefits.RewardsProfile
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.triangle.select.network.model.TalraTroNational
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Shows the member's national membership details.
 */
internal class NationalFragment :
    BaseNavFragment<TalraTroViewModel>(TalraTroViewModel::class.java) {

    /**
     * Set in onCreateView and read by every handler; touching it before the view is created
     * throws.
     */
    private lateinit var binding: ProductScreenBinding

    /**
     * Lifetime dollar total from the latest result, turned back into a string for currency
     * formatting.
     */
    private var price = 0.0f

    /**
     * Member-since date as plain text after markup is stripped.
     */
    lateinit var labelOneText: String

    /**
     * Subscription start date as plain text.
     */
    lateinit var labelTwoText: String

    /**
     * Subscription end date as plain text.
     */
    lateinit var dateText: String

    private val spanCount = 3

    private val itemCacheSize = 20

    /**
     * Function reference passed as the national data observer, and the same property is passed to
     * removeObserver in onDestroyView.
     */
    private val nationalRenderer = ::apiDataRender

    private val errorVisibilityHandler = ::isTalraTroApiError

    /**
     * Gives the lateinit strings a value at construction, so reading them before the first render
     * does not throw UninitializedPropertyAccessException.
     */
    init {
        labelOneText = ""
        labelTwoText = ""
        dateText = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager attaches the returned root
        // itself.
        return ProductScreenBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Safe call: when nationalLiveData is null nothing was observed, so nothing is removed.
        viewModel.nationalLiveData
            ?.removeObserver(nationalRenderer)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Merges the view model's national callback with one that drives viewModel.loading, so a
        // single ResultCallback both delivers the profile and updates the loading state.
        val callback = CallbackFactory.combine(
            viewModel.NationalCallback(),
            CallbackFactory.loadingCallback<RewardsProfile?>(viewModel.loading)
        ) as ResultCallback<RewardsProfile?>
        viewModel.talraTroRepository.repository.getRewardsProfile(
            LmsProfile().apply {
                // Uses the loyalty card id from the current account state, falling back to an
                // empty id when there is no state or card.
                setLmsProfileId(viewModel.accountRepository.accountState.value?.loyaltyCard?.id ?: "")
            }
        ).enqueue(NetworkCallback(callback))
        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates once the
        // view is destroyed.
        viewModel.nationalLiveData?.observe(viewLifecycleOwner, nationalRenderer)
        viewModel.errorLiveData.observe(viewLifecycleOwner, errorVisibilityHandler)


        // Rating icons are laid out three per row, with up to twenty off-screen item views kept in
        // the cache.
        val adapter = IconsAdapter(RatingIcons.ICON_IDS)

        binding.listSection.recycler.apply {
            layoutManager = GridLayoutManager(requireContext(), spanCount)
            setItemViewCacheSize(itemCacheSize)
            this.adapter = adapter
        }

        // The primary text, the submit button and the secondary text all open the same page
        // through an ACTION_VIEW intent.
        binding.listSection.primaryText.setOnClickListener {
            openUrl("https://www.membership.example/")
        }

        binding.submitButton.setOnClickListener {
            openUrl("https://www.membership.example/")
        }

        binding.listSection.secondaryText.setOnClickListener {
            openUrl("https://www.membership.example/")
        }
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app handles the URI.
     */
    fun openUrl(url:String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun apiDataRender(result: TalraTroNational?) {
        // A null result is ignored, so views keep whatever the previous render set.
        result?.let { national ->

            val start = national.tsSubscriptionStartDate
            val memberSince = national.tsMemberSince
            val end = national.tsSubscriptionEndDate

            // Only the language code is compared, so en-US and en-CA both get the ordinal format.
            if (Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
                binding.errorSection.textView.text = Html.fromHtml(
                    "${getString(R.string.talratro_member_since)}<b> ${
                        viewModel.formatOrdinalDate(viewModel.parseDate(memberSince))
                    }</b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                binding.errorSection.textView.text = Html.fromHtml(
                    "${getString(R.string.talratro_member_since)}<b> ${
                        viewModel.formatDate(viewModel.parseDate(memberSince))
                    }</b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            }

            if (Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
                labelOneText = viewModel.formatOrdinalDate(
                        viewModel.parseDate(memberSince)
                    ).toString()
            } else {
                labelOneText = viewModel.formatDate(
                        viewModel.parseDate(memberSince)
                    )
            }
            // Passing the formatted date through fromHtml and back to a string strips any tags and
            // decodes entities, leaving plain text.
            labelOneText =
                Html.fromHtml(labelOneText, Html.FROM_HTML_MODE_LEGACY).toString()

            if (Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
                labelTwoText = viewModel.formatOrdinalDate(
                        viewModel.parseDate(start)
                    ).toString()
            } else {
                labelTwoText = viewModel.formatDate(
                        viewModel.parseDate(start)
                    )
                    .toString()
            }
            labelTwoText =
                Html.fromHtml(labelTwoText, Html.FROM_HTML_MODE_LEGACY).toString()

            if (Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
                dateText =
                    viewModel.formatOrdinalDate(viewModel.parseDate(end))
                        .toString()
            } else {
                dateText = viewModel.formatDate(viewModel.parseDate(end))
            }

            dateText =
                Html.fromHtml(dateText, Html.FROM_HTML_MODE_LEGACY).toString()

            // The label shows the member-since date and the value shows the end date.
            binding.detail.details.label.text = labelOneText
            binding.detail.details.value.text = dateText

            if (Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
                binding.summary.title.text = Html.fromHtml(
                    "<b> ${viewModel.formatOrdinalDate(viewModel.parseDate(end))}</b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                binding.summary.title.text = Html.fromHtml(
                    "<b> ${viewModel.formatDate(viewModel.parseDate(end))}</b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            }

            price = national.tsLifetimeeCTMDollars.toFloat()

            binding.detail.footer.firstText.text = viewModel.formatCurrency(price.toString())
            binding.detail.footer.secondText.text = getString(R.string.talratro_Expire_six_month_before_end)

            //Showing the Summary list until six months after the end date
            val formatter = DateTimeFormatter.ofPattern("MMddyyyy")
            // The end date is expected as MMddyyyy. If it fails to parse, formatDate stays null,
            // and the check below then hides the list.
            var formatDate: LocalDate? = null
            try {
                formatDate = LocalDate.parse(end, formatter)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val dateAfterSixMonths = formatDate?.plusMonths(6)
            // Example: an end date of "03152024" parses to 2024-03-15, and six months later is
            // 2024-09-15. The list stays visible only while today is before 2024-09-15, and it is
            // hidden on that day.
            if (dateAfterSixMonths != null && LocalDate.now().isBefore(dateAfterSixMonths)) {
                binding.summary.list.visibility = View.VISIBLE
            } else {
                binding.summary.list.visibility = View.GONE
            }
        }
    }


    /**
     * True hides the content and shows the error view, false does the reverse. The divider is
     * hidden in both branches.
     */
    private fun isTalraTroApiError(hasError: Boolean) {
        if (hasError) {
            binding.errorView.visibility = View.VISIBLE
            binding.divider.root.visibility = View.GONE
            binding.container.visibility = View.GONE
            binding.container.visibility = View.GONE
        } else {
            binding.errorView.visibility = View.GONE
            binding.divider.root.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }
    }

}
