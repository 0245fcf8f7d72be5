/*
 * addTab stores a fragment class and an argument Bundle for each tab index. setCurrentTab then
 * hides every other tab's fragment and shows, or first creates, the chosen one in a single
 * transaction. Fragments are looked up again by a tag built from the index, so fragments the
 * FragmentManager already holds under those tags are reused rather than duplicated. addTab must
 * have run for an index before setCurrentTab can show it; an unknown index does nothing.
 */
package com.norvino.utils;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Runs an activity's tab pages in one container: each tab index names a fragment class, created
 * the first time its tab is shown and afterwards hidden and shown again.
 */
public class PageFragmentManager {
    private final FragmentActivity activity;
    private final int containerId;
    private final SparseArray<Class<? extends Fragment>> tabClasses = new SparseArray<>();
    private final SparseArray<Bundle> tabArgs = new SparseArray<>();

    public PageFragmentManager(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public void addTab(int index, Class<? extends Fragment> fragmentClass, Bundle args) {
        tabClasses.put(index, fragmentClass);
        tabArgs.put(index, args);
    }

    public int getFragmentTabSize() {
        return tabClasses.size();
    }

    /**
     * Returns null until the tab has been shown at least once.
     */
    public Fragment getFragment(int index) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag(index));
    }

    public void setCurrentTab(int index) {
        Class<? extends Fragment> fragmentClass = tabClasses.get(index);
        if (fragmentClass == null) return;
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabClasses.size(); i++) {
            Fragment other = fm.findFragmentByTag(tag(tabClasses.keyAt(i)));
            // Hiding rather than removing keeps each page's state while another tab is visible.
            if (other != null && tabClasses.keyAt(i) != index) ft.hide(other);
        }
        Fragment fragment = fm.findFragmentByTag(tag(index));
        // A fragment found under the tag but of a different class, as after addTab changed the
        // class for that index, is removed and a new one is created with the stored arguments.
        if (fragment == null || !fragmentClass.isInstance(fragment)) {
            if (fragment != null) ft.remove(fragment);
            fragment = fm.getFragmentFactory().instantiate(activity.getClassLoader(), fragmentClass.getName());
            fragment.setArguments(tabArgs.get(index));
            ft.add(containerId, fragment, tag(index));
        } else {
            ft.show(fragment);
        }
        ft.commitNowAllowingStateLoss();
    }

    private static String tag(int index) {
        return "page_tab_" + index;
    }
}
