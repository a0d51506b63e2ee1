/*
 * Maps a bank card's product code to localized label and message strings, cuts the last four
 * characters of a masked card number for those messages, sorts account status strings into closed
 * or past-due groups, and builds a small JSON result event. The label and message methods both
 * parse card.productCode with ProductCode.valueOf, so a code naming no constant throws
 * IllegalArgumentException, which they catch and turn into a null return that callers must handle.
 * A null productCode throws NullPointerException from valueOf, which is not caught. The class
 * keeps no state; every member is static.
 */
package app.bank.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import product.ProductCode;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BankCardStrings {

    /**
     * Past-due statuses accepted by isDisabledPdStatus; DISABLED_PD3 ends in a plus sign, so only
     * that exact text, in any case, matches it.
     */
    private static final String PD1 = "PD1";
    private static final String DISABLED_PD2 = "DISABLED_PD2";
    private static final String PDQ = "PDQ";
    private static final String DISABLED_PD3 = "DISABLED_PD3+";
    private static final String DISABLED_COLLECTIONS = "DISABLED_COLLECTIONS";
    private static final String DISABLED_RMPD = "DISABLED_RMPD";
    /**
     * CLOSED and DISABLED_LEGAL are upper case because isDisabledOrClosed upper-cases its input
     * before the switch compares against them.
     */
    private static final String CLOSED = "CLOSED";
    private static final String DISABLED_LEGAL = "DISABLED_LEGAL";

    /**
     * OMX and any constant not listed fall to the default world-elite label. An unrecognised code
     * returns null.
     */
    public static String bankCardLabel(@NonNull BankCardInfo card, @NonNull Context context) {
        try {
            switch (ProductCode.valueOf(card.productCode)) {
                case OMY:
                    return context.getString(R.string.bank_account_mastercard_triangle_rewards_label);
                case OMZ:
                    return context.getString(R.string.bank_account_triangle_rewards_label_long_form);
                case OMP:
                    return context.getString(R.string.bank_account_mastercard_black_elite_label);
                case OML:
                    return context.getString(R.string.bank_account_mastercard_world_label);
                case OMR:
                    return context.getString(R.string.bank_account_simplii_mastercard);
                case OMC:
                    return context.getString(R.string.bank_account_mastercard_black_label);
                case OMJ:
                    return context.getString(R.string.bank_account_mastercard_core_label);
                default:
                    return context.getString(R.string.bank_account_mastercard_world_elite_label);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The last four characters are the format argument, so a masked "XXXXXXXXXXXX1234" gives
     * "1234" in the message. They are computed before the try, so this runs even when the code is
     * invalid. OMX and the default case use the same world-elite message. An unrecognised code
     * returns null.
     */
    public static String bankCardMessage(@NonNull BankCardInfo card, @NonNull Context context) {
        String lastFourDigits = lastFourDigits(card.maskedCardNumber);

        try {
            switch (ProductCode.valueOf(card.productCode)) {
                case OMY:
                    return context.getString(R.string.bank_account_mastercard_triangle_rewards_message, lastFourDigits);
                case OMX:
                    return context.getString(R.string.bank_account_mastercard_world_elite_message, lastFourDigits);
                case OMZ:
                    return context.getString(R.string.bank_account_triangle_rewards_message, lastFourDigits);
                case OMP:
                    return context.getString(R.string.bank_account_mastercard_black_elite_message, lastFourDigits);
                case OML:
                    return context.getString(R.string.bank_account_mastercard_world_message, lastFourDigits);
                case OMR:
                    return context.getString(R.string.bank_account_simplii_message, lastFourDigits);
                case OMC:
                    return context.getString(R.string.bank_account_mastercard_black_message, lastFourDigits);
                case OMJ:
                    return context.getString(R.string.bank_account_mastercard_core_message, lastFourDigits);
                default:
                    return context.getString(R.string.bank_account_mastercard_world_elite_message, lastFourDigits);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns characters, not checked digits. Null gives "", a string shorter than four comes back
     * whole ("12" stays "12"), and "XXXX5678" gives "5678".
     */
    public static String lastFourDigits(String value) {
        if (value == null) {
            return "";
        } else if (value.length() < 4) {
            return value;
        } else {
            return value.substring(value.length() - 4);
        }
    }

    /**
     * Upper-cases the input first, so "closed" or "Disabled_Legal" return true. A null status
     * throws NullPointerException.
     */
    public static boolean isDisabledOrClosed(String status) {
        switch (status.toUpperCase()) {
            case CLOSED:
            case DISABLED_LEGAL:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for any of the six past-due constants, ignoring case. The last comparison's result is
     * returned directly, so every other value gives false.
     */
    public static boolean isDisabledPdStatus(@NonNull String status) {
        if (status.equalsIgnoreCase(PD1)) {
            return true;
        } else if (status.equalsIgnoreCase(DISABLED_PD2)) {
            return true;
        } else if (status.equalsIgnoreCase(PDQ)) {
            return true;
        } else if (status.equalsIgnoreCase(DISABLED_PD3)) {
            return true;
        } else if (status.equalsIgnoreCase(DISABLED_COLLECTIONS)) {
            return true;
        } else return status.equalsIgnoreCase(DISABLED_RMPD);
    }

    /**
     * Produces {"result": result, "eventType": eventType, "params": [{"key": paramKey, "value":
     * paramValue}]}. A JSONException is printed and the partly filled object is still returned,
     * never thrown.
     */
    public static JSONObject buildResultEvent(@NonNull String result, @NonNull String eventType, @NonNull String paramKey, @NonNull String paramValue) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject.put("result", result);
            jsonObject.put("eventType", eventType);

            jsonObject2.put("key", paramKey);
            jsonObject2.put("value", paramValue);

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject2);
            jsonObject.put("params", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
