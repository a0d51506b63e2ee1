/*
 * Reads the create-profile screen's navigation arguments out of a Bundle into a key-to-value map
 * and exposes them through typed getters. fromBundle checks the keys in a fixed order and throws
 * on the first problem. equals, hashCode and toString all read through the getters, so they
 * reflect whatever the map holds, including null values stored for keys that were present.
 */
package app.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.util.HashMap;

@Instrumented
public final class CreateProfileFragmentArgs implements NavArgs {

    /**
     * Keys are the Bundle key names and values are Strings. An instance made with the implicit
     * constructor keeps the map empty, so every getter then returns null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CreateProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CreateProfileFragmentArgs createProfileFragmentArgs = new CreateProfileFragmentArgs();
        // origin is checked first and, like email, must be present and non-null; cardNumber,
        // postalCode and birthYear only need their keys present. Example: a Bundle with origin and
        // email but no cardNumber throws the cardNumber exception, because each check nests inside
        // the previous one and email is never reached.
        if (NavArgsHelper.hasArgument(bundle,CreateProfileFragmentArgs.class, "origin")) {
            String origin = bundle.getString("origin");
            if (origin != null) {
                createProfileFragmentArgs.arguments.put("origin", origin);
                if (bundle.containsKey("cardNumber")) {
                    // A present key with a null value puts null in the map, and getCardNumber
                    // later returns that null; postalCode and birthYear behave the same way.
                    createProfileFragmentArgs.arguments.put("cardNumber", bundle.getString("cardNumber"));
                    if (bundle.containsKey("postalCode")) {
                        createProfileFragmentArgs.arguments.put("postalCode", bundle.getString("postalCode"));
                        if (bundle.containsKey("birthYear")) {
                            createProfileFragmentArgs.arguments.put("birthYear", bundle.getString("birthYear"));
                            if (bundle.containsKey("email")) {
                                String email = bundle.getString("email");
                                if (email != null) {
                                    createProfileFragmentArgs.arguments.put("email", email);
                                } else {
                                    throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                                }
                            } else {
                                throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"birthYear\" is missing and does not have an android:defaultValue");
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"postalCode\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
        }
        // Reached only when all five checks pass, so origin and email are non-null here.
        return createProfileFragmentArgs;
    }

    @Nullable
    public String getBirthYear() {
        // Casts the stored value; null when the key was absent or held null.
        return (String) arguments.get("birthYear");
    }

    @Nullable
    public String getCardNumber() {
        return (String) arguments.get("cardNumber");
    }

    @NonNull
    public String getEmail() {
        return (String)arguments.get("email");
    }

    @NonNull
    public String getOrigin() {
        return (String)arguments.get("origin");
    }

    @Nullable
    public String getPostalCode() {
        return (String) arguments.get("postalCode");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CreateProfileFragmentArgs that = (CreateProfileFragmentArgs) object;
        // Key presence is compared before the value so that a key stored with null differs from a
        // key that is missing, even though both getters return null.
        if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
            return false;
        }
        if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
            return false;
        }
        if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber())
                : that.getCardNumber() != null) {
            return false;
        }
        if (arguments.containsKey("postalCode") != that.arguments.containsKey("postalCode")) {
            return false;
        }
        if (getPostalCode() != null ? !getPostalCode().equals(that.getPostalCode())
                : that.getPostalCode() != null) {
            return false;
        }
        if (arguments.containsKey("birthYear") != that.arguments.containsKey("birthYear")) {
            return false;
        }
        if (getBirthYear() != null ? !getBirthYear().equals(that.getBirthYear())
                : that.getBirthYear() != null) {
            return false;
        }
        if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        return getEmail() != null ? getEmail().equals(that.getEmail())
                : that.getEmail() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Accumulates with factor 31 over origin, cardNumber, postalCode, birthYear and email,
        // using 0 for null. Example: an empty map gives 31^5 = 28629151. Key presence is not mixed
        // in, so two objects that differ only in a null-versus-missing key are unequal yet share a
        // hash, which the equals contract allows.
        result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
        result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
        result = 31 * result + (getPostalCode() != null ? getPostalCode().hashCode() : 0);
        result = 31 * result + (getBirthYear() != null ? getBirthYear().hashCode() : 0);
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the five values through their getters, so a null value and a missing key both
        // print as null.
        return "CreateProfileFragmentArgs{"
                + "origin=" + getOrigin()
                + ", cardNumber=" + getCardNumber()
                + ", postalCode=" + getPostalCode()
                + ", birthYear=" + getBirthYear()
                + ", email=" + getEmail()
                + "}";
    }
}
