/*
 * Holds a profile key, its description and an Integer flag whose two values are named
 * SUPERUSERMANAGABLE (1) and NONSUPERUSERMANAGABLE (0). Profiles order by their key ignoring case,
 * so after a sort, keys that differ only in letter case end up next to each other.
 */
package com.c4.mp.cos.model;

public class AdmProfile extends BaseModel {

    private static final long serialVersionUID = -7526976523650841116L;
    public static final Integer SUPERUSERMANAGABLE = 1;
    public static final Integer NONSUPERUSERMANAGABLE = 0;
    private String profile;
    private String desc;
    private Integer sumng;

    public AdmProfile(String profile, String desc, Integer sumng) {
        this.profile = profile;
        this.desc = desc;
        this.sumng = sumng;
    }

    public AdmProfile() {
    }

    public AdmProfile(String profile) {
        this.profile = profile;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public Integer getSumng() {
        return sumng;
    }

    public void setSumng(Integer sumng) {
        this.sumng = sumng;
    }

    public String toString() {
        return new StringBuilder().append("{Profile:").append(profile).append(",desc:").append(desc).append(
                ", Super user manage:").append(sumng).append("}").toString();
    }

    /**
     * Casts the argument without a check, so comparing with another type throws
     * ClassCastException; a null profile on either side throws NullPointerException.
     */
    public int compareTo(Object o) {
        return profile.compareToIgnoreCase(((AdmProfile) o).getProfile());
    }
}
