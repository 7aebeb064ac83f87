// Stand-in for the support library's AppCompatDialog (obfuscated name): a framework AlertDialog.
package android.support.v7.a;

import android.content.Context;

public class j extends android.app.AlertDialog {
    protected j(Context context) {
        super(context);
    }
}
