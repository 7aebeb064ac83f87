// Stand-in for the support library's AppCompatDialog: a framework AlertDialog.
package android.support.v7.app;

import android.content.Context;

public class AppCompatDialog extends android.app.AlertDialog {
    protected AppCompatDialog(Context context) {
        super(context);
    }
}
