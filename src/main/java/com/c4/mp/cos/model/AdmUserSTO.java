/*
 * Holds a link between a user and a code: an Integer id, a user key, a code and three more
 * strings. The class has only the implicit no-argument constructor, so every field starts null and
 * is set through its setter.
 */
package com.c4.mp.cos.model;

public class AdmUserSTO extends BaseModel {

    private static final long serialVersionUID = -2316572228265686849L;
    
    private Integer ausacid;
    private String aususer;
    private String ausstocd;
    private String auscre;
    private String ausupd;
    private String aususr;
    
    public Integer getAusacid() {
        return ausacid;
    }
    public void setAusacid(Integer ausacid) {
        this.ausacid = ausacid;
    }
    public String getAususer() {
        return aususer;
    }
    public void setAususer(String aususer) {
        this.aususer = aususer;
    }
    public String getAusstocd() {
        return ausstocd;
    }
    public void setAusstocd(String ausstocd) {
        this.ausstocd = ausstocd;
    }
    public String getAuscre() {
        return auscre;
    }
    public void setAuscre(String auscre) {
        this.auscre = auscre;
    }
    public String getAusupd() {
        return ausupd;
    }
    public void setAusupd(String ausupd) {
        this.ausupd = ausupd;
    }
    public String getAususr() {
        return aususr;
    }
    public void setAususr(String aususr) {
        this.aususr = aususr;
    }
    /**
     * A static accessor for the serialization constant; it returns the value declared in this
     * class, not the private one in BaseModel.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
    
}
