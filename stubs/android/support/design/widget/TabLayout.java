// Stand-in for the design library's TabLayout: one icon button per pager page; tapping one selects
// that page, and the selected tab is drawn opaque.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int page = i;
            final ImageView tab = new ImageView(getContext());
            // Titles go to the content description, unlike the design library, whose tabs show
            // them as text.
            tab.setContentDescription(viewPager.getAdapter().getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
    }

    public int getTabCount() {
        return getChildCount();
    }

    public Tab getTabAt(int index) {
        // Each call wraps the view in a new Tab, unlike the design library, which keeps one Tab
        // per tab.
        return new Tab((ImageView) getChildAt(index));
    }

    public static final class Tab {
        private final ImageView view;

        Tab(ImageView view) {
            this.view = view;
        }

        public Tab setIcon(int resId) {
            view.setImageResource(resId);
            return this;
        }
    }
}
