/*
 * Shows a horizontal, snapping carousel of offers backed by OfferWidgetViewModel, with loader,
 * error, empty and page-dot states. The widget acts as its own LifecycleOwner, so the view model's
 * LiveData can be observed without a hosting fragment. Window callbacks drive a LifecycleRegistry:
 * attach moves it to CREATED, window visibility to STARTED or STOPPED, window focus to RESUMED or
 * PAUSED, and detach to DESTROYED. bindViewModel must be called after construction to create the
 * view model, register the four observers and start loading. Offer lists then flow into
 * setOffersData, which picks the visible state and builds the dots.
 */
package ca.renlerix.retail.ctt.offers.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import auth.AuthorizationFailHandler

import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.cttoffers.core.model.Offer
import ca.renlerix.retail.loyalty.widget.GenericErrorView

import decoration.SpacingItemDecoration

import offers.OffersDataSource

import offerwidget.OfferSnapHelper
import offerwidget.OfferWidgetViewModel
import offerwidget.OffersAdapter

import resources.ResourceHandler

import user.UserDataSource

open class OfferWidget(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0), LifecycleOwner {

    /**
     * Null until bindViewModel runs; onDetachedFromWindow uses it to remove the observers.
     */
    private var viewModel: OfferWidgetViewModel? = null
    private val context: Context
    private val clickTarget: View
    private val recyclerView: RecyclerView
    private val dotsWidget: OffersCarouselDotsWidget
    private val emptyStateView: View
    private val placeholderImage: ImageView
    private val carouselContainer: LinearLayout
    private val loaderView: CTCLottieLoaderView
    private val errorView: GenericErrorView
    private var authorizationFailHandler: AuthorizationFailHandler? = null
    var browseEventCallback: OffersCarouselDotsWidget.BrowseEventCallback? = null
    /**
     * Null from onDetachedFromWindow until the next onAttachedToWindow. getLifecycle and the
     * window callbacks dereference it with !!.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null
    private val adapter: OffersAdapter
    /**
     * Set by bindViewModel and told of each loading change, after the loader view has been shown
     * or hidden.
     */
    private var loadingCallback: ((Boolean) -> Unit)? = null
    /**
     * Invoked at the start of every setOffersData call, whether or not the list is empty.
     */
    var apiListener: (() -> Unit)? = null

    private val loadingObserver = Observer<Boolean> { isLoading ->
        loaderView.visibility = if (isLoading) VISIBLE else GONE
        loadingCallback?.invoke(isLoading)
    }
    /**
     * Only a true value changes the views; false leaves them as they are. The error view is hidden
     * again only when setOffersData next runs.
     */
    private val errorObserver = Observer<Boolean> { hasError ->
        if (hasError) {
            recyclerView.visibility = GONE
            carouselContainer.visibility = GONE
            placeholderImage.visibility = GONE
            errorView.visibility = VISIBLE
        }
    }
    private val offersObserver = Observer<List<Offer>> { offers ->
        setOffersData(offers)
    }
    /**
     * Forwards a failed authorization to the handler set by setUpAuthorizationFailHandler; if no
     * handler is set, the event is dropped.
     */
    private val authObserver = Observer<Boolean> { isAuthorizationFailed ->
        if (isAuthorizationFailed) {
            authorizationFailHandler?.onAuthorizationFailed()
        }
    }

    init {
        inflate(context, R.layout.view_offer_shelf_widget, this)
        clickTarget = findViewById(R.id.view_offer_content_click_target)
        recyclerView = findViewById(R.id.recyclerView_offerShelf_offers)
        dotsWidget = findViewById(R.id.offers_carousel_dots_widget)
        emptyStateView = findViewById(R.id.empty_state_view)
        placeholderImage = findViewById(R.id.empty_state_image)
        carouselContainer = findViewById(R.id.view_offers_carousel)
        loaderView = findViewById(R.id.loaderView)
        errorView = findViewById(R.id.error_view)
        recyclerView.visibility = VISIBLE
        emptyStateView.visibility = GONE
        errorView.visibility = GONE
        placeholderImage.visibility = VISIBLE
        OfferSnapHelper().attachToRecyclerView(recyclerView)
        // The property initializer above has already run and left the registry null, so it is
        // created here and getLifecycle works before the first attach.
        if (lifecycleRegistry == null) lifecycleRegistry = LifecycleRegistry(this)
        clickTarget.setOnClickListener {
            // The lambda reads adapter only when clicked, after init has assigned it. With no
            // offers, the click does nothing.
            adapter.offers.firstOrNull()?.let { navigateToOffer(it) }
        }
        // 16 dp converted to pixels and truncated, e.g. 42 at a density of 2.625. It is used both
        // between items and at the list edges.
        val margin = (16 * context.resources.displayMetrics.density).toInt()
        this.context = context
        this.adapter = OffersAdapter(this)
        recyclerView.isNestedScrollingEnabled = false
        val decoration = SpacingItemDecoration.Builder().also { builder ->
            builder.spacing = margin
            builder.edgeSpacing = margin
        }
        recyclerView.addItemDecoration(SpacingItemDecoration(decoration))
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    /**
     * Passes the offer as a Parcelable under the key from R.string.argument_offer. It then
     * navigates to offerDetailFragment with the NavController found by walking up from this view,
     * so the widget must sit inside a navigation host.
     */
    fun navigateToOffer(offer: Offer) {
        val bundle =
            Bundle().apply { putParcelable(context.getString(R.string.argument_offer), offer) }
        Navigation.findNavController(this).navigate(R.id.offerDetailFragment, bundle, null, null)
    }

    /**
     * Stores the loading callback, builds a new view model, registers all four observers with this
     * widget as owner, then starts loading. LiveData delivers to these observers only while the
     * registry is at least STARTED, so updates wait until the window is visible.
     */
    fun bindViewModel(
        offersSource: OffersDataSource,
        userSource: UserDataSource,
        loadingCallback: (Boolean) -> Unit,
    ) {
        this.loadingCallback = loadingCallback

        val resourceHandler = ResourceHandler(context)
        val vm = OfferWidgetViewModel(userSource, resourceHandler, offersSource)
        viewModel = vm

        vm.offers.observe(this, offersObserver)
        vm.error.observe(this, errorObserver)
        vm.loading.observe(this, loadingObserver)
        vm.authorizationFailed.observe(this, authObserver)

        vm.loadOffers()
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry!!
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (lifecycleRegistry == null) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        // Attaching only reaches CREATED; STARTED and RESUMED follow from the window visibility
        // and focus callbacks below.
        lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDetachedFromWindow() {
        // Removes the observers from the view model, then moves the registry to DESTROYED and
        // drops it. A later attach creates a fresh registry, but observers are registered again
        // only by another bindViewModel call.
        viewModel?.also { vm ->
            vm.offers.removeObserver(offersObserver)
            vm.error.removeObserver(errorObserver)
            vm.loading.removeObserver(loadingObserver)
            vm.authorizationFailed.removeObserver(authObserver)
        }
        lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        lifecycleRegistry = null
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Window focus maps to RESUMED or PAUSED; handleLifecycleEvent dispatches any intermediate
        // events needed to reach that state.
        if (hasWindowFocus) {
            lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else {
            lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any window visibility other than VISIBLE, such as INVISIBLE or GONE, stops the
        // lifecycle, which pauses LiveData delivery to the observers.
        if (visibility == VISIBLE) {
            lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_START)
        } else {
            lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOffersData(offers: List<Offer>) {
        // Any earlier error view is hidden first, and apiListener is told of the response before
        // the list is checked.
        errorView.visibility = GONE
        apiListener?.invoke()
        if (offers.isNotEmpty()) {
            placeholderImage.visibility = GONE
            emptyStateView.visibility = GONE
            recyclerView.visibility = VISIBLE
            clickTarget.visibility = VISIBLE
            adapter.run {
                // The list is replaced as a whole, so the adapter is fully refreshed and its
                // tracked items are cleared along with it.
                this.offers = offers
                this.trackedItems.clear()
                notifyDataSetChanged()
            }
            carouselContainer.visibility = VISIBLE
            // Dots appear only for three or more offers; with one or two offers, the dots widget
            // is hidden.
            if (offers.size > 2) {
                dotsWidget.visibility = VISIBLE
                // One dot per page after the first
                val dotsAdapter = recyclerView.adapter
                if (dotsAdapter != null) {
                    // One less than the adapter's item count, e.g. five offers give limit 4 and
                    // dots at indices 0 to 3, each 7 dp square via applyDotLayout.
                    val limit = dotsAdapter.itemCount - 1
                    for (i in OffersCarouselDotsWidget.DEFAULT_INDEX until limit) {
                        val dot = View(dotsWidget.context)
                        OffersCarouselDotsWidget.applyDotLayout(7, dot)
                        dot.background = dot.context.getDrawable(R.drawable.other_dot)
                        dotsWidget.addView(dot)
                    }
                    dotsWidget.requestLayout()
                }
                // Each scroll moves the highlight and resizes the dots through updateDots. The
                // post below lays the dots out again after the list's next layout pass.
                recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
                    dotsWidget.updateDots(recyclerView)
                }
                recyclerView.post { dotsWidget.requestLayout() }
                dotsWidget.updateDots(recyclerView)
                // The dots widget reports its browse event through this widget's
                // browseEventCallback, which is read when the event fires, so it can be set after
                // this call.
                dotsWidget.browseEventCallback = OffersCarouselDotsWidget.BrowseEventCallback {
                    browseEventCallback?.onBrowseEvent()
                }
            } else {
                dotsWidget.visibility = GONE
            }
        } else {
            // An empty list hides the carousel and click target and shows only the empty-state
            // view.
            recyclerView.visibility = GONE
            clickTarget.visibility = GONE
            carouselContainer.visibility = GONE
            placeholderImage.visibility = GONE
            emptyStateView.visibility = VISIBLE
        }
    }

    /**
     * The handler is read when an authorization failure arrives, so it may be set before or after
     * bindViewModel.
     */
    fun setUpAuthorizationFailHandler(handler: AuthorizationFailHandler) {
        authorizationFailHandler = handler
    }
}
