// Stand-in for the support library's TaskStackBuilder (obfuscated name): hands on to
// android.app.TaskStackBuilder.
package android.support.v4.app;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

public class cn {
    private final TaskStackBuilder builder;

    private cn(Context context) {
        builder = TaskStackBuilder.create(context);
    }

    /** create */
    public static cn a(Context context) {
        return new cn(context);
    }

    /** addParentStack */
    public cn a(Class<?> sourceActivityClass) {
        builder.addParentStack(sourceActivityClass);
        return this;
    }

    /** addNextIntent */
    public cn a(Intent nextIntent) {
        builder.addNextIntent(nextIntent);
        return this;
    }

    /** getPendingIntent */
    public PendingIntent a(int requestCode, int flags) {
        return builder.getPendingIntent(requestCode, flags);
    }
}
