/*
 * Each constant pairs a server config key with the default used when the server sends no value.
 * The value is kept as text, with an int view on top.
 */
package com.lorrafen.format.net.constants;

/**
 * Server config keys with their default values.
 */
public enum SysConfigEnum {
    /**
     * 收费开关
     */
    IS_CHARGE("ischarge", "true");

    private final String keyName;
    private final String value;

    SysConfigEnum(String keyName, String value) {
        this.keyName = keyName;
        this.value = value;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getValue() {
        return value;
    }

    /**
     * A value that does not parse gives 0; IS_CHARGE's "true" gives 0 here.
     */
    public int getValueInt() {
        try {
            return Integer.valueOf(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
