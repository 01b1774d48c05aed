/*
 * Five string fields, each with a getter and a setter, so the object is filled field by field
 * before use; any field never set stays null.
 */
package com.live.fox.data.entity;

public class RegisterEntity {
    private String type;
    private String name;
    private String version;
    /**
     * verify and verification are separate fields; setting one leaves the other unchanged.
     */
    private String verify;
    private String verification;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }
}
