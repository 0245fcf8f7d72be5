/*
 * Lists email notices, each with a title and an HTML body in a web view that expands under the
 * title. Every bind registers the holder with a KeepOneH helper, and a click on a row toggles that
 * row's expansion through the same helper. The click also updates the showMore flags on the
 * models, clearing the flag of the last clicked item and flipping the flag of the current one.
 * oldPosition is the adapter state shared across those clicks.
 */
package com.lansanex.yiboapp.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.base.BaseRecyclerAdapter;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.helper.AppHelper;
import com.lansanex.yiboapp.modle.vipcenter.EmailBean;
import com.lansanex.yiboapp.view.recycleanim.ExpandableViewHoldersUtil;

import java.util.List;

public class EmailNoticeAdapter extends BaseRecyclerAdapter<EmailBean> {
    /**
     * A single helper is shared by all holders, so expand and collapse decisions are made across
     * the whole list.
     */
    private ExpandableViewHoldersUtil.KeepOneH keepOne = new ExpandableViewHoldersUtil.KeepOneH<>();
    /**
     * Index of the last clicked item. It starts at 0, so the first click clears item 0's showMore
     * flag whatever was clicked.
     */
    private int oldPosition = 0;

    public EmailNoticeAdapter(Context context, List<EmailBean> modles) {
        super(context, modles);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_notice_email, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ViewHolder h = (ViewHolder) holder;
        final EmailBean m = getList().get(position);
        // Registers this holder with keepOne for its position before its contents are set.
        h.bind(position, m);
        h.txtName.setText(m.getTitle());
        // A null message clears the web view so a recycled holder shows nothing.
        if (null != m.getMessage()) {
            h.detail.loadDataWithBaseURL(null, AppHelper.processHtmlImgSize(m.getMessage()), "text/html", "utf-8", null);
            AppHelper.supportLongPressDownload(this.ctx, h.detail);

        } else {
            h.detail.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        }

        h.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oldPosition != -1) {
                    mList.get(oldPosition).setShowMore(false);
                }
                // position is the value captured when this holder was bound, not a lookup at click
                // time.
                oldPosition = position;
                m.setShowMore(!m.isShowMore());


                // The expansion itself is driven by keepOne. The showMore flags set above are only
                // model state.
                keepOne.toggle(h, null);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements ExpandableViewHoldersUtil.Expandable {
        TextView txtName;
        LinearLayout itemLayout, llMore;
        WebView detail;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            itemLayout = itemView.findViewById(R.id.itemLayout);
            llMore = itemView.findViewById(R.id.llMore);
            detail = itemView.findViewById(R.id.detail);
        }


        @Override
        public View getExpandView() {
            // The row with the web view is the part that keepOne expands and collapses.
            return llMore;
        }

        public void bind(int position, EmailBean model) {
            keepOne.bind(this, position, 0);
        }

        @Override
        public ImageView getExpandImageView() {
            // There is no indicator image for the expanded state.
            return null;
        }
    }

}
