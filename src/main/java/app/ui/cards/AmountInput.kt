/*
 * Renders a payment amount field with a validation message below it. The shown text is rebuilt on
 * every composition from optionsInput with "$", ",", "." and whitespace removed, so typed
 * characters appear only once the caller passes them back in through optionsInput. Each edit goes
 * to AmountChangeHandler, which updates the saved amount, typedText and changedText and fires the
 * callbacks. AmountValidation checks the formatted text against a 10 to 3000 range, sets
 * viewModel.paymentRequested and picks the message. finalInput receives the currency-formatted
 * amount on every composition.
 */
package app.ui.cards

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
import androidx.compose.runtime.MutableState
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
import app.ptp2.PtpPayNowViewModel
import app.ui.color.ColorToken
import typography.BodyText
import app.ui.typography.Spacing
import ca.renlerix.retail.compose.components.clickableNoRipple
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.internal.Ref

@Composable
fun AmountInput(
    viewModel: PtpPayNowViewModel,
    optionsInput: String,
    onTextChanges: (String) -> Unit,
    finalInput: (String) -> Unit,
    notifyNewValue: (String) -> Unit
) {
    // Handed to the handler as its valueState, but overwritten from mainText further down on every
    // composition.
    val typedText = remember { mutableStateOf("") }
    val mainText = remember { mutableStateOf("") }

    // Only read here, as the field's isError flag, so it stays at its initial false.
    val isRowClicked = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // Receives the text the handler reports, after any "000" runs are removed.
    val changedText = remember { mutableStateOf("") }


    val visualTransformation = remember { AmountVisualTransformation(true) }
    // A new Ref is built on each composition, but its element is the same rememberSaveable state,
    // so the handler's stored amount outlives recomposition; it starts as "0".
    val amount = Ref.ObjectRef<MutableState<String>>()
    amount.element =
        rememberSaveable {
            mutableStateOf<String>("0")
        }


    // Dropping "." as well as grouping marks merges the cents into the digits: "$1,234.50" becomes
    // "123450".
    val value = optionsInput.toString()
        .replace("$", "")
        .replace(",", "")
        .replace(" ", "")
        .replace(".","")

    // Catches tabs and other whitespace that the literal space replacement misses.
    val result = value.replace("\\s".toRegex(), "")

    mainText.value = result.trim()

    // Keyed on mainText, so the choice is rebuilt whenever the text changes; a blank field gets no
    // transformation.
    val inputType = remember(mainText.value) {
        mutableStateOf(
            if (mainText.value.isBlank()) VisualTransformation.None else visualTransformation
        )
    }

    // Container: full width with padding
    Column(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0f)
            .padding(
                start = Spacing.TINY_8.space,
                top = Spacing.SMALL_16.space,
                end = Spacing.TINY_8.space
            )
    ) {

        var displayValue = mainText.value

        // Any text containing a minus sign is shown as "000" instead.
        if (displayValue.contains("-")) {
            displayValue = "000"
        }

        // A fresh handler is created on each composition and wired to the shared amount, typedText
        // and changedText states.
        TextField(
            value = displayValue,
            onValueChange = AmountChangeHandler(
                amount,
                notifyNewValue,
                finalInput,
                onTextChanges,
                typedText,
                changedText
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            visualTransformation = inputType.value,
            shape = RoundedCornerShape(topStart = Spacing.SMALL_16.space, topEnd = Spacing.SMALL_16.space),
            isError = isRowClicked.value,
            colors = TextFieldDefaults.colors(
                focusedTextColor = colorResource(R.color.amount_border),
                unfocusedTextColor = colorResource(R.color.amount_border),
                disabledTextColor = colorResource(R.color.amount_border),
                errorTextColor = colorResource(R.color.amount_border),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                cursorColor = colorResource(R.color.white),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                unfocusedPlaceholderColor = ColorToken.SITBO_CONTENT_COLOR.color,
            ),
            modifier = Modifier
                .padding(horizontal = Spacing.TINY_8.space)
                .fillMaxWidth(fraction = 1.0f)
                .padding(bottom = Spacing.TINY_8.space)
                .focusRequester(focusRequester)
                .background(colorResource(2131100434), RoundedCornerShape(4)),
            placeholder = {},
            leadingIcon = {},
            singleLine = true
        )



        // An empty text stays empty; anything else is formatted before validation, so validation
        // sees the value derived from optionsInput, not the raw keystroke.
        typedText.value =
            if (mainText.value.length == 0) {
                mainText.value
            } else {
                AmountFormatter.formatAmount(mainText.value)
            }
        AmountValidation(textInput = typedText.value, viewModel = viewModel)
    }

    // Runs on every composition, outside the Column, so the caller receives the formatted amount
    // even when nothing was typed.
    finalInput(
        formatWithCurrency(
            AmountFormatter.formatAmount(mainText.value)
        )
    )
}



/**
 * French locale, or any locale whose decimal separator is a comma, drops the grouping separator and
 * turns a comma into the decimal point: "1 234,50 $" gives "1234.50". Other locales
 * drop commas: "$1,234.50" gives "1234.50".
 */
fun normalizeAmount(amountStr: String): String {

    // Separators come from the default locale, so the same input can normalize differently on
    // different devices.
    val symbols = DecimalFormatSymbols.getInstance()
    // An empty string skips this branch, and the other branch also returns it empty.
    if ((Locale.getDefault().language.equals(Locale.FRENCH.language, ignoreCase = true) || symbols.decimalSeparator == ',') && amountStr.isNotEmpty()) {

        // Removing the locale's grouping separator first covers any grouping character, such as a
        // non-breaking space, that the later space and \s replacements would not match.
        return amountStr.toString()
            .replace(symbols.groupingSeparator.toString(), "")
            .replace("$", "")
            .replace(",", ".")
            .replace(" ", "")
            .replace("\\s".toRegex(), "")
            .trim()
    }

    // Here commas count only as grouping and "." stays the decimal point: "$1,234.50" gives
    // "1234.50".
    return amountStr.toString()
        .replace("$", "")
        .replace(",", "")
        .replace(" ", "")
        .replace("\\s".toRegex(), "")
        .trim()
}

fun formatWithCurrency(value: String): String {
    // French and non-empty puts the sign last ("12.50" gives "12.50 $"). Otherwise it goes first
    // ("$12.50"), so an empty French value yields "$".
    if (Locale.getDefault().language.equals(Locale.FRENCH.language, ignoreCase = true) && value.isNotEmpty()) {
        return "${value} $"
    }
    return "$" + value
}

/**
 * Both branches use the same colour and padding; only an error adds the information icon in front
 * of the text.
 */
@Composable
fun AmountMessage(isError: Boolean, text: String) {

    if (isError) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            modifier = Modifier.padding(start = Spacing.SMALL_10.space, top = Spacing.TINY_4.space, end = Spacing.SMALL_10.space)
        ) {

            Image(
                painter = painterResource(R.drawable.informationimage),
                contentDescription = "ptp:pay_now:amountInfoLogo",
                modifier = Modifier.clickableNoRipple {  },
            )

            BodyText(
                text = text,
                textAlign = TextAlign.Start,
                color = colorResource(R.color.mint_green)
            )
        }

    } else {
        Text(
            text = text,
            modifier = Modifier.padding(start = Spacing.SMALL_10.space, top = Spacing.TINY_4.space, end = Spacing.SMALL_10.space),
            color = colorResource(R.color.mint_green),
            textAlign = TextAlign.Start
        )


}
}


@Composable
fun AmountValidation(
    textInput: String,
    viewModel: PtpPayNowViewModel
) {

    when {

        // Anything below 10 blocks payment: "9.99" fails here, while "10" passes on.
        textInput.isNotEmpty() && (normalizeAmount(textInput).toDoubleOrNull() ?: 0.0) < 10 -> {

            viewModel.paymentRequested = false

            AmountMessage(
                isError = true,
                text = stringResource(R.string.amount_message_error)
            )
        }
        // The limit is exclusive: "3000" is accepted, and "3000.01" lands here.
        textInput.isNotEmpty() && normalizeAmount(textInput).toDouble() > 3000 -> {

            viewModel.paymentRequested = false

            AmountMessage(
                isError = true,
                text = stringResource(R.string.amount_message_3000)
            )
        }

        else -> {

            // Empty text blocks payment, yet the success message is still shown.
            if(textInput.isEmpty()) {
                viewModel.paymentRequested = false
            }else{
                viewModel.paymentRequested = true
            }

            AmountMessage(
                isError = false,
                text = stringResource(R.string.amount_message_success)
            )
        }
    }

}
