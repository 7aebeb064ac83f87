// Stand-in for the support library's NotificationCompat.Builder (obfuscated name): hands on to
// android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class az {
    private final Notification.Builder builder;

    public az(Context context) {
        builder = new Notification.Builder(context);
    }

    /** setContentTitle */
    public az a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** setContentText */
    public az b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** setColor */
    public az b(int argb) {
        builder.setColor(argb);
        return this;
    }

    /** setSmallIcon */
    public az a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** setTicker */
    public az c(CharSequence tickerText) {
        builder.setTicker(tickerText);
        return this;
    }

    /** setContentIntent */
    public az a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** build */
    public Notification a() {
        return builder.build();
    }
}
