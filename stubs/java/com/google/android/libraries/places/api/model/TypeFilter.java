// Stand-in for the Places SDK's TypeFilter (the served 6.x lacks the 2.x API the app uses): the
// kind of place a search offers.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
