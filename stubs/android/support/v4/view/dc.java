// Stand-in for the support library's ViewPager.OnPageChangeListener (obfuscated name).
package android.support.v4.view;

public interface dc {
    /** onPageScrolled */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** onPageSelected */
    void b(int position);

    /** onPageScrollStateChanged */
    void a(int state);
}
