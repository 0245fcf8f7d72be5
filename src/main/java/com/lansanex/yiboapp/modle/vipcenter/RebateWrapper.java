/*
 * Holds the VIP center's rebate data: eight lists of RebateBean, one per game category, a lottery
 * kickback string, a nested otherKickback with per-category scale strings, and a notice flag.
 * Every member is a plain getter or setter with no checks or conversion, so callers get back
 * exactly the references and strings that were stored, or null for anything never set. The flag is
 * the only field with no setter.
 */
package com.lansanex.yiboapp.modle.vipcenter;

import java.util.List;

public class RebateWrapper {

    /**
     * Each of the eight list fields starts null and is replaced whole by its setter. Getters
     * return that same list, so edits made through it change this object.
     */
    private List<RebateBean> fishingArray; // 捕鱼
    private List<RebateBean> esportArray; // 电竞
    private List<RebateBean> chessArray; // 棋牌
    private List<RebateBean> shabaArray;
    private List<RebateBean> lotteryArray; // 彩票
    private List<RebateBean> sportArray; // 体育
    private List<RebateBean> realArray;
    private List<RebateBean> egameArray;

    /**
     * Kept as a string and never parsed here. otherKickback has no lottery field, so the lottery
     * value is held only in this field.
     */
    private String lot_kickback;
    private otherKickback current_other_kickback;
    /**
     * Starts false, and this class declares no setter for it, so none of the code shown here
     * changes it.
     */
    private boolean close_backwater_notice  = false;

    public List<RebateBean> getFishingArray() {
        return fishingArray;
    }

    public void setFishingArray(List<RebateBean> fishingArray) {
        this.fishingArray = fishingArray;
    }

    public List<RebateBean> getEsportArray() {
        return esportArray;
    }

    public void setEsportArray(List<RebateBean> esportArray) {
        this.esportArray = esportArray;
    }

    public List<RebateBean> getChessArray() {
        return chessArray;
    }

    public void setChessArray(List<RebateBean> chessArray) {
        this.chessArray = chessArray;
    }

    public List<RebateBean> getShabaArray() {
        return shabaArray;
    }

    public void setShabaArray(List<RebateBean> shabaArray) {
        this.shabaArray = shabaArray;
    }

    public List<RebateBean> getLotteryArray() {
        return lotteryArray;
    }

    public void setLotteryArray(List<RebateBean> lotteryArray) {
        this.lotteryArray = lotteryArray;
    }

    public List<RebateBean> getSportArray() {
        return sportArray;
    }

    public void setSportArray(List<RebateBean> sportArray) {
        this.sportArray = sportArray;
    }

    public List<RebateBean> getRealArray() {
        return realArray;
    }

    public void setRealArray(List<RebateBean> realArray) {
        this.realArray = realArray;
    }

    public List<RebateBean> getEgameArray() {
        return egameArray;
    }

    public void setEgameArray(List<RebateBean> egameArray) {
        this.egameArray = egameArray;
    }

    public String getLot_kickback() {
        return lot_kickback;
    }

    public void setLot_kickback(String lot_kickback) {
        this.lot_kickback = lot_kickback;
    }

    public otherKickback getCurrent_other_kickback() {
        return current_other_kickback;
    }

    public void setCurrent_other_kickback(otherKickback current_other_kickback) {
        this.current_other_kickback = current_other_kickback;
    }

    /**
     * Autoboxes the primitive field, so the result is never null even though the return type is
     * Boolean.
     */
    public Boolean getCloseBackwaterNotice() {
        return close_backwater_notice;
    }

    /**
     * Declared as an inner class rather than a static nested one, so Java code that creates an
     * instance needs an enclosing RebateWrapper. It holds seven scale strings, one for each
     * category other than lottery, plus account and station ids.
     */
    public class otherKickback {
        /**
         * Every scale is stored exactly as given. Any numeric use must parse it in the caller,
         * which has to handle null and non-numeric text.
         */
        private String fishingScale;
        private String esportScale;
        private String chessScale;
        private String accountId;
        private String sportScale;
        /**
         * Kept separate from sportScale. Nothing here combines the two or falls back from one to
         * the other.
         */
        private String shabaSportScale;
        private String realScale;
        private String egameScale;
        private String stationId;

        public String getFishingScale() {
            return fishingScale;
        }

        public void setFishingScale(String fishingScale) {
            this.fishingScale = fishingScale;
        }

        public String getEsportScale() {
            return esportScale;
        }

        public void setEsportScale(String esportScale) {
            this.esportScale = esportScale;
        }

        public String getChessScale() {
            return chessScale;
        }

        public void setChessScale(String chessScale) {
            this.chessScale = chessScale;
        }

        /**
         * The ids are carried as strings next to the scales, and this class never checks them
         * against each other.
         */
        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getSportScale() {
            return sportScale;
        }

        public void setSportScale(String sportScale) {
            this.sportScale = sportScale;
        }

        public String getShabaSportScale() {
            return shabaSportScale;
        }

        public void setShabaSportScale(String shabaSportScale) {
            this.shabaSportScale = shabaSportScale;
        }

        public String getRealScale() {
            return realScale;
        }

        public void setRealScale(String realScale) {
            this.realScale = realScale;
        }

        public String getEgameScale() {
            return egameScale;
        }

        public void setEgameScale(String egameScale) {
            this.egameScale = egameScale;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }
    }
}
