package offerutils;

import android.content.Context;
import android.widget.Toast;

import app.util.date.DateFormatUtils;

import ca.renlerix.app.R;

/** Texts and images of the offer details screen. */
public final class OfferUtils {

    private OfferUtils() {
    }

    /** Shows a short message over the screen. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** The banner's logo (the same icons the offer tiles show). */
    public static int getLogoRes(String banner) {
        return DateFormatUtils.getCardIconRes(banner);
    }

    /** "Expires today", "expires tomorrow" or "expires in N days". */
    public static String formatExpiry(Context context, Integer daysLeft) {
        if (daysLeft == 0) {
            return context.getString(R.string.offer_expires_today);
        } else if (daysLeft == 1) {
            return context.getString(R.string.offer_expires_tomorrow);
        }
        return context.getString(R.string.offer_expires_in_d_days, String.valueOf(daysLeft));
    }
}
