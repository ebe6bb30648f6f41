/*
 * Holds a user account: login key, description, password, profile key, email and the user's chosen
 * locale, on top of BaseModel's audit fields. The four-argument constructor fills everything
 * except email and locale; the other two constructors leave the remaining fields null. Users order
 * by login key ignoring case.
 */
package com.c4.mp.cos.model;

import java.util.Locale;

public class AdmUser extends BaseModel {

    private static final long serialVersionUID = 4021307629973771509L;
    private String aduUser;
    private String aduDesc;
    private String aduPass;
    private String aduProf;
    private String aduEmail;
    /**
     * No constructor sets this field; it stays null until setCurrentLocale, and toString handles
     * that null case explicitly.
     */
    private Locale currentLocale;

    public AdmUser() {
    }

    public AdmUser(String aduUser, String aduDesc, String aduPass, String aduProf) {
        this.aduUser = aduUser;
        this.aduDesc = aduDesc;
        this.aduPass = aduPass;
        this.aduProf = aduProf;
    }

    public AdmUser(String aduUser) {
        this.aduUser = aduUser;
    }

    public String getAduDesc() {
        return aduDesc;
    }

    public void setAduDesc(String aduDesc) {
        this.aduDesc = aduDesc;
    }

    public String getAduPass() {
        return aduPass;
    }

    public void setAduPass(String aduPass) {
        this.aduPass = aduPass;
    }

    public String getAduProf() {
        return aduProf;
    }

    public void setAduProf(String aduProf) {
        this.aduProf = aduProf;
    }

    public String getAduUser() {
        return aduUser;
    }

    public void setAduUser(String aduUser) {
        this.aduUser = aduUser;
    }

    public Locale getCurrentLocale() {
        return currentLocale;
    }

    public void setCurrentLocale(Locale currentLocale) {
        this.currentLocale = currentLocale;
    }

    public String getAduEmail() {
        return aduEmail;
    }

    public void setAduEmail(String aduEmail) {
        this.aduEmail = aduEmail;
    }

    /**
     * Prints only the country code of the locale, or the literal "null" when none is set, and
     * leaves out the email; for Locale.US the last entry reads ", currentLocale:US".
     */
    public String toString() {
        return new StringBuilder().append("{aduUser:").append(aduUser).append(",aduDesc:").append(aduDesc).append(
                ", aduPass:").append(aduPass).append(",aduProf:").append(aduProf).append(", currentLocale:").append(
                currentLocale != null ? currentLocale.getCountry() : "null").append("}").toString();
    }

    /**
     * Throws ClassCastException for an argument that is not an AdmUser and NullPointerException if
     * either user's key is null.
     */
    public int compareTo(Object o) {
        return aduUser.compareToIgnoreCase(((AdmUser) o).getAduUser());
    }
}
