/*
 * Holds a row of codes tied to a user: an Integer id, the user key and five string code fields.
 * The three constructors take the id only, nothing, or the id with the user and three codes;
 * adsDpGfm and adsDpFm are set only through their setters. Ordering comes from BaseModel, which
 * ranks every instance equal.
 */
package com.c4.mp.cos.model;

public class AdmUserMS extends BaseModel {

    private static final long serialVersionUID = -2316572228265686849L;
    private Integer adsAcId;
    private String adsUser;
    private String adsDpCd;
    private String adsGFmId;
    private String adsFmlId;
    private String adsDpGfm;
    private String adsDpFm;

    public String getAdsDpFm() {
        return adsDpFm;
    }

    public void setAdsDpFm(String adsDpFm) {
        this.adsDpFm = adsDpFm;
    }
    
    /**
     * The parameter names differ from the fields they fill: adsDepCode goes into adsDpCd,
     * adsGFamiId into adsGFmId and adsFamiId into adsFmlId.
     */
    public AdmUserMS(Integer adsACId, String adsUser, String adsDepCode, String adsGFamiId, String adsFamiId) {
        this.adsAcId = adsACId;
        this.adsUser = adsUser;
        this.adsDpCd = adsDepCode;
        this.adsGFmId = adsGFamiId;
        this.adsFmlId = adsFamiId;
    }

    public AdmUserMS() {
    }

    public AdmUserMS(Integer adsACId) {
        this.adsAcId = adsACId;
    }

    public Integer getAdsAcId() {
        return adsAcId;
    }

    public void setAdsAcId(Integer adsAcId) {
        this.adsAcId = adsAcId;
    }

    public String getAdsDpCd() {
        return adsDpCd;
    }

    public void setAdsDpCd(String adsDpCd) {
        this.adsDpCd = adsDpCd;
    }

    public String getAdsFmlId() {
        return adsFmlId;
    }

    public void setAdsFmlId(String adsFmlId) {
        this.adsFmlId = adsFmlId;
    }

    public String getAdsGFmId() {
        return adsGFmId;
    }

    public void setAdsGFmId(String adsGFmId) {
        this.adsGFmId = adsGFmId;
    }

    public String getAdsUser() {
        return adsUser;
    }

    public void setAdsUser(String adsUser) {
        this.adsUser = adsUser;
    }

    public String getAdsDpGfm() {
        return adsDpGfm;
    }

    public void setAdsDpGfm(String adsDpGfm) {
        this.adsDpGfm = adsDpGfm;
    }
}
