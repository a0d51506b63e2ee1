/*
 * Carries one cardholder address record as sixteen immutable fields, set once by the constructor
 * and read through plain getters. Gson maps each field to the JSON key in its SerializedName, so
 * renaming a field leaves the wire format unchanged. As a Parcelable it can travel in an Intent or
 * Bundle: writeToParcel flattens the fields in declaration order, and CREATOR builds an instance
 * by passing values read from the parcel to the constructor.
 */
package ca.renlerix.bank.employment_info.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The cardholder's mailing and civic (residence) address as the contact screens hand it on and the
 * address update sends it; the JSON keys are those of CardholderAddress.
 */
public final class CardholderAddressDto implements Parcelable {
    /**
     * Every field is a reference type and may be null; the boxed Double and Boolean keep a missing
     * value apart from 0.0 or false.
     */
    @SerializedName("monthlyRentMortgage") private final Double monthlyRentMortgage;
    @SerializedName("type") private final String type;
    @SerializedName("line1") private final String line1;
    @SerializedName("line2") private final String line2;
    @SerializedName("city") private final String city;
    @SerializedName("provinceCode") private final String provinceCode;
    @SerializedName("countryCode") private final String countryCode;
    @SerializedName("postalCode") private final String postalCode;
    @SerializedName("homeType") private final String homeType;
    @SerializedName("civicLine1") private final String civicLine1;
    @SerializedName("civicLine2") private final String civicLine2;
    @SerializedName("civicCity") private final String civicCity;
    @SerializedName("civicProvinceCode") private final String civicProvinceCode;
    @SerializedName("civicCountryCode") private final String civicCountryCode;
    @SerializedName("civicPostalCode") private final String civicPostalCode;
    @SerializedName("override") private final Boolean override;

    /**
     * No argument is checked, so nulls are stored as given, and CREATOR passes its values by this
     * parameter order.
     */
    public CardholderAddressDto(Double monthlyRentMortgage, String type, String line1, String line2, String city,
                                String provinceCode, String countryCode, String postalCode, String homeType,
                                String civicLine1, String civicLine2, String civicCity, String civicProvinceCode,
                                String civicCountryCode, String civicPostalCode, Boolean override) {
        this.monthlyRentMortgage = monthlyRentMortgage;
        this.type = type;
        this.line1 = line1;
        this.line2 = line2;
        this.city = city;
        this.provinceCode = provinceCode;
        this.countryCode = countryCode;
        this.postalCode = postalCode;
        this.homeType = homeType;
        this.civicLine1 = civicLine1;
        this.civicLine2 = civicLine2;
        this.civicCity = civicCity;
        this.civicProvinceCode = civicProvinceCode;
        this.civicCountryCode = civicCountryCode;
        this.civicPostalCode = civicPostalCode;
        this.override = override;
    }

    public Double getMonthlyRentMortgage() { return monthlyRentMortgage; }
    public String getType() { return type; }
    public String getLine1() { return line1; }
    public String getLine2() { return line2; }
    public String getCity() { return city; }
    public String getProvinceCode() { return provinceCode; }
    public String getCountryCode() { return countryCode; }
    public String getPostalCode() { return postalCode; }
    public String getHomeType() { return homeType; }
    public String getCivicLine1() { return civicLine1; }
    public String getCivicLine2() { return civicLine2; }
    public String getCivicCity() { return civicCity; }
    public String getCivicProvinceCode() { return civicProvinceCode; }
    public String getCivicCountryCode() { return civicCountryCode; }
    public String getCivicPostalCode() { return civicPostalCode; }
    public Boolean getOverride() { return override; }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue writes a type tag before the value, so a null Double is written as null,
        // where writeDouble would throw on unboxing it.
        out.writeValue(monthlyRentMortgage);
        // The fourteen strings go in the order the fields are declared; writeString accepts null.
        for (String s : new String[] {type, line1, line2, city, provinceCode, countryCode, postalCode, homeType,
                civicLine1, civicLine2, civicCity, civicProvinceCode, civicCountryCode, civicPostalCode}) {
            out.writeString(s);
        }
        // Written last, again with a type tag, so null, true and false stay three distinct states.
        out.writeValue(override);
    }

    /**
     * Android rebuilds Parcelable objects by looking up this public static field named CREATOR;
     * renaming or removing it makes unparceling fail.
     */
    public static final Creator<CardholderAddressDto> CREATOR = new Creator<CardholderAddressDto>() {
        @Override
        public CardholderAddressDto createFromParcel(Parcel in) {
            // Each readValue is given the boxed type's class loader and returns null where null
            // was written; the cast then passes null through.
            return new CardholderAddressDto((Double) in.readValue(Double.class.getClassLoader()), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), (Boolean) in.readValue(Boolean.class.getClassLoader()));
        }

        @Override
        public CardholderAddressDto[] newArray(int size) {
            // Returns an array of nulls of the requested size, for Parcel to fill when reading
            // arrays of this type.
            return new CardholderAddressDto[size];
        }
    };
}
