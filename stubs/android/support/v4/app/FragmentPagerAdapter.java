// Stand-in for the support library's FragmentPagerAdapter: adds every page's fragment into the pager
// through the given fragment manager, under a tag per pager and position, and keeps a page that the
// manager already holds under that tag.
package android.support.v4.app;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Adds the pages, in order, into the pager's container. */
    public void instantiateItems(ViewGroup container) {
        final FragmentTransaction transaction = manager.beginTransaction();
        // All pages are added at once, unlike the support library, which adds them as the pager
        // needs them.
        for (int i = 0; i < getCount(); i++) {
            final String tag = "android:switcher:" + container.getId() + ":" + i;
            if (manager.findFragmentByTag(tag) == null) {
                transaction.add(container.getId(), getItem(i), tag);
            }
        }
        transaction.commit();
    }
}
