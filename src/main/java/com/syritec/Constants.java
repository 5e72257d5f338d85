/*
 * Holds a single shared integer constant whose value is zero.
 */
package com.syritec;

public class Constants {
    public static final int DEFAULT_VALUE = 0;
}
