package ca.renlerix.retail.loyalty.compose.widget

/**
 * Shared instances used as the default leading and trailing content of LabeledTextRow.
 */
object WidgetLambdas {
    @JvmField
    val greyTextContent: q0.g_2 =
        q0.g_2(false, 47674416, GreyTextLambda())

    @JvmField
    val greyTextContentAlt: q0.g_2 =
        q0.g_2(false, 563954775, GreyTextLambdaDuplicate())
}
