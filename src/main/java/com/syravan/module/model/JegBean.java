/*
 * ObjectBox entity that stores a base64 string under a long id; the two-argument constructor makes
 * that id from the URL's String.hashCode().
 */
package com.syravan.module.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class JegBean {
    @Id(assignable = true)
    public long hashCode_id;
    public String base64;

    public String getBase64() {
        return base64;
    }

    public long getHashCode_id() {
        return hashCode_id;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setHashCode_id(long hashCode_id) {
        this.hashCode_id = hashCode_id;
    }

    /**
     * Used by ObjectBox to build a stored row (entity flag 1 in MyObjectBox).
     */
    public JegBean() {
    }

    public JegBean(String url, String base64) {
        // The int hash is widened to long, so a negative hash gives a negative id, and two URLs
        // with the same hash get the same id and share one row.
        this.hashCode_id = url.hashCode();
        this.base64 = base64;
    }
}
