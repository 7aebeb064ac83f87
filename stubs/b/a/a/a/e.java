// Stand-in for Fabric, the starter of Crashlytics (obfuscated name): starts each kit it is given.
package b.a.a.a;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class e {
    /** with */
    public static void a(Context context, Crashlytics... kits) {
        for (Crashlytics kit : kits) {
            Log.i("Fabric", "Started " + kit.getClass().getSimpleName() + " for " + context.getPackageName());
        }
    }
}
