package com.jz.jzkjapp.common.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ViewPager adapter over a list of fragments, with optional page titles for tab indicators.
 * The list is kept by reference: pages added to it later appear after notifyDataSetChanged().
 * <p>
 * Declared in Java because some custom pagers build it before a FragmentManager is known (the
 * manager may be null until they call their overrideInitView with one).
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    @Nullable
    private final List<String> titles;

    /** Pages instantiated since the last finishUpdate: their add is still pending in the open transaction. */
    private final Map<Integer, Object> pending = new HashMap<>();

    @SuppressWarnings("deprecation")
    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, @Nullable List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The same page for a position asked again before the transaction is committed, as a pager that measures its
     * current page in onMeasure (before populate) does, instead of adding the fragment twice.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = pending.get(position);
        if (item == null) {
            item = super.instantiateItem(container, position);
            pending.put(position, item);
        }
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pending.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        pending.clear();
    }

    /** A page's id is its fragment's own, so that a new adapter over new fragments shows them, not the old ones. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** The title at this position, or null when no titles were given or the list is shorter. */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null || position < 0 || position >= titles.size()) {
            return null;
        }
        return titles.get(position);
    }
}
