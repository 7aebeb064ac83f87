// Stand-in for the support library's FragmentTransaction (obfuscated name); FragmentTransaction holds the members.
package android.support.v4.app;

public class af extends FragmentTransaction {
    af(android.app.FragmentTransaction transaction) {
        super(transaction);
    }
}
