// Stand-in for the support library's AppCompatActivity (obfuscated name): a framework Activity whose
// f() is its fragment manager.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class l extends Activity {
    /** getSupportFragmentManager */
    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }
}
