/*
 * Predicate over Braze content cards that keeps only cards not yet clicked.
 */
package ca.renlerix.bank.dashboard.home

import com.braze.models.cards.Card
import functions.OneArgFunction

class UnclickedCardFilter : OneArgFunction<Card, Boolean> {
  public override operator fun invoke(it: Card): Boolean = !it.isClicked
}
