package password.validation

import java.util.regex.Pattern

/**
 * One password rule; isValid is a var so each edit can update it in place.
 */
data class CtcPasswordValidation(
    // label shown next to the rule's icon
    val validationLabel: String,
    // whether the current password satisfies this rule
    var isValid: Boolean = false,
    val patternRegx: Pattern? = null
)
