/*
 * Renders a currency amount entry field and its validation message for a payment arrangement.
 * ShowAmountInput takes the digits from the caller's optionsInput, reports each edit through three
 * callbacks, and passes a reformatted copy to ValidateAmount. ValidateAmount parses that copy to a
 * number, checks it against limits chosen by the view model's paymentInfo state, sets the view
 * model's pendingRefresh flag, and draws the result through ShowAmountMessage. formatAmount puts
 * the dollar sign before the amount, or after a non-empty amount in French locales. The field's
 * content comes only from optionsInput, so the caller must feed typed text back for it to appear.
 */
package app.payment2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ca.renlerix.retail.compose.components.clickableNoRipple
import app.ui.cards.AmountFormatter
import app.ui.cards.AmountVisualTransformation
import app.ui.color.ColorToken
import ptp.ArrangementViewModel
import typography.BodyText
import app.ui.typography.Spacing
import java.text.NumberFormat
import java.util.Locale

/**
 * The view model is used only by ValidateAmount, which reads its paymentInfo and writes its
 * pendingRefresh flag during composition.
 */
@Composable
public fun ShowAmountInput(
    viewModel: ArrangementViewModel,
    optionsInput: String,
    onTextChanges: (String) -> Unit,
    finalInput: (String) -> Unit,
    notifyNewValue: (String) -> Unit,
) {
    val amount = remember { mutableStateOf("") }
    val amount1 = remember { mutableStateOf("") }
    val checkAmount = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val saveTemp = remember { mutableStateOf("") }
    // Currency format for the default locale, used only to print the minimum amount inside
    // ValidateAmount's error message.
    val decimalFormat = NumberFormat.getCurrencyInstance()
    val visualTransformation = remember { AmountVisualTransformation(true) }
    var inputText = rememberSaveable { "" }
    // Strips dollar signs, commas, spaces and dots, so "$1,234.50" becomes "123450", leaving
    // digits and any minus sign.
    val strippedInput = optionsInput.replace("$", "").replace(",", "").replace(" ", "").replace(".", "")
    // Also removes whitespace characters that the literal space replacement does not catch, such
    // as tabs.
    amount1.value =
        strippedInput.replace("\\s".toRegex(), "").trim()

    // Keyed on the stripped text, so the transformation is rebuilt whenever that text changes; a
    // blank value gets no transformation, and any other value is shown through
    // AmountVisualTransformation.
    val transformation = remember(amount1.value) {
        mutableStateOf(if (amount1.value.isBlank()) VisualTransformation.None else visualTransformation)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = Spacing.TINY_8.space, top = Spacing.SMALL_16.space, end = Spacing.TINY_8.space),
        horizontalAlignment = Alignment.Start,
    ) {
        // The field shows the stripped caller value, not the typed text, so typing appears only
        // once the caller passes it back as optionsInput.
        var accountId = amount1.value
        // Any value with a minus sign, such as "-5", is displayed as "000" instead.
        if (accountId.contains("-")) {
            accountId = "000"

        }

        // Each edit goes to onTextChanges, notifyNewValue and finalInput, in that order;
        // finalInput gets the typed text with only the currency sign added by formatAmount, so
        // "1250" becomes "$1250" outside French locales.
        TextField(
            value = accountId,
            onValueChange = { newValue ->
                inputText = newValue
                saveTemp.value = newValue
                amount.value = newValue
                onTextChanges(newValue)
                notifyNewValue(newValue)
                finalInput(formatAmount(newValue))
            },
            modifier = Modifier
                .padding(horizontal = Spacing.TINY_8.space)
                .fillMaxWidth(1f)
                .padding(bottom = Spacing.TINY_8.space)
                .focusRequester(focusRequester)
                .background(colorResource(2131100434), RoundedCornerShape(4)),
            label = {},
            placeholder = {},
            isError = checkAmount.value,
            visualTransformation = transformation.value,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            shape = RoundedCornerShape(topStart = Spacing.SMALL_16.space, topEnd = Spacing.SMALL_16.space),
            colors = TextFieldDefaults.colors(
                focusedTextColor = colorResource(2131099951),
                unfocusedTextColor = colorResource(2131099951),
                disabledTextColor = colorResource(2131099951),
                errorTextColor = colorResource(2131099951),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                cursorColor = colorResource(2131100162),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                focusedLabelColor = ColorToken.SITBO_CONTENT_COLOR.color,
            ),
        )


        // An empty value reaches ValidateAmount as-is, which lets it take its no-amount path
        // without parsing; otherwise the digits go through AmountFormatter first.
        if (amount1.value.isEmpty()) {
            amount.value = amount1.value
        } else {
            amount.value = AmountFormatter.formatAmount(amount1.value)
        }

        //show errors messages while rendering.
        ValidateAmount(decimalFormat, viewModel, amount.value)
    }
    // Called on every composition, including the first, so the caller receives the formatted
    // amount even before any edit.
    finalInput(
        formatAmount(AmountFormatter.formatAmount(amount1.value))
    )
}

/**
 * Only the language of the default locale matters: in French, "12,50" becomes "12,50 $", while an
 * empty amount gives "$" in every language, and elsewhere "12.50" becomes "$12.50".
 */
fun formatAmount(amount1: String): String {
    return if (Locale.getDefault().language.equals(Locale.FRENCH.language, true)) {
        if (amount1.isNotEmpty()) "$amount1 $" else "$$amount1"
    } else {
        "$$amount1"
    }
}

/**
 * With showError the message is drawn beside an icon whose click handler does nothing; otherwise
 * it is plain text with the same padding and color.
 */
@Composable
fun ShowAmountMessage(showError: Boolean, message: String) {
    if (showError) {
        Row(
            modifier = Modifier
                .padding(
                    start = Spacing.SMALL_10.space,
                    top = Spacing.TINY_4.space,
                    end = Spacing.SMALL_10.space,
                    bottom = 0.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(2131231853),
                contentDescription = "ptp:payment_arrangement:amountInfoLogo",
                modifier = Modifier.clickableNoRipple { },
            )
            BodyText(
                text = message,
                color = colorResource(2131099824),
                textAlign = TextAlign.Start,
            )
        }
    } else {
        Text(
            text = message, modifier = Modifier.padding(
                start = Spacing.SMALL_10.space,
                top = Spacing.TINY_4.space,
                end = Spacing.SMALL_10.space,
                bottom = 0.dp
            ),
            color = colorResource(2131099824),
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Runs during composition: it parses finalRefresh, picks minimum and maximum limits from the
 * payment state, writes viewModel.pendingRefresh and emits at most one message.
 */
@Composable
fun ValidateAmount(
    decimalFormat: NumberFormat,
    viewModel: ArrangementViewModel,
    finalRefresh: String?,
) {

    // Stays 0.0 when finalRefresh is null or empty; the limit checks below never read it in that
    // case.
    var enteredAmount = 0.0
    var parsedAmount: String = ""
    if (finalRefresh != null && finalRefresh.isNotEmpty()) {
        // French amounts use a comma as the decimal separator, so it becomes a dot: "12,50 $"
        // parses to 12.5.
        if (Locale.getDefault().language.equals(Locale.FRENCH.language, true)) {
            if (finalRefresh.isNotEmpty()) {
                parsedAmount = finalRefresh.replace("$", "").replace(",", ".")
                    .replace(" ", "")
                    .replace("\\s".toRegex(), "")
                    .trim()
                enteredAmount = parsedAmount.toDouble()
            }
        } else {
            // Elsewhere commas are thousands separators and are removed: "$1,234.50" parses to
            // 1234.5.
            parsedAmount = finalRefresh.replace("$", "").replace(",", "")
                .replace(" ", "")
                .replace("\\s".toRegex(), "")
                .trim()
            enteredAmount = parsedAmount.toDouble()

        }
    } else {
        // With no amount the default message is shown here, and the rules below only clear
        // pendingRefresh without drawing another message.
        ShowAmountMessage(false, stringResource(2132017660))
    }

    // Without both state and pastDueAmt no rule runs, and pendingRefresh keeps its last value.
    if (viewModel.paymentInfo.value?.state != null && viewModel.paymentInfo.value?.pastDueAmt != null) {
        // The past due amount is the minimum for the first group of delinquency states.
        val minAmount = viewModel.paymentInfo.value?.pastDueAmt!!.toDouble()
        // The state is upper-cased before matching, so "pd1" selects the same branch as "PD1".
        when (viewModel.paymentInfo.value?.state
            ?.uppercase(Locale.getDefault())) {
            "DISABLED_RMPD",
            "PD1", "DISABLED_PD2",
            "DISABLED_PD3+",
            -> {
                if (finalRefresh != null && finalRefresh.isNotEmpty()) {
                    // Example: with pastDueAmt "50", an entry of 45.0 fails here and the message
                    // shows the minimum formatted as currency; 25000.0 itself passes, and only
                    // amounts above it fail.
                    if (enteredAmount < minAmount) {
                        viewModel.pendingRefresh = false
                        ShowAmountMessage(true, stringResource(2132018379, decimalFormat.format(minAmount)))
                    } else if (enteredAmount > 25000.0) {
                        viewModel.pendingRefresh = false
                        ShowAmountMessage(true, stringResource(2132018377))

                    } else {
                        // A Double's string form is never empty, so an in-range amount always sets
                        // pendingRefresh to true.
                        viewModel.pendingRefresh = enteredAmount.toString().isNotEmpty()
                        ShowAmountMessage(false, stringResource(2132017660))
                    }
                } else {

                    viewModel.pendingRefresh = false
                }


            }

            "PDQ" -> {
                if (finalRefresh != null && finalRefresh.isNotEmpty()) {
                    // For PDQ the minimum is a fixed 10.0 rather than the past due amount, with
                    // its own error message.
                    if (enteredAmount < 10.0) {
                        viewModel.pendingRefresh = false
                        ShowAmountMessage(true, stringResource(2132018380))
                    } else if (enteredAmount > 25000.0) {
                        viewModel.pendingRefresh = false
                        ShowAmountMessage(true, stringResource(2132018377))
                    } else {
                        viewModel.pendingRefresh = enteredAmount.toString().isNotEmpty()
                        ShowAmountMessage(false, stringResource(2132017660))
                    }
                } else {
                    viewModel.pendingRefresh = false
                }
            }

            else -> {
                if (finalRefresh != null && finalRefresh.isNotEmpty()) {
                    // All other states use the same 10.0 to 25000.0 range as PDQ but a different
                    // below-minimum message.
                    if (enteredAmount < 10.0) {
                        viewModel.pendingRefresh = false
                        ShowAmountMessage(true, stringResource(2132018378))
                    } else if (enteredAmount > 25000.0) {
                        viewModel.pendingRefresh = false
                        ShowAmountMessage(true, stringResource(2132018377))
                    } else {
                        viewModel.pendingRefresh = enteredAmount.toString().isNotEmpty()
                        ShowAmountMessage(false, stringResource(2132017660))
                    }
                } else {
                    viewModel.pendingRefresh = false
                }
            }
        }
    }
}
