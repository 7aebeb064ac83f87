// Stand-in for the support library's FragmentManager (obfuscated name): hands on to the framework's.
package android.support.v4.app;

public class z {
    final android.app.FragmentManager manager;

    z(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public af a() {
        return new af(manager.beginTransaction());
    }

    /** findFragmentById */
    public Fragment a(int id) {
        return (Fragment) manager.findFragmentById(id);
    }

    /** findFragmentByTag */
    public Fragment a(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    /** popBackStack */
    public void c() {
        manager.popBackStack();
    }
}
