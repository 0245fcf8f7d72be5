/*
 * Shows a grid of selectable lottery ball numbers in a RecyclerView, using one of two layouts
 * picked by the special flag given at construction. Each bind sets the number text and a selected
 * or unselected tint and text color. The non-special layout can also show extra text taken from
 * the item's AC or MC value. A tap flips the item's selected flag, redraws that row and tells the
 * listener, while an optional list of lock flags, indexed by position, can block a new selection.
 */
package com.lansanex.yiboapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvino.base.BaseRecyclerAdapter;
import com.norvino.widget.skinlibrary.base.SkinBaseActivity;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.entify.BallListItemInfo;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.interfaces.PlayItemSelectListener;

import java.util.List;

public class JiebaoBallPanAdapter extends BaseRecyclerAdapter<BallListItemInfo> {
    private PlayItemSelectListener playItemSelectListener;
    /**
     * Picks both the layout and the styling path: the special path tints the number's background,
     * the other tints ballImg and manages txtMore.
     */
    private boolean isSpecial;
    /**
     * Chooses AC, colored by isMinNum, over MC, colored by isMaxNum, for the extra text.
     */
    private boolean isColdHot;
    private boolean isShowCodeHot;
    /**
     * One lock flag per adapter position; when set, it must have at least as many entries as the
     * list, or get(position) fails on click.
     */
    private List<Boolean> jsksLickPosi;
    /**
     * Resolved once here so binds do not look up the same colors again.
     */
    private int colorSelect, colorNomal;

    public JiebaoBallPanAdapter(Context context, boolean isSpecial, boolean isColdHot, boolean isShowCodeHot) {
        super(context);
        this.isSpecial = isSpecial;
        this.isColdHot = isColdHot;
        this.isShowCodeHot = isShowCodeHot;
        colorSelect = ContextCompat.getColor(context, R.color.color_txt_white);
        colorNomal = ContextCompat.getColor(context, R.color.color_ball);
    }

    public void setPlayItemSelectListener(PlayItemSelectListener playItemSelectListener) {
        this.playItemSelectListener = playItemSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        if (isSpecial) {
            layoutId = R.layout.jianjin_pan_ball_special_item;
        } else {
            layoutId = R.layout.jianjin_pan_ball_item;
        }
        View itemView = mInflater.inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        ViewHolder holder = (ViewHolder) viewHolder;
        BallListItemInfo item = mList.get(position);
        if (!isSpecial) {
            if (isShowCodeHot) {
                // Visibility is reset to VISIBLE first because a recycled holder may still be GONE
                // from an earlier item with AC equal to "0".
                holder.txtMore.setVisibility(View.VISIBLE);
                if (isColdHot) {
                    if ("0".equals(item.getAC())) {
                        holder.txtMore.setVisibility(View.GONE);
                    } else {
                        holder.txtMore.setText(item.getAC());
                        setMoreTextColor(holder, item.isMinNum());
                    }
                } else {
                    holder.txtMore.setText(item.getMC());
                    setMoreTextColor(holder, item.isMaxNum());
                }
            } else {
                holder.txtMore.setVisibility(View.GONE);
            }
            if (item.isSelected()) {
                ThemeHelper.tintThemeColor(holder.ballImg, false);
                holder.num_btn.setTextColor(colorSelect);
            } else {
                // Clearing the tint removes a theme tint left on a recycled holder by a selected
                // item.
                holder.ballImg.getDrawable().setTintList(null);
                holder.num_btn.setTextColor(colorNomal);
            }
        } else {
            if (item.isSelected()) {
                holder.num_btn.setBackgroundTintList(ThemeHelper.getThemeColorTintList());
                holder.num_btn.setTextColor(colorSelect);
            } else {
                holder.num_btn.setBackgroundTintList(null);
                holder.num_btn.setTextColor(colorNomal);
                ((SkinBaseActivity) ctx).dynamicAddView(holder.num_btn, "background", R.drawable.bet_ball_specail_nomal_bg);
            }
        }
        holder.num_btn.setText(item.getNum());
        // The handler captures this bind's position and item, so it is replaced on every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a locked position can only be deselected, not selected
                if (jsksLickPosi != null) {
                    // Locked and unselected, the tap is ignored. Locked and selected, the lock
                    // clears and the item deselects. Unlocked and unselected, the lock is set and
                    // the item selects, so the lock follows the selection.
                    if (jsksLickPosi.get(position) && !item.isSelected()) {
                        return;
                    } else {
                        jsksLickPosi.set(position, !item.isSelected());
                    }
                }
                item.setSelected(!item.isSelected());
                // Rebinds only this position so the new selected state is drawn.
                notifyItemChanged(position, "itemView");
                if (playItemSelectListener != null)
                    playItemSelectListener.onViewClick(v);
            }
        });
        // Divider views exist only in some layouts; findViewById leaves the field null otherwise.
        if (holder.dividerLineRight != null) {
            holder.dividerLineRight.setBackgroundColor(ThemeHelper.getThemeColor(true));
        }
        if (holder.dividerLineBottom != null) {
            holder.dividerLineBottom.setBackgroundColor(ThemeHelper.getThemeColor(true));
        }
    }

    public void setJsksLickPosi(List<Boolean> jsksLickPosi) {
        this.jsksLickPosi = jsksLickPosi;
    }

    /**
     * In cold/hot mode isMax receives isMinNum, so "max" here means the highlighted case.
     * Otherwise a blur theme uses the alternate theme color and other themes use gray.
     */
    private void setMoreTextColor(ViewHolder holder, boolean isMax) {
        if (isMax) {
            holder.txtMore.setTextColor(ThemeHelper.getThemeColor());
        } else {
            if (ThemeHelper.isBlurTheme()) {
                holder.txtMore.setTextColor(ThemeHelper.getThemeColor(true));
            } else {
                holder.txtMore.setTextColor(ContextCompat.getColor(ctx, R.color.color_lottery_ball_gray));
            }
        }
    }

    /**
     * Any field may be null when the inflated layout lacks that id, as the divider checks show.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView num_btn;
        private TextView txtMore;
        private ImageView ballImg;
        private View dividerLineRight;
        private View dividerLineBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            num_btn = (TextView) itemView.findViewById(R.id.num_btn);
            txtMore = itemView.findViewById(R.id.txtMore);
            ballImg = itemView.findViewById(R.id.ball_img);
            dividerLineRight = itemView.findViewById(R.id.divider_line_right);
            dividerLineBottom = itemView.findViewById(R.id.divider_line_bottom);
        }
    }
}
