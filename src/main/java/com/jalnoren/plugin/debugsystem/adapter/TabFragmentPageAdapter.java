/*
 * Serves the console's tab pager from a list of (title, fragment) pairs. Position n gives the n-th
 * pair's fragment as the page and its title as the tab label, and the list size is the page count.
 * The list is used as given, so its order is the tab order.
 */
package com.jalnoren.plugin.debugsystem.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Pair;

import java.util.List;

/**
 * The console's tabs: each pair is a tab's title and its screen.
 */
public class TabFragmentPageAdapter extends FragmentPagerAdapter {

    private final List<Pair<String, Fragment>> pages;

    public TabFragmentPageAdapter(FragmentManager fm, List<Pair<String, Fragment>> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).second;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).first;
    }
}
