/*
 * Builds the amount section of the Interac screen and the helpers that format and check amounts.
 * AmountInput strips optionsInput down to a string of cents digits and shows it in a disabled text
 * field with a currency visual transformation. It turns those digits into a decimal amount with
 * toDisplayAmount and validates it. On every composition it reports the currency-formatted amount
 * through finalInput. validateAmount converts the amount with normalizeAmount, sets
 * viewModel.hasRequested and renders showInlineError beneath the field. formatCurrency places the
 * dollar sign by the default language.
 */
@file:JvmName("InteracAmountScreenKt")

package bellarix.interac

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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.typography.AppTextComponents
import app.ui.typography.Spacing
import app.ui.color.ColorToken
import ca.renlerix.retail.compose.components.clickableNoRipple
import app.interac.payment.InteracPaymentViewModel
import app.ui.cards.AmountChangeHandler
import app.ui.cards.AmountVisualTransformation
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * The field is disabled, so its content comes only from optionsInput, which is reapplied to
 * rawAmount on every composition rather than kept from earlier edits.
 */
@Composable
fun AmountInput(
    viewModel: InteracPaymentViewModel,
    optionsInput: String,
    onTextChanges: (String) -> Unit,
    finalInput: (String) -> Unit,
    notifyNewValue: (String) -> Unit
) {
    // Holds the decimal form of rawAmount; the same state object is given to AmountChangeHandler.
    val displayAmount = remember { mutableStateOf("") }
    val rawAmount = remember { mutableStateOf("") }
    val hasAmountError = remember { mutableStateOf(false) }

    val focusRequester = remember { FocusRequester() }

    val lastEnteredValue = remember { mutableStateOf("") }

    val currencyVisualTransformation = remember { AmountVisualTransformation(true) }

    // ObjectRef is a mutable box around the saved state and is passed to AmountChangeHandler;
    // rememberSaveable keeps the state across activity recreation, and the cast to
    // MutableState<String> is unchecked.
    val zeroAmountSupplier = Ref.ObjectRef<MutableState<String>>()
    zeroAmountSupplier.element = rememberSaveable { ZeroAmountSupplier().invoke() as MutableState<String> }

    // The dot is removed along with symbols, so the result is read as cents: "$1,234.56" becomes
    // "123456". A minus sign is not removed.
    val trimmedInput = optionsInput
        .replace("$", "")
        .replace(",", "")
        .replace(" ", "")
        .replace(".", "")
        .replace("\\s".toRegex(), "")
        .trim()

    // Written during composition, so every recomposition overwrites rawAmount from optionsInput.
    rawAmount.value = trimmedInput

    // Keyed on the digits, so the transformation is chosen again when they change; blank input
    // shows raw text with no currency formatting.
    val visualTransformation = remember(rawAmount.value) {
        mutableStateOf(
            if (rawAmount.value.isBlank()) VisualTransformation.None else currencyVisualTransformation
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.TINY_8.space, vertical = Spacing.SMALL_16.space)
            .testTag("bellaRix:interacScreen:amountColumn")
    ) {
        // Any value containing "-" is displayed as "000" instead of the digits.
        TextField(
            value = if (rawAmount.value.contains("-")) "000" else rawAmount.value,
            onValueChange = AmountChangeHandler(
                zeroAmountSupplier,
                notifyNewValue,
                finalInput,
                onTextChanges,
                displayAmount,
                lastEnteredValue
            ),
            modifier = Modifier
                .padding(horizontal = Spacing.TINY_8.space)
                .fillMaxWidth()
                .padding(bottom = Spacing.TINY_8.space)
                .focusRequester(focusRequester)
                .background(colorResource(R.color.amount_field_background), RoundedCornerShape(4))
                .testTag("bellaRix:interacScreen:amountTextField"),
            enabled = false,
            visualTransformation = visualTransformation.value,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            isError = hasAmountError.value,
            shape = RoundedCornerShape(
                topStart = Spacing.SMALL_16.space,
                topEnd = Spacing.SMALL_16.space,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            ),
            colors = TextFieldDefaults.colors(
                focusedTextColor = colorResource(R.color.amount_text),
                unfocusedTextColor = colorResource(R.color.amount_text),
                disabledTextColor = colorResource(R.color.amount_text),
                errorTextColor = colorResource(R.color.amount_text),
                disabledIndicatorColor = ColorToken.SITBO_CONTENT_COLOR.color,
                cursorColor = colorResource(R.color.amount_cursor),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )

        // For example, "123456" gives "1234.56" with a dot separator; empty stays empty, so
        // validateAmount skips its range checks.
        if (rawAmount.value.isNotEmpty()) {
            displayAmount.value = toDisplayAmount(rawAmount.value)
        } else {
            displayAmount.value = rawAmount.value
        }

        // Called inside the Column so its error row or text is laid out below the field.
        validateAmount(displayAmount.value, viewModel)
    }
    // Runs on every composition. With empty input, toDisplayAmount returns "0.0", so finalInput
    // receives "$ 0.0", or "0.0 $" under French.
    val amountStr = formatCurrency(toDisplayAmount(rawAmount.value))
    finalInput(amountStr)
}

fun normalizeAmount(amountStr: String): String {

    val symbols = java.text.DecimalFormatSymbols.getInstance()
    if ((Locale.getDefault().language.equals(
            Locale.FRENCH.language,
            ignoreCase = true
        ) || symbols.decimalSeparator == ',') && amountStr.isNotEmpty()
    ) {
        // The grouping separator must be removed before the comma-to-dot replacement, or a '.'
        // grouping mark would merge with the new decimal dot.
        return amountStr
            .replace(symbols.groupingSeparator.toString(), "")
            .replace("$", "")
            .replace(",", ".")
            .replace(" ", "")
            .replace("\\s".toRegex(), "")
            .trim()
    } else {
        return amountStr
            .replace("$", "")
            .replace(",", "")
            .replace(" ", "")
            .replace("\\s".toRegex(), "")
            .trim()
    }
}

/**
 * Under a French default language the symbol follows the amount, so "12.50" becomes "12.50 $";
 * otherwise it becomes "$ 12.50". Empty input always takes the else branch and gives "$ ".
 */
fun formatCurrency(amount: String): String {

    if (Locale.getDefault().language.equals(
            Locale.FRENCH.language,
            ignoreCase = true
        ) && amount.isNotEmpty()
    ) {
        return "$amount $"
    } else {
        return "$ $amount"
    }
}

/**
 * With showError true, it draws a row with a warning icon and the message. With showError false,
 * it still renders errorMsg as plain text in the same padding.
 */
@Composable
fun showInlineError(
    showError: Boolean,
    errorMsg: String
) {
    if (showError) {
        Row(
            modifier = Modifier
                .padding(
                    start = Spacing.SMALL_10.space,
                    top = Spacing.TINY_4.space,
                    end = Spacing.SMALL_10.space,
                    bottom = 0.dp
                )
                .testTag("bellaRix:interacScreen:inlineErrorRow"),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                contentScale = ContentScale.Fit,
                contentDescription = "bellaRix:interacScreen:amountInfoLogo",
                painter = painterResource(id = R.drawable.ic_warning_orange),
                modifier = Modifier
                    .clickableNoRipple {
                    } then Modifier
                    .testTag("bellaRix:interacScreen:infoImage")

            )

            AppTextComponents.bodyText(
                AnnotatedString(errorMsg),
                modifier = Modifier.testTag("bellaRix:interacScreen:inlineErrorText")
            )

        }
    } else {
        Text(
            text = errorMsg,
            modifier = Modifier
                .padding(
                    start = Spacing.SMALL_10.space,
                    top = Spacing.TINY_4.space,
                    end = Spacing.SMALL_10.space,
                    bottom = 0.dp
                )
                .testTag("bellaRix:interacScreen:inlineErrorText"),
            textAlign = TextAlign.Start
        )
    }
}

@Composable
fun validateAmount(textInput: String, viewModel: InteracPaymentViewModel) {
    if (textInput.isNotEmpty() && normalizeAmount(textInput).toDouble() < 1.0) {
        viewModel.hasRequested = false
        showInlineError(
            true,
            stringResource(R.string.dp_interac_send_details_amount_error_zero)
        )
    } else if (textInput.isNotEmpty() && normalizeAmount(textInput).toDouble() > 3000.00
    ) {
        viewModel.hasRequested = false
        showInlineError(
            true,
            stringResource(R.string.dp_interac_send_details_amount_error)
        )
    } else {
        // Empty input sets hasRequested false without showing an error row.
        viewModel.hasRequested = textInput.isNotEmpty()
        showInlineError(false, stringResource(R.string.error_text))
    }
}
