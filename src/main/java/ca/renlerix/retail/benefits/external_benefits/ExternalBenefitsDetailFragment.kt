/*
 * Shows the detail screen for one external partner benefit, chosen by a drawable id passed in the
 * fragment arguments. onCreateView confirms that every required child of the layout exists and
 * builds an ExternalBenefitsDetailBinding. onViewCreated compares the passed id with one partner
 * logo to pick the strings, the button label and the logo, then fills the binding and attaches the
 * button listener. openBenefitsWebsite sends one of two web pages to an ACTION_VIEW intent,
 * depending on the device's language name.
 */
package ca.renlerix.retail.benefits.external_benefits

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseNavFragment
import app.layout.main.ExternalBenefitsDetailBinding
import ca.renlerix.retail.benefits.external_benefits_pojo.ExternalBenefitsDetailPojo
import ca.renlerix.retail.common.widget.CttRejectButton
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.core.content.ContextCompat
import app.benefits2.BenefitsDetailClickListener
import app.connectivity.ConnectivityViewModel
import androidx.viewbinding.ViewBindings
import java.util.Locale

@Instrumented
class ExternalBenefitsDetailFragment : BaseNavFragment<ConnectivityViewModel>(ConnectivityViewModel::class.java) {
    /**
     * Set only by a successful onCreateView; onViewCreated reads it without a check.
     */
    lateinit var binding: ExternalBenefitsDetailBinding

    /**
     * Null until onViewCreated finds the logo argument, and stays null when that argument is
     * absent.
     */
    var selectedLogo: Int? = null

    /**
     * Makes fourteen lookups in a fixed order through nested null checks, so the first missing
     * view ends the chain. Eleven of the found views go into the binding; the other three are
     * checked for presence only.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_external_benefits_detail, container, false)
        // each lookup records its id so that a missing view can be reported
        var id = 2131361996
        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131361996) != null) {
            id = 2131363527
            val button = ViewBindings.findChildViewById<CttRejectButton>(view, 2131363527)
            if (button != null) {
                id = 2131363530
                val firstView = ViewBindings.findChildViewById<View>(view, 2131363530)
                if (firstView != null) {
                    id = 2131363531
                    val secondView = ViewBindings.findChildViewById<View>(view, 2131363531)
                    if (secondView != null) {
                        id = 2131363532
                        val partnerLogo = ViewBindings.findChildViewById<ImageView>(view, 2131363532)
                        if (partnerLogo != null) {
                            id = 2131363534
                            val badge = ViewBindings.findChildViewById<ImageView>(view, 2131363534)
                            if (badge != null) {
                                id = 2131363535
                                val icon = ViewBindings.findChildViewById<ImageView>(view, 2131363535)
                                if (icon != null) {
                                    id = 2131363537
                                    val description = ViewBindings.findChildViewById<TextView>(view, 2131363537)
                                    if (description != null) {
                                        id = 2131363538
                                        val subDescription = ViewBindings.findChildViewById<TextView>(view, 2131363538)
                                        if (subDescription != null) {
                                            id = 2131363539
                                            val subTitle = ViewBindings.findChildViewById<TextView>(view, 2131363539)
                                            if (subTitle != null) {
                                                id = 2131363540
                                                val title = ViewBindings.findChildViewById<TextView>(view, 2131363540)
                                                if (title != null) {
                                                    id = 2131363549
                                                    if (ViewBindings.findChildViewById<ImageView>(view, 2131363549) != null) {
                                                        id = 2131364217
                                                        val toolbar = ViewBindings.findChildViewById<MainScreenCenteredToolbar>(view, 2131364217)
                                                        if (toolbar != null) {
                                                            id = 2131364743
                                                            if (ViewBindings.findChildViewById<ScrollView>(view, 2131364743) != null) {
                                                                // The root must be a ConstraintLayout, otherwise
                                                                // this cast throws ClassCastException after every
                                                                // lookup has passed.
                                                                val root = view as ConstraintLayout
                                                                binding = ExternalBenefitsDetailBinding(
                                                                    root, button, firstView, secondView,
                                                                    partnerLogo, badge, icon, description,
                                                                    subDescription, subTitle, title, toolbar
                                                                )
                                                                return root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the lookup that returned null, so the message names the first missing view in
        // lookup order.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.external_benefit_detail_screen_title))
        val bundle = this.arguments
        // getSerializable serves only as a presence test, since an Int is stored boxed and comes
        // back non-null; getInt alone would return 0 for a missing key. When the key is absent,
        // none of the fields below are set and only the button listener is attached.
        if (bundle != null && bundle.getSerializable("selected_external_partner_logo_key") != null) {
            selectedLogo = bundle.getInt("selected_external_partner_logo_key")
            // The two branches differ only in the third and fourth string arguments. For example,
            // a logo equal to the compared partner drawable gets that partner's description
            // strings, while any other id, even an unrelated one, gets the generic pair.
            val localExternalBenefitsPojo = if (selectedLogo == R.drawable.ic_external_benefits_petro_partner) ExternalBenefitsDetailPojo(
                selectedLogo!!, getString(R.string.external_benefit_petro_detail_screen_title),
                getString(R.string.external_benefit_petro_detail_desc_for_first_box),
                getString(R.string.external_benefit_petro_detail_subtitle_for_first_box),
                getString(R.string.external_benefit_detail_screen_subtitle)
            ) else {
                ExternalBenefitsDetailPojo(
                    selectedLogo!!,
                    getString(R.string.external_benefit_petro_detail_screen_title),
                    getString(R.string.external_benefit_detail_desc_for_first_box),
                    getString(R.string.external_benefit_detail_subtitle_for_first_box),
                    getString(R.string.external_benefit_detail_screen_subtitle)
                )
            }

            // Repeats the same comparison to choose the button label and the large partner logo;
            // every id other than the compared one shows the second logo.
            if (selectedLogo == R.drawable.ic_external_benefits_petro_partner) {
                binding.button.setText(getString(R.string.external_benefits_button_apply_text))
                binding.partnerLogo.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_external_benefits_petro))
            } else {
                binding.button.setText(getString(R.string.external_benefit_detail_button_text))
                binding.partnerLogo.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_external_benefits_avis))
            }
            // The icon is the passed-in id itself, carried through the pojo, so the argument must
            // be a drawable resource; ContextCompat.getDrawable throws Resources.NotFoundException
            // for an id that is not one.
            binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), localExternalBenefitsPojo.iconBenefitsExternal))
            binding.title.text = localExternalBenefitsPojo.benefitsTitleExternal
            binding.subTitle.text = localExternalBenefitsPojo.benefitsSubTitleExternal
            binding.description.text = localExternalBenefitsPojo.benefitsDescriptionExternal
            binding.subDescription.text = localExternalBenefitsPojo.benefitsSubDescriptionExternal
            binding.badge.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_benefit_badge))
        }

        // Attached whether or not the arguments held a logo, so the button responds even when no
        // texts or images were filled in.
        binding.button.setOnClickListener(BenefitsDetailClickListener(this))
    }

    /**
     * Compares Locale.getDefault().displayLanguage, the language name as rendered for the default
     * locale, with the exact text "English". An English locale opens the first page; every other
     * language, not only French, opens the second.
     */
    fun openBenefitsWebsite() {
        val language: String = Locale.getDefault().displayLanguage
        if (language == "English") {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://rewards.example/en/car-rental-partner.html")
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // ACTION_VIEW intent.
            startActivity(intent)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://rewards.example/fr/partenaire-location-auto.html")
            startActivity(intent)
        }
    }
}
