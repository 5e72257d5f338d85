package com.syritec.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The app's auto-complete field in layouts (the home search); it adds nothing to AppCompatAutoCompleteTextView.
 */
public class MyCustomAutoTextview extends AppCompatAutoCompleteTextView {

    public MyCustomAutoTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
