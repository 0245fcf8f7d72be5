/*
 * Shows betting records as list rows, each with a platform, a bet amount, a profit or loss, and
 * either a status or a game name. Each row's raw platform code is swapped for a display name when
 * the list set through setPlatformBean has a matching value. A fixed set of codes counts as
 * third-party sports; for those the row shows the record's status name instead of its game name.
 * Tapping a row opens one shared detail dialog, which is built on the first tap using the value
 * set through setType. detectThirdSportState turns a platform-specific state code into a Chinese
 * label and falls back to 未结算.
 */
package com.lansanex.yiboapp.ui;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.base.BaseRecyclerAdapter;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.entify.RecordsBean;
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.view.dialog.DialogRecordsDetail;

import java.util.List;

public class RecordsAdapter extends BaseRecyclerAdapter<RecordsBean> {
    /**
     * Lookup table from platform codes (matched against getValue) to display names (getName);
     * while it is null, rows show the raw platform code.
     */
    List<LotteryTypeBean> platformBean;
    /**
     * Passed to the detail dialog's constructor only, so it must be set before the first row tap
     * to have any effect.
     */
    private int type;
    /**
     * A single dialog is reused for every row; it is created lazily and never rebuilt.
     */
    private DialogRecordsDetail recordsDetail;

    public RecordsAdapter(Context ctx) {
        super(ctx);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtPlatform;
        TextView txtBet;
        TextView txtGameType;
        TextView txtWin;

        public ViewHolder(View itemView) {
            super(itemView);
            txtPlatform = itemView.findViewById(R.id.txtPlatform);
            txtBet = itemView.findViewById(R.id.txtBet);
            txtGameType = itemView.findViewById(R.id.txtGameType);
            txtWin = itemView.findViewById(R.id.txtWin);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is passed only so the layout params are applied.
        return new ViewHolder(mInflater.inflate(R.layout.item_records, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder h = (ViewHolder) holder;
        // b is captured by the click listener below, so each row's listener opens the record that
        // was bound at this position.
        RecordsBean b = mList.get(position);
        String plat = b.getPlatformType();
        // Lookup stops at the first match, and the comparison ignores case: a raw code "sbo"
        // matches a value "SBO". plat must be non-null here.
        if (platformBean != null) {
            for (LotteryTypeBean t : platformBean) {
                if (plat.equalsIgnoreCase(t.getValue())) {
                    plat = t.getName();
                    break;
                }
            }
        }
        h.txtPlatform.setText("平台：" + plat);
        // Tests the raw code from the bean, not plat, which may already hold the display name.
        if (isThirdSport(b.getPlatformType())) {
            h.txtGameType.setText("状态：" + b.getStatusName());
        } else {
            h.txtGameType.setText("游戏名称：" + b.getGameName());
        }
        h.txtBet.setText(Html.fromHtml(ctx.getString(R.string.item_money_theme, "投注金额：",
                Mytools.getMoney(b.getBettingMoney(), true))));
        // Profit is the payout minus the stake: a bet of 100 that pays 150 shows 50, and one that
        // pays 0 shows -100.
        double win = Mytools.parseDouble(b.getWinMoney()) - Mytools.parseDouble(b.getBettingMoney());
        // The double is turned back into a string by concatenation, so the formatter gets, for
        // example, "50.0".
        h.txtWin.setText(Html.fromHtml(ctx.getString(R.string.item_money_theme, "盈亏：",
                Mytools.getMoney(win + "", true))));

        h.itemView.setOnClickListener(v -> {
            // The dialog is created once and keeps the type that was current on that first tap;
            // later setType calls do not reach it.
            if (recordsDetail == null) {
                recordsDetail = new DialogRecordsDetail(ctx, type);
            }
            // Ignores taps while the dialog is open, so a second tap cannot swap the record shown
            // under the user.
            if (!recordsDetail.isShowing()) {
                recordsDetail.setDetailBean(b);
                recordsDetail.show();
            }

        });

    }

    public void setPlatformBean(List<LotteryTypeBean> platformBean) {
        this.platformBean = platformBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Exact, case-sensitive match on the raw code, unlike the name lookup in onBindViewHolder; a
     * null code throws NullPointerException, because a switch on a null String does.
     */
    private boolean isThirdSport(String platformType) {
        boolean isThirdSport = false;
        switch (platformType) {
            case "TYSB":
            case "TYCR":
            case "TYXB":
            case "SBO":
            case "DJIM":
            case "SBTA":
            case "BBIN":
            case "TYXJ":
            case "TYXJ_SPORT":
                isThirdSport = true;
                break;
            default:
                break;
        }
        return isThirdSport;
    }
    /**
     * Chooses a table by platform, then by state; any platform or state not listed keeps the
     * default 未结算. For example, ("TYCR", "W") gives 赢, while ("TYSB", "x") gives 未结算. Both
     * arguments must be non-null for the switches.
     */
    private String detectThirdSportState(String platformType, String state) {
        String ret = "未结算";
        switch (platformType) {
            case "TYSB":
                switch (state) {
                    case "won":ret = "赢";break;
                    case "lose":ret = "输";break;
                    case "half won":ret = "半赢";break;
                    case "half lose":ret = "半输";break;
                    case "draw":ret = "和局";break;
                    case "reject":ret = "已取消";break;
                    case "void":ret = "作废";break;
                    case "refund":ret = "退款";break;
                    case "running":ret = "进行中";break;
                    case "waiting":ret = "等待中";break;
                    default:
                        break;

                }
                break;
            // For TYXB, the state "won" is not in this table and goes through the TYSB table,
            // giving 赢; an unknown state that neither table lists still gives 未结算.
            case "TYXB":
                switch (state) {
                    case "-2":ret = "未接受";break;
                    case "-3":ret = "系统注销";break;
                    case "-4":ret = "危险球注销";break;
                    case "-5":ret = "一般注销";break;
                    case "-6":ret = "非法下注";break;
                    // Maps to the same text as the method's default, so it only makes the code
                    // explicit.
                    case "2":ret = "未结算";break;
                    case "3":ret = "输";break;
                    case "4":ret = "赢";break;
                    case "5":ret = "赛果待定";break;
                    case "6":ret = "赢一半";break;
                    case "7":ret = "输一半";break;
                    case "8":ret = "和局";break;
                    case "9":ret = "退款 (赛事取消)";break;
                    case "13":ret = "实时兑现";break;
                    // unknown states fall back to the TYSB mapping
                    default:ret = detectThirdSportState("TYSB", state);break;
                }
                break;
            case "TYCR":
                switch (state) {
                    case "W":ret = "赢";break;
                    case "L":ret = "输";break;
                    case "P":ret = "和";break;
                    case "A":ret = "还原";break;
                    case "D":ret = "取消";break;
                    default:break;
                }
                break;
            case "SBO":
                switch (state) {
                    case "waiting":ret = "等待中";break;
                    case "running":ret = "进行中";break;
                    case "won":ret = "赢";break;
                    case "half won":ret = "半赢";break;
                    case "lose":ret = "输";break;
                    case "half lose":ret = "半输";break;
                    case "draw":ret = "和局";break;
                    case "reject":ret = "已取消";break;
                    case "waiting rejected":ret = "危险作废";break;
                    case "refund":ret = "退款";break;
                    case "void":ret = "作废";break;
                    default:
                        break;
                }
                break;
            case "DJIM":
                switch (state) {
                    case "W": ret = "赢";break;
                    case "L": ret = "输";break;
                    case "C": ret = "取消";break;
                    case "D": ret = "和";break;
                    default:break;
                }
                break;
            case "SBTA":
                switch (state) {
                    case "1":ret = "已结算";break;
                    case "2":ret = "下注中";break;
                    case "4":ret = "撤单套现";break;
                    case "-8":ret = "取消指定局注单";break;
                    case "-9":ret = "取消指定注单";break;
                    default:break;
                }
                break;
            // BBIN's numeric codes mean different things from TYXB's codes: here "4" is a win, "3"
            // a loss and "0" waiting.
            case "BBIN":
                switch (state) {
                    case "4":ret = "赢";break;
                    case "3":ret = "输";break;
                    case "2":ret = "已退回";break;
                    case "1":ret = "注单异动时的中继状态";break;
                    case "5":ret = "无结果取消";break;
                    case "-1":ret = "无效注单";break;
                    case "0":ret = "等待结果";break;
                    default:break;
                }
                break;
            // TYXJ has a table here, but TYXJ_SPORT has none, so that code always gets the default
            // label.
            case "TYXJ":
                switch (state) {
                    case "1":ret = "确认";break;
                    case "2":ret = "结账";break;
                    case "3":ret = "已取消";break;
                    case "4":ret = "无效";break;
                    default:break;
                }
                break;
            default:
                break;
        }
        return ret;

    }
}
