/*
 * Carries the new account's name and password to whoever logs in with them.
 */
package com.lorrafen.format.net.event;

/**
 * Posted after a successful registration with the new account's credentials.
 */
public class EventRegister {
    public String name;
    public String password;

    public EventRegister(String name, String password) {
        this.name = name;
        this.password = password;
    }
}
