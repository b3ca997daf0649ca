/*
 * Feeds a fixed array of fragments to a ViewPager. setData swaps in the whole array and tells the
 * pager to refresh, and each position is used directly as an array index.
 */
package djkj.fangjinbaoh5.fjbh5.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class SectionsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty, so getCount is 0 until setData is called.
     */
    private Fragment[] mFragments = new Fragment[0];

    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(Fragment[] fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
