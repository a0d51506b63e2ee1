/*
 * Hosts a view-based flyer widget inside Compose and drives it from a shared SearchViewModel that
 * holds the selected publication, loading flag, language and scroll positions. When the view is
 * first created, it fetches a publication only if the id, language or orientation differ from what
 * the view model already holds, then hands it to the view with the saved scroll position. A
 * BellaTecException clears the publication and shows the no-results screen. The delegate writes
 * page, scroll and direction changes back into the view model, and each update decides between
 * refreshing the data and showing the loading state.
 */
package com.tortano.android.bellatec.ui

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tortano.android.bellatec.BellaTec
import com.tortano.android.bellatec.BellaTecException
import com.tortano.android.bellatec.FLog
import com.tortano.android.bellatec.Orientation
import com.tortano.android.bellatec.Publication
import com.tortano.android.bellatec.ui.search.SearchViewModel
import com.tortano.android.bellatec.ui.xml.FlyerView
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun FlyerView(
	bellaTec: BellaTec,
	attributes: Publication.Attributes,
	orientation: Orientation,
	onEvent: ((Event) -> Unit)? = null
) {
	val viewModel = viewModel<SearchViewModel>()

	// This runs on every composition, not only the first, so the view model gets bellaTec again
	// each time this function recomposes.
	viewModel.setUpBellaTec(bellaTec)
	FLog.d("FlyerView", "composing")

	val selectedPublication by viewModel.selectedPublication.collectAsState()
	// Lets the update lambda compare against the latest selected publication rather than the value
	// captured when the lambda was created.
	val rememberPublication by rememberUpdatedState(selectedPublication)
	val loading by viewModel.loadingPublication.collectAsState()
	val language = viewModel.language.collectAsState().value

	val context = LocalContext.current
	val scope = rememberCoroutineScope()
	val verticalPosition by viewModel.scrollVerticalPosition.collectAsState()
	val horizontalPosition by viewModel.scrollHorizontalPosition.collectAsState()
	val firstTime by viewModel.isFirstTime.collectAsState()

// This will execute whenever the recomposition is successful,
// providing a way to read compose state and share it with non-compose data objects
// without a recomposition loop.
	SideEffect {
		updateLocale(context, language.value)
	}

	AndroidView(
		factory = {
			val view = FlyerView(it)
			scope.launch {

				try {
					// For example, the same id and language with the orientation switched from
					// vertical to horizontal still triggers a fresh fetch and resets the scroll
					// positions.
					if (attributes.id != selectedPublication?.attributes?.id ||
						attributes.language != selectedPublication?.attributes?.language ||
						viewModel.currentOrientation != orientation
					) {
						// Set the loading indicator only if it is necessary.
						view.showLoadingIndicator()
						// A BellaTecException from getPublication skips the remaining steps
						// and ends on the no-results screen.
						viewModel.publication = bellaTec.getPublication(attributes, orientation)
						viewModel.publicationAttributes = attributes
						viewModel.currentOrientation = orientation
						viewModel.resetScrollPositions()
						viewModel.loadFilters()
						viewModel.isFirstTime.update { false }
					}

					// Runs on both paths, so an unchanged publication is still loaded into the
					// view model before the view receives it.
					viewModel.loadPublication(viewModel.publication, orientation)

					// Handing the publication to the view is view work, so it is forced onto the
					// main dispatcher.
					withContext(Dispatchers.Main) {
						view.setActivePublication(
							viewModel.publication, if (orientation == Orientation.VERTICAL) verticalPosition else horizontalPosition, onEvent ?: {}
						)
					}
				} catch (e: BellaTecException) {
					viewModel.publication = null
					// The loop retries compareAndSet until it succeeds, so the loading flag ends
					// as false even if another writer changes it in between.
					viewModel.loadingPublication.let {
						while (true) {
							val currentValue = it.value
							val updated = false
							if (it.compareAndSet(currentValue, updated)) {
								break
							}
						}
					}

					// We don't have any results yet.
					view.showNoResultsScreen()
				}
			}
			view.delegate = object : FlyerView.Delegate {
				// Delegate callbacks keep the view model in step with the view, so scroll
				// positions and the current page survive the view being recreated.
				override fun flyerView(pageDidChangeTo: Int) {
					viewModel.currentPage.update { pageDidChangeTo }
				}

				override fun restoreHorizontalScrollPosition(position: Int) {
					viewModel.updateHorizontalScrollPosition(position)
				}

				override fun restoreVerticalScrollPosition(position: Int) {
					viewModel.updateVerticalScrollPosition(position)
				}

				override suspend fun setActivePublication(publication: Publication, orientation: Orientation) {
					viewModel.loadPublication(publication, orientation)
				}

				override fun flyerView(scrollDirection: FlyerView.ScrollDirection) {
					viewModel.scrollDirection.update { scrollDirection }
				}
			}
			view
		}, modifier = Modifier
			.background(Color.White)
			.fillMaxSize(), update = {
			FLog.d("FlyerView", "AndroidView::update")
			when {
				// This branch applies a newly selected publication to a view that already shows a
				// different one: it refreshes the data, restarts the rendered page at 1 and clears
				// loading.
				!loading && it.pub != rememberPublication && it.pub != null -> {
					it.updateFlyerData(selectedPublication)
					viewModel.renderedPage.update { 1 }
					viewModel.loadingPublication.update { false }
				}

				// This branch refreshes the same data once loading is over and the first load has
				// run; otherwise the view stays in its loading state.
				!loading && !firstTime -> {
					it.updateFlyerData(selectedPublication)
				}

				else -> {
					it.showLoadingIndicator()
					it.hideFlyer()
				}
			}
		})
}

/**
 * Sets the JVM default Locale and the default LocaleList for the whole process, then updates the
 * resources configuration. For example, "es" becomes Locale("es").
 */
fun updateLocale(context: Context, language: String) {
	val locale = Locale(language)
	Locale.setDefault(locale)
	val config = Configuration()
	config.setLocale(locale)
	val localeList = LocaleList(locale)
	LocaleList.setDefault(localeList)
	config.setLocales(localeList)
	context.resources.updateConfiguration(config, context.resources.displayMetrics)
}
