/*
 * Builds the rewards transaction list item: a clickable white card with a brand image chosen by
 * bannerType, a store name line with a chevron, an optional preview line, and an optional CtMoney
 * line with label and amount. CtMoneyLogo supplies the fixed-size logo used in that amount line.
 * The JvmName annotation makes these top-level functions compile into a JVM class named
 * TransactionWidgets.
 */
@file:JvmName("TransactionWidgets")
package app.rewards.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import payment.card.CardIconMapper
import app.ui.typography.Spacing
import app.transactions.ui.BankIcon
import ca.renlerix.retail.compose.components.clickableNoRipple
import ca.renlerix.retail.loyalty.transactions.core.model.Transaction

/**
 * Fixes the logo box at 17 by 12 dp on top of the caller's modifier and fills its width with the
 * image, which has no content description.
 */
@Composable
fun CtMoneyLogo(modifier: Modifier) {
  Box(modifier = modifier.width(17.dp).height(12.dp)) {
    Image(
      painter = painterResource(R.drawable.ic_rewards_ct_money_logo),
      contentDescription = null,
      modifier = Modifier.fillMaxWidth()
    )
  }
}

@Composable
fun TransactionItem(
  modifier: Modifier,
  transaction: Transaction?,
  onClick: (Transaction) -> Unit
) {

  // A null transaction renders nothing, so a list can pass a missing item without any placeholder.
  if(transaction == null) return

  // bannerType picks the brand icon; the bold row shows the transaction's store name.
  val rewards = transaction.bannerType

  Column(
    modifier = Modifier
      .clickableNoRipple { onClick(transaction) }
      .testTag("Rewards:transactionWidgets")
  ) {

    Row(
      modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(Color.White)
        .padding(horizontal = Spacing.SMALL_16.space)
        .padding(vertical = Spacing.SMALL_16.space),
      horizontalArrangement = Arrangement.spacedBy(Spacing.TINY_8.space, Alignment.Start)
    ) {

      Image(
        painter = painterResource(id = CardIconMapper.getCardIcon(rewards)),
        contentDescription = null,
        modifier = Modifier
          .size(Spacing.MEDIUM_50.space)
          .padding(vertical = Spacing.TINY_4.space)
          .testTag("Rewards:transactionListBrandLogo"),
      )

      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.TINY_4.space, Alignment.Top)
      ) {
        BankIcon(
          startContent = { StoreNameComposable(storeName = transaction.storeName) },
          endContent = TransactionListComposables.headerContent
        )
        // Only the CIRPP banner type skips the preview line and its chevron; any other banner type
        // shows it.
        if (rewards != "CIRPP") {
          BankIcon(
            startContent = TransactionListComposables.footerContent,
            endContent = { RewardsChevronIcon().invoke(currentComposer, 0) },
            horizontalArrangement = Arrangement.SpaceBetween
          )
        }
        // The CtMoney line appears only when labelAndAmount is set, which also keeps the !! in its
        // two composables from throwing.
        if(transaction.labelAndAmount != null) {
          BankIcon(
            startContent = { CtMoneyTextComposable(transaction) },
            endContent = { CtMoneyRowComposable(transaction) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
          )
        }
      }
    }
  }
}
