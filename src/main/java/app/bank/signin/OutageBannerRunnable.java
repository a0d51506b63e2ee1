/*
 * Runnable that fills the outage banner with the given title and message text and the card's image
 * URL. It then attaches new click and close listeners that are bound to the same card.
 */
package app.bank.signin;

import ca.renlerix.retail.bank.signin.BankSignInFragment;

import com.braze.models.cards.CaptionedImageCard;

public final class OutageBannerRunnable implements Runnable {
    public final CaptionedImageCard card;

    public final BankSignInFragment fragment;

    public final String messageText;

    public final String titleText;

    public OutageBannerRunnable(BankSignInFragment bankSignInFragment, String titleText, String messageText, CaptionedImageCard captionedImageCard) {
        this.fragment = bankSignInFragment;
        this.titleText = titleText;
        this.messageText = messageText;
        this.card = captionedImageCard;
    }

    @Override
    public final void run() {
        BankSignInFragment bankSignInFragment = this.fragment;
        String title = this.titleText;
        String message = this.messageText;
        String imageUrl = this.card.getImageUrl();
        // The image URL comes from the card itself, while the title and message are passed in;
        // the banner takes the body first.
        bankSignInFragment.binding.outageBanner.showBanner(message, title, imageUrl);
        BankSignInFragment bankSignInFragment2 = this.fragment;
        // The listeners are set after showBanner and hold this same card, so taps and closes are
        // logged against the card whose image is shown. Each run creates a new pair of listeners.
        bankSignInFragment2.binding.outageBanner.setOnClickListener(new OutageBannerClickListener(bankSignInFragment2, this.card));
        bankSignInFragment2.binding.outageBanner.setOnCloseListener(new OutageBannerCloseListener(bankSignInFragment2, this.card));
    }
}
