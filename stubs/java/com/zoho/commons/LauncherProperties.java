// Stand-in for Zoho SalesIQ's LauncherProperties: the launcher mode the app asks for, which the
// ZohoSalesIQ stand-in does not draw; the real SDK is not served.
package com.zoho.commons;

public class LauncherProperties {
    public LauncherProperties(int mode) {
    }
}
