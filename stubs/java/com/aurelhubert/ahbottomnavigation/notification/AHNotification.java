// Stand-in for aurelhubert's AHNotification: the app only makes empty ones, which clear a tab's
// badge; the library is served only as a support-library build.
package com.aurelhubert.ahbottomnavigation.notification;

public class AHNotification {
}
