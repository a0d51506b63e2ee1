/*
 * Row type for the user_Profiles table, with eight string columns for the username, common name,
 * email address and its maintenance date, terms acceptance flag and version, and profile state and
 * type. Every column, dates and flags included, is a plain String, and none is flagged
 * @EncryptColumn. Instances come from the eight-argument constructor, or from the empty one
 * followed by field assignment, and the getters return the fields unchanged.
 */
package com.dratabex.trianglelib.db.table;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.TableAnnotation;

@TableAnnotation(tableName = "user_Profiles" )
public class UserProfilesInfo  implements BindObject{

    public String username;
    public String commonName;
    public String emailAddress;
    public String emailAddressMaintenanceDate;
    /**
     * The acceptance flag is held as a String, so callers compare text rather than test a boolean.
     */
    public String isTermsConditionsAccepted;
    public String termsConditionsVersion;
    public String profileState;
    public String profileType;

    public String getUsername() {
        return username;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getEmailAddressMaintenanceDate() {
        return emailAddressMaintenanceDate;
    }

    public String getIsTermsConditionsAccepted() {
        return isTermsConditionsAccepted;
    }

    public String getTermsConditionsVersion() {
        return termsConditionsVersion;
    }

    public String getProfileState() {
        return profileState;
    }

    public String getProfileType() {
        return profileType;
    }

    /**
     * Parameters follow field order; since all are strings, a swapped argument still compiles and
     * lands in the wrong column.
     */
    public UserProfilesInfo(String username, String commonName, String emailAddress, String emailAddressMaintenanceDate, String isTermsConditionsAccepted, String termsConditionsVersion, String profileState, String profileType) {
        this.username = username;
        this.commonName = commonName;
        this.emailAddress = emailAddress;
        this.emailAddressMaintenanceDate = emailAddressMaintenanceDate;
        this.isTermsConditionsAccepted = isTermsConditionsAccepted;
        this.termsConditionsVersion = termsConditionsVersion;
        this.profileState = profileState;
        this.profileType = profileType;
    }

    public UserProfilesInfo() {
    }

}
