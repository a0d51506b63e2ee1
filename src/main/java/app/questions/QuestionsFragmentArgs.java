/*
 * Typed holder for the questions screen's single required string argument, prodId. fromBundle
 * reads it from a Bundle and rejects a missing or null value, and getProdId returns it. equals,
 * hashCode and toString all work from that one value.
 */
package app.questions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.cardactivation.NavArgsHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class QuestionsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static QuestionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QuestionsFragmentArgs questionsFragmentArgs = new QuestionsFragmentArgs();
        // A missing key and a key mapped to null both end in IllegalArgumentException, so an
        // instance from fromBundle holds a non-null prodId.
        if (NavArgsHelper.hasArgument(bundle, QuestionsFragmentArgs.class, "prodId")) {
            String prodId = bundle.getString("prodId");
            if (prodId == null) {
                throw new IllegalArgumentException("Argument \"prodId\" is marked as non-null but was passed a null value.");
            }
            questionsFragmentArgs.arguments.put("prodId", prodId);
            return questionsFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"prodId\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getProdId() {
        return (String) this.arguments.get("prodId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (QuestionsFragmentArgs.class == cls) {
                QuestionsFragmentArgs questionsFragmentArgs = (QuestionsFragmentArgs) obj;
                // Differing key presence makes the two unequal before any values are compared.
                if (this.arguments.containsKey("prodId") != questionsFragmentArgs.arguments.containsKey("prodId")) {
                    return false;
                }
                if (getProdId() == null ? questionsFragmentArgs.getProdId() == null : getProdId().equals(questionsFragmentArgs.getProdId())) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        // Example: prodId "a" gives 31 + 97 = 128; a null or absent prodId gives 31.
        return 31 + (getProdId() != null ? getProdId().hashCode() : 0);
    }

    public String toString() {
        return "QuestionsFragmentArgs{prodId=" + getProdId() + "}";
    }
}
