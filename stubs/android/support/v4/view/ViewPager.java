// Stand-in for the support library's ViewPager: holds every page and shows the current one; a tab
// (or setCurrentItem) switches pages and tells the page listeners.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.ae;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<dc> listeners = new ArrayList<>();
    private ae adapter;
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ae adapter) {
        this.adapter = adapter;
        adapter.instantiateItems(this);
    }

    public ae getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == item ? VISIBLE : GONE);
        }
        for (dc listener : new ArrayList<>(listeners)) {
            listener.b(item);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setVisibility(indexOfChild(child) == currentItem ? VISIBLE : GONE);
    }

    /** addOnPageChangeListener */
    public void a(dc listener) {
        listeners.add(listener);
    }

    /** removeOnPageChangeListener */
    public void b(dc listener) {
        listeners.remove(listener);
    }
}
