/*
 * Holds a product question with its loaded answers and parcels it as one flat record: the id, then
 * the answers as a count plus each Answer's own fields, then the summary, total count, nickname
 * and date. The creator must read in that same order, because a Parcel carries no field names and
 * any mismatch shifts every later read.
 */
package ca.renlerix.retail.ecom.domain.questions

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Question(
    val id: String,
    val answers: ArrayList<Answer>,
    val questionSummary: String,
    val totalAnswerCount: Int,
    val userNickname: String?,
    val submissionDate: Date
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            val id = parcel.readString()!!
            // Answers are written as a count followed by each answer's own parcel data
            val count = parcel.readInt()
            val answers = ArrayList<Answer>(count)
            repeat(count) {
                answers.add(Answer.CREATOR.createFromParcel(parcel))
            }
            val questionSummary = parcel.readString()!!
            // totalAnswerCount is written and read on its own and is never checked against
            // answers.size.
            val totalAnswerCount = parcel.readInt()
            val userNickname = parcel.readString()
            val submissionDate = parcel.readSerializable() as Date
            return Question(
                id,
                answers,
                questionSummary,
                totalAnswerCount,
                userNickname,
                submissionDate
            )
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The count lets the reader presize the list and know how many Answer records follow; an
        // empty list writes 0 and no records, so the loop in createFromParcel runs zero times.
        dest.writeInt(answers.size)
        for (answer in answers) {
            answer.writeToParcel(dest, flags)
        }
        dest.writeString(questionSummary)
        dest.writeInt(totalAnswerCount)
        dest.writeString(userNickname)
        dest.writeSerializable(submissionDate)
    }
}
