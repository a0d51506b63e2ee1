package ca.renlerix.retail.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A card with rounded corners whose content is laid out in a padded column. */
@Composable
fun RoundedCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    cornerRadius: Dp = 16.dp,
    contentPadding: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(modifier, shape = RoundedCornerShape(cornerRadius), backgroundColor = backgroundColor, elevation = 0.dp) {
        Column(Modifier.padding(contentPadding), content = content)
    }
}

/** A surface filled with one colour, under content that is still loading. */
@Composable
fun GradientSurface(modifier: Modifier = Modifier, color: Color, content: @Composable () -> Unit) {
    Box(modifier.background(color)) { Column { content() } }
}
