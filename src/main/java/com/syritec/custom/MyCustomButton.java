package com.syritec.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button in layouts (inflated with attributes); it adds nothing to AppCompatButton.
 */
public class MyCustomButton extends AppCompatButton {

    public MyCustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
