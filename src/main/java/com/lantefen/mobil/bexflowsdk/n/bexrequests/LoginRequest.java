/*
 * Login request data with a name, a password and a DeviceInfo, passed together to the constructor
 * and stored as given.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.DeviceInfo;

public class LoginRequest {

    private String name;
    private String password;
    /**
     * deviceInfo is the caller's own object rather than a copy, so later changes to that object
     * show up in this request too.
     */
    private DeviceInfo deviceInfo;

    public LoginRequest(String name, String password, DeviceInfo deviceInfo) {
        this.name = name;
        this.password = password;
        this.deviceInfo = deviceInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
