/*
 * Holds one game entry as parsed from the server's game list and carries it between screens
 * through a Parcel. The Parcel constructor and writeToParcel must handle the fields in exactly the
 * same order and with the same kinds of write and read, since a Parcel carries no field names.
 * Adding a field means adding it at the same place in both. Nested games in subData go through the
 * same CREATOR recursively, so a whole group travels as one parcel, while rules travel as one
 * serialized list.
 */
package com.lansanex.yiboapp.data;

import com.lansanex.yiboapp.entify.BcLotteryPlay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One game of /native/all_games.do: a lottery (moduleCode 3) or a third-party game, with the
 * sub-games of a group in subData. Parcelable: the bet page reads it from its intent as one.
 */
public class LotteryData implements Parcelable {
    private String code;
    /** The icon code of the group views' new icons (use_new_lottery_groud_icons). */
    private String code_v2;
    private String name;
    private Integer moduleCode;
    private Integer lotVersion;
    private long lotType;
    private String czCode;
    private String groupCode;
    private Integer ago;
    private String forwardUrl;
    private String lotteryIcon;
    private String imgUrl;
    private boolean isPopFrame;
    private int isListGame;
    private int sortNo;
    private List<BcLotteryPlay> rules;
    private List<LotteryData> subData;

    public LotteryData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a mismatch shifts every later read.
     * The Integer fields use readValue, so a null written by writeValue comes back as null rather
     * than 0, while lotType, isListGame and sortNo are primitives and always have a value. The
     * unchecked cast of rules holds because writeToParcel writes either null or an ArrayList of
     * BcLotteryPlay.
     */
    @SuppressWarnings("unchecked")
    protected LotteryData(Parcel in) {
        code = in.readString();
        code_v2 = in.readString();
        name = in.readString();
        moduleCode = (Integer) in.readValue(Integer.class.getClassLoader());
        lotVersion = (Integer) in.readValue(Integer.class.getClassLoader());
        lotType = in.readLong();
        czCode = in.readString();
        groupCode = in.readString();
        ago = (Integer) in.readValue(Integer.class.getClassLoader());
        forwardUrl = in.readString();
        lotteryIcon = in.readString();
        imgUrl = in.readString();
        isPopFrame = in.readByte() != 0;
        isListGame = in.readInt();
        sortNo = in.readInt();
        rules = (List<BcLotteryPlay>) in.readSerializable();
        subData = in.createTypedArrayList(CREATOR);
    }

    /**
     * isPopFrame goes out as a byte, 1 for true and 0 for false, which the reader turns back into
     * a boolean with != 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(code_v2);
        dest.writeString(name);
        dest.writeValue(moduleCode);
        dest.writeValue(lotVersion);
        dest.writeLong(lotType);
        dest.writeString(czCode);
        dest.writeString(groupCode);
        dest.writeValue(ago);
        dest.writeString(forwardUrl);
        dest.writeString(lotteryIcon);
        dest.writeString(imgUrl);
        dest.writeByte((byte) (isPopFrame ? 1 : 0));
        dest.writeInt(isListGame);
        dest.writeInt(sortNo);
        // Copies rules into an ArrayList so that any List implementation can be written as a
        // Serializable. Writing needs every BcLotteryPlay in it to be serializable, and a null
        // list stays null.
        dest.writeSerializable(rules == null ? null : new ArrayList<>(rules));
        // A null subData is written as a null list and read back as null by createTypedArrayList.
        // Each child is written with its own writeToParcel, so groups nest to any depth.
        dest.writeTypedList(subData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild a LotteryData from an intent, and by the Parcel constructor for
     * the children in subData.
     */
    public static final Creator<LotteryData> CREATOR = new Creator<LotteryData>() {
        @Override
        public LotteryData createFromParcel(Parcel in) {
            return new LotteryData(in);
        }

        @Override
        public LotteryData[] newArray(int size) {
            return new LotteryData[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(Integer moduleCode) {
        this.moduleCode = moduleCode;
    }

    public Integer getLotVersion() {
        return lotVersion;
    }

    public void setLotVersion(Integer lotVersion) {
        this.lotVersion = lotVersion;
    }

    public long getLotType() {
        return lotType;
    }

    public void setLotType(long lotType) {
        this.lotType = lotType;
    }

    public String getCzCode() {
        return czCode;
    }

    public void setCzCode(String czCode) {
        this.czCode = czCode;
    }

    /**
     * groupCode and ago have no setters. They get their values when the entry is parsed from JSON,
     * as findHotGameOriginData does with Gson, or when it is read from a parcel.
     */
    public String getGroupCode() {
        return groupCode;
    }

    public Integer getAgo() {
        return ago;
    }

    public String getForwardUrl() {
        return forwardUrl;
    }

    public void setForwardUrl(String forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

    public String getLotteryIcon() {
        return lotteryIcon;
    }

    public void setLotteryIcon(String lotteryIcon) {
        this.lotteryIcon = lotteryIcon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isPopFrame() {
        return isPopFrame;
    }

    public void setPopFrame(boolean popFrame) {
        isPopFrame = popFrame;
    }

    public int getIsListGame() {
        return isListGame;
    }

    public void setIsListGame(int isListGame) {
        this.isListGame = isListGame;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public List<BcLotteryPlay> getRules() {
        return rules;
    }

    public void setRules(List<BcLotteryPlay> rules) {
        this.rules = rules;
    }

    public String getCode_v2() {
        return code_v2;
    }

    public List<LotteryData> getSubData() {
        return subData;
    }

    public void setSubData(List<LotteryData> subData) {
        this.subData = subData;
    }

}
