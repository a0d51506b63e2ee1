/*
 * Holds one card choice as an int name, an int image, a string type and a selection flag, all set
 * through the single constructor or the setters. It implements BindObject and marks each field
 * with @Expose for Gson.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import com.dratabex.trianglelib.db.BindObject;
import com.google.gson.annotations.Expose;

public class  TourCardSelectionData implements BindObject {




    @Expose
    private int cardName;

    @Expose
    private boolean isAlreadySelected;


    @Expose
    private String cardType;

    @Expose
    private int cardImage;





    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }


    public int getCardImage() {
        return cardImage;
    }

    public void setCardImage(int cardImage) {
        this.cardImage = cardImage;
    }



    public boolean isAlreadySelected() {
        return isAlreadySelected;
    }

    public void setAlreadySelected(boolean AlreadySelected) {
        this.isAlreadySelected = AlreadySelected;
    }


    public TourCardSelectionData(int cardName, boolean isAlreadySelected, String cardType, int cardImage) {
        this.cardName = cardName;
        this.isAlreadySelected = isAlreadySelected;
        this.cardType = cardType;
        this.cardImage = cardImage;
    }

    public int getCardName() {
        return cardName;
    }

    public void setCardName(int cardName) {
        this.cardName = cardName;
    }


}
