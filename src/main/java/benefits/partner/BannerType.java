/*
 * Maps each banner code to an int value; find looks that value up by code, ignoring case.
 */
package benefits.partner;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@Instrumented
public enum BannerType {
    CTR("CTR", 2132019258),
    ATM("ATM", 2132019242),
    MRK("MRK", 2132019315),
    SPC("SPC", 2132019344),
    SEF("SEF", 2132019342),
    PTY("PTY", 2132019331);
    
    private final String banner;
    private final int shopNowUrl;

    BannerType(String banner, int shopNowUrl) {
        this.banner = banner;
        this.shopNowUrl = shopNowUrl;
    }

    public static int find(@NonNull final String str) {
        // Each code equals its constant's name, so at most one constant can match; find("atm")
        // matches ATM and returns 2132019242.
        List list = (List) Stream.of(values()).filter(bannerType -> bannerType.getBanner().equalsIgnoreCase(str)).collect(Collectors.toList());
        if (list.isEmpty()) {
            // Unknown codes yield 0, and so does null, because equalsIgnoreCase(null) returns
            // false.
            return 0;
        }
        return ((BannerType) list.get(0)).getShopNowUrl();
    }

    public String getBanner() {
        return this.banner;
    }

    public int getShopNowUrl() {
        return this.shopNowUrl;
    }
}
