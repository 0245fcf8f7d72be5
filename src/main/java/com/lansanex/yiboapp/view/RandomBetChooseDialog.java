/*
 * A ChooseListDialog over plain strings, each shown as itself, with an empty title until the
 * caller sets one.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;

import com.lansanex.yiboapp.enummodle.EDialogChooseType;
import com.lansanex.yiboapp.view.dialog.ChooseListDialog;

/**
 * A single-choice list of strings on the bet page (e.g. the sound effect); the title is set by
 * the caller.
 */
public class RandomBetChooseDialog extends ChooseListDialog<String> {
    public RandomBetChooseDialog(Context context, EDialogChooseType type) {
        super(context, "");
    }

    @Override
    protected CharSequence labelOf(String bean) {
        return bean;
    }

    public void setChoosePostionSingle(int position) {
        // The chosen string that setChoosePostion returns is dropped here.
        setChoosePostion(position);
    }
}
