package com.syritec.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view in layouts (inflated with attributes); it adds nothing to AppCompatTextView.
 */
public class MyCustomTextview extends AppCompatTextView {

    public MyCustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
