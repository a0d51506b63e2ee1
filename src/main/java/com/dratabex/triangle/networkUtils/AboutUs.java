/*
 * Gson model holding a set of string values, one per JSON key, with plain getters and setters and
 * no logic; a key absent from the JSON leaves its field null.
 */
package com.dratabex.triangle.networkUtils;

import com.google.gson.annotations.Expose;

public class AboutUs {

    @Expose
    private String Ctfs;
    @Expose
    private String Triangle;

    @Expose
    private String Partsource;

    @Expose
    private String DrataBexGas;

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

    /**
     * Each getter returns the stored string as is, null when never set.
     */
    public String getCtfs() {
        return Ctfs;
    }

    public void setCtfs(String Ctfs) {
        this.Ctfs = Ctfs;
    }

    public String getTriangle() {
        return Triangle;
    }

    public void setTriangle(String Triangle) {
        this.Triangle = Triangle;
    }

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
}
