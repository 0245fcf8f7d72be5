/*
 * Binds betting cells in a chat-style grid. Each PeilvWebResult item becomes a cell showing its
 * number or label, one or two odds values and, in normal betting mode, a money input. Selection is
 * stored on the data items themselves. Cell taps and money edits update the item, rebind the cell
 * through notifyItemChanged and report to the NumbetSelectListener with the table position set by
 * setTablePos. The tmb3 play shows three chosen numbers kept in the shared tmb3Number string,
 * which is edited through a bottom sheet of three wheels. The setters for table position, mode,
 * listener and lottery codes should run before binding, because binding reads them.
 */
package com.lansanex.yiboapp.ui.bet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norvino.base.BaseRecyclerAdapter;
import com.norvino.widget.datapickdialog.adapters.AbstractWheelAdapter;
import com.norvino.widget.datapickdialog.view.WheelView;
import com.norvino.widget.skinlibrary.base.SkinBaseActivity;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.adapter.LotteryBallInfo;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.databinding.ItemLotteryBallBinding;
import com.lansanex.yiboapp.databinding.ViewTmb3ChooseBumberBinding;
import com.lansanex.yiboapp.entify.PeilvWebResult;
import com.lansanex.yiboapp.helper.AppHelper;
import com.lansanex.yiboapp.helper.LotteryHelper;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.listener.NoDoubleClickListener;
import com.lansanex.yiboapp.listener.NumbetSelectListener;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.Utils;
import com.lansanex.yiboapp.view.LimitEditText;

import java.util.ArrayList;
import java.util.List;

public class ChatCellBallNewAdapter extends BaseRecyclerAdapter<PeilvWebResult> {

    /**
     * Index of the table this adapter serves; it is passed unchanged as the first argument of
     * every listener callback.
     */
    private int tablePos;
    private Context context;
    private NumbetSelectListener numbetSelectListener;
    /**
     * cpBianHao feeds the UsualMethod.isSixMark check and cpCode feeds the AppHelper.isK3 check;
     * setCpBianHaoAndCode sets both together.
     */
    private String cpBianHao;
    private String cpCode = "";
    /**
     * When true, cells show the money input and a tap only clears a selected cell's amount; when
     * false, the input is hidden and a tap toggles selection.
     */
    private boolean isNormalTouzhu;
    /**
     * True when the config value use_lhc_optimise_icons equals "on", ignoring case; it is passed
     * to renderBgForNumber for six-mark balls and switches their text to white.
     */
    private boolean isNew = false;
    /**
     * Three comma-separated wheel indices for the tmb3 play, each in 0..27. It seeds both the
     * balls shown in the cell and the wheels' start positions, and it is rewritten when the user
     * confirms the bottom sheet.
     */
    private String tmb3Number = "12,13,14";

    public ChatCellBallNewAdapter(Context context, List<PeilvWebResult> datas) {
        super(context, datas);
        this.context = context;
        isNew = UsualMethod.getConfigFromJson(ctx).getUse_lhc_optimise_icons().equalsIgnoreCase("on");
    }

    public void setTablePos(int tablePos) {
        this.tablePos = tablePos;
    }

    public void setNormalTouzhu(boolean normalTouzhu) {
        isNormalTouzhu = normalTouzhu;
    }

    public void setNumbetSelectListener(NumbetSelectListener numbetSelectListener) {
        this.numbetSelectListener = numbetSelectListener;
    }

    public void setCpBianHaoAndCode(String cpBianHao, String cpCode) {
        this.cpBianHao = cpBianHao;
        this.cpCode = cpCode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.peilv_single_ball_item_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        super.onBindViewHolder(holder1, position);
        ViewHolder holder = (ViewHolder) holder1;
        final PeilvWebResult playData = getList().get(position);
        // The tmb3 views are hidden first because holders are recycled; only the tmb3 branch makes
        // them visible again.
        holder.newBall.setVisibility(View.GONE);
        holder.newBallTwo.setVisibility(View.GONE);
        holder.newBallThree.setVisibility(View.GONE);
        holder.tmb3ChooseNumberBtn.setVisibility(View.GONE);
        // Numeric names go in the ball view, styled by lottery family in a fixed order: six-mark,
        // then K3, PK and Happy, with the generic ball drawable for anything else.
        if (Utils.isNumeric(playData.getNumName())) {
            holder.txt_ball.setVisibility(View.GONE);
            holder.ball.setVisibility(View.VISIBLE);
            holder.ball.setText(playData.getNumName());
            ((SkinBaseActivity)ctx).dynamicAddView(holder.ball, "textColor", R.color.color_betball_txt);
            if (UsualMethod.isSixMark(ctx, cpBianHao)) {
                UsualMethod.renderBgForNumber(holder.ball, playData.getNumName(), isNew);
                if (isNew) {
                    holder.ball.setTextColor(ContextCompat.getColor(ctx, R.color.white));
                }else {
                    holder.ball.setTextColor(ContextCompat.getColor(ctx, R.color.color_txt));
                }
            } else if (AppHelper.isK3(cpCode)) {
                // In K3, names that are empty, non-numeric or above 6 keep their text on the
                // generic ball drawable. Names from 1 to 6 clear the text and let
                // renderKuai3BgForNumber draw the number as background; for example, "4" loses its
                // text and "10" keeps it.
                if (Utils.isEmptyString(playData.getNumName()) || !Utils.isNumeric(playData.getNumName()) || Integer.parseInt(playData.getNumName()) > 6) {
                    ((SkinBaseActivity)ctx).dynamicAddView(holder.ball, "background", R.drawable.bet_open_result_ball);
                } else {
                    holder.ball.setText("");
                    UsualMethod.renderKuai3BgForNumber(holder.ball, playData.getNumName());
                }
            } else if (AppHelper.isPk(Integer.valueOf(playData.getLotType()))) {
                // PK plays whose code contains "gyh" or "guanyahe" keep the plain number text and
                // get no background render here; other PK numbers are drawn as background with the
                // text cleared.
                if (!playData.getPlayCode().contains("gyh") && !playData.getPlayCode().contains("guanyahe")) {
                    UsualMethod.renderShaCheBgForNumber(holder.ball, playData.getNumName());
                    holder.ball.setText("");
                }
            } else if (AppHelper.isHappy(Integer.valueOf(playData.getLotType()))) {
                // Happy lotteries likewise replace the text with a rendered background.
                UsualMethod.renderFarmBgForNumber(holder.ball, playData.getNumName());
                holder.ball.setText("");
            } else {
                ((SkinBaseActivity)ctx).dynamicAddView(holder.ball, "background", R.drawable.bet_open_result_ball);
            }
        } else {
            // Non-numeric names: the tmb3 play shows three ball views and a choose button, and any
            // other play shows its name as plain text.
            if (playData.getPlayCode().equalsIgnoreCase("tmb3")) {
                // 显示三个可选号码，点击按钮弹出选号框
                List<LotteryBallInfo> tmb3LotteryBallInfoList = LotteryHelper.getTmb3LotteryBallInfoList(tmb3Number);
                holder.ball.setVisibility(View.GONE);
                holder.txt_ball.setVisibility(View.GONE);
                holder.newBall.setVisibility(View.VISIBLE);
                holder.newBallTwo.setVisibility(View.VISIBLE);
                holder.newBallThree.setVisibility(View.VISIBLE);
                // Each of the three balls is bound from the list parsed out of tmb3Number, so that
                // list must hold at least three entries.
                LotteryHelper.bindLotteryBallView(ItemLotteryBallBinding.bind(holder.newBall), tmb3LotteryBallInfoList.get(0), 1, false);
                LotteryHelper.bindLotteryBallView(ItemLotteryBallBinding.bind(holder.newBallTwo), tmb3LotteryBallInfoList.get(1), 1, false);
                LotteryHelper.bindLotteryBallView(ItemLotteryBallBinding.bind(holder.newBallThree), tmb3LotteryBallInfoList.get(2), 1, false);
                holder.tmb3ChooseNumberBtn.setVisibility(View.VISIBLE);
                holder.tmb3ChooseNumberBtn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_main)));
                // Each click builds a fresh bottom sheet, so the wheels always start from the
                // current tmb3Number.
                holder.tmb3ChooseNumberBtn.setOnClickListener(view -> {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                    ViewTmb3ChooseBumberBinding binding = ViewTmb3ChooseBumberBinding.inflate(LayoutInflater.from(context));
                    List<WheelView> tmb3WheelViews = new ArrayList<>();
                    tmb3WheelViews.add(binding.tmb3NumberOne);
                    tmb3WheelViews.add(binding.tmb3NumberTwo);
                    tmb3WheelViews.add(binding.tmb3NumberThree);
                    for (int i = 0; i < tmb3WheelViews.size(); i++) {
                        WheelView wheelView = tmb3WheelViews.get(i);
                        // TransparentEdges 透明边
                        wheelView.setTransparentEdges(true);
                        // Cyclic wheels wrap from 27 back to 0, with three items visible at once.
                        wheelView.setCyclic(true);
                        wheelView.setVisibleItems(3);
                        wheelView.setViewAdapter(new AbstractWheelAdapter() {
                            // A single template ball is parsed from "0"; each wheel row copies it
                            // through getNewInstanceByBallNumber, so the row index is the number
                            // displayed.
                            final LotteryBallInfo ballInfo = LotteryHelper.getTmb3LotteryBallInfoList("0").get(0);

                            @Override
                            public View getItem(int index, View convertView, ViewGroup parent) {
                                Context context = parent.getContext();
                                // Rows reuse convertView when the wheel passes one and inflate a
                                // ball layout only otherwise; the padding is reapplied each time,
                                // converted from dp to pixels.
                                if (convertView == null) {
                                    ItemLotteryBallBinding ballBinding = ItemLotteryBallBinding.inflate(LayoutInflater.from(context), parent, false);
                                    convertView = ballBinding.getRoot();
                                }
                                LotteryHelper.bindLotteryBallView(ItemLotteryBallBinding.bind(convertView), ballInfo.getNewInstanceByBallNumber(String.valueOf(index)), 1, false);
                                int padding = ConvertUtils.dp2px(10);
                                int padding1 = ConvertUtils.dp2px(8);
                                convertView.setPadding(padding1, padding, padding1, padding);
                                return convertView;
                            }

                            @Override
                            public int getItemsCount() {
                                // 28 rows with indices 0 to 27, where each index equals its ball
                                // number.
                                return 28;
                            }
                        });
                    }
                    // Wheel positions come from tmb3Number; with the default "12,13,14" the wheels
                    // open on 12, 13 and 14. Integer.parseInt needs all three parts to be numeric.
                    String[] initDatas = tmb3Number.split(",");
                    binding.tmb3NumberOne.setCurrentItem(Integer.parseInt(initDatas[0]));
                    binding.tmb3NumberTwo.setCurrentItem(Integer.parseInt(initDatas[1]));
                    binding.tmb3NumberThree.setCurrentItem(Integer.parseInt(initDatas[2]));
                    binding.cancel.setOnClickListener(v -> bottomSheetDialog.dismiss());
                    binding.confirm.setOnClickListener(v -> {
                        // Joins the three current indices back into the same format; for example,
                        // wheels at 3, 0 and 27 give "3,0,27". The item is then marked selected,
                        // and the listener receives the new string with the flag true.
                        tmb3Number = binding.tmb3NumberOne.getCurrentItem() + "," + binding.tmb3NumberTwo.getCurrentItem() +
                                "," + binding.tmb3NumberThree.getCurrentItem();
                        bottomSheetDialog.dismiss();
                        notifyItemChanged(0);
                        playData.setSelected(true);
                        numbetSelectListener.onCellNumSelect(tablePos, position, true, tmb3Number);
                    });

                    bottomSheetDialog.setContentView(binding.getRoot());
                    bottomSheetDialog.show();
                });
            } else {
                holder.txt_ball.setVisibility(View.VISIBLE);
                holder.ball.setVisibility(View.GONE);
                holder.txt_ball.setText(playData.getNumName());
            }
        }

        // The odds rule keys on the item's code and falls back to its play code. The value stays
        // empty when both are empty, so the startsWith checks below still work.
        String _playCode = "";
        if (!TextUtils.isEmpty(playData.getCode())) {
            _playCode = playData.getCode();
        } else if (!TextUtils.isEmpty(playData.getPlayCode())) {
            _playCode = playData.getPlayCode();
        }

        // For sze and ezt plays, the lower of the two odds goes to peilv and the higher to
        // second_peilv. With current 5.0 and second 2.0 the branch swaps them, so peilv shows
        // "2.000" and second_peilv shows "5.000". Each view's visibility follows whether the value
        // it now shows is above zero.
        if (_playCode.startsWith("sze") || _playCode.startsWith("ezt")) {
            float realDataOdds = playData.getCurrentOdds();
            float realDataSecondOdds = playData.getCurrentSecondOdds();
            float _max = Math.max(realDataOdds, realDataSecondOdds);
            float _min = Math.min(realDataOdds, realDataSecondOdds);
            if (realDataOdds > realDataSecondOdds) {
                if (realDataSecondOdds > 0) {
                    holder.peilv.setVisibility(View.VISIBLE);
                } else {
                    holder.peilv.setVisibility(View.GONE);
                }
                if (realDataOdds > 0) {
                    holder.second_peilv.setVisibility(View.VISIBLE);
                } else {
                    holder.second_peilv.setVisibility(View.GONE);
                }
                holder.peilv.setText(String.format("%.3f", _min));
                holder.second_peilv.setText(String.format("%.3f", _max));
            } else {
                if (realDataOdds > 0) {
                    holder.peilv.setVisibility(View.VISIBLE);
                } else {
                    holder.peilv.setVisibility(View.GONE);
                }
                if (realDataSecondOdds > 0) {
                    holder.second_peilv.setVisibility(View.VISIBLE);
                } else {
                    holder.second_peilv.setVisibility(View.GONE);
                }
                holder.peilv.setText(String.format("%.3f", realDataOdds));
                holder.second_peilv.setText(String.format("%.3f", realDataSecondOdds));
            }
        } else {
            // For example, a current odds of 0 with a max odds of 9.8 shows "9.800".
            if (playData.getCurrentOdds() > 0) {
                holder.peilv.setText(String.format("%.3f", playData.getCurrentOdds()));
            } else {//否则显示最大赔率值
                holder.peilv.setText(String.format("%.3f", playData.getMaxOdds()));
            }

            //全局控制设置
            Boolean showMinOdds = !UsualMethod.getConfigFromJson(ctx).getShow_min_odd_when_bet().equalsIgnoreCase("off");
            // second_peilv stays visible unless the show_min_odd_when_bet config is "off",
            // ignoring case.
            if (showMinOdds) {
                holder.second_peilv.setVisibility(View.VISIBLE);
                if (playData.getCurrentMinOdds() > 0) {
                    holder.second_peilv.setText(String.format("%.3f", playData.getCurrentMinOdds()));
                } else {//否则显示最小赔率值
                    holder.second_peilv.setText(String.format("%.3f", playData.getMinOdds()));
                }
            } else {
                holder.second_peilv.setVisibility(View.GONE);
            }
        }

        // Outside normal mode the money area is hidden and no watcher is bound.
        if (!isNormalTouzhu) {
            holder.bottom.setVisibility(View.GONE);
        } else {
            holder.bottom.setVisibility(View.VISIBLE);
            // Money is shown truncated to an int; zero shows as empty so the hint appears. Text that
            // already holds the amount, such as a decimal being typed, is kept.
            if (holder.input.getTag() instanceof TextWatcher) {
                holder.input.removeTextChangedListener((TextWatcher) holder.input.getTag());
            }
            String shown = holder.input.getText().toString();
            // Examples: stored money 12.5 with "12.5" shown leaves the text alone. An empty field
            // with 12.5 stored writes "12". Stored 0 with "5" shown writes "", which clears the
            // field.
            if (Utils.isEmptyString(shown) ? playData.getInputMoney() != 0 : playData.getInputMoney() != Float.parseFloat(shown))
                holder.input.setText(playData.getInputMoney() > 0 ? (int) playData.getInputMoney() + "" : "");
            // The previous watcher is removed before each bind, and the early return in
            // afterTextChanged stops the watcher from looping through notifyItemChanged.
            bindMoneyInputEvent(holder.input, playData, position, tablePos, numbetSelectListener);
        }

        // Selection state sets the colours on every bind, because a recycled holder still carries
        // the previous item's look.
        switchCellBg(playData.isSelected(), holder);

        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Outside normal mode a tap flips the item's selection and reports to the listener
                // with the flag true and the current tmb3Number. It then rebinds this cell with
                // the "itemView" payload.
                if (!isNormalTouzhu) {
                    if (playData.isSelected()) {
                        playData.setSelected(false);
                    } else {
                        playData.setSelected(true);
                    }
                    if (numbetSelectListener != null) {
                        numbetSelectListener.onCellNumSelect(tablePos, position, true, tmb3Number);
                    }
                    notifyItemChanged(position, "itemView");
                } else if (playData.isSelected()) {
                    holder.input.setText("");
                    Mytools.hintKbTwo(ctx, holder.input);
                }
            }

            @Override
            public int delayTime() {
                // Utils.isSystemYoungerAndroidM decides between 200 and 100 for the listener's
                // delayTime.
                if (Utils.isSystemYoungerAndroidM()) {
                    return 200;
                }
                return 100;
            }
        });
    }

    /**
     * Caches the cell's views once per holder; the ball typeface is bold under
     * ThemeHelper.isSimpleTheme and normal otherwise.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout itemFrame;
        TextView ball;
        ConstraintLayout newBall;

        ConstraintLayout newBallTwo;

        ConstraintLayout newBallThree;

        TextView tmb3ChooseNumberBtn;
        TextView txt_ball;
        TextView peilv;
        TextView second_peilv;
        LimitEditText input;
        FrameLayout bottom;
        ImageView inputIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            itemFrame = itemView.findViewById(R.id.itemFrame);
            ball = itemView.findViewById(R.id.ball);
            newBall = itemView.findViewById(R.id.new_ball);
            newBallTwo = itemView.findViewById(R.id.new_ball_two);
            newBallThree = itemView.findViewById(R.id.new_ball_three);
            tmb3ChooseNumberBtn = itemView.findViewById(R.id.tmb3_choose_number_btn);

            txt_ball = itemView.findViewById(R.id.txt_ball);
            peilv = itemView.findViewById(R.id.peilv);
            second_peilv = itemView.findViewById(R.id.second_peilv);
            input = itemView.findViewById(R.id.input);
            bottom = itemView.findViewById(R.id.bottom);
            inputIcon = itemView.findViewById(R.id.inputIcon);
            if (ThemeHelper.isSimpleTheme()) {
                ball.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                ball.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Selected cells register their colours and input icon through dynamicAddView on the skin
     * activity, so the skin system applies them. Unselected cells get plain values set directly: a
     * transparent background, the default input icon and color_touzhu_choose_bg as text colour.
     */
    private void switchCellBg(boolean isSelect, ViewHolder holder) {
        if (isSelect) {
            ((SkinBaseActivity)ctx).dynamicAddView(holder.itemView, "background", R.color.color_touzhu_choose_bg);
            ((SkinBaseActivity)ctx).dynamicAddView(holder.inputIcon, "src", R.drawable.bet_input_money_choose);
            ((SkinBaseActivity)ctx).dynamicAddView(holder.txt_ball, "textColor", R.color.color_bet_txt_select);
            ((SkinBaseActivity)ctx).dynamicAddView(holder.peilv, "textColor", R.color.color_bet_txt_select);
            ((SkinBaseActivity)ctx).dynamicAddView(holder.second_peilv, "textColor", R.color.color_bet_txt_select);
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.transparent));
            holder.inputIcon.setImageResource(R.drawable.bet_input_money);
            holder.txt_ball.setTextColor(ContextCompat.getColor(ctx, R.color.color_touzhu_choose_bg));
            holder.peilv.setTextColor(ContextCompat.getColor(ctx, R.color.color_touzhu_choose_bg));
            holder.second_peilv.setTextColor(ContextCompat.getColor(ctx, R.color.color_touzhu_choose_bg));
        }
    }

    /**
     * 监听输入框输入事件
     */
    private void bindMoneyInputEvent(LimitEditText inputbet, PeilvWebResult data, int position, int tablePos, NumbetSelectListener numbetSelectListener) {
        // Moves the cursor after any existing amount so that typing continues at the end.
        if (!Utils.isEmptyString(inputbet.getText().toString().trim())) {
            inputbet.setSelection(inputbet.getText().toString().length());
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Without an item there is nothing to update.
                if (data == null) {
                    return;
                }

                //防止闪退，输入框输入框边重新绘制，边调用afterTextChange()，导致if条件满足时进行notifyItemChange(),
                //该方法会进行Item中bindMoneyInputEvent()的调用，从而导致回调当前afterTextchange(),造成死循环。
                if (!Utils.isEmptyString(editable.toString()) ? data.getInputMoney() == Float.parseFloat(editable.toString())
                        : data.getInputMoney() == 0
                ) {
                    return;
                }

                // Empty text sets the amount to 0 and deselects the item; any other text is parsed
                // as the amount and selects it, so "20" stores 20.0 and marks the item selected.
                if (Utils.isEmptyString(editable.toString())) {
                    data.setInputMoney(0);
                    data.setSelected(false);
                } else {
                    data.setInputMoney(Float.parseFloat(editable.toString()));
                    data.setSelected(true);
                }

                // The cell is rebound with the "itemView" payload. The listener gets the flag
                // false and an empty string, unlike the tap path, which passes true and
                // tmb3Number.
                notifyItemChanged(position, "itemView");
                //通知上级显示选中注单数量
                if (numbetSelectListener != null) {
                    numbetSelectListener.onCellNumSelect(tablePos, position, false, "");
                }
            }
        };
        inputbet.addTextChangedListener(watcher);
        // Keeping the watcher in the tag is what lets onBindViewHolder remove it before the holder
        // is bound again.
        inputbet.setTag(watcher);
    }
}
