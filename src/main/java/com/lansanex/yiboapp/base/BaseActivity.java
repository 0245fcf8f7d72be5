/*
 * Shared base for activities with the common title bar. Subclasses call initView after their own
 * setContentView, then override onClick to handle the right-hand texts and the image, which all
 * report to this activity. It also offers toasts through ToastUtils, progress shown in a
 * TopTitleView, a runtime permission check and a shortcut to the chat login screen.
 */
package com.lansanex.yiboapp.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.example.anuo.immodule.activity.ChatLoginActivity;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.TopTitleView;
import com.norvino.widget.skinlibrary.base.SkinBaseActivity;

/**
 * Activity with the shared title bar (top_title): after setContentView, initView looks its views up,
 * so a layout without a title bar leaves them null.
 */
public abstract class BaseActivity extends SkinBaseActivity implements View.OnClickListener {
    /**
     * getClass gives the runtime subclass, so each screen logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected View mLayout;
    protected ImageView imageLeft;
    protected ImageView imageRight;
    protected TextView tvMiddleTitle;
    protected TextView tvRightText;
    protected TextView tvSecondRightText;
    protected TextView tvThirdRightText;
    /** The frame around imageLogo, the site logo in the title bar. */
    protected FrameLayout flLogo;
    protected ImageView imageLogo;

    protected void initView() {
        mLayout = findViewById(R.id.title);
        imageLeft = findViewById(R.id.imageLeft);
        imageRight = findViewById(R.id.imageRight);
        tvMiddleTitle = findViewById(R.id.middle_title);
        tvRightText = findViewById(R.id.right_text);
        tvSecondRightText = findViewById(R.id.second_right_text);
        tvThirdRightText = findViewById(R.id.third_right_text);
        imageLogo = findViewById(R.id.imageLogo);
        // The cast requires the logo's parent to be a FrameLayout; with no logo, both fields stay
        // null.
        flLogo = imageLogo != null ? (FrameLayout) imageLogo.getParent() : null;
        // The left image acts as the back button and closes the screen.
        if (imageLeft != null) imageLeft.setOnClickListener(v -> finish());
        // A TopTitleView's right text already calls its own right listener.
        if (tvRightText != null && !tvRightText.hasOnClickListeners()) tvRightText.setOnClickListener(this);
        // Both extra right texts and the view with id image report to onClick, where a subclass
        // tells them apart by view id.
        if (tvSecondRightText != null) tvSecondRightText.setOnClickListener(this);
        if (tvThirdRightText != null) tvThirdRightText.setOnClickListener(this);
        View image = findViewById(R.id.image);
        if (image != null) image.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    public void showToast(int resId) {
        ToastUtils.showShort(resId);
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void startProgress() {
        // Looked up on every call by id topView, so it works for any layout holding that
        // TopTitleView and does nothing for one without it.
        TopTitleView topView = findViewById(R.id.topView);
        if (topView != null) topView.startProgress();
    }

    public void stopProgress() {
        TopTitleView topView = findViewById(R.id.topView);
        if (topView != null) topView.stopProgress();
    }

    /**
     * @return true when every permission is already granted; otherwise asks for the missing ones.
     */
    public boolean requestPermission(String[] permissions, int requestCode) {
        for (String permission : permissions) {
            // At the first permission not yet granted, the whole array is handed to the system
            // request and false comes back at once. The answer arrives later in
            // onRequestPermissionsResult with requestCode.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /** Opens the app's own chat room. */
    public void startOriginalChat() {
        startActivity(new Intent(this, ChatLoginActivity.class));
    }
}
