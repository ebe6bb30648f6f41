/*
 * Holds a menu id and three strings with uppercase names, all populated through setters. It
 * declares no serialVersionUID of its own, so the serialization runtime computes one from the
 * class shape.
 */
package com.c4.mp.cos.model;

public class AdmsMenu extends BaseModel {

    private Integer admsMenu;
    private String AMFFUNC;
    private String ADMEDESC;
    private String ADMLDESC;

    /**
     * The id is not part of this string; only the three text fields appear, in declaration order.
     */
    public String toString() {
        return new StringBuilder().append("{AMFFUNC:").append(AMFFUNC).append(",ADMEDESC:").append(ADMEDESC).append(
                ", ADMLDESC:").append(ADMLDESC).append("}").toString();
    }

    public Integer getAdmsMenu() {
        return admsMenu;
    }

    public void setAdmsMenu(Integer admsMenu) {
        this.admsMenu = admsMenu;
    }

    public String getAMFFUNC() {
        return AMFFUNC;
    }

    public void setAMFFUNC(String amffunc) {
        AMFFUNC = amffunc;
    }

    public String getADMEDESC() {
        return ADMEDESC;
    }

    public void setADMEDESC(String admedesc) {
        ADMEDESC = admedesc;
    }

    public String getADMLDESC() {
        return ADMLDESC;
    }

    public void setADMLDESC(String admldesc) {
        ADMLDESC = admldesc;
    }
}
