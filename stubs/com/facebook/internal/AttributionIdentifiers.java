// Stand-in for the Facebook SDK: the app's attribution ids, of which nothing here reads any.
package com.facebook.internal;

import android.content.Context;

public final class AttributionIdentifiers {
    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        return new AttributionIdentifiers();
    }
}
