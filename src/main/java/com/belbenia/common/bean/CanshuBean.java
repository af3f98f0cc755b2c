/*
 * Carries three strings, accessKeyId, accessKeySecret and securityToken, read through getters.
 * Nothing in the class sets them.
 */
package com.belbenia.common.bean;

public class CanshuBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
