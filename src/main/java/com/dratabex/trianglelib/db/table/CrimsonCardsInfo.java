/*
 * Row type for the cards_info table, describing one card for a user through ten string columns:
 * the transient reference, user id, account relationship, access consent, masked number, product
 * code, default flag, state, type and loyalty number. None of the fields is flagged
 * @EncryptColumn. Instances are built either all at once by the ten-argument constructor or empty
 * and filled field by field, then read through the getters or the public fields.
 */
package com.dratabex.trianglelib.db.table;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.TableAnnotation;

@TableAnnotation(tableName = "cards_info")
public class CrimsonCardsInfo implements BindObject {

    public String transientReference;
    public String userId_;
    public String accountRelationship;
    public String accessConsent;
    public String maskedCardNbr;
    public String productCode;
    public String isDefault;
    public String cardState;
    public String cardType;
    public String loyaltyNumber;

    /**
     * Arguments map one to one onto fields in declaration order, with isDefault before cardState;
     * because all are strings, swapping two arguments still compiles but stores the values in the
     * wrong columns.
     */
    public CrimsonCardsInfo(String transientReference, String userId_, String accountRelationship, String accessConsent, String maskedCardNbr, String productCode, String isDefault,String cardState, String cardType, String loyaltyNumber) {
        this.transientReference = transientReference;
        this.userId_ = userId_;
        this.accountRelationship = accountRelationship;
        this.accessConsent = accessConsent;
        this.maskedCardNbr = maskedCardNbr;
        this.productCode = productCode;
        this.isDefault = isDefault;
        this.cardState = cardState;
        this.cardType = cardType;
        this.loyaltyNumber = loyaltyNumber;
    }

    public CrimsonCardsInfo() {
    }

public String getTransientReference() {return transientReference;}

public String getUserId_() {return userId_;}

public String getAccountRelationship() {return accountRelationship;}

public String getAccessConsent() {return accessConsent;}

public String getMaskedCardNbr() {return maskedCardNbr;}

public String getProductCode() {return productCode;}

public String getIsDefault() {return isDefault;}

public String getCardState() {return cardState;}

public String getCardType() {return cardType;}

public String getLoyaltyNumber() {return loyaltyNumber;}
}
