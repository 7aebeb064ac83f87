// Stand-in for the Facebook SDK (AttributionIdentifiers, obfuscated name): the app's attribution ids, here the package name.
package com.facebook.b;

import android.content.Context;

public final class d {
    private final String packageName;

    private d(String packageName) {
        this.packageName = packageName;
    }

    /** getAttributionIdentifiers */
    public static d a(Context context) {
        return new d(context.getPackageName());
    }
}
