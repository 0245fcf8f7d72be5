/*
 * Holds one game or bet record as a flat set of fields, each with a getter and setter and no other
 * logic. Identifiers, usernames and money amounts are strings; betting, creation and end times are
 * longs; balance and bet totals in the later block are floats. The first group of fields is
 * private with no initializer, so its strings start as null; the later groups have package access
 * and start empty or zero. Field declarations are split around the accessors, which Java allows,
 * so a field may appear after the methods that use it.
 */
package com.lansanex.yiboapp.entify;

public class RecordsBean {

    /**
     * Every identifier here is a String, so comparing two records' ids needs equals rather than
     * ==.
     */
    private String id;
    private String orderId;
    private String thirdUsername;
    private String stationId;
    private String round;
    private String accountId;
    /**
     * Stored as one string; no splitting or parsing is done in this class.
     */
    private String parentIds;
    private String type;
    private String gameType;
    private String gameCategory;
    private String username;
    private String bettingContent;
    /**
     * A primitive long, so a record that never had it set reads 0 rather than null; the same holds
     * for bettingTimeGmt4 and createDatetime.
     */
    private long bettingTime;
    // gmt+4时区时间
    private long bettingTimeGmt4;
    private String result;
    /**
     * Stored as given; nothing here computes it or checks it against the other fields.
     */
    private String md5Str;
    private long createDatetime;
    /**
     * winMoney, realBettingMoney, betAmountBonus, netAmountBonus, bettingMoney and beforeMoney are
     * strings that start as null; arithmetic needs parsing first, and Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on non-numeric text.
     */
    private String winMoney;
    private String realBettingMoney;
    private String betAmountBonus;
    private String netAmountBonus;
    private String playType;
    private String gameCode;
    private String tableCode;
    private String gameName;
    private String platformType;
    private String bettingMoney;
    private String beforeMoney;

    /**
     * Accessors in this run follow the alphabetical order of the field names, not the declaration
     * order above.
     */
    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getBeforeMoney() {
        return beforeMoney;
    }

    public void setBeforeMoney(String beforeMoney) {
        this.beforeMoney = beforeMoney;
    }

    public String getBetAmountBonus() {
        return betAmountBonus;
    }

    public void setBetAmountBonus(String betAmountBonus) {
        this.betAmountBonus = betAmountBonus;
    }

    public String getBettingContent() {
        return bettingContent;
    }

    public void setBettingContent(String bettingContent) {
        this.bettingContent = bettingContent;
    }

    public String getBettingMoney() {
        return bettingMoney;
    }

    public void setBettingMoney(String bettingMoney) {
        this.bettingMoney = bettingMoney;
    }

    public long getBettingTime() {
        return bettingTime;
    }

    public void setBettingTime(long bettingTime) {
        this.bettingTime = bettingTime;
    }

    /**
     * Returns a value kept apart from bettingTime; it is not derived from it, and setting one
     * leaves the other unchanged.
     */
    public long getBettingTimeGmt4() {
        return bettingTimeGmt4;
    }

    public void setBettingTimeGmt4(long bettingTimeGmt4) {
        this.bettingTimeGmt4 = bettingTimeGmt4;
    }

    public long getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    public void setGameCategory(String gameCategory) {
        this.gameCategory = gameCategory;
    }

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMd5Str() {
        return md5Str;
    }

    public void setMd5Str(String md5Str) {
        this.md5Str = md5Str;
    }

    public String getNetAmountBonus() {
        return netAmountBonus;
    }

    public void setNetAmountBonus(String netAmountBonus) {
        this.netAmountBonus = netAmountBonus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getParentIds() {
        return parentIds;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    /**
     * Returned as stored; this class does not relate it to bettingMoney.
     */
    public String getRealBettingMoney() {
        return realBettingMoney;
    }

    public void setRealBettingMoney(String realBettingMoney) {
        this.realBettingMoney = realBettingMoney;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getTableCode() {
        return tableCode;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public String getThirdUsername() {
        return thirdUsername;
    }

    public void setThirdUsername(String thirdUsername) {
        this.thirdUsername = thirdUsername;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWinMoney() {
        return winMoney;
    }

    public void setWinMoney(String winMoney) {
        this.winMoney = winMoney;
    }

    /**
     * Fields from here to the end have package access, so other classes in this package can read
     * or write them without the accessors, and they start empty or zero instead of null.
     */
    String cardValue = "";
    String chairId = "";
    long endTime = 0;
    /**
     * A float, so amounts with many decimal places are held only approximately.
     */
    float revenue = 0;
    String roomId = "";
    String sceneId = "";
    String tableId = "";
    String userCount = "";

    /**
     * getBalace and setBalace use the field declared in the block further down; Java lets methods
     * refer to fields declared later in the class.
     */
    public float getBalace() {
        return balace;
    }

    public void setBalace(float balace) {
        this.balace = balace;
    }

    public float getCurrentBet() {
        return currentBet;
    }

    public void setCurrentBet(float currentBet) {
        this.currentBet = currentBet;
    }

    /**
     * Kept apart from gameCode and gameName; the three are set independently and nothing here
     * checks that they agree.
     */
    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getLiveNetwork() {
        return liveNetwork;
    }

    public void setLiveNetwork(String liveNetwork) {
        this.liveNetwork = liveNetwork;
    }

    /**
     * progressiveBet and progressiveWin are stored independently; neither getter computes anything
     * from currentBet or balace.
     */
    public float getProgressiveBet() {
        return progressiveBet;
    }

    public void setProgressiveBet(float progressiveBet) {
        this.progressiveBet = progressiveBet;
    }

    public float getProgressiveWin() {
        return progressiveWin;
    }

    public void setProgressiveWin(float progressiveWin) {
        this.progressiveWin = progressiveWin;
    }

    public String getRnum() {
        return rnum;
    }

    public void setRnum(String rnum) {
        this.rnum = rnum;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getWindowCode() {
        return windowCode;
    }

    public void setWindowCode(String windowCode) {
        this.windowCode = windowCode;
    }

    /**
     * Second block of package-access fields, used by the accessors just above; the floats start at
     * 0 and the strings start empty.
     */
    float balace = 0;
    float currentBet = 0;
    String gameId = "";
    String liveNetwork = "";
    float progressiveBet = 0;
    float progressiveWin = 0;
    String rnum = "";
    String sessionId = "";
    String windowCode = "";


    /**
     * Returns the raw string; this class does not parse card data.
     */
    public String getCardValue() {
        return cardValue;
    }

    public void setCardValue(String cardValue) {
        this.cardValue = cardValue;
    }

    public String getChairId() {
        return chairId;
    }

    public void setChairId(String chairId) {
        this.chairId = chairId;
    }

    /**
     * Returns 0 until set, since endTime starts at 0; no code here relates it to bettingTime.
     */
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public float getRevenue() {
        return revenue;
    }

    public void setRevenue(float revenue) {
        this.revenue = revenue;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    /**
     * Returned as a String, so numeric use requires parsing first.
     */
    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    /**
     * status and statusName are set separately; no code here keeps the name matching the status.
     */
    String status = "";
    String statusName = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
