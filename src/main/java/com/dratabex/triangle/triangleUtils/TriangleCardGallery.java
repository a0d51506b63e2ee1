/*
 * Holds a fixed catalogue of card descriptions, each pairing a name string resource, a preset
 * number text, a card type and an image resource, kept in a static map keyed by product type code.
 * The map is filled once when the class loads. The two static list builders read from it, so they
 * hand out the very instances the map holds, and a setter call on one changes what every later
 * lookup sees. Instances are Serializable with a fixed serialVersionUID, and CardType supplies the
 * string label for each kind of card.
 */
package com.dratabex.triangle.triangleUtils;

import com.dratabex.triangle.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TriangleCardGallery implements Serializable {
    private static final long serialVersionUID = -3309794256242014304L;

    /**
     * Android resource ids for the card's name text and, in cardImage, its picture; both stay 0
     * when the no-argument constructor is used.
     */
    private int cardNameResId;
    /**
     * Four-digit text for most entries and empty for others; nothing checks its format.
     */
    private String presetNumber;
    private CardType cardType;
    private int cardImage;

    /**
     * Keyed by product type code; get on a code that was never put here returns null.
     */
    public static Map<String, TriangleCardGallery> mCardProductTypeMap = new HashMap<>();
    static {
        //Credit card
        mCardProductTypeMap.put("OMZ", new TriangleCardGallery(R.string.mastercard, "5446", CardType.CREDIT_CARD, R.drawable.master_card_omz));
        mCardProductTypeMap.put("OMY", new TriangleCardGallery(R.string.visa, "5446", CardType.CREDIT_CARD, R.drawable.visa_card_omy));
        mCardProductTypeMap.put("OMX", new TriangleCardGallery(R.string.visa_omx, "5446", CardType.CREDIT_CARD, R.drawable.visa_card_omx));

        //Crimson cards
        mCardProductTypeMap.put("OMC", new TriangleCardGallery(R.string.amC, "5446", CardType.CREDIT_CARD, R.drawable.am_card));
        mCardProductTypeMap.put("OMJ", new TriangleCardGallery(R.string.visa_omj, "5446", CardType.CREDIT_CARD, R.drawable.visa_crimson_card_omj));
        mCardProductTypeMap.put("OMP", new TriangleCardGallery(R.string.mastercard_omp, "5259", CardType.CREDIT_CARD, R.drawable.master_card));
        mCardProductTypeMap.put("OMR", new TriangleCardGallery(R.string.mastercard_omr, "5259", CardType.CREDIT_CARD, R.drawable.master_card_omr));
        mCardProductTypeMap.put("OMG", new TriangleCardGallery(R.string.visa_omg, "5446", CardType.CREDIT_CARD, R.drawable.visa_crimson_card_omg));
        mCardProductTypeMap.put("OML", new TriangleCardGallery(R.string.visa_oml, "5446", CardType.CREDIT_CARD, R.drawable.visa_crimson_card_oml));


        //Other
        mCardProductTypeMap.put("OTHER", new TriangleCardGallery(R.string.card_debit, "", CardType.OTHER_CARD, R.drawable.plastic_card));
        // Made with the no-argument constructor, so both resource ids are 0 and the card type and
        // preset number are null.
        mCardProductTypeMap.put("APPLY_CARD", new TriangleCardGallery());

        //Loyalty card
        mCardProductTypeMap.put("CTMOTC", new TriangleCardGallery(R.string.canadian_tire_money, "", CardType.LOYALTY_CARD, R.drawable.canadian_tire_money));
        mCardProductTypeMap.put("CTMA", new TriangleCardGallery(R.string.canadian_tire_money, "1234", CardType.LOYALTY_CARD, R.drawable.visa_card));
        mCardProductTypeMap.put("ECTM", new TriangleCardGallery(R.string.canadian_tire_money, "", CardType.LOYALTY_CARD, R.drawable.canadian_tire_money));
        mCardProductTypeMap.put("ECTM", new TriangleCardGallery(R.string.canadian_tire_money, "", CardType.LOYALTY_CARD, R.drawable.canadian_tire_money));
        mCardProductTypeMap.put("OTHERCRIMASON", new TriangleCardGallery(R.string.canadian_tire_money, "1234", CardType.CREDIT_CARD, R.drawable.visa_card));
    }
    
    /**
     * Builds a new list on each call with four entries in a fixed order: OMZ, OMP, OMR, then
     * OTHERCRIMASON; the elements are the map's own objects.
     */
    public static ArrayList<TriangleCardGallery> getAllPaymentCards(){
        ArrayList<TriangleCardGallery> paymentCards = new ArrayList<>();
        paymentCards.add(mCardProductTypeMap.get("OMZ"));
        paymentCards.add(mCardProductTypeMap.get("OMP"));
        paymentCards.add(mCardProductTypeMap.get("OMR"));
        paymentCards.add(mCardProductTypeMap.get("OTHERCRIMASON"));
        return paymentCards;
    }

    /**
     * Looks up each code in list order and adds the result, so the output matches the input in
     * size and order. An empty input gives an empty list, an unknown code adds a null element, and
     * a null list throws NullPointerException.
     */
    public static ArrayList<TriangleCardGallery> getAllCrimsonCards(ArrayList<String> productTypeCodeList){
        ArrayList<TriangleCardGallery> fullCrimsonCards = new ArrayList<>();
        for(int i = 0; i<productTypeCodeList.size(); i++){
            String productTypeCode = productTypeCodeList.get(i);
            fullCrimsonCards.add(mCardProductTypeMap.get(productTypeCode));
        }

        return fullCrimsonCards;
    }

    public TriangleCardGallery() {
    }

    /**
     * Sets only the type; the resource ids stay 0 and the preset number stays null.
     */
    public TriangleCardGallery(CardType cardType) {
        this.cardType = cardType;
    }

    public TriangleCardGallery(int cardNameResId, String presetNumber, CardType cardType, int cardImage) {
        this.cardNameResId = cardNameResId;
        this.presetNumber = presetNumber;
        this.cardType = cardType;
        this.cardImage = cardImage;
    }

    public int getCardImage() {
        return cardImage;
    }

    public int getCardNameResId() {
        return cardNameResId;
    }

    public CardType getCardType() {
        return cardType;
    }

    public String getPresetNumber() {
        return presetNumber;
    }

    public void setCardImage(int cardImage) {
        this.cardImage = cardImage;
    }

    public void setCardNameResId(int cardNameResId) {
        this.cardNameResId = cardNameResId;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public void setPresetNumber(String presetNumber) {
        this.presetNumber = presetNumber;
    }

    /**
     * Each constant carries a label that toString returns in place of the constant's own name,
     * e.g. CREDIT_CARD gives credit_card and OTHER_CARD gives OTHER.
     */
    public enum CardType {
        CREDIT_CARD("credit_card"),
        LOYALTY_CARD("loyalty_card"),
        OTHER_CARD("OTHER")
        ;

        private final String name;

        CardType(String s) {
            name = s;
        }

        /**
         * Compares against the label, not the constant name, so
         * CREDIT_CARD.equalsName("credit_card") is true, while "CREDIT_CARD" and null are both
         * false.
         */
        public boolean equalsName(String otherName) {
            return (otherName == null) ? false : name.equals(otherName);
        }

        public String toString() {
            return name;
        }
    }
}
