// Stand-in for the support library's AlertDialog.Builder (obfuscated name); AlertDialog.Builder
// holds the members.
package android.support.v7.a;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class k extends AlertDialog.Builder {
    public k(Context context) {
        super(context);
    }
}
