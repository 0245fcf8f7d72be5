/*
 * Shows two tabs whose ViewPager and RadioGroup are kept in step. Checking a radio button moves
 * the pager and records the page in current, and selecting a page checks the matching button.
 * initView colours both buttons and the underline indicator with the theme highlight. Subclasses
 * set the labels and call setFragmentList after initView, which attaches the pages and restores
 * the tab from current.
 */
package com.lansanex.yiboapp.base;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.view.MyFragmentPagerAdapter;
import com.lansanex.yiboapp.view.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;

public abstract class BaseTabTwoActivity extends BaseDataActivity  {

    protected ViewPager viewPager;
    protected RadioGroup radioGroup;
    protected RadioButton rbLeft, rbRight;
    protected UnderlinePageIndicator indicator;
    protected MyFragmentPagerAdapter pagerAdapter;
    /**
     * Page last chosen through the radio buttons, 0 for left and 1 for right; setFragmentList
     * starts on it.
     */
    protected int current = 0;
    @Override
    protected int setContentViewRes() {
        return R.layout.activity_base_tab_two;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.viewPager);
        radioGroup = findViewById(R.id.radioGroup);
        rbLeft = findViewById(R.id.rbLeft);
        rbRight = findViewById(R.id.rbRight);
        indicator = findViewById(R.id.indicator);
        // Checked buttons use the theme highlight and all others gray; the empty state set comes
        // last, so it applies only when the checked state does not match.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{}, // default
        };

        int[] colors = new int[]{
                ThemeHelper.getThemeTextHighlightColor(),
                Color.GRAY
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        rbLeft.setTextColor(colorStateList);
        rbRight.setTextColor(colorStateList);
        indicator.setSelectedColor(ThemeHelper.getThemeTextHighlightColor());
    }

    @Override
    protected void initListener() {
        // Page changes arrive through the indicator. Checking a button here fires
        // onCheckedChanged, which sets the same page again and updates current.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        rbLeft.setChecked(true);
                        break;
                    case 1:
                        rbRight.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbLeft:
                        viewPager.setCurrentItem(0);
                        current =0;
                        break;
                    case R.id.rbRight:
                        viewPager.setCurrentItem(1);
                        current = 1;
                        break;
                }
            }
        });
    }


    //填充标签
    protected void setSelectionBarTxt(String leftTxt, String rightTxt) {
        rbLeft.setText(leftTxt);
        rbRight.setText(rightTxt);
    }

    /**
     * Single-tab form: the right button is hidden, so only the left page can be chosen by tapping.
     */
    protected void setSelectionBarTxt(String leftTxt) {
        rbLeft.setText(leftTxt);
        rbRight.setVisibility(View.GONE);
    }

    protected void setFragmentList(ArrayList<Fragment> list) {
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 2, both tab pages are kept alive when switching.
        viewPager.setOffscreenPageLimit(2);
        indicator.setViewPager(viewPager);
        // Runs after the adapter is attached, so current can restore the previously chosen tab.
        indicator.setCurrentItem(current);

    }
}
