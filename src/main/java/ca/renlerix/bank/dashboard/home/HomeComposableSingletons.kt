/*
 * Holds the home dashboard's composable content as shared singleton lambdas, so each piece is
 * created once and reused by the screens that refer to it. Some entries are wrapped with
 * composableLambdaInstance, which takes an integer key, a tracked flag, here always false, and the
 * content block. The other entries are plain composable function values that either call a content
 * object or forward a String to a text composable. The objects behind most entries are defined
 * elsewhere; the four String text entries near the middle forward to the balance and available
 * text composables in this package.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object HomeComposableSingletons {

    /**
     * The integer is the key the Compose runtime uses for this lambda, so each wrapped entry
     * carries its own key and changing one changes that lambda's identity.
     */
    val composableLambda1: ComposableLambda = composableLambdaInstance(856151219, false, PromoImagesContent());
    
    val composableLambda2: ComposableLambda = composableLambdaInstance(1076506969, false, BadStatusTitleComposable());
    
    val composableLambda3: ComposableLambda = composableLambdaInstance(-1886141758, false, BadStatusDescriptionText);
    
    val composableLambda4: ComposableLambda = composableLambdaInstance(94284791, false, @Composable { BankDashboardHeader() });
    
    val composableLambda5: ComposableLambda = composableLambdaInstance(-1810441236, false, ComponentComposable());
    
    val composableLambda6: ComposableLambda = composableLambdaInstance(-110221792, false, TextLabelContent());
    
    /**
     * Runs with BoxScope as receiver and passes that scope on to the badge content, so it can only
     * be used inside a Box such as a badge.
     */
    val composableLambda7: @Composable BoxScope.() -> Unit = { BadgedBoxIconContent()(this) }
    
    val composableLambda8: @Composable (String) -> Unit = BankCardNumberContent()
    
    /**
     * Calls the content object directly with the current composer and a zero changed mask, so no
     * skipping information is passed along.
     */
    val composableLambda9: @Composable () -> Unit = { StatusIconContent().invoke(currentComposer, 0) }
    
    /**
     * The String entries take the text to show and forward it unchanged.
     */
    val composableLambda10: @Composable (String) -> Unit = { text -> BalanceAmountContent(text) }
    
    val composableLambda11: @Composable (String) -> Unit = BalanceText()
    
    val composableLambda12: @Composable (String) -> Unit = { text -> AvailableAmountContent(text) }
    
    val composableLambda13: @Composable (String) -> Unit = { text -> AvailableTextContent(text) }
    
    val composableLambda14: @Composable () -> Unit = { MasterCardImageContent().invoke(currentComposer, 0) }
    
    /**
     * Forwards the text to BalanceAmountText, which draws it as a semibold headline with its test
     * tag.
     */
    val composableLambda15: @Composable (String) -> Unit = { text -> BalanceAmountText(text) }
    
    val composableLambda16: @Composable (String) -> Unit = { text -> BalanceTextComposable(text) }
    
    val composableLambda17: @Composable (String) -> Unit = { text -> AvailableAmountText(text) }
    
    /**
     * Forwards the text to AvailableTextComposable, which draws it as a caption with its test tag.
     */
    val composableLambda18: @Composable (String) -> Unit = { text -> AvailableTextComposable(text) }
    
    val composableLambda19: @Composable () -> Unit = { MasterCardImageAltContent().invoke(currentComposer, 0) }
    
    val composableLambda20: ComposableLambda = composableLambdaInstance(1945168670, false, WhiteTextComposable());
    
    val composableLambda21: ComposableLambda = composableLambdaInstance(1005256561, false, PromoImagesContent2());
    
    val composableLambda22: ComposableLambda = composableLambdaInstance(1695572287, false, LogoImageContent());
    
    val composableLambda23: ComposableLambda = composableLambdaInstance(-1534597188, false, ContentSectionComposable());
    
    /**
     * Each Ptp text entry builds a new content object on each call and applies it to the text.
     */
    val composableLambda24: @Composable (String) -> Unit = { text -> PtpActionTitleText()(text) }
    
    val composableLambda25: @Composable (String) -> Unit = { text -> PtpActionDescText()(text) }
    
    val composableLambda26: @Composable (String) -> Unit = { text -> PtpActionTitleLabel()(text) }
    
    val composableLambda27: @Composable (String) -> Unit = { text -> PtpActionDescLabel()(text) }
    
    val composableLambda28: ComposableLambda = composableLambdaInstance(2115698768, false, SitboContentText());
    
    val composableLambda29: ComposableLambda = composableLambdaInstance(-1046587185, false, DashboardImageLambda());
    
    val composableLambda30: ComposableLambda = composableLambdaInstance(2035808692, false, PtpActionTitleText2);
    
    val composableLambda31: ComposableLambda = composableLambdaInstance(-7939635, false, SitboContentText2);
    
    val composableLambda32: ComposableLambda = composableLambdaInstance(2088611630, false, ImageComposable());
}
