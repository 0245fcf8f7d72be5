/*
 * Binds each collected-image entry in a list: it builds a read_file URL from the shared chat file
 * base URL and the entry's record, sets the cell height from the screen width, shows a selected or
 * unselected marker from the entry's flag, and loads the image through GlideUtils.
 */
package com.example.anuo.immodule.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.anuo.immodule.R;
import com.example.anuo.immodule.bean.ChatCollectionImagesSelectBean;
import com.example.anuo.immodule.constant.ConfigCons;
import com.example.anuo.immodule.utils.GlideUtils;
import com.example.anuo.immodule.utils.LogUtils;
import com.example.anuo.immodule.utils.ScreenUtil;

import java.util.ArrayList;

public class ChatCollectionImagesAdapter extends BaseQuickAdapter<ChatCollectionImagesSelectBean, BaseViewHolder> {
    public ChatCollectionImagesAdapter(int layoutResId, ArrayList<ChatCollectionImagesSelectBean> arrayList) {
        super(layoutResId, arrayList);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatCollectionImagesSelectBean chatCollectionImagesSelect) {
        // The URL takes the form base + "/read_file/" + record; a null record would be appended as
        // the text "null".
        StringBuilder url = new StringBuilder().append(ConfigCons.CHAT_FILE_BASE_URL + "/read_file");

        String record = chatCollectionImagesSelect.getRecord() ;

        url.append("/" + record);

        LogUtils.e("CollectionImageUri:", url.toString());

        RelativeLayout rl_image_bg = (RelativeLayout) holder.getView(R.id.rl_image_bg);
        int widthPixels = ScreenUtil.getScreenWidth(mContext);
        ViewGroup.LayoutParams imageLayoutParams = rl_image_bg.getLayoutParams();
        // The height is a third of the screen width minus 10 pixels, so a 1080 px screen gives
        // 350; the width stays as the layout sets it.
        imageLayoutParams.height = widthPixels / 3 - 10;
        rl_image_bg.setLayoutParams(imageLayoutParams);

        Drawable selected  = mContext.getResources().getDrawable(R.drawable.image_selected);
        Drawable unselected = mContext.getResources().getDrawable(R.drawable.image_unselected);

        // Both drawables are loaded on each bind, and the entry's select flag picks which one
        // becomes the marker background.
        holder.getView(R.id.iv_select_bg).setBackground(chatCollectionImagesSelect.isSelect() ? selected : unselected);


        // The default_img_failed mipmap is handed to GlideUtils as the fallback image.
        GlideUtils.loadChatImage(mContext, (ImageView) holder.getView(R.id.iv_collection_image), url.toString(), R.mipmap.default_img_failed);
    }
}
