package ca.renlerix.retail.compose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The card to pay from, in its product's colour, its text in the product's content colour. */
@Composable
fun BorderedCard(modifier: Modifier, color: Color, cardToPayUI: Color, onCardClicked: @Composable () -> Unit) {
    Card(modifier, shape = RoundedCornerShape(10), backgroundColor = color, contentColor = cardToPayUI) { onCardClicked() }
}
