/*
 * Reads the two required string arguments, origin and email, from the Bundle a navigation
 * destination receives and exposes them through getters. fromBundle is the only path shown that
 * fills the map. The no-argument constructor leaves the map empty, so an instance built directly
 * returns null from both getters. equals and hashCode compare and hash both values null-safely.
 */
package app.linkcard.listeners;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.util.HashMap;

@Instrumented
public final class LinkCardFragmentArgs implements NavArgs {

    public final HashMap arguments;

    @NonNull
    public static LinkCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LinkCardFragmentArgs linkCardFragmentArgs = new LinkCardFragmentArgs();
        // Origin presence is tested through NavArgsHelper.hasArgument, while email below uses
        // Bundle.containsKey directly. A missing or null origin fails before email is looked at.
        if (NavArgsHelper.hasArgument(bundle, LinkCardFragmentArgs.class, "origin")) {
            String origin = bundle.getString("origin");
            if (origin == null) {
                throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
            }
            linkCardFragmentArgs.arguments.put("origin", origin);
            // A bundle that has the email key with a null value fails with the non-null message. A
            // bundle without the key fails with the missing-argument message.
            if (bundle.containsKey("email")) {
                String email = bundle.getString("email");
                if (email == null) {
                    throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                }
                linkCardFragmentArgs.arguments.put("email", email);
            } else {
                throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
            }
        }
        else {
            throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
        }

        return linkCardFragmentArgs;
    }

    @NonNull
    public final String getEmail() {
        return (String) arguments.get("email");
    }

    @NonNull
    public final String getOrigin() {
        return (String) arguments.get("origin");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        boolean sameClass = obj != null && this.getClass() == obj.getClass();
        if (sameClass) {
            LinkCardFragmentArgs other = (LinkCardFragmentArgs) obj;
            // Returns false as soon as one map has a key the other lacks; the values are then
            // compared null-safely.
            if (this.arguments.containsKey("origin") != other.arguments.containsKey("origin")) {
                return false;
            }

            boolean originOR = this.getOrigin() != null ? this.getOrigin().equals(other.getOrigin()) : other.getOrigin() == null;
            if (!originOR) {
                return false;
            }

            if (this.arguments.containsKey("email") != other.arguments.containsKey("email")) {
                return false;
            }

            boolean emailOR = this.getEmail() != null ? this.getEmail().equals(other.getEmail()) : other.getEmail() == null;
            if (!emailOR) {
                return false;
            }
        }
        else {
            return sameClass;
        }

        // Reached only when origin and email both matched in presence and value.
        return true;
    }

    @Override
    public final int hashCode() {
        // For origin "a" (97) and email "b" (98): 31 * (31 + 97) + 98 = 4066. Unlike the action
        // argument classes, no action id is mixed in.
        return (31 * (31 + (this.getOrigin() != null ? this.getOrigin().hashCode() : 0))) + (this.getEmail() != null ? this.getEmail().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LinkCardFragmentArgs{origin=" + this.getOrigin() + ", email=" + this.getEmail() + "}";
    }

    public LinkCardFragmentArgs() {
        this.arguments = new HashMap();
    }

}
