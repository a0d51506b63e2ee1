package messages;

import benefits.partner.BannerType;

/**
 * The message an activated offer shows for its banner: the banner's shop-now text, or 0 for a
 * banner that has none.
 */
public final class OfferMessages {

    private OfferMessages() {
    }

    public static int find(String banner) {
        return banner == null ? 0 : BannerType.find(banner);
    }
}
