package com.syritec.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's edit field in layouts (inflated with attributes); it adds nothing to AppCompatEditText.
 */
public class MyCustomEditText extends AppCompatEditText {

    public MyCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
