/*
 * Holds one menu entry as a serializable bean: an id, two description strings, a program string, a
 * parent id and a sequence number, plus the audit fields and ordering inherited from BaseModel.
 * Instances are built either from the id alone, which leaves the rest null for later setters, or
 * with the five-argument constructor, which fills everything except admLDesc.
 */
package com.c4.mp.cos.model;

public class AdmMenu extends BaseModel {

    private static final long serialVersionUID = -5910937221313706502L;
    private Integer admMenu;
    private String admDesc;
    /**
     * Neither constructor sets this field and toString leaves it out, so it stays null until
     * setAdmLDesc is called.
     */
    private String admLDesc;
    private String admProg;
    private Integer admParent;
    private Integer admSeq;

    public AdmMenu(Integer admMenu) {
        this.admMenu = admMenu;
    }

    public AdmMenu(Integer admMenu, String admDesc, String admProg, Integer admParent, Integer admSeq) {
        this.admMenu = admMenu;
        this.admDesc = admDesc;
        this.admProg = admProg;
        this.admParent = admParent;
        this.admSeq = admSeq;
    }

    public String getAdmDesc() {
        return admDesc;
    }

    public void setAdmDesc(String admDesc) {
        this.admDesc = admDesc;
    }

    public String getAdmLDesc() {
        return admLDesc;
    }

    public void setAdmLDesc(String admLDesc) {
        this.admLDesc = admLDesc;
    }

    public Integer getAdmMenu() {
        return admMenu;
    }

    public void setAdmMenu(Integer admMenu) {
        this.admMenu = admMenu;
    }

    public Integer getAdmParent() {
        return admParent;
    }

    public void setAdmParent(Integer admParent) {
        this.admParent = admParent;
    }

    public String getAdmProg() {
        return admProg;
    }

    public void setAdmProg(String admProg) {
        this.admProg = admProg;
    }

    public Integer getAdmSeq() {
        return admSeq;
    }

    public void setAdmSeq(Integer admSeq) {
        this.admSeq = admSeq;
    }

    /**
     * Builds a brace-wrapped key:value list in the fixed order id, description, program, parent,
     * sequence; a null field prints as "null" through StringBuilder.append, so
     * {admMenu:5,admDesc:null,...} is a valid result.
     */
    public String toString() {
        return new StringBuilder().append("{admMenu:").append(admMenu).append(",admDesc:")
                .append(admDesc).append(", admProg:").append(admProg).append(",admParent:")
                .append(admParent).append(",admSeq:").append(admSeq).append("}").toString();
    }
}
