/*
 * Shows the detail screen for one internal partner benefit, driven by the fragment's arguments.
 * onCreateView inflates the view binding. onViewCreated then reads the partner's logo id, title
 * and banner key, uses the logo id to choose which image and string resources fill the views, and
 * picks one of two layout variants. The banner key, which depends on the device language, decides
 * whether showPartnerOffers runs; that method also needs a minimum login level read from the view
 * model. The action button's clicks go to a BenefitsLinkClickListener built with this fragment,
 * and openUrl starts an external view intent for a given address.
 */
package ca.renlerix.retail.benefits.internal_benefits

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseNavFragment
import app.benefits.ui.BenefitsImageLoader
import app.benefits.ui.BenefitsLinkClickListener
import app.benefits.ui.LoyaltyRefreshViewModel
import ca.renlerix.retail.analytics.event.dratabex.OpenTriangleHomeTabEvent
import app.layout.main.FragmentBenefitsDetailBinding
import account.LoginLevel
import java.util.Locale

/**
 * BaseNavFragment receives the LoyaltyRefreshViewModel class and provides viewModel;
 * showPartnerOffers uses its accountRepository, analyticsEventBus and offersNetworkClient members.
 */
class InternalBenefitsDetailFragment : BaseNavFragment<LoyaltyRefreshViewModel>(LoyaltyRefreshViewModel::class.java) {

    /**
     * Assigned in onCreateView and read by every later step, so any access before the view is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBenefitsDetailBinding

    /**
     * Stays null unless the logo argument is present, and with null neither of the key matches in
     * onViewCreated fires, so no offers widget is initialised.
     */
    private var partnerBannerKey: String? = null

    /**
     * Kept as a field because it is read again after the per-partner branch to choose between the
     * simple and the detailed layout.
     */
    private var partnerLogoId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root view to
        // the container itself.
        binding = FragmentBenefitsDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title comes from one fixed string resource, whichever partner is shown.
        binding.toolbar.setTitle(getString(2132020115))
        val args: Bundle? = arguments
        if (args != null) {
            // The presence of the logo key gates all partner setup; without it every view keeps
            // its layout defaults and only the banner check and the click listener below run.
            if (args.getSerializable("selected_internal_partner_logo_key") != null) {
                // getInt would return 0 for a missing key, but the check above has already
                // confirmed the key holds a value.
                partnerLogoId = args.getInt("selected_internal_partner_logo_key")
                val partnerTitle = args.getString("selected_internal_partner_title_key")
                partnerBannerKey = args.getString("selected_internal_partner_banner_key")
                // The non-null assertions make the title argument mandatory whenever the logo
                // argument is given; a missing title throws NullPointerException here before any
                // view is touched.
                val logoId = partnerLogoId!!
                val title = partnerTitle!!

                // The logo drawable id selects which partner's texts and images are shown
                when (logoId) {
                    // Each branch follows the same pattern: a small logo from a separate drawable,
                    // a banner loaded from the logo id itself, the title from the arguments, and
                    // per-partner strings for button, price, code and expiry. A logo id matching
                    // no branch leaves all these views unchanged, although the layout choice below
                    // still runs.
                    2131231900 -> {
                        BenefitsImageLoader.loadImage(this, 2131231880, binding.logoImage)
                        BenefitsImageLoader.loadImage(this, logoId, binding.bannerImage)
                        binding.titleText.text = title

                        binding.actionButton.text = getString(2132020099)
                        binding.priceText.text = getString(2132020125)
                        binding.codeText.run {
                            // The code text is one shared prefix string followed directly by a
                            // branch-specific number with no separator, so here the view shows
                            // that prefix immediately followed by 504.
                            text = getString(2132020208) + "504"
                        }
                        binding.expiryText.text = getString(2132020171)
                        // These five fields use the same string resources in each of the first ten
                        // branches; only the last two branches give them their own values.
                        binding.validityText.text = getString(2132020201)
                        binding.detailsText.text = getString(2132020189)
                        binding.subtitle.text = getString(2132020187)
                        binding.termsText.text = getString(2132020188)
                        binding.footerText.text = getString(2132020199)
                    }
                    2131231898 -> {
                        // Branches can share a small logo drawable: this id, 2131231891,
                        // 2131231897 and 2131231890 each map to their own banner, but some of them
                        // reuse the same logo.
                        BenefitsImageLoader.loadImage(this, 2131231909, binding.logoImage)
                        BenefitsImageLoader.loadImage(this, logoId, binding.bannerImage)
                        binding.titleText.text = title

                        binding.actionButton.text = getString(2132020109)
                        binding.priceText.text = getString(2132020145)
                        binding.codeText.run {
                            text = getString(2132020208) + "375"
                        }
                        binding.expiryText.text = getString(2132020182)
                        binding.validityText.text = getString(2132020201)
                        binding.detailsText.text = getString(2132020189)
                        binding.subtitle.text = getString(2132020187)
                        binding.termsText.text = getString(2132020188)
                        binding.footerText.text = getString(2132020199)
                    }
                    2131231894 -> {
                        BenefitsImageLoader.loadImage(this, 2131231901, binding.logoImage)
                        BenefitsImageLoader.loadImage(this, logoId, binding.bannerImage)
                        binding.titleText.text = title

                        binding.actionButton.text = getString(2132020106)
                        binding.priceText.text = getString(2132020139)
                        binding.codeText.run {
                            text = getString(2132020208) + "328"
                        }
                        binding.expiryText.text = getString(2132020179)
                        binding.validityText.text = getString(2132020201)
                        binding.detailsText.text = getString(2132020189)
                        binding.subtitle.text = getString(2132020187)
                        binding.termsText.text = getString(2132020188)
                        binding.footerText.text = getString(2132020199)
                    }
                    2131231895 -> {
                        BenefitsImageLoader.loadImage(this, 2131231905, binding.logoImage)
                        BenefitsImageLoader.loadImage(this, logoId, binding.bannerImage)
                        binding.titleText.text = title

                        binding.actionButton.text = getString(2132020107)
                        binding.priceText.text = getString(2132020141)
                        binding.codeText.run {
                            text = getString(2132020208) + "65"
                        }
                        binding.expiryText.text = getString(2132020180)
                        binding.validityText.text = getString(2132020201)
                        binding.detailsText.text = getString(2132020189)
                        binding.subtitle.text = getString(2132020187)
                        binding.termsText.text = getString(2132020188)
                        binding.footerText.text = getString(2132020199)
                    }
                    2131231887 -> {
                        BenefitsImageLoader.loadImage(this, 2131231874, binding.logoImage)
                        BenefitsImageLoader.loadImage(this, logoId, binding.bannerImage)
                        binding.titleText.text = title

                        binding.actionButton.text = getString(2132020098)
                        binding.priceText.text = getString(2132020123)
                        binding.codeText.run {
                            text = getString(2132020208) + "80"
                        }
                        binding.expiryText.text = getString(2132020170)
                        binding.validityText.text = getString(2132020201)
                        binding.detailsText.text = getString(2132020189)
                        binding.subtitle.text = getString(2132020187)
                        binding.termsText.text = getString(2132020188)
                        binding.footerText.text = getString(2132020199)
                    }
                    2131231893 -> {
                        BenefitsImageLoader.loadImage(this, 2131231901, binding.logoImage)
                        BenefitsImageLoader.loadImage(this, logoId, binding.bannerImage)
                        binding.titleText.text = title

                        binding.actionButton.text = getString(2132020104)
                        binding.priceText.text = getString(2132020135)
                        binding.codeText.run {
                            text = getString(2132020208) + "52"
                        }
                        binding.expiryText.text = getString(2132020177)
                        binding.validityText.text = getString(2132020201)
                        binding.detailsText.text = getString(2132020189)
                        binding.subtitle.text = getString(2132020187)
                        binding.termsText.text = getString(2132020188)
                        binding.footerText.text = getString(2132020199)
                    }
                    2131231899 -> {
                        BenefitsImageLoader.loadImage(this, 2131231910, binding.logoImage)
                        BenefitsImageLoader.loadImage(this, logoId, binding.bannerImage)
                        binding.titleText.text = title

                        binding.actionButton.text = getString(2132020110)
                        binding.priceText.text = getString(2132020147)
                        binding.codeText.run {
                            text = getString(2132020208) + "96"
                        }
                        binding.expiryText.text = getString(2132020183)
                        binding.validityText.text = getString(2132020201)
                        binding.detailsText.text = getString(2132020189)
                        binding.subtitle.text = getString(2132020187)
                        binding.termsText.text = getString(2132020188)
                        binding.footerText.text = getString(2132020199)
                    }
                    2131231891 -> {
                        BenefitsImageLoader.loadImage(this, 2131231886, binding.logoImage)
                        BenefitsImageLoader.loadImage(this, logoId, binding.bannerImage)
                        binding.titleText.text = title

                        binding.actionButton.text = getString(2132020102)
                        binding.priceText.text = getString(2132020131)
                        binding.codeText.run {
                            // Three branches, for 2131231891, 2131231897 and 2131231890, append
                            // the same suffix 23 while reading different button, price and expiry
                            // strings.
                            text = getString(2132020208) + "23"
                        }
                        binding.expiryText.text = getString(2132020174)
                        binding.validityText.text = getString(2132020201)
                        binding.detailsText.text = getString(2132020189)
                        binding.subtitle.text = getString(2132020187)
                        binding.termsText.text = getString(2132020188)
                        binding.footerText.text = getString(2132020199)
                    }
                    2131231892 -> {
                        BenefitsImageLoader.loadImage(this, 2131231885, binding.logoImage)
                        BenefitsImageLoader.loadImage(this, logoId, binding.bannerImage)
                        binding.titleText.text = title

                        binding.actionButton.text = getString(2132020103)
                        binding.priceText.text = getString(2132020133)
                        binding.codeText.run {
                            text = getString(2132020208) + "16"
                        }
                        binding.expiryText.text = getString(2132020175)
                        binding.validityText.text = getString(2132020201)
                        binding.detailsText.text = getString(2132020189)
                        binding.subtitle.text = getString(2132020187)
                        binding.termsText.text = getString(2132020188)
                        binding.footerText.text = getString(2132020199)
                    }
                    2131231897 -> {
                        BenefitsImageLoader.loadImage(this, 2131231886, binding.logoImage)
                        BenefitsImageLoader.loadImage(this, logoId, binding.bannerImage)
                        binding.titleText.text = title

                        binding.actionButton.text = getString(2132020108)
                        binding.priceText.text = getString(2132020143)
                        binding.codeText.run {
                            text = getString(2132020208) + "23"
                        }
                        binding.expiryText.text = getString(2132020181)
                        binding.validityText.text = getString(2132020201)
                        binding.detailsText.text = getString(2132020189)
                        binding.subtitle.text = getString(2132020187)
                        binding.termsText.text = getString(2132020188)
                        binding.footerText.text = getString(2132020199)
                    }
                    2131231890 -> {
                        BenefitsImageLoader.loadImage(this, 2131231886, binding.logoImage)
                        BenefitsImageLoader.loadImage(this, logoId, binding.bannerImage)
                        binding.titleText.text = title

                        binding.actionButton.text = getString(2132020105)
                        binding.priceText.text = getString(2132020137)
                        binding.codeText.run {
                            text = getString(2132020208) + "23"
                        }
                        binding.expiryText.text = getString(2132020178)
                        binding.validityText.text = getString(2132020201)
                        binding.detailsText.text = getString(2132020189)
                        binding.subtitle.text = getString(2132020187)
                        binding.termsText.text = getString(2132020188)
                        binding.footerText.text = getString(2132020199)
                    }
                    // This branch and the next set their own validity, details, subtitle, terms
                    // and footer strings. They are also the two ids that select the detailed
                    // layout below.
                    2131231889 -> {
                        BenefitsImageLoader.loadImage(this, 2131231883, binding.logoImage)
                        BenefitsImageLoader.loadImage(this, logoId, binding.bannerImage)
                        binding.titleText.text = title

                        binding.actionButton.text = getString(2132020101)
                        binding.priceText.text = getString(2132020129)
                        binding.codeText.run {
                            text = getString(2132020208) + "242"
                        }
                        binding.expiryText.text = getString(2132020173)
                        binding.validityText.text = getString(2132020203)
                        binding.detailsText.text = getString(2132020154)
                        binding.subtitle.text = getString(2132020152)
                        binding.termsText.text = getString(2132020169)
                        binding.footerText.text = getString(2132020167)
                    }
                    2131231888 -> {
                        BenefitsImageLoader.loadImage(this, 2131231883, binding.logoImage)
                        BenefitsImageLoader.loadImage(this, logoId, binding.bannerImage)
                        binding.titleText.text = title

                        binding.actionButton.text = getString(2132020100)
                        binding.priceText.text = getString(2132020127)
                        binding.codeText.run {
                            text = getString(2132020208) + "53"
                        }
                        binding.expiryText.text = getString(2132020172)
                        binding.validityText.text = getString(2132020202)
                        binding.detailsText.text = getString(2132020153)
                        binding.subtitle.text = getString(2132020151)
                        binding.termsText.text = getString(2132020168)
                        binding.footerText.text = getString(2132020166)
                    }
                }

                // The Int? field is compared with Int literals, so it matches only for those exact
                // ids. For example, 2131231889 shows detailsLayout and hides the simple content,
                // while 2131231900, or any id no branch matched, shows the simple content and
                // hides detailsLayout.
                if (partnerLogoId == 2131231889
                    || partnerLogoId == 2131231888) {
                    binding.simpleLayout.contentLayout.visibility = View.GONE
                    binding.detailsLayout.visibility = View.VISIBLE
                } else {
                    binding.simpleLayout.contentLayout.visibility = View.VISIBLE
                    binding.detailsLayout.visibility = View.GONE
                }
            }
        }

        // The language code is compared without regard to case. When the device language is
        // French, the accepted set holds MRKF in place of MRK. Any other key, including null,
        // calls nothing. This check runs even when no arguments were supplied.
        if (Locale.getDefault().language.equals(Locale.FRENCH.language, true)) {
            when (partnerBannerKey) {
                "CTR", "PTY", "SEF", "SPC", "MRKF" -> showPartnerOffers(partnerBannerKey)
            }
        } else {
            when (partnerBannerKey) {
                "CTR", "MRK", "PTY", "SEF", "SPC" -> showPartnerOffers(partnerBannerKey)
            }
        }
        // The listener is attached whatever the arguments held. It receives the fragment itself,
        // so it can reach this fragment's public members.
        binding.actionButton.setOnClickListener(BenefitsLinkClickListener(this))
    }

    /**
     * The value of accountLiveData is asserted non-null, so this must only be called once the
     * repository has published an account; otherwise it throws NullPointerException. Below the
     * TRIANGLE_LOGGED level it does nothing, and the offers widget stays uninitialised.
     */
    fun showPartnerOffers(bannerKey: String?) {
        val account = viewModel.accountRepository.accountLiveData.value!!
        if (account.loginStatus.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
            // The analytics event is tracked before the widget is set up, so it is recorded for
            // each qualifying call even if initialisation later fails.
            viewModel.analyticsEventBus.track(OpenTriangleHomeTabEvent("triangle"))
            // The offers widget lives inside an included layout, so it is reached through the
            // nested binding of the same name.
            val benefitsOfferWidget = binding.benefitsOffer.benefitsOffer
            // From onViewCreated the key is always one of the matched literals, so the widget gets
            // a non-null key together with the view model's network client.
            benefitsOfferWidget.initOfferWidget(
                viewModel.offersNetworkClient,
                bannerKey
            )
        }
    }

    /**
     * Simple method to open external urls
     */
    fun openUrl(url: String?) {
        // ACTION_VIEW lets the system choose an app that can handle the parsed address. If no app
        // can handle it, startActivity throws ActivityNotFoundException, which this method does
        // not catch.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }
}
