/*
 * Holds two money figures as doubles behind plain getters and setters; both read 0.0 until set,
 * and no logic ties them together.
 */
package com.lansanex.yiboapp.entify;

public class DailyWinResult {

    private double unBetMoney;
    private double dailyWin;

    public double getUnBetMoney() {
        return unBetMoney;
    }

    public void setUnBetMoney(int unBetMoney) {
        this.unBetMoney = unBetMoney;
    }

    public double getDailyWin() {
        return dailyWin;
    }

    public void setDailyWin(double dailyWin) {
        this.dailyWin = dailyWin;
    }
}
