// Stand-in for the support library's FragmentPagerAdapter (obfuscated name): adds every page's
// fragment into the pager through the given fragment manager, under a tag per pager and position,
// and keeps a page that the manager already holds under that tag.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class ae {
    private final z manager;

    public ae(z manager) {
        this.manager = manager;
    }

    /** getItem */
    public abstract Fragment a(int position);

    /** getCount */
    public abstract int b();

    /** getPageTitle */
    public CharSequence c(int position) {
        return null;
    }

    /** Adds the pages, in order, into the pager's container. */
    public void instantiateItems(ViewGroup container) {
        final af transaction = manager.a();
        for (int i = 0; i < b(); i++) {
            final String tag = "android:switcher:" + container.getId() + ":" + i;
            if (manager.a(tag) == null) {
                transaction.a(container.getId(), a(i), tag);
            }
        }
        transaction.a();
    }
}
