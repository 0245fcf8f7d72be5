/*
 * Ties a fragment's skinned views to the shared SkinManager. onCreate initialises the manager,
 * which does nothing after its first call, and subscribes the fragment. Views added through
 * dynamicAddView get the current theme at once, and each theme change re-applies all of them.
 */
package com.norvino.widget.skinlibrary.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvino.widget.skinlibrary.loader.SkinManager;

/**
 * A fragment whose views registered through dynamicAddView follow the current theme;
 * refreshThemeColor re-applies them and runs on every theme change.
 */
public class SkinBaseFragment extends Fragment implements SkinManager.SkinObserver {
    private final SkinViews skinViews = new SkinViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.getInstance().init(requireContext());
        SkinManager.getInstance().attach(this);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before the clear keeps a late theme update from reaching a fragment whose
        // views have already been dropped.
        SkinManager.getInstance().detach(this);
        skinViews.clear();
        super.onDestroy();
    }

    public void dynamicAddView(View view, String attrName, int attrValueResId) {
        skinViews.add(view, attrName, attrValueResId);
    }

    public void refreshThemeColor() {
        skinViews.applyAll();
    }

    @Override
    public void onThemeUpdate() {
        refreshThemeColor();
    }
}
