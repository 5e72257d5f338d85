// Stand-in for the Places SDK's AutocompleteActivityMode (the served 6.x lacks the 2.x API the
// app uses): how the place picker is laid over the app.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY
}
