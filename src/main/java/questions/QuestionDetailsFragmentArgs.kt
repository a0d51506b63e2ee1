/*
 * Rebuilds the question details screen's arguments from a navigation Bundle, where the question
 * travels as a Parcelable.
 */
package questions

import android.os.Bundle
import androidx.navigation.NavArgs
import ca.renlerix.retail.ecom.domain.questions.Question

/** The question details screen's argument: the question (OpenQuestionDetails puts it under "question"). */
data class QuestionDetailsFragmentArgs(val question: Question) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionDetailsFragmentArgs {
            // The class loader is set before getParcelable so that Question can be found while the
            // bundle is unparcelled.
            bundle.classLoader = QuestionDetailsFragmentArgs::class.java.classLoader
            // A missing key and a stored null fail with different messages. Both throw
            // IllegalArgumentException, because require throws that type.
            require(bundle.containsKey("question")) { "Required argument \"question\" is missing and does not have an android:defaultValue" }
            val question = bundle.getParcelable<Question>("question")
                ?: throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
            return QuestionDetailsFragmentArgs(question)
        }
    }
}
