/*
 * Navigation arguments for the add-card info screen, holding one optional creditCardNumber string.
 * fromBundle always stores the key, using an empty string when the bundle lacks it. equals and
 * hashCode look only at that value.
 */
package norteto.addcard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cardactivation.NavArgsHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class AddCardInfoFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AddCardInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddCardInfoFragmentArgs addCardInfoFragmentArgs = new AddCardInfoFragmentArgs();
        // When the key is present, its value is copied as-is, so getCreditCardNumber can still
        // return null.
        if (NavArgsHelper.hasArgument(bundle, AddCardInfoFragmentArgs.class, "creditCardNumber")) {
            addCardInfoFragmentArgs.arguments.put("creditCardNumber", bundle.getString("creditCardNumber"));
        } else {
            addCardInfoFragmentArgs.arguments.put("creditCardNumber", "");
        }
        return addCardInfoFragmentArgs;
    }

    @Nullable
    public String getCreditCardNumber() {
        return (String) this.arguments.get("creditCardNumber");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AddCardInfoFragmentArgs.class != obj.getClass()) {
            return false;
        }
        AddCardInfoFragmentArgs addCardInfoFragmentArgs = (AddCardInfoFragmentArgs) obj;
        // Key presence is compared first, so an instance with no entry never equals one that holds
        // an empty string.
        if (this.arguments.containsKey("creditCardNumber") != addCardInfoFragmentArgs.arguments.containsKey("creditCardNumber")) {
            return false;
        }
        return getCreditCardNumber() == null ? addCardInfoFragmentArgs.getCreditCardNumber() == null : getCreditCardNumber().equals(addCardInfoFragmentArgs.getCreditCardNumber());
    }

    public int hashCode() {
        // A null number hashes to 31; otherwise the result is 31 plus the string's hash.
        return 31 + (getCreditCardNumber() != null ? getCreditCardNumber().hashCode() : 0);
    }

    public String toString() {
        return "NorteToAddCardInfoFragmentArgs{creditCardNumber=" + getCreditCardNumber() + "}";
    }
}
