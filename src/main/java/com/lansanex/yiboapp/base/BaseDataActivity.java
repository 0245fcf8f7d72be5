/*
 * Subclasses give only a layout id and fill the hooks; the title bar, progress and toasts come
 * from here. The root is built in code, so calling setContentView again from a subclass would
 * replace the whole root, title bar included.
 */
package com.lansanex.yiboapp.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.TopTitleView;
import com.norvino.view.loadmore.LoadMoreRecyclerAdapter;
import com.norvino.widget.skinlibrary.base.SkinBaseActivity;

/**
 * Screen built as the title bar (topView) over the layout from setContentViewRes (contentView);
 * onCreate runs initViewBefore, initView, initListener and initData in that order.
 */
public abstract class BaseDataActivity extends SkinBaseActivity implements View.OnClickListener {
    protected Activity act;
    public TopTitleView topView;
    protected View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        // Runs before any view exists, so it may only set fields; BaseFiltrateActvitiy uses it to
        // prepare dates and dialogs for initView.
        initViewBefore();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        topView = new TopTitleView(this);
        // The id lets findViewById(R.id.topView) reach this bar, as BaseActivity's progress
        // methods do.
        topView.setId(R.id.topView);
        root.addView(topView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated against root without attaching, so the XML's layout attributes are read for a
        // LinearLayout. The next line then adds it with height 0 and weight 1, so it fills all the
        // space under the bar.
        contentView = getLayoutInflater().inflate(setContentViewRes(), root, false);
        root.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        initView(savedInstanceState);
        initListener();
        initData();
    }

    protected abstract int setContentViewRes();

    protected void initViewBefore() {
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected void initListener() {
    }

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    protected void addFragment(int containerId, Fragment fragment) {
        // replace removes whatever fragment already sits in the container, and commit applies the
        // change later rather than before this method returns.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public void stopProgress() {
        topView.stopProgress();
    }

    public void MyToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void MyToast(int resId) {
        ToastUtils.showShort(resId);
    }

    /** After a page of a list came back: on page 1 an empty list shows msg and the drawable in place of the rows. */
    protected void setEmptyView(String msg, int pageNumber, Drawable drawable, LoadMoreRecyclerAdapter adapter) {
        adapter.setEmptyView(pageNumber == 1 ? msg : null, drawable);
    }
}
