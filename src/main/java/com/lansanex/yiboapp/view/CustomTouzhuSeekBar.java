/*
 * Lets the user trade rebate against odds with a seek bar and plus and minus buttons. setupLogic
 * stores the maximum rebate and the odds range. Each later progress change, from a drag, a button
 * or setupLogic itself, goes through changeSeekbar. changeSeekbar turns progress into a fraction,
 * derives rebate and odds from it, updates both labels and notifies the listener. In official mode
 * progress is read on a 0 to 100 scale, otherwise on a step count derived from a configured
 * offset, so setOfficialVersion must be called before setupLogic.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.NumUtil;

public class CustomTouzhuSeekBar extends LinearLayout implements View.OnClickListener {

    TextView currentRateTV;
    ImageView clickCutdown, clickPlus;
    SeekBar seekBar;
    TextView currentJianjinTV;
    /**
     * Set in setupLogic: maxOdds is shown at zero rebate, and the odds fall by up to the gap
     * between maxOdds and minOdds as the rebate rises.
     */
    float maxRakeback, maxOdds, minOdds;
    float currentRateback = 0;
    float currentOdds;
    /**
     * Step count in non-official mode; it is also the seek bar maximum and the plus button's upper
     * clamp, and zero makes changeSeekbar return early.
     */
    int progressSeekbar;
    Context mContext;
    SeekbarChangeEvent seekbarChangeEvent;



    /**
     * Defaults to official mode, where progress is treated as out of 100.
     */
    boolean isOfficialVersion = true;

    public CustomTouzhuSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CustomTouzhuSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.layout_custom_seekbar, this);
        currentRateTV = findViewById(R.id.current_rate);
        clickCutdown = findViewById(R.id.click_cutdown);
        clickPlus = findViewById(R.id.click_plus);
        clickCutdown.setOnClickListener(this);
        clickPlus.setOnClickListener(this);
        seekBar = findViewById(R.id.seekbar);
        currentJianjinTV = findViewById(R.id.win_text);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changeSeekbar(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        if(ThemeHelper.isSimpleTheme()){
            currentRateTV.setTextColor(Color.WHITE);
            currentRateTV.setTextSize(16);
            currentJianjinTV.setTextSize(16);
        }else {
            currentRateTV.setTextColor(Color.BLACK);
            currentRateTV.setTextSize(13);
            currentJianjinTV.setTextSize(13);
        }
    }

    //官方赔率切换
    public void setOfficialVersion(boolean isOfficialVersion) {
        this.isOfficialVersion = isOfficialVersion;
    }

    public void setupLogic(float userRakeback, float maxJianjin, float minJiangjin) {
            this.maxRakeback = userRakeback;
            this.maxOdds = maxJianjin;
            this.minOdds = minJiangjin;
            currentOdds = maxJianjin;
        if(isOfficialVersion){
        }else {
            String rakeback_offset = UsualMethod.getConfigFromJson(getContext()).getRateback_step_offset();
            // Step size is the configured offset unless that exceeds half the rebate, in which
            // case 0.07 is used: rebate 5 with offset 0.5 gives 5 / 0.5 = 10 steps, and offset 3
            // gives 5 / 0.07 = 71.4, truncated to 71.
            progressSeekbar = (int) (userRakeback / Mytools.parseDouble(Mytools.parseDouble(rakeback_offset) > userRakeback / 2 ? "0.07" : rakeback_offset));
            if(progressSeekbar == 0) return;
            seekBar.setMax(progressSeekbar);
            // Starting at the maximum gives a fraction of 0: no rebate and the highest odds.
            seekBar.setProgress(progressSeekbar);
        }

        if (isOfficialVersion()) {
            // Example on the 0 to 100 scale: progress 40 gives rate 0.6, so a maximum rebate of 6
            // yields 3.6, and odds from 1.96 down to 1.90 yield 1.96 - 0.6 * 0.06 = 1.924.
            float rate = 1 - seekBar.getProgress()/(float)100;
            currentRateback = maxRakeback * rate;
            currentOdds = maxJianjin - rate * Math.abs(maxJianjin - minJiangjin);
            currentOdds = currentOdds > 0 ? currentOdds : 0;
            currentJianjinTV.setText(String.format("%.3f", currentOdds));
        }

        // Called explicitly because setProgress fires onProgressChanged only when the value
        // changes, so the labels and listener would otherwise miss the new limits.
        changeSeekbar(seekBar.getProgress());
        currentRateTV.setText(String.format("%.2f", Math.abs(currentRateback)) + "%");
    }

    /**
     * Last fraction computed: 1 at progress 0 means full rebate and lowest odds, and 0 at maximum
     * progress means no rebate and highest odds.
     */
    float progressRate = 0;

    private void changeSeekbar(int progress) {
        if (isOfficialVersion) {
            progressRate = 1 - progress / (float) 100;
        } else {
            if(progressSeekbar == 0) return;
            // The non-official fraction is 1 minus NumUtil.div(progress, progressSeekbar, 6); with
            // zero steps the method returns above, so the labels keep their last values.
            progressRate = (float) (1 - NumUtil.div(progress, progressSeekbar, 6));
        }

        currentRateback = maxRakeback * progressRate;
        currentOdds = maxOdds - progressRate * Math.abs(maxOdds - minOdds);
        // Odds are floored at 0, which matters only when the gap between maxOdds and minOdds is
        // larger than maxOdds.
        currentOdds = currentOdds > 0 ? currentOdds : 0;

        currentRateTV.setText(String.format("%.2f", Math.abs(currentRateback)) + "%");
        currentJianjinTV.setText(String.format("%.3f", currentOdds));
        if(seekbarChangeEvent != null){
            // The listener receives rebate, odds and fraction in that order on every change,
            // including those triggered from setupLogic.
            seekbarChangeEvent.onSeekbarEvent(currentRateback, currentOdds, progressRate);
        }
    }

    public float getCurrentRateback(){
        return currentRateback;
    }

    public float getCurrentOdds(){
        return currentOdds;
    }

    //切换实时奖金样式
    public void switchAwardTV(boolean isTop){
        currentJianjinTV.setVisibility(isTop ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int seekbarProgress = 0;
        switch (v.getId()) {
            case R.id.click_cutdown:
                // Minus clamps at 0; setProgress then reaches changeSeekbar through the change
                // listener.
                seekbarProgress = seekBar.getProgress() - 1 <= 0 ? 0 : seekBar.getProgress() - 1;
                seekBar.setProgress(seekbarProgress);
                break;
            case R.id.click_plus:
                if (isOfficialVersion) {
                    // Plus clamps at 100 in official mode and at the step count otherwise.
                    seekbarProgress = seekBar.getProgress() + 1 > 100 ? 100 : seekBar.getProgress() + 1;
                } else {
                    seekbarProgress = seekBar.getProgress() + 1 > progressSeekbar ? progressSeekbar : seekBar.getProgress() + 1;
                }
                seekBar.setProgress(seekbarProgress);
                break;
        }
    }

    public void setSeekbarChangeEvent(SeekbarChangeEvent seekbarChangeEvent) {
        this.seekbarChangeEvent = seekbarChangeEvent;
    }

    public interface SeekbarChangeEvent {
        void onSeekbarEvent(float userRateback, float currentJinjian, float progress);
    }

    private boolean isOfficialVersion() {
        return isOfficialVersion;
    }


}
