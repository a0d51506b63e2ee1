/*
 * Gson model of a baseurl string plus one string per named key, each with a plain getter and
 * setter; nothing here joins baseurl to the other values, so any combining happens in callers.
 */
package com.dratabex.triangle.networkUtils;

import com.google.gson.annotations.Expose;

public class FindUs {

    /**
     * The key is baseurl in lower case, which Gson treats as distinct from the baseUrl key read by
     * BankEndPoint, since matching is case sensitive.
     */
    @Expose
    private String baseurl;
    /**
     * Capitalised field names are the JSON keys as written, so Partsource only fills from a key
     * spelled exactly Partsource.
     */
    @Expose
    private String Partsource;
    @Expose
    private String DrataBexGas;
    @Expose
    private String Equipeur;
    @Expose
    private String SportsExperts;
    @Expose
    private String ProHockey;
    @Expose
    private String Sportchek;
    @Expose
    private String Marks;
    @Expose
    private String DrataBex;
    @Expose
    private String Atomsphere;


    public String getPartsource() {
        return Partsource;
    }

    public void setPartsource(String Partsource) {
        this.Partsource = Partsource;
    }

    public String getDrataBexGas() {
        return DrataBexGas;
    }

    public void setDrataBexGas(String DrataBexGas) {
        this.DrataBexGas = DrataBexGas;
    }

    /**
     * Equipeur has no counterpart in AboutUs, while Ctfs and Triangle from AboutUs are absent
     * here, so the two models read different key sets.
     */
    public String getEquipeur() {
        return Equipeur;
    }

    public void setEquipeur(String Equipeur) {
        this.Equipeur = Equipeur;
    }

    public String getSportsExperts() {
        return SportsExperts;
    }

    public void setSportsExperts(String SportsExperts) {
        this.SportsExperts = SportsExperts;
    }

    public String getProHockey() {
        return ProHockey;
    }

    public void setProHockey(String ProHockey) {
        this.ProHockey = ProHockey;
    }

    public String getSportchek() {
        return Sportchek;
    }

    public void setSportchek(String Sportchek) {
        this.Sportchek = Sportchek;
    }

    public String getMarks() {
        return Marks;
    }

    public void setMarks(String Marks) {
        this.Marks = Marks;
    }

    public String getDrataBex() {
        return DrataBex;
    }

    public void setDrataBex(String DrataBex) {
        this.DrataBex = DrataBex;
    }

    public String getAtomsphere() {
        return Atomsphere;
    }

    public void setAtomsphere(String Atomsphere) {
        this.Atomsphere = Atomsphere;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }
}
