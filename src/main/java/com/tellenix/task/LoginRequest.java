/*
 * An immutable value: all three fields are final and are set once in the constructor. LoginTask
 * sends them in the order phone number, password, device id, each separated by '#'.
 */
package com.tellenix.task;

/**
 * What LoginTask sends: the account (phone number), its password and the device id.
 */
public class LoginRequest {

    private final String phoneNum;
    private final String password;
    private final String tmDevice;

    public LoginRequest(String phoneNum, String password, String tmDevice) {
        this.phoneNum = phoneNum;
        this.password = password;
        this.tmDevice = tmDevice;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPassword() {
        return password;
    }

    public String getTmDevice() {
        return tmDevice;
    }
}
