/*
 * Finds where two strings start to differ and returns what follows that point in the second one.
 */
package com.syritec.custom.creditcard;

public class CommonPrefixUtils {
    private static final int NOT_FOUND = -1;

    public static String stripCommonPrefix(String prefix, String full) {
        if (prefix == null) {
            return full;
        }
        if (full == null) {
            return prefix;
        }
        int prefixLength = commonPrefixLength(prefix, full);
        // Example: prefix 4121 and full 4111 differ at index 2, giving 11; equal strings give an
        // empty result.
        return prefixLength == NOT_FOUND ? "" : full.substring(prefixLength);
    }

    public static int commonPrefixLength(CharSequence cs1, CharSequence cs2) {
        if (cs1 == cs2) {
            return NOT_FOUND;
        }
        if (cs1 == null || cs2 == null) {
            return 0;
        }
        int i;
        for (i = 0; i < cs1.length() && i < cs2.length(); i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                break;
            }
        }
        // Stopping inside either string returns the stop index. Reaching both ends means the
        // content is equal, which is reported as -1, the same as the same-reference case.
        if (i < cs2.length() || i < cs1.length()) {
            return i;
        }
        return NOT_FOUND;
    }
}
