package com.lansanex.yiboapp.modle.vipcenter;

/**
 * One draw: period, time ("yyyy-MM-dd HH:mm:ss"), numbers (comma separated) and, for six-mark
 * lotteries, the zodiac year.
 */
public class HistoryListBean {
    private String period;
    private String date;
    private String result;
    private String year;

    public String getPeriod() {
        return period;
    }

    public String getDate() {
        return date;
    }

    public String getResult() {
        return result;
    }

    public String getYear() {
        return year;
    }
}
