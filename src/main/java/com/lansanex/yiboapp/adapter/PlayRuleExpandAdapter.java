/*
 * Lists the plays of one lottery and lets the user pick one. The row at pos is drawn in the full
 * theme color. Other rows get a lighter highlight when any entry in selectNumListAll belongs to
 * that play: matched by play name in six-mark mode, or by parent code otherwise. A click is
 * throttled twice, by NoDoubleClickListener and by a one-second flag. It then notifies the rule
 * callback and the time-sync callback, moves pos to the clicked row and redraws every row. Call
 * setSelectAllListData and setSixMark before notifyDataSetChanged for the highlights to reflect
 * them.
 */
package com.lansanex.yiboapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvino.base.BaseRecyclerAdapter;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.entify.BcLotteryPlay;
import com.lansanex.yiboapp.entify.PeilvWebResult;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.listener.NoDoubleClickListener;
import com.lansanex.yiboapp.utils.Utils;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PlayRuleExpandAdapter extends BaseRecyclerAdapter<BcLotteryPlay> {
    /**
     * Index of the currently chosen play. It defaults to 0, so the first row shows as chosen until
     * setPosition is called.
     */
    int pos;
    private boolean isSixMark = false;

    public void setSixMark(boolean sixMark) {
        isSixMark = sixMark;
    }

    public void setPosition(int currPos) {
        this.pos = currPos;
    }
    /**
     * Cleared on the main thread by a click and set again on an io scheduler thread by the timer.
     * It is volatile so the reset is seen on the main thread.
     */
    private volatile boolean canChangeLotteryPlay = true;
    public PlayRuleExpandAdapter(Context ctx, List<BcLotteryPlay> list) {
        super(ctx, list);
    }

    SyncServerTimeCallback timeCallback;
    RuleSelectCallback callback;

    public void setCallback(RuleSelectCallback callback) {
        this.callback = callback;
    }

    public interface RuleSelectCallback {
        void onRuleCallback(BcLotteryPlay rule, int position);
    }

    public interface SyncServerTimeCallback {
        void onTimeSync();
    }

    public void setTimeCallback(SyncServerTimeCallback timeCallback) {
        this.timeCallback = timeCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_expand_child, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder holder2 = (ViewHolder) holder;
        BcLotteryPlay bcLotteryPlay = getList().get(position);
        // The chosen row always takes the full theme style and never checks for selected bets.
        // Only the other rows reach setBackground.
        if (pos == position) {
            holder2.flitem.setBackgroundColor(ThemeHelper.getThemeColor());
            holder2.indictor.setImageDrawable(ContextCompat.getDrawable(holder2.indictor.getContext(), R.drawable.bet_torus_small));
            holder2.indictor.setImageTintList(null);
            holder2.playName.setTextColor(Color.WHITE);
        } else {
            if (ThemeHelper.isSimpleTheme() || ThemeHelper.isBlurTheme()) {
                holder2.flitem.setBackgroundColor(Color.TRANSPARENT);
            } else {
                holder2.flitem.setBackgroundColor(Color.WHITE);
            }
            holder2.indictor.setImageDrawable(ContextCompat.getDrawable(holder2.indictor.getContext(), R.drawable.bet_circle_small));
            holder2.indictor.setImageTintList(ThemeHelper.getThemeColorTintList());
            holder2.playName.setTextColor(Color.BLACK);
            // Called after the default unselected style is applied, so a play with selected bets
            // overrides that default.
            setBackground(bcLotteryPlay, holder2);

        }

        holder2.playName.setText(bcLotteryPlay.getName());
        holder2.flitem.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!canChangeLotteryPlay) {
                    return;
                }
                // Blocks further play switches for 1000 ms from this click, on top of the
                // listener's own double-click delay.
                canChangeLotteryPlay = false;
                //1秒后恢复可切换玩法的状态
                Single.timer(1000,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                canChangeLotteryPlay = true;
                            }
                        });
                // Both callbacks run before the gdjh check, so even a gdjh click reports the rule
                // and triggers a time sync.
                if (callback != null) callback.onRuleCallback(bcLotteryPlay, position);
                if (timeCallback != null) timeCallback.onTimeSync();

                // For gdjh the callbacks have already fired, but pos and the highlight stay on the
                // previous play.
                if (bcLotteryPlay.getCode().equalsIgnoreCase("gdjh")) {//gdjh 不切换选中的玩法
                    return;
                }
                // Redraws the whole list, because the old chosen row must lose its highlight as
                // well.
                PlayRuleExpandAdapter.this.pos = position;
                PlayRuleExpandAdapter.this.notifyDataSetChanged();
            }

            @Override
            public int delayTime() {
                // Gap used by NoDoubleClickListener: 500 ms when Utils.isSystemYoungerAndroidM()
                // is true, 300 ms otherwise.
                return Utils.isSystemYoungerAndroidM() ? 500 : 300;
            }
        });
        holder2.dividerLine.setBackgroundColor(ThemeHelper.getThemeColor(true));
    }

    private void setBackground(BcLotteryPlay bcLotteryPlay, ViewHolder holder) {
        // With no selection data set, no row gets the light highlight. Every entry in every nested
        // list is checked. One match is enough, and repeat matches just reapply the same style.
        if (selectNumListAll!=null){
            for (List<PeilvWebResult> listOneRule : selectNumListAll) {
                for (PeilvWebResult selectCodeItem : listOneRule) {
                    // Six-mark entries are matched by the play's display name; other lotteries are
                    // matched by play code against the entry's parent code.
                    if (isSixMark) {
                        if (bcLotteryPlay.getName().equals(selectCodeItem.getCurrentSelectPlayName())) {
                            setSelectBackground(holder);
                        }
                    } else {
                        if (bcLotteryPlay.getCode().equals(selectCodeItem.getParentCode())) {
                            setSelectBackground(holder);
                        }
                    }
                }
            }
        }
    }
    /**
     * Light theme-colored highlight for an unchosen play that has selected bets. Color themes keep
     * the tinted icon and black text, and the other themes use an untinted icon with white text.
     */
    private void setSelectBackground(ViewHolder holder){
        holder.flitem.setBackgroundColor(ThemeHelper.getAlphaThemeColor());
        holder.indictor.setImageDrawable(ContextCompat.getDrawable(holder.indictor.getContext(), R.drawable.bet_torus_small));
        if (ThemeHelper.isColorTheme()){
            holder.indictor.setImageTintList(ThemeHelper.getThemeColorTintList());
            holder.playName.setTextColor(Color.BLACK);
        }else {
            holder.indictor.setImageTintList(null);
            holder.playName.setTextColor(Color.WHITE);
        }
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView playName;
        ImageView indictor;
        FrameLayout flitem;
        View placeholderView;
        View dividerLine;

        public ViewHolder(View itemView) {
            super(itemView);
            indictor = (ImageView) itemView.findViewById(R.id.indictor);
            playName = (TextView) itemView.findViewById(R.id.tv_title);
            flitem = (FrameLayout) itemView.findViewById(R.id.flitem);
            placeholderView = itemView.findViewById(R.id.placeholderView);
            dividerLine = itemView.findViewById(R.id.divider_line);
        }
    }
    /**
     * One inner list per rule, holding the bet entries chosen so far. setBackground only reads it,
     * and it is held by reference as passed in.
     */
    private List<List<PeilvWebResult>> selectNumListAll;

    public void setSelectAllListData(List<List<PeilvWebResult>> selectNumListAll) {
        this.selectNumListAll = selectNumListAll;
    }
}
