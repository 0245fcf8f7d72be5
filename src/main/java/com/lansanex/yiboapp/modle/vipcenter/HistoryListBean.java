package com.lansanex.yiboapp.modle.vipcenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One draw: period, time ("yyyy-MM-dd HH:mm:ss"), numbers (comma separated) and, for six-mark
 * lotteries, the zodiac year.
 */
public class HistoryListBean implements Parcelable {
    private String period;
    private String date;
    private String result;
    private String year;

    protected HistoryListBean(Parcel in) {
        period = in.readString();
        date = in.readString();
        result = in.readString();
        year = in.readString();
    }

    public static final Creator<HistoryListBean> CREATOR = new Creator<HistoryListBean>() {
        @Override
        public HistoryListBean createFromParcel(Parcel in) {
            return new HistoryListBean(in);
        }

        @Override
        public HistoryListBean[] newArray(int size) {
            return new HistoryListBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(period);
        dest.writeString(date);
        dest.writeString(result);
        dest.writeString(year);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
