/*
 * Root Gson model of the endpoint configuration: it gathers nested objects such as BankEndPoint,
 * CiamEndPoint, AboutUs and FindUs, plus three plain strings, and exposes each through a getter
 * and setter. Gson fills a nested field from the JSON object under the key of the same name and
 * leaves it null when that key is absent, so callers reading through these getters should expect
 * null children.
 */
package com.dratabex.triangle.networkUtils;

import com.google.gson.annotations.Expose;

public class EndPoints {

    @Expose
    private Roadside roadside;

    @Expose
    private AboutUs aboutUs;

    @Expose
    private FindUs findUs;

    /**
     * Field and type share the name dashEnrollment; Java keeps type and variable names apart, so
     * the getter's return type still resolves to the class.
     */
    @Expose
    private dashEnrollment dashEnrollment;

    /**
     * The version is kept as text; nothing here parses or compares it.
     */
    @Expose
    private String programTncVersion;
    @Expose
    private String programTncUrl;

    @Expose
    private String privacyUrl;

    @Expose
    private HybrisEndPoint hybrisEndPoint;
    @Expose
    private BankEndPoint bankEndPoint;
    @Expose
    private CiamEndPoint ciamEndPoint;

    @Expose
    private CreditCardApply creditCardApply;

    public CreditCardApply getCreditCardApply() {
        return creditCardApply;
    }

    public void setCreditCardApply(CreditCardApply creditCardApply) {
        this.creditCardApply = creditCardApply;
    }

    public AboutUs getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(AboutUs aboutUs) {
        this.aboutUs = aboutUs;
    }

    public FindUs getFindUs() {
        return findUs;
    }

    public void setFindUs(FindUs findUs) {
        this.findUs = findUs;
    }

    public String getProgramTncVersion() {
        return programTncVersion;
    }

    public void setProgramTncVersion(String programTncVersion) {
        this.programTncVersion = programTncVersion;
    }

    public dashEnrollment getDashEnrollment() {
        return dashEnrollment;
    }

    public void setDashEnrollment(dashEnrollment dashEnrollment) {
        this.dashEnrollment = dashEnrollment;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public Roadside getRoadside() {
        return roadside;
    }

    public void setRoadside(Roadside roadside) {
        this.roadside = roadside;
    }

    public String getProgramTncUrl() {
        return programTncUrl;
    }

    public void setProgramTncUrl(String programTncUrl) {
        this.programTncUrl = programTncUrl;
    }

    public HybrisEndPoint getHybrisEndPoint() {
        return hybrisEndPoint;
    }

    public void setHybrisEndPoint(HybrisEndPoint hybrisEndPoint) {
        this.hybrisEndPoint = hybrisEndPoint;
    }

    /**
     * Returns the BankEndPoint itself, whose own getters join baseUrl for three of its paths.
     */
    public BankEndPoint getBankEndPoint() {
        return bankEndPoint;
    }

    public void setBankEndPoint(BankEndPoint bankEndPoint) {
        this.bankEndPoint = bankEndPoint;
    }

    public CiamEndPoint getCiamEndPoint() {
        return ciamEndPoint;
    }

    public void setCiamEndPoint(CiamEndPoint ciamEndPoint) {
        this.ciamEndPoint = ciamEndPoint;
    }
}
