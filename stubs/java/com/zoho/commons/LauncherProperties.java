// Stand-in for Zoho SalesIQ's LauncherProperties: the launcher mode the app asks for; the real
// SDK is not served.
package com.zoho.commons;

public class LauncherProperties {
    private final int mode;

    public LauncherProperties(int mode) {
        this.mode = mode;
    }
}
