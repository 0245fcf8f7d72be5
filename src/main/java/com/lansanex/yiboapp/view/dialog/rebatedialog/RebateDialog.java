/*
 * A ChooseListDialog of RebateBean titled 选择返点, whose rows show each bean's getLabel.
 */
package com.lansanex.yiboapp.view.dialog.rebatedialog;

import android.content.Context;

import com.lansanex.yiboapp.modle.vipcenter.RebateBean;
import com.lansanex.yiboapp.view.dialog.ChooseListDialog;

/**
 * Picks one rebate value of a game category; rows show the rebate labels.
 */
public class RebateDialog extends ChooseListDialog<RebateBean> {
    public RebateDialog(Context context) {
        super(context, "选择返点");
    }

    @Override
    protected CharSequence labelOf(RebateBean bean) {
        return bean.getLabel();
    }
}
