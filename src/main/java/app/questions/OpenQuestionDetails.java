/*
 * Navigation action that carries one Question to the question details destination. The constructor
 * stores the question in a map under "question", and getArguments turns it into a Bundle.
 * getActionId supplies the action id that NavController.navigate uses with it. equals and hashCode
 * work from the question, so two actions for equal questions match.
 */
package app.questions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.renlerix.retail.ecom.domain.questions.Question;

import com.newrelic.agent.android.instrumentation.Instrumented;

import hashing.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class OpenQuestionDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    public OpenQuestionDetails(Question question) {
        this.arguments.put("question", question);
    }

    public int getActionId() {
        return R.id.open_question_details;
    }

    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("question")) {
            Question question = (Question) this.arguments.get("question");
            // The check is on the Question class, not the instance; a null question always goes
            // through putParcelable, since casting null succeeds.
            if (Parcelable.class.isAssignableFrom(Question.class) || question == null) {
                bundle.putParcelable("question", Parcelable.class.cast(question));
            } else if (Serializable.class.isAssignableFrom(Question.class)) {
                bundle.putSerializable("question", Serializable.class.cast(question));
            } else {
                // Reached only when Question is neither Parcelable nor Serializable and the
                // question is non-null.
                throw new UnsupportedOperationException(Question.class.getName()  + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @NonNull
    public Question getQuestion() {
        return (Question) this.arguments.get("question");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (OpenQuestionDetails.class == cls) {
                OpenQuestionDetails openQuestionDetails = (OpenQuestionDetails) obj;
                // Equal only when both have or both lack the key and their questions are equal,
                // with two nulls counting as equal.
                if (this.arguments.containsKey("question") == openQuestionDetails.arguments.containsKey("question")) {
                    if (getQuestion() == null ? openQuestionDetails.getQuestion() == null : getQuestion().equals(openQuestionDetails.getQuestion())) {
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // The hash uses 0 for a null question and mixes in the action id, so actions that are
        // equal give equal hashes, as equals needs.
        return HashCombiner.combine(31, getQuestion() != null ? getQuestion().hashCode() : 0, 31, R.id.open_question_details);
    }

    public String toString() {
        return "OpenQuestionDetails(actionId=2131364691){question=" + getQuestion() + "}";
    }
}
