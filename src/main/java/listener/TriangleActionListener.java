package listener;

/** What the earn-actions list reports back: an action tapped, and the banner closed. */
public interface TriangleActionListener extends TriangleActionView {

    void trackClick(String offerType);

    void hideBanner();
}
