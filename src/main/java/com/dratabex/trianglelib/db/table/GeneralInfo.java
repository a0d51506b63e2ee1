/*
 * Row type for the general_info table, holding one string pair per row, with entityType as the key
 * and value as its data.
 */
package com.dratabex.trianglelib.db.table;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.TableAnnotation;

@TableAnnotation(tableName = "general_info")
public class GeneralInfo  implements BindObject{

    public String entityType;
    public String value;

    public GeneralInfo() {
    }

    /**
     * For example, new GeneralInfo(EntityTypes.UserID.getValue(), v) stores a row under the key
     * "UserID".
     */
    public GeneralInfo(String entityType, String value) {
        this.entityType = entityType;
        this.value = value;
    }

    /**
     * Keys of the key value pairs stored in the general table.
     */
    public enum EntityTypes {

        UserID("UserID"),
        DefaultCardID("DefaultCardID"),
        ServerTimeStamp("ServerTimeStamp");


        /**
         * Each constant's string equals its own name, so getValue() and name() give the same text;
         * renaming a constant without changing its string would make them differ.
         */
        private String entityValue;

        EntityTypes(String value){
            entityValue = value;
        }

        public String getValue(){
            return entityValue;
        }

    }

}
