package com.lansanex.yiboapp.data;

import com.lansanex.yiboapp.entify.BcLotteryPlay;
import com.lansanex.yiboapp.enums.LotteryType;

import java.io.Serializable;
import java.util.List;

/**
 * One game of /native/all_games.do: a lottery (moduleCode 3) or a third-party game, with the
 * sub-games of a group in subData.
 */
public class LotteryData implements Serializable {
    private String code;
    /** The icon code of the group views' new icons (use_new_lottery_groud_icons). */
    private String code_v2;
    private String name;
    private Integer moduleCode;
    private Integer lotVersion;
    private long lotType;
    private String czCode;
    private String forwardUrl;
    private String lotteryIcon;
    private String imgUrl;
    private boolean isPopFrame;
    private int isListGame;
    private int sortNo;
    private List<BcLotteryPlay> rules;
    private List<LotteryData> subData;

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

    /** The lottery type that lotType names. */
    public LotteryType getLotteryType() {
        return LotteryType.getByLotType((int) lotType);
    }
}
