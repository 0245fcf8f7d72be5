/*
 * Builds on ChooseListDialog, giving each bean's name as its row label and passing the default
 * selection on to setChoosePostion. The type constructor gets both its title and its list through
 * static helpers, because nothing may run before the chained this call.
 */
package com.lansanex.yiboapp.view.dialog.chooselottery;

import android.content.Context;

import com.lansanex.yiboapp.enummodle.EDialogChooseType;
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean;
import com.lansanex.yiboapp.view.dialog.ChooseListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled single-choice list of LotteryTypeBean: either given by the caller, or the fixed list of
 * a chooser type (record status, bank transfer way, user type).
 */
public class DialogChooseLotteryType extends ChooseListDialog<LotteryTypeBean> {

    public DialogChooseLotteryType(Context context, String title, List<LotteryTypeBean> data) {
        super(context, title);
        setBeanList(data);
    }

    public DialogChooseLotteryType(Context context, EDialogChooseType type) {
        this(context, titleOf(type), beansOf(type));
    }

    @Override
    protected CharSequence labelOf(LotteryTypeBean bean) {
        return bean.getName();
    }

    public void setDefaultChoosePosition(int position) {
        setChoosePostion(position);
    }

    private static String titleOf(EDialogChooseType type) {
        switch (type) {
            case TYPE_RECHARGE:
                return "选择状态";
            case TYPE_TRANSFER:
                return "选择转账方式";
            // Every type other than TYPE_RECHARGE and TYPE_TRANSFER gets this title, even a type
            // for which beansOf builds no rows.
            default:
                return "选择用户类型";
        }
    }

    /**
     * userType carries the value sent for the choice: the user type (2 agent, 1 member) or the
     * bank transfer way.
     */
    private static List<LotteryTypeBean> beansOf(EDialogChooseType type) {
        List<LotteryTypeBean> list = new ArrayList<>();
        switch (type) {
            case TYPE_RECHARGE:
                // Every status carries 0, so the statuses are told apart only by their position,
                // with 所有状态 at 0.
                for (String state : new String[]{"所有状态", "处理中", "成功", "失败", "已失效"}) {
                    list.add(bean(state, 0));
                }
                break;
            case TYPE_TRANSFER:
                String[] ways = {"网银转账", "ATM自动柜员机", "ATM现金入款", "银行柜台转账", "手机银行转账", "其他"};
                // The ways are numbered from 1 in list order; for example 手机银行转账 at index 4
                // carries 5.
                for (int i = 0; i < ways.length; i++) {
                    list.add(bean(ways[i], i + 1));
                }
                break;
            case TYPE_AGENT:
                list.add(bean("代理", 2));
                list.add(bean("会员", 1));
                break;
            case TYPE_AGENT_ONLY:
                list.add(bean("代理", 2));
                break;
            case TYPE_MEMBER_ONLY:
                list.add(bean("会员", 1));
                break;
            // Any other type yields an empty list.
            default:
                break;
        }
        return list;
    }

    private static LotteryTypeBean bean(String name, int userType) {
        LotteryTypeBean bean = new LotteryTypeBean();
        bean.setName(name);
        bean.setUserType(userType);
        return bean;
    }
}
