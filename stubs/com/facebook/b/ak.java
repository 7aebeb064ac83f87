// Stand-in for the Facebook SDK (internal Utility, obfuscated name).
package com.facebook.b;

public final class ak {
    /** isNullOrEmpty */
    public static boolean a(String value) {
        return value == null || value.length() == 0;
    }

    /** areObjectsEqual */
    public static boolean a(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
