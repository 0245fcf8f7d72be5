/*
 * A plain mutable bean with no logic: each field has one getter and one setter. Values stay null
 * or false until set, and nothing keeps minNum and maxNum exclusive or ties selected to the other
 * fields.
 */
package com.lansanex.yiboapp.entify;

/**
 * One number ball of an official-play panel row, with its cold/hot data: AC the missed-draw count,
 * MC the hit count; minNum/maxNum mark the row's coldest and hottest balls.
 */
public class BallListItemInfo {
    private String num;
    /**
     * Kept as a String and never parsed here; callers convert it if they need a number.
     */
    private String AC;
    private String MC;
    private boolean minNum;
    private boolean maxNum;
    /**
     * Changed only through setSelected; no other field reacts to it.
     */
    private boolean selected;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAC() {
        return AC;
    }

    public void setAC(String AC) {
        this.AC = AC;
    }

    public String getMC() {
        return MC;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }

    public boolean isMinNum() {
        return minNum;
    }

    public void setMinNum(boolean minNum) {
        this.minNum = minNum;
    }

    public boolean isMaxNum() {
        return maxNum;
    }

    public void setMaxNum(boolean maxNum) {
        this.maxNum = maxNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
