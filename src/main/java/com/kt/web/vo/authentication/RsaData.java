/*
 * Plain bean holding a cipher-text string and its signature; the setters store values as given and
 * nothing is encoded or validated here.
 */
package com.kt.web.vo.authentication;

public class RsaData {
    private String cipherData;
    private String signature;

    public String getCipherData() {
        return cipherData;
    }

    public void setCipherData(String cipherData) {
        this.cipherData = cipherData;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
