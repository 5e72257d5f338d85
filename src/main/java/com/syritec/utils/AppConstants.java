package com.syritec.utils;

import android.Manifest;

/**
 * Permissions for picking or taking a photo, and request codes of screens that return a result.
 */
public class AppConstants {

    public static final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** A picked image; the result carries its path as "image_path". */
    public static final int requestCodeThree = 3;

    /** FilterActivity; the result carries the filter as "price". */
    public static final int requestCodeFour = 4;
}
