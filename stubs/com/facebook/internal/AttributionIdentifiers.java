// Stand-in for the Facebook SDK: the app's attribution ids, here the package name.
package com.facebook.internal;

import android.content.Context;

public final class AttributionIdentifiers {
    private final String packageName;

    private AttributionIdentifiers(String packageName) {
        this.packageName = packageName;
    }

    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        return new AttributionIdentifiers(context.getPackageName());
    }
}
