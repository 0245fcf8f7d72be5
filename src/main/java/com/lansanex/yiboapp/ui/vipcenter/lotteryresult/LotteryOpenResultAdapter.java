/*
 * Renders each history entry as a row with its period, its date, one ball per drawn number and,
 * for some lottery types, the sum, big/small and odd/even labels. The constructor loads the ball
 * color lists and zodiac data from resources, and setLotType picks which rules apply.
 * onBindViewHolder reads three config switches from SysConfig on every bind, sums the numbers and
 * picks the labels per type. getBallonView builds each ball, colors LHC-family balls and shows
 * their zodiac. For the LHC, X115 and HAPPY families it hides the summary views.
 */
package com.lansanex.yiboapp.ui.vipcenter.lotteryresult;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.anuo.immodule.utils.SysConfig;
import com.norvino.base.BaseRecyclerAdapter;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.enums.LotteryType;
import com.lansanex.yiboapp.modle.vipcenter.HistoryListBean;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.Utils;

import java.util.Arrays;
import java.util.List;

/**
 * 开奖结果列表
 */
public class LotteryOpenResultAdapter extends BaseRecyclerAdapter<HistoryListBean> {

    private Context context;
    /**
     * Two-digit strings such as "07", matched against the zero-padded ball text.
     */
    private List<String> redArray,blueArray,greenArray;
    private String[] shengxiao;
    private String[] arr;

    public LotteryOpenResultAdapter(Context context) {
        super(context);
        this.context = context;
        shengxiao = UsualMethod.getNumbersFromShengXiao(context, true);
        arr = context.getResources().getStringArray(R.array.shengxiao_str);
        redArray = Arrays.asList(context.getResources().getStringArray(R.array.array_red_ball));
        blueArray = Arrays.asList(context.getResources().getStringArray(R.array.array_blue_ball));
        greenArray = Arrays.asList(context.getResources().getStringArray(R.array.array_green_ball));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.item_lottery_open_result, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        HistoryListBean bean = getList().get(position);
        // Config is read on every bind, so changed switches apply as rows rebind.
        SysConfig sysConfig = UsualMethod.getConfigFromJson(context);
        // True when the K3 setting is "off" in any letter case; it enables the 豹子 label for
        // triples.
        boolean k3_baozi_daxxiao = sysConfig.getK3_baozi_daXiaoDanShuang().equalsIgnoreCase("off") ? true : false;
        boolean bjsc_guanyahe = sysConfig.getBjsc_guanyahe_11().equalsIgnoreCase("on") ? true : false;
        boolean pcdd_xiaoshuang1314 = sysConfig.getPcdd_daXiaoDanShuang_1314().equalsIgnoreCase("on") ? true : false;
        if (bean != null) {
            viewHolder.txtTerm.setText(bean.getPeriod() + "期");
            viewHolder.txtTime.setText(bean.getDate());
            // Holders are recycled, so old balls and labels are cleared before the new ones are
            // added.
            viewHolder.llNum.removeAllViews();
            viewHolder.txtTotal.setText("");
            viewHolder.txtBigOrSmall.setText("");
            viewHolder.txtFirstsd.setText("");
            if (!TextUtils.isEmpty(bean.getResult())) {
                String result = bean.getResult();
                List<Integer> list = Mytools.getNumList(result);
                viewHolder.llNum.removeAllViews();
                // The type's maximum number, passed to getBigOrSmall as its range.
                int count = Mytools.getMaxNumFromLotType(lotType, list.size());
                int num1 = 0, num2 = 0, num3 = 0;
                int total = 0;
                // Needs at least three numbers, or get throws IndexOutOfBoundsException.
                num1 = list.get(0);
                num2 = list.get(1);
                num3 = list.get(2);
                // total sums all numbers; PK10 and PK6 replace it with the first two below.
                for (int i = 0; i < list.size(); i++) {
                    total += list.get(i);
                    viewHolder.llNum.addView(getBallonView(viewHolder, list.get(i), bean.getYear()));
                }

                // With the switch on, any sum up to 11 is small. With it off, a sum of 11 (say
                // 5+6) is a tie for both labels and a smaller sum is small. Every other case goes
                // to getBigOrSmall with 19, such as 12 in either mode.
                if (lotType == LotteryType.PK10.lotType) {
                    total = list.get(0) + list.get(1);
                    viewHolder.txtTotal.setText("冠亚和：" + total);
                    if (bjsc_guanyahe&&total <= 11) {
                        viewHolder.txtBigOrSmall.setText("大小：" + "小");
                        viewHolder.txtFirstsd.setText("单双：" + Mytools.getFirstsd(total));
                    } else if (!bjsc_guanyahe&&total == 11) {
                        viewHolder.txtBigOrSmall.setText("大小：" + "和");
                        viewHolder.txtFirstsd.setText("单双：" + "和");
                    } else if(!bjsc_guanyahe&&total < 11){
                        viewHolder.txtBigOrSmall.setText("大小：" + "小");
                        viewHolder.txtFirstsd.setText("单双：" + Mytools.getFirstsd(total));
                    }else {
                        viewHolder.txtBigOrSmall.setText("大小：" + Mytools.getBigOrSmall(lotType, 19, total));
                        viewHolder.txtFirstsd.setText("单双：" + Mytools.getFirstsd(total));
                    }
                } else if (lotType == LotteryType.PK6.lotType) {
                    total = list.get(0) + list.get(1);
                    viewHolder.txtTotal.setText("冠亚和：" + total);
                    // Sums up to 7 (say 3+4) are small; anything higher is big.
                    if (total <= 7) {
                        viewHolder.txtBigOrSmall.setText("大小：" + "小");
                        viewHolder.txtFirstsd.setText("单双：" + Mytools.getFirstsd(total));
                    } else {
                        viewHolder.txtBigOrSmall.setText("大小：" + "大");
                        viewHolder.txtFirstsd.setText("单双：" + Mytools.getFirstsd(total));
                    }
                } else {
                    // With the flag set, a K3 triple such as 2, 2, 2 shows 豹子 for both labels,
                    // with total 6.
                    if (k3_baozi_daxxiao && lotType == LotteryType.K3.lotType && num1 == num2 && num1 == num3) {
                        viewHolder.txtTotal.setText("总和：" + total);
                        viewHolder.txtBigOrSmall.setText("大小：" + "豹子");
                        viewHolder.txtFirstsd.setText("单双：" + "豹子");
                    } else if (pcdd_xiaoshuang1314 && lotType == LotteryType.PC_EGG.lotType && (total == 13 || total == 14)) {
                        viewHolder.txtTotal.setText("总和：" + total);
                        viewHolder.txtBigOrSmall.setText("大小：" + "和");
                        viewHolder.txtFirstsd.setText("单双：" + Mytools.getFirstsd(total));
                    } else {
                        viewHolder.txtTotal.setText("总和：" + total);
                        viewHolder.txtBigOrSmall.setText("大小：" + Mytools.getBigOrSmall(lotType, count, total));
                        viewHolder.txtFirstsd.setText("单双：" + Mytools.getFirstsd(total));
                    }
                }
            }
        }
    }

    /**
     * Pads single digits, so 7 shows as "07" and 10 stays "10", to match the color lists.
     */
    private View getBallonView(final ViewHolder viewHolder, int num, String year) {
        String str = "";
        if (num > 9) {
            str = String.valueOf(num);
        } else {
            str = "0" + num;
        }
        final View view = mInflater.inflate(R.layout.view_mark, null);
        TextView txt = view.findViewById(R.id.txtBallNum);
        TextView txtZodiacn = view.findViewById(R.id.txtZodiac);
        txt.setText(str);
        txt.setTextColor(context.getResources().getColor(R.color.white));
        txt.setTypeface(Typeface.SERIF, Typeface.BOLD);
        txtZodiacn.setTypeface(Typeface.defaultFromStyle(1));
        // Shows the summary views on each ball, since a recycled holder may have hidden them.
        viewHolder.txtTotal.setVisibility(View.VISIBLE);
        viewHolder.txtBigOrSmall.setVisibility(View.VISIBLE);
        viewHolder.txtFirstsd.setVisibility(View.VISIBLE);
        LotteryType lotType1 = LotteryType.getByLotType(lotType);
        // Types with no LotteryType entry get a plain ball.
        if (lotType1 == null) return view;
        // The LHC cases have no break and fall through into the X115/HAPPY case, so they also
        // reach the zodiac and hide steps.
        switch (lotType1) {
            case LHC_OTHER:
            case LHC_LUCKY:
            case LHC:
                // A number in none of the three lists keeps the layout's default background.
                if (redArray.contains(str)) {
                    txt.setBackgroundResource(R.drawable.shape_ballon_lottery_result);
                } else if (blueArray.contains(str)) {
                    txt.setBackgroundResource(R.drawable.ballon_blue);
                } else if (greenArray.contains(str)) {
                    txt.setBackgroundResource(R.drawable.ballon_green);
                }
                txt.setTextColor(context.getResources().getColor(R.color.white));
                txt.setTypeface(Typeface.SERIF, Typeface.BOLD);
                txtZodiacn.setTypeface(Typeface.defaultFromStyle(1));
            case X115:
            case HAPPY:
                if (lotType1 == LotteryType.LHC || lotType1 == LotteryType.LHC_LUCKY || lotType1 == LotteryType.LHC_OTHER) {
                    int y = 0;
                    // An empty year passes 0; a non-numeric year makes parseInt throw
                    // NumberFormatException.
                    if (!Utils.isEmptyString(year)) {
                        y = Integer.parseInt(year);
                    }
                    txtZodiacn.setVisibility(View.VISIBLE);
                    txtZodiacn.setText(Mytools.getShenxiaoFromNumberAndBenmingYear(ctx, str, y));
                } else {
                    txtZodiacn.setVisibility(View.GONE);
                }
                // Runs once per ball, hiding the summary views for these types.
                viewHolder.txtTotal.setVisibility(View.GONE);
                viewHolder.txtBigOrSmall.setVisibility(View.GONE);
                viewHolder.txtFirstsd.setVisibility(View.GONE);
                break;
        }
        return view;
    }

    /**
     * Stays 0 until setLotType is called, and is compared against each LotteryType's lotType.
     */
    private int lotType;

    public void setLotType(int lotType) {
        this.lotType = lotType;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTerm, txtTime, txtTotal, txtBigOrSmall, txtFirstsd;
        public LinearLayout llNum;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTerm = itemView.findViewById(R.id.txtTerm);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtTotal = itemView.findViewById(R.id.txtTotal);
            txtBigOrSmall = itemView.findViewById(R.id.txtBigOrSmall);
            txtFirstsd = itemView.findViewById(R.id.txtFirstsd);
            llNum = itemView.findViewById(R.id.llNum);
            // Stores the holder on its item view so it can be fetched from the view later.
            itemView.setTag(this);
        }
    }
}
