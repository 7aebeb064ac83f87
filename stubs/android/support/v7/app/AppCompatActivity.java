// Stand-in for the support library's AppCompatActivity: a framework Activity, whose fragment manager
// does the work.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
