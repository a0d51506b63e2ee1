/*
 * Signs a member in through the shared login helper, optionally with a deep link extra, then walks
 * the retail screens the way a user reaches them. Each screen is checked through its views, its
 * Compose semantics or its view model. Shared state is put back: remote config flags are written
 * straight into Firebase Remote Config's live map and removed in tearDown, the replacement
 * server's offers are copied and restored around the swap, and the paused frame clock is reset
 * afterwards. Compose content is found by walking each window's views down to their semantics
 * roots.
 */
package ca.renlerix.app

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.settings.items.EmailCommunicationSwitcherItem
import app.settings.items.PushNotificationSwitcherItem
import ca.renlerix.retail.account.settings.AccountSettingsFragment
import ca.renlerix.retail.benefits.BenefitsFragment
import ca.renlerix.retail.compose.components.LoadState
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment
import ca.renlerix.retail.flyers.all_flyers.AllFlyersFragment
import ca.renlerix.retail.flyers.store_locator.StoreLocatorFragment
import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferDetailFragment
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersFragment
import ca.renlerix.retail.scancard.ScanCardFragment
import ca.renlerix.testing.AppTestSupport
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import replacementserver.ReplacementServer
import java.time.Duration

/**
 * A signed-in member's retail screens, reached through the main screen's own tabs, links and buttons: the Scan card
 * tab, settings' switch rows, a swap's completed sheet, an offer's details, the store locator's store choice as the
 * home's flyers show it, and the benefits' partner list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class RetailMemberScreensTest {

    /**
     * Read at construction so tearDown can restore the delay that framesFollowTheClock changes.
     */
    private val frameDelay = ShadowChoreographer.getFrameDelay()
    /**
     * Flags this test put into the live config; tearDown removes exactly these keys.
     */
    private val flags = mutableMapOf<String, String>()
    private var activity: TriangleMainActivity? = null

    @After
    fun tearDown() {
        // Removing by key clears this test's flags from the process-wide map, which later tests in
        // the same run would otherwise read.
        live().keys.removeAll(flags.keys)
        // Emptying the windows stops this test's composed animations from running on after it.
        activity?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
        // Undoes framesFollowTheClock so the next test gets frames as usual.
        ShadowChoreographer.setPaused(false)
        ShadowChoreographer.setFrameDelay(frameDelay)
    }

    /** The remote config's live values (one per process). */
    @Suppress("UNCHECKED_CAST")
    private fun live(): MutableMap<String, String> {
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        // Reflection reads the private field and returns the map object itself, so writes to it
        // change what the config instance holds at once.
        val active = FirebaseRemoteConfig::class.java.getDeclaredField("active").apply { isAccessible = true }
        return active.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
    }

    private fun signIn(link: String? = null): TriangleMainActivity {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The link becomes the deeplink extra, a full URL ending in the given path; with no link
        // the intent carries no extra.
        val intent = Intent().apply { link?.let { putExtra("deeplink", "https://www.example.ca/$it") } }
        // Keeps the activity for tearDown's window cleanup.
        return MainActivityRoutesTest.signInThroughTheLogin(intent).also { activity = it }
    }

    private fun shown() = MainActivityRoutesTest.shown(activity)

    /** Home screens and the offers run endless animations: from here a frame comes only as the clock moves on. */
    private fun framesFollowTheClock() {
        // With the choreographer paused, frames are tied to the clock, at one per 16 ms.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun theScanCardTabShowsTheMembersCard() {
        val activity = signIn()
        AppTestSupport.idleUntil { shown() is TriangleDashBoardHomeFragment }

        // Setting the selected item runs the bottom navigation's listener, as a tap would.
        activity.binding.bottomNavigation.selectedItemId = R.id.eliteScanCarFragment
        AppTestSupport.idleUntil { (shown() as? ScanCardFragment)?.view != null }
        // The seeded member's card number, in groups of four as displayed.
        assertEquals("6362 7300 0000 0041", (shown() as ScanCardFragment).binding.ctmLoyaltyCodeTV.text.toString())
    }

    @Test
    fun settingsSwitchRowsLayOutAndThePushSwitchOpensTheNotificationSettings() {
        // The member has notifications off.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(NotificationManager::class.java))
            .setNotificationsEnabled(false)
        val activity = signIn()
        AppTestSupport.idleUntil { shown() is TriangleDashBoardHomeFragment }
        AppTestSupport.click(shown()!!.requireView(), AppTestSupport.tagged("settingsButton"))
        AppTestSupport.idleUntil { (shown() as? AccountSettingsFragment)?.view != null }
        // Each switch row of the settings shown, scrolled to and laid out as the list draws it.
        fun row(item: (Any?) -> Boolean): CompoundButton? {
            // Looks up the shown fragment on each call, because the settings screen is a new
            // instance after going back.
            val settings = shown() as AccountSettingsFragment
            val list = settings.binding.recyclerView
            // Searches adapter items rather than views, so a row off screen is still found;
            // returns null while no item matches.
            val at = (0 until settings.settingsAdapter.itemCount).firstOrNull { item(settings.settingsAdapter.itemAt(it)) } ?: return null
            list.scrollToPosition(at)
            // Measuring and laying out at a fixed 1080 by 1920 after the scroll makes the list
            // bind that row, so its view holder exists.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // Null while the row's holder is not bound or has no switch.
            return list.findViewHolderForAdapterPosition(at)?.itemView?.findViewById(R.id.materialSwitch)
        }
        // Waits until the push row is both in the adapter and bound with its switch.
        AppTestSupport.idleUntil { row { it is PushNotificationSwitcherItem } != null }
        val email = row { it is EmailCommunicationSwitcherItem }!!
        // A positive width shows the switch was laid out, not only inflated.
        assertTrue(email.width > 0)
        val push = row { it is PushNotificationSwitcherItem }!!
        assertTrue(push.width > 0)
        // Off, matching the notifications disabled before sign-in.
        assertFalse(push.isChecked)
        push.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity also removes the intent it returns, so later checks see only newer
        // starts.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // There the member allows notifications; back on settings the switch is on, and turning it off asks to confirm.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Both the runtime permission and the manager's enabled flag are set, as the member would
        // leave them on the system screen.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        // Back returns to the home, so settings is opened again to get a newly built list.
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.idleUntil { shown() is TriangleDashBoardHomeFragment }
        AppTestSupport.click(shown()!!.requireView(), AppTestSupport.tagged("settingsButton"))
        // The wait ends only once the rebuilt row shows its switch on.
        AppTestSupport.idleUntil { (shown() as? AccountSettingsFragment)?.view != null && row { it is PushNotificationSwitcherItem }?.isChecked == true }
        row { it is PushNotificationSwitcherItem }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is looked up by its tag in the settings fragment's parent manager, where it
        // is shown.
        val confirm = (shown() as AccountSettingsFragment).parentFragmentManager.findFragmentByTag("ConfirmationDialogFragment") as DialogFragment
        assertEquals(activity.getString(R.string.ctc_settings_remove_push_notification_permission_title),
            confirm.requireView().findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aCompletedSwapsSheetHasItsHeader() {
        // The swap changes the offers of the server, which the tests of one run share: they are put back after.
        val area = ReplacementServer.shared().state("offers")
        // The copy is taken under the server state's lock so it cannot mix with a write in
        // progress.
        val before = synchronized(ReplacementServer.shared().state) { area.deepCopy() }
        try {
            // The link lands on OffersFragment once the home handles it.
            val activity = signIn("offerswap")
            val view = MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, OffersFragment::class.java).requireView()
            // Called only after the offers screen is shown, so the sign-in and link handling above
            // ran with normal frames.
            framesFollowTheClock()
            // The swap tab's pool offer, then the weekly offer given up for it, then the swap sheet's confirmation.
            AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.texts(view).contains("Home bonus") }
            assertTrue(AppTestSupport.texts(view), AppTestSupport.texts(view).contains("Home bonus"))
            AppTestSupport.click(view, AppTestSupport.buttonBy("Home bonus"))
            // The weekly offers to give up, each with its Swap button.
            val swapTires = AppTestSupport.buttonBy("Tires bonus").and { it.config.getOrNull(SemanticsProperties.Text).toString() == "[Swap]" }
            // swapTires matches the node under the Tires bonus card whose text list prints exactly
            // as [Swap], so other texts on that card are not tapped.
            AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.shows(view, swapTires) }
            AppTestSupport.click(view, swapTires)
            AppTestSupport.framesUntil { AppTestSupport.windowTexts(activity).contains("Swap confirmation header") }
            AppTestSupport.clickWindows(activity, "Offer card button swap confirmation")
            AppTestSupport.framesUntil { AppTestSupport.windowTexts(activity).contains("Loyalty swap success done") }
            // texts wraps each text in brackets and ends it with a bar, so a bracketed name
            // followed by a bar matches a whole text, not part of a longer one.
            assertTrue(AppTestSupport.windowTexts(activity), AppTestSupport.windowTexts(activity).contains("[Loyalty swap success header]|"))
        } finally {
            synchronized(ReplacementServer.shared().state) {
                // Keys are copied into a list first, because removing entries while iterating the
                // live key set would fail.
                area.keySet().toList().forEach { area.remove(it) }
                // Putting back every saved entry leaves the area as it was before the test,
                // whether the test passed or not.
                before.entrySet().forEach { area.add(it.key, it.value) }
            }
        }
    }

    @Test
    fun anOffersDetailsShowTheOfferUnderItsTitle() {
        val activity = signIn("offersweekly")
        val view = MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, OffersFragment::class.java).requireView()
        framesFollowTheClock()
        // The view is laid out again on each frame so texts reads the content composed since the
        // last one.
        AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.texts(view).contains("Tires bonus") }
        // Tapping the offer's title opens its details.
        AppTestSupport.click(view, "Tires bonus")
        AppTestSupport.framesUntil { (shown() as? OfferDetailFragment)?.view != null }

        val details = shown()!!.requireView()
        // The details view gets the same layout-per-frame wait until its title shows.
        AppTestSupport.framesUntil { AppTestSupport.layOut(details); AppTestSupport.texts(details).contains("Tires bonus") }
        assertTrue(AppTestSupport.texts(details), AppTestSupport.texts(details).contains("[Tires bonus]|"))
        // A details screen that shows an error text fails even when the title is present.
        assertFalse(AppTestSupport.texts(details), AppTestSupport.texts(details).contains("error"))
    }

    /** Taps the clickable node that holds the node with the test tag (the tag sits on a text inside it). */
    private fun clickTagged(view: View, tag: String) {
        // Depth-first search of the unmerged tree, returning the first node whose test tag
        // matches.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node else node.children.firstNotNullOfOrNull { find(it) }
        // A Compose root view has its semantics searched; any other view group is searched child
        // by child until one yields a node.
        fun under(view: View): SemanticsNode? = (view as? ViewRootForTest)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { under(group.getChildAt(it)) } }
        AppTestSupport.framesUntil { AppTestSupport.layOut(view); under(view) != null }
        // Walks from the tagged node up through its parents to the first node with a click action
        // and invokes that action directly; first() throws if no ancestor has one.
        generateSequence(under(view)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Depth-first search for the first node that offers an IME action.
     */
    private fun imeNode(node: SemanticsNode): SemanticsNode? =
        if (node.config.contains(SemanticsActions.OnImeAction)) node else node.children.firstNotNullOfOrNull { imeNode(it) }

    /** Presses the keyboard's action key of the search field. */
    private fun submit(view: View): Boolean {
        // The action's own result is returned, even false, once a root holds such a node.
        if (view is ViewRootForTest) imeNode(view.semanticsOwner.unmergedRootSemanticsNode)?.let {
            return it.config[SemanticsActions.OnImeAction].action!!.invoke()
        }
        // A root without such a node falls through to its children; any() stops at the first child
        // whose submit returns true.
        return view is ViewGroup && (0 until view.childCount).any { submit(view.getChildAt(it)) }
    }

    @Test
    fun aStoreChosenOnTheMapIsTheOneWhoseFlyersTheHomeShows() {
        // Turns the flyer feature on for this test only; tearDown takes the key back out of the
        // live config.
        flags["featureFlagTriangleFlyer_Android"] = "true"
        live().putAll(flags)
        // Removes any store choice a previous run stored, so the home starts without one.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().remove("flyers_store").commit()
        val activity = signIn()
        AppTestSupport.idleUntil { shown() is TriangleDashBoardHomeFragment }
        framesFollowTheClock()
        val home = shown() as TriangleDashBoardHomeFragment
        // Null until the flyers state is a success; otherwise the set of store ids of the loaded
        // flyers.
        fun homeStores(): Set<String>? = ((home.viewModel.flyersStateView.value as? LoadState.SuccessState)?.data)?.map { it.storeId }?.toSet()
        // With no store chosen, the flyers are those of the store found by the phone's address (the first one).
        AppTestSupport.framesUntil { homeStores() != null }
        // With no choice, the flyers of exactly one store load, the store with id 0123.
        assertEquals(setOf("0123"), homeStores())

        // The flyers' "see all", then the list's change store.
        clickTagged(home.requireView(), "dashboardSeeAllFlyerLink")
        AppTestSupport.framesUntil { (shown() as? AllFlyersFragment)?.view != null }
        // The change store text is read from resources, so it matches whatever the app's strings
        // say.
        val change = activity.getString(R.string.ca_renlerix_retail_flyer_change_store)
        AppTestSupport.framesUntil { AppTestSupport.texts(shown()!!.requireView()).contains(change) }
        AppTestSupport.click(shown()!!.requireView(), change)
        AppTestSupport.framesUntil { (shown() as? StoreLocatorFragment)?.view != null }

        // A typed place finds the stores near it; the one chosen on the map shows its flyers.
        val locator = shown()!!.requireView()
        // framesUntil repeats setText on each frame until it reports success, which needs the
        // search field composed.
        AppTestSupport.framesUntil { AppTestSupport.layOut(locator); AppTestSupport.setText(locator, "Toronto") }
        // The screen's texts are the failure message, so a missing search field shows what was on
        // screen.
        assertTrue(AppTestSupport.texts(locator), submit(locator))
        AppTestSupport.framesUntil { AppTestSupport.layOut(locator); AppTestSupport.texts(locator).contains("[Queen Street]|") }
        assertTrue(AppTestSupport.texts(locator), AppTestSupport.texts(locator).contains("[Queen Street]|"))
        // Picks the node whose text is exactly Queen Street, the store chosen on the map.
        AppTestSupport.click(locator) { it.config.getOrNull(SemanticsProperties.Text).toString() == "[Queen Street]" }
        AppTestSupport.click(locator, AppTestSupport.tagged("locationListViewFlyerLink"))
        AppTestSupport.framesUntil { shown() is AllFlyersFragment }
        // The saved choice is stored as text holding the store id in quotes, here 0456.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getString("flyers_store", "")!!.contains("\"0456\""))

        // Back on the home, its flyers are the chosen store's.
        activity.binding.bottomNavigation.selectedItemId = R.id.eliteHomeFragment
        // The wait requires a home other than the one kept earlier, whose flyers state predates
        // the choice.
        AppTestSupport.framesUntil { (shown() as? TriangleDashBoardHomeFragment)?.let { it !== home } == true }
        val again = shown() as TriangleDashBoardHomeFragment
        AppTestSupport.framesUntil { (again.viewModel.flyersStateView.value as? LoadState.SuccessState)?.data?.isNotEmpty() == true }
        // Only the chosen store's id, 0456, may appear; 0123 would mean the first store's flyers
        // stayed.
        assertEquals(setOf("0456"), (again.viewModel.flyersStateView.value as LoadState.SuccessState).data.map { it.storeId }.toSet())
    }

    @Test
    fun thePartnersLinkListsTheBenefitPartners() {
        val activity = signIn("partners")
        val benefits = MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, BenefitsFragment::class.java)
        val list = benefits.requireView().findViewById<RecyclerView>(R.id.list)
        assertEquals(5, list.adapter!!.itemCount)
        // Exactly 1080 wide and at most 4000 tall lets the list measure to its content. Laying it
        // out at that height binds rows, so a child count above zero shows rows were created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertTrue(list.childCount > 0)
    }
}
