package com.lansanex.yiboapp.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.lansanex.yiboapp.view.dialog.DateDialog;
import com.norvino.utils.DateUtil;
import com.norvino.view.loadmore.LoadMoreRecyclerAdapter;

/**
 * Records screen with a date range: startTime/endTime start as the current day's bounds, the two
 * DateDialogs pick new ones, and setTimeViewData shows them once the views exist.
 */
public abstract class BaseFiltrateActvitiy extends BaseDataActivity {
    protected String startTime;
    protected String endTime;
    protected DateDialog startTimeDialog;
    protected DateDialog endTimeDialog;

    @Override
    protected void initViewBefore() {
        super.initViewBefore();
        startTime = DateUtil.getYearMothDayFirst();
        endTime = DateUtil.getYearMothDayLatest();
        startTimeDialog = new DateDialog(this);
        endTimeDialog = new DateDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTimeViewData();
    }

    protected abstract void setTimeViewData();

    /** As in BaseFragment: on page 1 an empty list shows msg and the drawable in place of the rows. */
    protected void setEmptyView(String msg, int pageNumber, Drawable drawable, LoadMoreRecyclerAdapter adapter) {
        adapter.setEmptyView(pageNumber == 1 ? msg : null, drawable);
    }
}
