/*
 * Runs fragment transactions on one FragmentManager held in a static field. init must be called
 * with the activity before any other method. Later calls then use that activity's manager until
 * init is called again. Every transaction commits with commitAllowingStateLoss, so it goes through
 * even after state has been saved, at the cost that the change may be lost when the activity is
 * restored.
 */
package com.lansanex.yiboapp.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment swaps of one activity's container, set by init.
 */
public class FragmentUtil {
    /**
     * Shared by all calls and null until init, so calling any other method first throws
     * NullPointerException.
     */
    private static FragmentManager manager;

    public static void init(FragmentActivity activity) {
        manager = activity.getSupportFragmentManager();
    }

    public static void addFragment(Fragment fragment, boolean addToBackStack, int containerId) {
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction().add(containerId, fragment);
        // A null name means the entry can be popped with back, but not by name.
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /** Shows the first fragment in the container, adding it if needed, and hides the second. */
    public static void addShowAndHide(Fragment show, Fragment hide, int containerId) {
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        // Adds the fragment only once, so switching back to it reuses the same instance instead of
        // stacking a second copy.
        if (!show.isAdded()) transaction.add(containerId, show);
        transaction.show(show);
        // A null hide fragment, or one not yet added, is skipped, which allows the first call to
        // have nothing to hide.
        if (hide != null && hide.isAdded()) transaction.hide(hide);
        transaction.commitAllowingStateLoss();
    }

    /** Removes the first fragment and shows the second. */
    public static void removeAndShow(Fragment remove, Fragment show) {
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        if (remove != null && remove.isAdded()) transaction.remove(remove);
        // Unlike remove, show is not checked: it must be non-null and already added to this
        // manager.
        transaction.show(show);
        transaction.commitAllowingStateLoss();
    }
}
