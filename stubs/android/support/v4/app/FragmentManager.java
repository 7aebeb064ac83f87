// Stand-in for the support library's FragmentManager; z holds the members.
package android.support.v4.app;

public class FragmentManager extends z {
    public FragmentManager(android.app.FragmentManager manager) {
        super(manager);
    }
}
