/*
 * Renders a product's feature or specification list with Compose. The model overload wraps the
 * title resource id in UiText and passes the content on inside AppTheme, and the list overload
 * draws the title above a lazy column. Each item is matched by type: a feature becomes one text, a
 * specification a row of two equal-width texts.
 */
package ca.renlerix.retail.ecom.presentation.features_specifications

import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Draws the screens' content in the app's theme. */
@Composable
fun AppTheme(uiConfigs: UiConfigs, content: @Composable () -> Unit) {
    // The content is wrapped in MaterialTheme with its default colours, typography and shapes.
    MaterialTheme(content = content)
}

/** The screen for the navigation arguments' model, in the app's theme. */
@Composable
fun FeaturesSpecificationsScreen(model: FeatureSpecificationBundleModel, uiConfigs: UiConfigs) {
    AppTheme(uiConfigs) {
        FeaturesSpecificationsScreen(UiText.StringResource(model.title), model.content)
    }
}

/**
 * The title over the product's features (one line each) or specifications (label and value).
 */
@Composable
fun FeaturesSpecificationsScreen(topAppBarTitle: UiText, content: List<Parcelable>) {
    Column {
        Text(text = topAppBarTitle.asString(), style = MaterialTheme.typography.h6, modifier = Modifier.padding(16.dp))
        LazyColumn {
            // An item of any other Parcelable type matches neither branch and draws nothing in its
            // slot.
            items(content) { item ->
                when (item) {
                    is Content.Feature -> Text(text = item.feature, modifier = Modifier.padding(16.dp, 8.dp))
                    is Content.Specification -> Row(modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
                        // weight(1f) on both texts splits the row in half, so a long label wraps
                        // instead of pushing the value off the screen.
                        Text(text = item.label, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                        Text(text = item.value, modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
