/*
 * Shows and edits the signed-in member's profile: after hiding the contact rows when the
 * communication switch is off, it fires three independent requests for the profile, the nickname
 * and a server-defined list of extra fields. Each row has an action button whose text and
 * visibility come from whether a value already exists and from a config switch. Tapping a button
 * opens a dialog built from one shared layout, and confirming posts the edit to an endpoint chosen
 * by field type. Successful saves of real name, contact fields and extension fields call getData
 * again so the screen is redrawn from server data; a nickname save updates its text field locally
 * instead.
 */
package com.lansanex.yiboapp.ui.vipcenter.userinfo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvino.widget.ToastUtil;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.base.BaseDataActivity;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.entify.Meminfo;
import com.lansanex.yiboapp.extensions.StringExtensionsKt;
import com.lansanex.yiboapp.listener.OnResultListener;
import com.lansanex.yiboapp.modle.vipcenter.FieldsItem;
import com.lansanex.yiboapp.modle.vipcenter.UserInfoBean;
import com.lansanex.yiboapp.modle.vipcenter.UserInfoExtensionBean;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpCallBack;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.network.NetworkResult;
import com.lansanex.yiboapp.utils.Utils;

import java.util.List;
import java.util.Random;

public class UserInfoActivity extends BaseDataActivity {
    /**
     * Views bound in initView; the modify* views are per-row action buttons whose label and
     * visibility setViewData rewrites every time the profile loads.
     */
    private EditText userAccount;
    private EditText edtNickName;
    private TextView txtPhone;
    private TextView txtEmail;
    private TextView txtQQ;
    private TextView txtWechat;
    private TextView modifyNickName;
    private EditText edtName;
    private TextView modifyPhone;
    private TextView modifyEmail;
    private TextView modifyQQ;
    private TextView modifyWechat;
    private TextView modifyUsername;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initView(Bundle bundle) {
        userAccount = findViewById(R.id.user_account);
        edtNickName = findViewById(R.id.edtNickName);
        txtPhone = findViewById(R.id.txtPhone);
        edtName = findViewById(R.id.edtName);
        txtEmail = findViewById(R.id.txtEmail);
        txtQQ = findViewById(R.id.txtQQ);
        txtWechat = findViewById(R.id.txtWechat);
        modifyNickName = findViewById(R.id.modify_nick_name);
        modifyUsername = findViewById(R.id.modify_username);
        modifyPhone = findViewById(R.id.modify_phone);
        modifyEmail = findViewById(R.id.modify_email);
        modifyQQ = findViewById(R.id.modify_qq);
        modifyWechat = findViewById(R.id.modify_wechat);
        topView.setTitle("用户资料");
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener; onClick dispatches on the view id to the right
        // dialog.
        modifyNickName.setOnClickListener(this);
        modifyPhone.setOnClickListener(this);
        modifyEmail.setOnClickListener(this);
        modifyQQ.setOnClickListener(this);
        modifyWechat.setOnClickListener(this);
        modifyUsername.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        configView();
        getData();
    }

    private void configView() {
        // Only the value "on", ignoring case, keeps the phone, email, QQ and WeChat rows; any
        // other value hides them and their divider lines.
        boolean is_show = "on".equalsIgnoreCase(UsualMethod.getConfigFromJson(this).getSwitch_communication());
        if (!is_show) {
            findViewById(R.id.llPhone).setVisibility(View.GONE);
            findViewById(R.id.linePhone).setVisibility(View.GONE);
            findViewById(R.id.llEmail).setVisibility(View.GONE);
            findViewById(R.id.llEmail).setVisibility(View.GONE);
            findViewById(R.id.llQQ).setVisibility(View.GONE);
            findViewById(R.id.lineQQ).setVisibility(View.GONE);
            findViewById(R.id.llWechat).setVisibility(View.GONE);
            findViewById(R.id.lineWechat).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first, then each action button is mapped to a dialog.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.modify_nick_name:
                // Nickname and real name use the set-only dialog; the contact fields use
                // showModifyDialog, which asks for the old value only when the row currently shows
                // non-empty text.
                showSetDialog("nickName", "昵称");
                break;
            case R.id.modify_username:
                showSetDialog("username", "真实姓名");
                break;
            case R.id.modify_phone:
                showModifyDialog("phone", "手机号", !TextUtils.isEmpty(txtPhone.getText().toString()));
                break;
            case R.id.modify_email:
                showModifyDialog("email", "邮箱", !TextUtils.isEmpty(txtEmail.getText().toString()));
                break;
            case R.id.modify_qq:
                // The key passed is "QQ"; postEditInfo matches types case-insensitively, so it
                // still reaches the "qq" branch.
                showModifyDialog("QQ", "QQ", !TextUtils.isEmpty(txtQQ.getText().toString()));
                break;
            case R.id.modify_wechat:
                showModifyDialog("wechat", "微信号", !TextUtils.isEmpty(txtWechat.getText().toString()));
                break;

        }
    }

    /**
     * type is the server field key posted as "type", hint is the label placed in the title and
     * hints. Example: email with no current address gives isHasOld false, title "邮箱设置", only the
     * new-address box is shown, and an empty oldInfo is posted.
     */
    private void showModifyDialog(final String type, String hint, boolean isHasOld) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.modify_userinfno_dialog, null);
        EditText old = dialogView.findViewById(R.id.old);
        EditText newText = dialogView.findViewById(R.id.new_info);
        if (isHasOld) {
            old.setHint(String.format("请输入原%s", hint));
        } else {
            old.setVisibility(View.GONE);
        }

        newText.setHint(String.format("请输入新%s", hint));
        // Only email and phone get a specialised keyboard; QQ and WeChat keep the input type from
        // the layout.
        switch (type) {
            case "email":
                newText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                old.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case "phone":
                newText.setInputType(InputType.TYPE_CLASS_PHONE);
                old.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }

        new AlertDialog.Builder(this).setTitle(hint + (isHasOld ? "修改" : "设置")).setView(dialogView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String oldStr = "";
                        // The old value is read only when its box was shown; otherwise the empty
                        // string is posted as oldInfo.
                        if (isHasOld) {
                            oldStr = old.getText().toString().trim();
                        }
                        String newStr = newText.getText().toString().trim();
                        // Empty new input is rejected inside postEditInfo, which shows a toast and
                        // sends nothing.
                        postEditInfo(oldStr, newStr, type);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Hides both the old-value and repeat boxes so only the new value is entered; an empty entry
     * is stopped here with a toast before postSetInfo is reached.
     */
    private void showSetDialog(final String type, String label) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.modify_userinfno_dialog, null);
        EditText old = dialogView.findViewById(R.id.old);
        old.setVisibility(View.GONE);
        final EditText newText = dialogView.findViewById(R.id.new_info);
        EditText again_new_info = dialogView.findViewById(R.id.again_new_info);
        again_new_info.setVisibility(View.GONE);
        newText.setHint(String.format("请输入新%s", label));
        new AlertDialog.Builder(this).setTitle(label + "设置").setView(dialogView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        final String newStr = newText.getText().toString().trim();
                        if (Utils.isEmptyString(newStr)) {
                            ToastUtil.showToast(UserInfoActivity.this, "请输入新姓名");
                            return;
                        }
                        postSetInfo(newStr, type);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Any value that Utils.isEmptyString treats as empty is shown as an empty string rather than
     * passed to setText.
     */
    private void setViewData(UserInfoBean userInfoBean) {
        userAccount.setText(!Utils.isEmptyString(userInfoBean.getUsername()) ? userInfoBean.getUsername() : "");
        edtName.setText(!Utils.isEmptyString(userInfoBean.getRealName()) ? userInfoBean.getRealName() : "");
        txtPhone.setText(!Utils.isEmptyString(userInfoBean.getPhone()) ? userInfoBean.getPhone() : "");
        txtEmail.setText(!Utils.isEmptyString(userInfoBean.getEmail()) ? userInfoBean.getEmail() : "");
        txtQQ.setText(!Utils.isEmptyString(userInfoBean.getQq()) ? userInfoBean.getQq() : "");
        txtWechat.setText(!Utils.isEmptyString(userInfoBean.getWechat()) ? userInfoBean.getWechat() : "");

        // Unlike configView this check is case-sensitive. When it is "on", a contact field that
        // already has a value gets its button hidden, so that field can only be set once from this
        // screen; otherwise the button stays visible labelled "修改".
        boolean hasConfig = UsualMethod.getConfigFromJson(this).getModify_person_info_after_first_modify_switch().equals("on");
        // The real-name button is shown only while no real name exists; once set it is hidden
        // whatever hasConfig says.
        if (Utils.isEmptyString(userInfoBean.getRealName())) {
            modifyUsername.setText("设置");
            modifyUsername.setVisibility(View.VISIBLE);
        } else {
            modifyUsername.setText("修改");
            modifyUsername.setVisibility(View.INVISIBLE);
        }
        if (Utils.isEmptyString(userInfoBean.getRealName())) {
            modifyUsername.setText("设置");
            modifyUsername.setVisibility(View.VISIBLE);
        } else {
            modifyUsername.setText("修改");
            modifyUsername.setVisibility(View.INVISIBLE);
        }
        // For an empty field only the label changes; its visibility is left as the layout or an
        // earlier call set it.
        if (Utils.isEmptyString(userInfoBean.getPhone())) {
            modifyPhone.setText("设置");
        } else {
            modifyPhone.setText("修改");
            if(hasConfig) {
                modifyPhone.setVisibility(View.INVISIBLE);
            }else{
                modifyPhone.setVisibility(View.VISIBLE);
            }
        }
        if (Utils.isEmptyString(userInfoBean.getEmail())) {
            modifyEmail.setText("设置");
        } else {
            modifyEmail.setText("修改");
            if(hasConfig) {
                modifyEmail.setVisibility(View.INVISIBLE);
            }else {
                modifyEmail.setVisibility(View.VISIBLE);
            }
        }
        if (Utils.isEmptyString(userInfoBean.getQq())) {
            modifyQQ.setText("设置");
        } else {
            modifyQQ.setText("修改");
            if(hasConfig){
                modifyQQ.setVisibility(View.INVISIBLE);
            }else {
                modifyQQ.setVisibility(View.VISIBLE);
            }
        }
        if (Utils.isEmptyString(userInfoBean.getWechat())) {
            modifyWechat.setText("设置");
        } else {
            modifyWechat.setText("修改");
            if(hasConfig){
                modifyWechat.setVisibility(View.INVISIBLE);
            }else{
                modifyWechat.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The three requests run with no ordering between their callbacks, so each callback touches
     * only its own views.
     */
    private void getData() {
        // nextDouble is in [0, 1), scaled by 9000000000000000, floored and offset, giving a
        // 16-digit number; e.g. 0.5 yields 4500000000000000 + 1000000000000000 = 5500000000000000.
        long times = (long) Math.floor(new Random().nextDouble() * 9000000000000000L) + 1000000000000000L;
        ApiParams params = new ApiParams();
        params.put("times", times);
        HttpUtil.postForm(this, "/native/user_info.do", params, false, result -> {
            if (result.isSuccess()) {
                Gson gson = new Gson();
                // Gson returns null for empty content, in which case the views keep whatever they
                // showed before.
                UserInfoBean userInfoBean = gson.fromJson(result.getContent(), UserInfoBean.class);
                if (userInfoBean != null) {
                    setViewData(userInfoBean);
                }
            } else {
                MyToast(result.getMsg());
            }
        });
        UsualMethod.getUserInfo(this, false, "", false, new OnResultListener<Meminfo>() {
            @Override
            public void onResultListener(Meminfo meminfo) {
                // The nickname is converted through toHtmlSpanned rather than set as raw text.
                edtNickName.setText(StringExtensionsKt.toHtmlSpanned(meminfo.getNickName()));
            }
        });

        HttpUtil.get(this, "/native/get_extension_register.do", null, true, result -> {
            if (result.isSuccess()) {
                Gson gson = new Gson();
                UserInfoExtensionBean userInfoExtensionBean = gson.fromJson(result.getContent(), UserInfoExtensionBean.class);
                if (userInfoExtensionBean != null) {
                    List<FieldsItem> fields = userInfoExtensionBean.getFields();
                    // An empty list skips addExtensionInfo, so rows built by an earlier load stay
                    // in place because only that method clears the container.
                    if (!fields.isEmpty()) {
                        addExtensionInfo(fields);
                    }
                }
            } else {
                MyToast(result.getMsg());
            }
        });
    }

    @SuppressLint("InflateParams")
    private void addExtensionInfo(List<FieldsItem> fields) {
        LinearLayout linearLayout = findViewById(R.id.user_info_extension_layout);
        // Clearing first means each reload after a save rebuilds the rows instead of appending
        // duplicates.
        linearLayout.removeAllViews();
        for (int i = 0; i < fields.size(); i++) {

            final FieldsItem fieldsItem = fields.get(i);

            LinearLayout childLinearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_user_info, null, false);

            TextView itemUserInfoTitle = childLinearLayout.findViewById(R.id.item_user_info_title);

            TextView itemUserInfoContent = childLinearLayout.findViewById(R.id.item_user_info_content);

            TextView itemUserInfoModify = childLinearLayout.findViewById(R.id.item_user_info_modify);

            // The title uses a full-width colon after the field's display name.
            itemUserInfoTitle.setText(fieldsItem.getKeyName() + "：");

            itemUserInfoContent.setText(fieldsItem.getValue());

            // A field with no value gets the "设置" label; otherwise the button keeps the layout's
            // default text.
            if (fieldsItem.getValue().isEmpty()) {
                itemUserInfoModify.setText("设置");
            }

            itemUserInfoModify.setOnClickListener(v -> {
                View dialogView = LayoutInflater.from(this).inflate(R.layout.modify_userinfno_dialog, null);
                EditText old = dialogView.findViewById(R.id.old);
                EditText newText = dialogView.findViewById(R.id.new_info);
                old.setHint(String.format("请输入原%s", fieldsItem.getKeyName()));
                newText.setHint(String.format("请输入新%s", fieldsItem.getKeyName()));

                // When the field has no value the old box is hidden, and oldStr is then read from
                // that untouched box.
                if (fieldsItem.getValue().isEmpty()) old.setVisibility(View.GONE);

                new AlertDialog.Builder(this).setTitle(fieldsItem.getKeyName() + "修改").setView(dialogView)
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            String oldStr = old.getText().toString().trim();
                            String newStr = newText.getText().toString().trim();
                            ApiParams params = new ApiParams();
                            params.put("oldInfo", oldStr);
                            params.put("newInfo", newStr);
                            // The display name only labels the dialog; the server identifies the
                            // field by getKey.
                            params.put("type", fieldsItem.getKey());
                            HttpUtil.postForm(this, "/native/update_extension_register.do", params, true, result -> {
                                if (result.isSuccess()) {
                                    MyToast("修改成功");
                                    // Reloading re-runs all three requests, which rebuilds this
                                    // list with the saved value.
                                    getData();
                                } else {
                                    MyToast(result.getMsg());
                                }
                            });
                        }).setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).show();
            });

            linearLayout.addView(childLinearLayout);
        }
    }

    /**
     * Only the types "username" and "nickName" produce a request; for any other type the params
     * are built and nothing is sent. Empty input returns silently except for a real-name toast.
     */
    private void postSetInfo(final String newStr, final String type) {
        if (Utils.isEmptyString(newStr)) {
            if (type.equalsIgnoreCase("username")) {
                ToastUtil.showToast(this, "请输入真实姓名");
            }
            return;

        }
        ApiParams params = new ApiParams();
        // Real name is posted as "realName" and, on success, the whole profile is reloaded so the
        // set button is hidden.
        if (type.equalsIgnoreCase("username")) {
            params.put("realName", newStr);
            HttpUtil.postForm(this, "/native/updateUserRealName.do", params, true, new HttpCallBack() {
                @Override
                public void receive(NetworkResult result) {
                    if (result.isSuccess()) {
                        MyToast("设置成功");
                        getData();
                    } else {
                        MyToast(result.getMsg());
                    }
                }
            });
        }
        // Nickname goes to a separate endpoint, and success writes the new value straight into the
        // text field without a reload.
        if (type.equalsIgnoreCase("nickName")) {
            params.put("nickName", newStr);
            HttpUtil.postForm(this, "/m/v2/forum/setNickName.do", params, true, new HttpCallBack() {
                @Override
                public void receive(NetworkResult result) {
                    if (result.isSuccess()) {
                        MyToast("设置成功");
                        edtNickName.setText(newStr);
                    } else {
                        MyToast(result.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Sends the old and new values with type passed through verbatim; empty new input shows a
     * type-specific toast, matched case-insensitively, and sends nothing.
     */
    private void postEditInfo(final String oldStr, final String newStr, final String type) {
        if (Utils.isEmptyString(newStr)) {
            if (type.equalsIgnoreCase("wechat")) {
                MyToast("请输入微信");
            } else if (type.equalsIgnoreCase("qq")) {
                MyToast("请输入QQ");
            } else if (type.equalsIgnoreCase("phone")) {
                MyToast("请输入手机号");
            } else if (type.equalsIgnoreCase("email")) {
                MyToast("请输入邮箱");
            } else if (type.equalsIgnoreCase("username")) {
                MyToast("请输入真实姓名");
            }
            return;
        }
        ApiParams params = new ApiParams();
        params.put("oldInfo", oldStr);
        params.put("newInfo", newStr);
        params.put("type", type);
        HttpUtil.postForm(this, "/native/updateUserInfo.do", params, true, new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                if (result.isSuccess()) {
                    MyToast("修改成功");
                    // Reloading re-applies setViewData, so the button label and the once-only
                    // hiding reflect the saved value.
                    getData();
                } else {
                    MyToast(result.getMsg());
                }
            }
        });
    }

}
