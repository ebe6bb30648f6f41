/*
 * Holds the same menu entry fields as AdmMenu without the second description, plus three boolean
 * flags. Its only constructor takes the id, so every other field starts null or false until its
 * setter runs. It inherits BaseModel's audit fields and its compareTo, which ranks all instances
 * equal.
 */
package com.c4.mp.cos.model;

public class AdmMenuNew extends BaseModel{
    
    private static final long serialVersionUID = -5910937221313706502L;
    private Integer admMenu;
    private String admDesc;
    private String admProg;
    private Integer admParent;
    private Integer admSeq;
    private boolean isParent;
    private boolean isDrawed;
    private boolean hasChild;
    
    public AdmMenuNew(Integer admMenu){
        this.admMenu = admMenu;
    }
    public String getAdmDesc() {
        return admDesc;
    }
    public void setAdmDesc(String admDesc) {
        this.admDesc = admDesc;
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
     * Named getIsParent rather than isParent, so bean-property tools see the property as
     * "isParent", while the isHasChild accessor below yields a property named "hasChild".
     */
    public boolean getIsParent() {
        return isParent;
    }
    public void setIsParent(boolean isParent) {
        this.isParent = isParent;
    }
    public boolean getIsDrawed() {
        return isDrawed;
    }
    public void setIsDrawed(boolean isDrawed) {
        this.isDrawed = isDrawed;
    }
    public boolean isHasChild() {
        return hasChild;
    }
    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }
    
}
