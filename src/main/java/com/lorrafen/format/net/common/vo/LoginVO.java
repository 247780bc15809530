/*
 * Login answer that also serves as the cached login data. Config lookups turn a missing map or key
 * into the caller's default. The features list is what validity checks run over.
 */
package com.lorrafen.format.net.common.vo;

import java.util.List;
import java.util.Map;

/**
 * Login answer, also kept as the cached login data: the user, the token, the server configs and
 * the user's features.
 */
public class LoginVO {
    private String userId;
    private String userName;
    private String token;
    private Map<String, String> configs;
    private List<UserFeatureVO> userFeatures;

    /**
     * @return the config value, or defaultValue when the key is missing
     */
    public String getConfig(String key, String defaultValue) {
        // Configs can be null when the answer or cached data had none.
        if (configs == null) {
            return defaultValue;
        }
        String value = configs.get(key);
        // A key mapped to null falls back to the default too, so null is never returned when
        // defaultValue is non-null.
        return value == null ? defaultValue : value;
    }

    public boolean getConfigBoolean(String key, boolean defaultValue) {
        String value = getConfig(key, null);
        // parseBoolean ignores case, so "TRUE" gives true, while "yes" or "1" give false instead
        // of the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setConfigs(Map<String, String> configs) {
        this.configs = configs;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }
}
