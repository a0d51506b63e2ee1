/*
 * Row type for the card_info table, with string columns for the card's id, linked card id, type,
 * sequence and default flag, plus a card field typed as BindObject and flagged @EncryptColumn.
 */
package com.dratabex.trianglelib.db.table;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.EncryptColumn;
import com.dratabex.trianglelib.db.TableAnnotation;

@TableAnnotation(tableName = "card_info" )
public class CardInfo implements BindObject{

    public String  id;
    public String associatedCardId;
    public String cardType;
    public String sequence;
    public String isDefault;
    @EncryptColumn
    public BindObject card;

}
