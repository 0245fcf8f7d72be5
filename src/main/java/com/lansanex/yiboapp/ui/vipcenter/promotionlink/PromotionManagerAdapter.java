/*
 * Binds promotion-link records into list rows, showing each record's account type, link key and
 * rebate, plus either the app download URL from config or the record's own links, depending on a
 * config mode read once in the constructor. For each row, binding sets the text and visibility and
 * attaches click listeners that copy the link or code, open the detail dialog or ask to delete the
 * link. A QR image is built from the English link, and a long press on it opens a sheet to save
 * the image or open the link. Confirming a delete posts the record id to the server, and the row
 * is removed only when the server reports success.
 */
package com.lansanex.yiboapp.ui.vipcenter.promotionlink;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.anuo.immodule.utils.SysConfig;
import com.google.zxing.WriterException;
import com.norvino.base.BaseRecyclerAdapter;
import com.norvino.view.webview.WebUtil;
import com.norvino.widget.ToastUtil;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.modle.vipcenter.PromotionManagerBean;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpCallBack;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.network.NetworkResult;
import com.lansanex.yiboapp.utils.BitMapUtil;
import com.lansanex.yiboapp.utils.DialogUtil;
import com.lansanex.yiboapp.utils.DownLoadUtil;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.Utils;
import com.lansanex.yiboapp.view.dialog.PromotionManagerDetailDialog;
import com.lansanex.yiboapp.zxing.encoding.EncodingHandler;

import crazy_wrapper.Crazy.dialog.ActionSheetDialog;
import crazy_wrapper.Crazy.dialog.OnOperItemClickL;

public class PromotionManagerAdapter extends BaseRecyclerAdapter<PromotionManagerBean> {

    /**
     * Copied from config; the exact value "v1" makes rows show the configured app URL in place of
     * the record's own link and hide the English link.
     */
    String prompLinkMode;
    /**
     * Android download link from config, displayed only in "v1" mode.
     */
    String appUrl;
    /**
     * Starts true, so the QR block is shown when config cannot be read; otherwise the constructor
     * replaces it from config.
     */
    boolean isShowQrcode = true;

    /**
     * Config is read once here; if it is null, mode and URL stay null and every row takes the
     * non-"v1" branch.
     */
    public PromotionManagerAdapter(Context context) {
        super(context);
        SysConfig sysConfig = UsualMethod.getConfigFromJson(context);
        if (sysConfig != null) {
            prompLinkMode = sysConfig.getPromp_link_mode_switch();
            appUrl = sysConfig.getApp_download_link_android();
            // A null show_recommend_qrcode value hides the QR block; only the
            // exact value "on", in any case, shows the QR block.
            isShowQrcode = "on".equalsIgnoreCase(sysConfig.getShow_recommend_qrcode());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_promotion_manager, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        super.onBindViewHolder(mHolder, position);
        ViewHolder holder = (ViewHolder) mHolder;
        PromotionManagerBean bean = getList().get(position);
        // Titles count down from the list size: with 5 records, position 0 shows 推广5 and position
        // 4 shows 推广1.
        holder.txtTitle.setText("推广" + (getList().size() - position));
        holder.accountType.setText(Mytools.getUserType(bean.getType()));
        holder.linkKey.setText(bean.getLinkKey());
        // The rolling rebate is shown as a per-mille value by appending the ‰ sign.
        holder.rebate.setText(bean.getCpRolling() + "‰");
        if (isShowQrcode) {
            holder.qrCodeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.qrCodeLayout.setVisibility(View.GONE);
        }
        // The comparison is exact and case-sensitive, so a null or differently cased mode falls to
        // the record-link branch.
        if ("v1".equals(prompLinkMode)) {
            holder.appUrl.setText(appUrl);
            holder.prompTv.setText("App链接:");
            holder.linkEnLayout.setVisibility(View.GONE);//隐藏英文链接
        } else {
            // Only this branch refills the English link text; in "v1" mode that view keeps
            // whatever it held, but its layout is hidden.
            holder.appUrl.setText(bean.getLinkUrl());
            holder.prompTv.setText("推广链接:");
            holder.promp_en.setText(bean.getLinkUrlEn());
            holder.linkEnLayout.setVisibility(View.VISIBLE);
        }

        // The QR code always encodes the English link, whatever mode chose the visible URL. With
        // no English link, the QR image and long-press listener are cleared.
        holder.encode.setImageBitmap(null);
        holder.encode.setOnLongClickListener(null);
        if (!Utils.isEmptyString(bean.getLinkUrlEn())) {
            try {
                // 160 dp is converted to pixels so the QR image has the same physical size on any
                // screen density.
                int width = Utils.dip2px(ctx, 160);
                Bitmap qrCode = EncodingHandler.createQRCode(bean.getLinkUrlEn(), width);
                holder.encode.setImageBitmap(qrCode);
                holder.encode.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The listener captures this row's bitmap and link, so the sheet acts on
                        // the image actually shown.
                        showChooseDialog(qrCode, bean.getLinkUrlEn());
                        // Returning false reports the long click as not consumed.
                        return false;
                    }
                });

            } catch (WriterException e) {
                // If encoding fails, the image stays cleared and no long-press listener is set,
                // because both were reset before the try.
                e.printStackTrace();
            }
        }

        holder.txtDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One detail dialog is shared by all rows: it is created on the first tap and
                // reused, with setBean swapping in the tapped record before show.
                if (dialog == null)
                    dialog = new PromotionManagerDetailDialog(ctx);
                dialog.setBean(bean);
                dialog.show();
            }
        });
        holder.imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(bean);
            }
        });
        holder.txtCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text currently displayed, so in "v1" mode this is the app URL and
                // otherwise the record's link; the toast appears only when copy returns true.
                if (UsualMethod.copy(holder.appUrl.getText().toString(), ctx))
                    ToastUtil.showToast(ctx, "复制链接成功");
            }
        });

        holder.txtCopyEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsualMethod.copy(holder.promp_en.getText().toString(), ctx))
                    ToastUtil.showToast(ctx, "复制链接成功");
            }
        });

        holder.txtCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The promotion code is copied from the record, not from the TextView.
                if (UsualMethod.copy(bean.getLinkKey(), ctx))
                    ToastUtil.showToast(ctx, "复制推广码成功");
            }
        });
    }

    /**
     * Lazily created by the detail click listener and kept for the adapter's lifetime.
     */
    private PromotionManagerDetailDialog dialog;

    private void showDeleteDialog(PromotionManagerBean bean) {
        // Deletion runs only from the dialog's confirm callback.
        DialogUtil.showSimpleDialog(ctx, "是否确定删除该推广链接？", (dialog, which) -> deleteLink(bean));
    }

    private void deleteLink(PromotionManagerBean bean) {
        ApiParams params = new ApiParams();
        // The server identifies the link to delete solely by the record id.
        params.put("id", bean.getId());
        HttpUtil.postForm(ctx, "/native/agent_delete_prom_link.do", params, true, "正在删除推广链接...", new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                if (result.isSuccess()) {
                    ToastUtil.showToast(ctx, "删除推广链接成功");
                    // The row is removed only after the server confirms, so the list keeps
                    // matching the server; on failure the server's message is shown and the row
                    // stays.
                    remove(bean);
                } else {
                    ToastUtil.showToast(ctx, result.getMsg());
                }
            }
        });
    }

    private void showChooseDialog(Bitmap bitmap, String Url) {
        // Item index 0 saves the image and index 1 opens the link.
        final ActionSheetDialog dialog = new ActionSheetDialog(ctx, new String[]{"保存图片", "识别图中二维码"}, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet is dismissed first; position 1 opens the encoded URL, and any other
                // position saves the bitmap.
                dialog.dismiss();
                if (position == 1) {
                    WebUtil.viewLink(ctx, Url);
                    return;
                }
                saveQrCode(bitmap);
            }
        });
    }

    private void saveQrCode(Bitmap bitmap) {
        try {
            // The bitmap is converted to bytes before saving; the returned boolean picks the
            // success or failure toast, while an exception is only printed and shows no toast.
            if (DownLoadUtil.saveQrCodeImage(ctx, BitMapUtil.Bitmap2Bytes(bitmap))) {
                ToastUtil.showToastLong(ctx, "二维码图片已保存到本地");
            } else {
                ToastUtil.showToastLong(ctx, "保存失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up each child view once per inflated row so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private ImageView imageDelete;
        private TextView accountType;
        private ImageView encode;
        private TextView linkKey;
        private TextView promp_en;
        private TextView txtDetail;
        private TextView rebate;
        private TextView txtCopy;
        private TextView txtCopyEn;
        private TextView prompTv;
        private TextView txtCopyCode;
        private TextView appUrl;
        private LinearLayout linkEnLayout;
        private View qrCodeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            imageDelete = itemView.findViewById(R.id.imageDelete);
            accountType = itemView.findViewById(R.id.accountType);
            encode = itemView.findViewById(R.id.encode);
            linkKey = itemView.findViewById(R.id.linkKey);
            promp_en = itemView.findViewById(R.id.promp_en_url);
            txtDetail = itemView.findViewById(R.id.txtDetail);
            rebate = itemView.findViewById(R.id.rebate);
            txtCopy = itemView.findViewById(R.id.txtCopy);
            txtCopyEn = itemView.findViewById(R.id.txtCopy_en);
            prompTv = itemView.findViewById(R.id.promp_key);
            txtCopyCode = itemView.findViewById(R.id.txtCopyCode);
            appUrl = itemView.findViewById(R.id.appUrl);
            linkEnLayout = itemView.findViewById(R.id.en_layout);
            qrCodeLayout = itemView.findViewById(R.id.qrcode_layout);
        }
    }

}
