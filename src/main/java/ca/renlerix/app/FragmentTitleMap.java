/*
 * Looks up the analytics screen name for a fragment class. The constructor fills a HashMap keyed
 * by fragment class and resolves every name but one through context.getString, so all strings are
 * fixed at construction. mapScreenName then only reads that map. The one exception, the
 * BenefitsFragment entry, is a literal string rather than a resource, so it does not follow the
 * app's string resources. Nothing in this class removes entries, so a lookup depends only on what
 * the constructor, or any outside writer to the public map, has put.
 */
package ca.renlerix.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import analytics2.ScreenNameMapper;

import ca.renlerix.bank.dashboard.home.BankDashBoardHomeFragment;
import ca.renlerix.retail.account.change_password.ChangePasswordFragment;
import ca.renlerix.retail.account.contact_us.ContactUsFragment;
import ca.renlerix.retail.account.find_us.FindUsFragment;
import ca.renlerix.retail.account.learnmore.AccountLearnMoreFragment;
import ca.renlerix.retail.account.manage_cards.RenteDorFragment;
import ca.renlerix.retail.account.privacy_policy.PrivacyPolicyFragment;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.retail.account.terms_conditions.TriangleAppTermsConditionsFragment;
import ca.renlerix.retail.account.terms_conditions.TriangleRewardsTermsConditionsFragment;
import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment;
import ca.renlerix.retail.authorization.registration.core.email_consent.CoreEmailConsentFragment;
import ca.renlerix.retail.authorization.registration.core.verification_email.CoreVerificationEmailFragment;
import ca.renlerix.retail.authorization.resend_email_verification.resend_email.ResendEmailFragment;
import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment;
import ca.renlerix.retail.authorization.tfa_verification.TfaVerificationFragment;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment;
import ca.renlerix.retail.benefits.BenefitsFragment;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.forcedresetpwd.DraneVexPasswordFragment;
import ca.renlerix.retail.inbox.detail.InboxMessageDetailFragment;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;
import ca.renlerix.retail.landing.LandingFragment;
import ca.renlerix.retail.loyalty.card_transactions.RewardsFragment;
import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;
import ca.renlerix.retail.loyaltycards.cardoptions.CardOptionsFragment;
import ca.renlerix.retail.loyaltycards.linkcard.LinkCardFormFragment;
import ca.renlerix.retail.loyaltycards.linksuccess.LoyaltyCardLinkSuccessFragment;
import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;
import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment;
import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;
import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment;
import ca.renlerix.retail.onboarding.OnboardingFragment;
import ca.renlerix.retail.scancard.ScanCardFragment;
import ca.renlerix.retail.termscondition.presentation.TermsConditionFragment;
import ca.renlerix.retail.triangle_action.TriangleActionFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

/**
 * Maps fragment classes to analytics screen names.
 */
@Instrumented
public final class FragmentTitleMap implements ScreenNameMapper {

    /**
     * Keys are exact Class objects, so a lookup matches only that class: a subclass of a listed
     * fragment, or any unlisted fragment, finds no entry. The map is public and mutable, so writes
     * from outside change what mapScreenName returns.
     */
    public final HashMap<Class<? extends Fragment>, String> titles = new HashMap<>();

    /**
     * Every getString call runs here, once, against the given Context, and the resolved strings
     * are stored. A later locale or configuration change is therefore not seen by this instance. A
     * null context throws NullPointerException at the first lookup below.
     */
    public FragmentTitleMap(Context context) {
        // Each put stores one fragment class with its resolved name; HashMap keeps one value per
        // key, so a later put for the same class replaces the earlier value.
        titles.put(TriangleDashBoardHomeFragment.class, context.getString(R.string.retail_analytics_screen_name_home));
        titles.put(AccountSettingsFragment.class, context.getString(R.string.retail_analytics_screen_name_settings));
        titles.put(ChangePasswordFragment.class, context.getString(R.string.retail_analytics_screen_name_change_password));
        titles.put(ContactUsFragment.class, context.getString(R.string.retail_analytics_screen_name_contact_us));
        titles.put(RenteDorFragment.class, context.getString(R.string.retail_analytics_screen_name_manage_cards));
        titles.put(PrivacyPolicyFragment.class, context.getString(R.string.retail_analytics_screen_name_privacy_policy));
        // The rewards terms fragment and the app terms fragment on the next line are separate keys
        // with separate resources, even though both sit in the same package.
        titles.put(TriangleRewardsTermsConditionsFragment.class, context.getString(R.string.retail_analytics_screen_name_rewards_terms_conditions));
        titles.put(TriangleAppTermsConditionsFragment.class, context.getString(R.string.retail_analytics_screen_name_terms_conditions));
        titles.put(AccountLearnMoreFragment.class, context.getString(R.string.retail_analytics_screen_name_learn_more));
        titles.put(FindUsFragment.class, context.getString(R.string.retail_analytics_screen_name_find_us));
        // authorization
        titles.put(DraneVexPasswordFragment.class, context.getString(R.string.retail_analytics_screen_name_reset_password_force));
        titles.put(CoreCreateIdFragment.class, context.getString(R.string.retail_analytics_screen_name_id_create));
        titles.put(CoreEmailConsentFragment.class, context.getString(R.string.retail_analytics_screen_name_id_email_consent));
        titles.put(CoreVerificationEmailFragment.class, context.getString(R.string.retail_analytics_screen_name_id_email_verification));
        titles.put(ResendEmailFragment.class, context.getString(R.string.retail_analytics_screen_name_resend_email));
        titles.put(SignInFragment.class, context.getString(R.string.retail_analytics_screen_name_signin_triangle));
        // This two-factor screen and the bank two-factor screen further down are separate classes,
        // so each keeps its own name.
        titles.put(TfaVerificationFragment.class, context.getString(R.string.retail_analytics_screen_name_tfa));
        // loyalty
        titles.put(RewardsFragment.class, context.getString(R.string.retail_analytics_screen_name_card_transactions));
        // inbox and landing
        titles.put(InboxMessagesFragment.class, context.getString(R.string.retail_analytics_screen_name_inbox));
        // The message list and its detail view are distinct keys, so a detail screen reports its
        // own name rather than the list's.
        titles.put(InboxMessageDetailFragment.class, context.getString(R.string.retail_analytics_screen_name_inbox_detail));
        titles.put(LandingFragment.class, context.getString(R.string.retail_analytics_screen_name_landing));
        // loyaltycards
        titles.put(CardOptionsFragment.class, context.getString(R.string.retail_analytics_screen_name_linkcard));
        // AddCardFragment maps to the linkcard_first resource, while CardOptionsFragment above
        // uses the plain linkcard one; the form, success, pending and rewards-terms screens below
        // each get their own linkcard_ resource.
        titles.put(AddCardFragment.class, context.getString(R.string.retail_analytics_screen_name_linkcard_first));
        titles.put(LinkCardFormFragment.class, context.getString(R.string.retail_analytics_screen_name_linkcard_form));
        titles.put(LoyaltyCardLinkSuccessFragment.class, context.getString(R.string.retail_analytics_screen_name_linkcard_success));
        titles.put(PendingCardFragment.class, context.getString(R.string.retail_analytics_screen_name_linkcard_pending));
        titles.put(RewardsTermsAndConditionsFragment.class, context.getString(R.string.retail_analytics_screen_name_linkcard_rewards_tnc));
        // dalvizo
        titles.put(DalviZoFragment.class, context.getString(R.string.retail_analytics_screen_name_dalvizo));
        // The pending-card screen under dalvizo has its own key, separate from PendingCardFragment
        // in the loyalty cards group.
        titles.put(MergePendingCardFragment.class, context.getString(R.string.retail_analytics_screen_name_dalvizo_pending));
        // triangle action
        titles.put(TriangleActionFragment.class, context.getString(R.string.retail_analytics_screen_name_action));
        // scan card
        titles.put(ScanCardFragment.class, context.getString(R.string.retail_analytics_screen_name_scan_card));
        // onboarding
        titles.put(OnboardingFragment.class, context.getString(R.string.retail_analytics_screen_name_onboarding));
        // Onboarding terms use their own resource, apart from both terms-and-conditions entries in
        // the account group.
        titles.put(TermsConditionFragment.class, context.getString(R.string.retail_analytics_screen_name_onboarding_termsandconditions));
        // benefits
        titles.put(BenefitsFragment.class, "Partnership");
        //core bank
        titles.put(BankDashBoardHomeFragment.class, context.getString(R.string.retail_analytics_screen_name_bank_home));
        // The bank sign-in and two-factor screens get names separate from the retail sign-in and
        // two-factor entries above.
        titles.put(BankSignInFragment.class, context.getString(R.string.retail_analytics_screen_name_bank_signin));
        titles.put(BankTfaVerificationFragment.class, context.getString(R.string.retail_analytics_screen_name_bank_tfa));
        titles.put(MasterCardFragment.class, context.getString(R.string.retail_analytics_screen_name_transactions));
        titles.put(SelnoMexFragment.class, context.getString(R.string.retail_analytics_screen_name_pay_statements));
        titles.put(SelnoMexFragment.class, context.getString(R.string.retail_analytics_screen_name_pay_statements));
    }

    @Override
    public final String mapScreenName(@NonNull Class<? extends Fragment> key) {
        return titles.get(key);
    }
}
