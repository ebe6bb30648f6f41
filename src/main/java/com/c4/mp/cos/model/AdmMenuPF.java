/*
 * Links a string key to a menu id through an Integer access value and a free-form parameter
 * string. ACCESS and UNACCESS name the values 1 and 0 for the access field. Unlike the base class,
 * instances order case-insensitively by adfprof through compareTo.
 */
package com.c4.mp.cos.model;

public class AdmMenuPF extends BaseModel {

    private static final long serialVersionUID = -1741218016050185873L;
    private String adfprof;
    private Integer adfparent;
    private Integer adfacces;
    private String adfparam;
    public static final Integer ACCESS = 1;
    public static final Integer UNACCESS = 0;

    public AdmMenuPF(String adfprof, Integer adfparent, Integer adfacces, String adfparam) {
        this.adfprof = adfprof;
        this.adfparent = adfparent;
        this.adfacces = adfacces;
        this.adfparam = adfparam;
    }

    public AdmMenuPF(String adfprof) {
        this.adfprof = adfprof;
    }

    public Integer getAdfacces() {
        return adfacces;
    }

    public void setAdfacces(Integer adfacces) {
        this.adfacces = adfacces;
    }

    public String getAdfparam() {
        return adfparam;
    }

    public void setAdfparam(String adfparam) {
        this.adfparam = adfparam;
    }

    public Integer getAdfparent() {
        return adfparent;
    }

    public void setAdfparent(Integer adfparent) {
        this.adfparent = adfparent;
    }

    public String getAdfprof() {
        return adfprof;
    }

    public void setAdfprof(String adfprof) {
        this.adfprof = adfprof;
    }

    /**
     * The printed labels differ from the field names: adfprof appears as profile, adfparent as
     * menuCode and adfacces as viewAble.
     */
    public String toString() {
        return new StringBuilder().append("{profile:").append(adfprof)
                .append(",menuCode:").append(adfparent).append(",viewAble:").append(adfacces)
                .append(", param:").append(adfparam).append("}").toString();
    }

    /**
     * Replaces BaseModel's always-zero ordering. It throws ClassCastException for an argument that
     * is not an AdmMenuPF and NullPointerException when either adfprof is null; "ABC" against
     * "abc" yields 0.
     */
    public int compareTo(Object o) {
        return adfprof.compareToIgnoreCase(((AdmMenuPF) o).getAdfprof());
    }
}
