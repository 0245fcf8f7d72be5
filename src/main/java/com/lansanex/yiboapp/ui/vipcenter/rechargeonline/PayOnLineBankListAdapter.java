/*
 * Reuses PayOnLineBankAdapter's naming and selection unchanged and overrides only the icon lookup.
 * Like its parent, it shows icons only when the version is V1.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeonline;

import android.content.Context;

import com.lansanex.yiboapp.R;

/**
 * The banks listed under the "OTHER" pay type; every bank shows the bank card icon.
 */
public class PayOnLineBankListAdapter extends PayOnLineBankAdapter {

    public PayOnLineBankListAdapter(Context ctx, String mobilepayVersion) {
        super(ctx, mobilepayVersion);
    }

    @Override
    protected int getPayIcon(String payType) {
        return R.drawable.ic_pay_bankcard;
    }
}
