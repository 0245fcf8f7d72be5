/*
 * A plain holder with one getter and setter per field and no checks. All four fields start at zero
 * until set, so an unset value cannot be told from a chosen zero.
 */
package com.lansanex.yiboapp.entify;

/**
 * Multiple, money mode, rebate and odds chosen for an official bet from the chat room.
 */
public class BeiShuModeBean {
    private int beishu;
    private int mode;
    private float rate;
    private float odds;

    public int getBeishu() {
        return beishu;
    }

    public void setBeishu(int beishu) {
        this.beishu = beishu;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getOdds() {
        return odds;
    }

    public void setOdds(float odds) {
        this.odds = odds;
    }
}
