/*
 * Before super.onCreate, onCreate sets up SkinManager, registers AppManager's tracking, and
 * installs the skin views' inflater factory. A LayoutInflater accepts only one factory, and
 * AppCompat installs its own during super.onCreate, so this one must go first. It also applies the
 * themed style for the activity's manifest theme. After super.onCreate the activity attaches as a
 * SkinManager observer, so onThemeUpdate reapplies every recorded view attribute; onDestroy
 * detaches and clears the records.
 */
package com.norvino.widget.skinlibrary.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import com.norvino.widget.AppManager;
import com.norvino.widget.skinlibrary.loader.SkinManager;

/**
 * An activity whose views registered through dynamicAddView, and the views of its layouts whose
 * colours or drawables have a themed variant, follow the current theme: each attribute is set at
 * once and again whenever the theme changes.
 */
public class SkinBaseActivity extends AppCompatActivity implements SkinManager.SkinObserver {
    private final SkinViews skinViews = new SkinViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkinManager.getInstance().init(this);
        AppManager.getInstance().register(getApplication());
        // Views whose layout colours or drawables have a themed variant follow the theme too.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), skinViews.factory(getDelegate()));
        // If no activity entry is found for this component, the themed style is skipped and the
        // activity still starts.
        try {
            SkinManager.getInstance().applyThemedStyle(getTheme(), getPackageManager().getActivityInfo(getComponentName(), 0).getThemeResource());
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        super.onCreate(savedInstanceState);
        SkinManager.getInstance().attach(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops theme updates from reaching views whose records are about to be
        // cleared.
        SkinManager.getInstance().detach(this);
        skinViews.clear();
        super.onDestroy();
    }

    public void dynamicAddView(View view, String attrName, int attrValueResId) {
        skinViews.add(view, attrName, attrValueResId);
    }

    @Override
    public void onThemeUpdate() {
        skinViews.applyAll();
    }
}
