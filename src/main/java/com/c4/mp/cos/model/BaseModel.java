/*
 * Gives every model a last-user string plus creation and last-update dates, and makes each model
 * Serializable and Comparable through the raw Comparable type.
 */
package com.c4.mp.cos.model;

import java.io.Serializable;
import java.util.Date;

public class BaseModel implements Comparable, Serializable {

    private static final long serialVersionUID = -5904004855424791048L;
    private String lastUser;
    private Date cred;
    private Date lastUpd;

    public Date getCred() {
        return cred;
    }

    public void setCred(Date cred) {
        this.cred = cred;
    }

    public Date getLastUpd() {
        return lastUpd;
    }

    public void setLastUpd(Date lastUpd) {
        this.lastUpd = lastUpd;
    }

    public String getLastUser() {
        return lastUser;
    }

    public void setLastUser(String lastUser) {
        this.lastUser = lastUser;
    }

    /**
     * Returns 0 for any argument, even null, so subclasses that do not override it sort as all
     * equal and a stable sort keeps their input order.
     */
    public int compareTo(Object o) {
        return 0;
    }
}
