// Stand-in for the Facebook SDK's internal Utility.
package com.facebook.internal;

public final class Utility {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean areObjectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
