/*
 * Holds one bet's values, all as strings, with a getter and setter per field and no checks,
 * conversion or defaults, so every field is null until it is set. BetSlipMsgBody carries a list of
 * these beside its orders. The underscore names appear unchanged on the fields and on their
 * accessors, so renaming a field means renaming its accessor pair too.
 */
package com.example.anuo.immodule.bean.base;

/** One bet as shown in a chat-room bet slip. */
public class BetInfo {
    /**
     * Every field is a String, including lottery_amount, so a caller that does arithmetic must
     * parse the value itself and handle null or non-numeric text.
     */
    private String lottery_content;
    private String lottery_amount;
    private String lottery_play;
    private String lottery_qihao;
    private String lottery_type;
    private String lottery_zhushu;
    private String version;
    private String lotCode;
    private String lotIcon;

    public String getLottery_content() {
        return lottery_content;
    }

    public void setLottery_content(String lottery_content) {
        this.lottery_content = lottery_content;
    }

    public String getLottery_amount() {
        return lottery_amount;
    }

    public void setLottery_amount(String lottery_amount) {
        this.lottery_amount = lottery_amount;
    }

    public String getLottery_play() {
        return lottery_play;
    }

    public void setLottery_play(String lottery_play) {
        this.lottery_play = lottery_play;
    }

    public String getLottery_qihao() {
        return lottery_qihao;
    }

    public void setLottery_qihao(String lottery_qihao) {
        this.lottery_qihao = lottery_qihao;
    }

    public String getLottery_type() {
        return lottery_type;
    }

    public void setLottery_type(String lottery_type) {
        this.lottery_type = lottery_type;
    }

    public String getLottery_zhushu() {
        return lottery_zhushu;
    }

    public void setLottery_zhushu(String lottery_zhushu) {
        this.lottery_zhushu = lottery_zhushu;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLotCode() {
        return lotCode;
    }

    public void setLotCode(String lotCode) {
        this.lotCode = lotCode;
    }

    public String getLotIcon() {
        return lotIcon;
    }

    public void setLotIcon(String lotIcon) {
        this.lotIcon = lotIcon;
    }
}
