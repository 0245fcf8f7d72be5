/*
 * Static helpers the app's screens call for account checks, site feature switches, money and
 * number formatting, lottery result labels and small view chores. Account checks read the stored
 * accountMode through YiboPreference. Each config-based switch goes through config, which parses
 * the stored server config JSON again on every call and yields "" for anything missing or
 * unreadable. The lottery helpers work together: getNumList splits a result string,
 * getMaxNumFromLotType gives the top sum, and getBigOrSmall splits sums at their midpoint. The
 * zodiac methods map a number through getLunarYear, and the only shared state is the constant
 * zodiac string.
 */
package com.lansanex.yiboapp.utils;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.Urls;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.Meminfo;
import com.lansanex.yiboapp.enummodle.GameCategory;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Mytools {

    /** accountMode values of the logged-in member (the server's accountType). */
    public static final int ACCOUNT_MODE_AGENT = 2;
    public static final int ACCOUNT_MODE_GUEST = 6;

    /**
     * Twelve characters indexed by floorMod(..., 12) in getShenxiaoFromNumberAndBenmingYear; index
     * 0 belongs to years where year - 4 is a multiple of 12.
     */
    private static final String ZODIAC = "鼠牛虎兔龙蛇马羊猴鸡狗猪";

    /** A value of the stored server config (/native/config.do), "" when absent. */
    private static String config(Context context, String key) {
        // The JSON is parsed afresh on every call, so a config saved later is seen at once. Text
        // that fails to parse, a top level that is not an object, or a nested object under key
        // throws a RuntimeException that ends in "".
        try {
            JsonObject json = JsonParser.parseString(YiboPreference.instance(context).getSysConfig()).getAsJsonObject();
            JsonElement value = json.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static boolean isOn(Context context, String key) {
        // Only the value "on", in any letter case, counts; a missing key or any other value reads
        // as off.
        return "on".equalsIgnoreCase(config(context, key));
    }

    /** A guest (trial) account. */
    public static boolean shiwan(Context context) {
        return YiboPreference.instance(context).getAccountMode() == ACCOUNT_MODE_GUEST;
    }

    /** A guest account that the site added by hand, which may deposit and withdraw. */
    public static boolean shiwanFromManualAdd(Context context) {
        // Both checks must hold, so the manual-add flag on an account that is not a guest is
        // ignored.
        return shiwan(context) && YiboPreference.instance(context).isGuestManualAdd();
    }

    public static boolean isAccountAgent(Context context) {
        return YiboPreference.instance(context).getAccountMode() == ACCOUNT_MODE_AGENT;
    }

    /** The account type of a promotion link or registration: 1 member, 2 agent. */
    public static String getUserType(int type) {
        return type == 2 ? "代理" : "会员";
    }

    public static boolean onOrOffReal(Context context) {
        return isOn(context, "onoff_zhen_ren_yu_le");
    }

    public static boolean onOrOffDianZi(Context context) {
        return isOn(context, "onoff_dian_zi_you_yi");
    }

    public static boolean onOrOffPTDianZi(Context context) {
        return isOn(context, "onoff_pt_dian_zi");
    }

    public static boolean onOrOffQTDianZi(Context context) {
        return isOn(context, "onoff_qt_dian_zi");
    }

    public static boolean onOrOffSport(Context context) {
        return isOn(context, "onoff_sports");
    }

    public static boolean onOrOffSBSport(Context context) {
        return isOn(context, "onoff_sb_sports");
    }

    public static boolean onOrOffQipai(Context context) {
        return isOn(context, "onoff_chess");
    }

    public static boolean onOrOffEsport(Context context) {
        return isOn(context, "onoff_esport");
    }

    public static boolean onOrOffFish(Context context) {
        return isOn(context, "onoff_fishing");
    }

    public static boolean onOrOffRedPacket(Context context) {
        return isOn(context, "onoff_member_mobile_red_packet");
    }

    public static boolean onOrOffOriginalChat(Context context) {
        return isOn(context, "switch_chatroom");
    }

    public static boolean onOrOffZuihao(Context context) {
        return isOn(context, "onoff_zhui_hao");
    }

    public static boolean isOFFLottery(Context context) {
        // Unlike the isOn switches, lottery is off only when the key is explicitly "off", so a
        // missing key or unreadable config leaves it on.
        return "off".equalsIgnoreCase(config(context, "onoff_lottery_game"));
    }

    public static boolean isShowAddUsualGame(Context context) {
        return isOn(context, "switch_add_usual_game");
    }

    public static boolean isLobbyShowChessboard(Context context) {
        return isOn(context, "switch_lobby_show_chessboard");
    }

    public static String getStation_name(Context context) {
        return config(context, "station_name");
    }

    public static String getPcUrl(Context context) {
        // The context is unused; the address comes from Urls.BASE_URL alone.
        return Urls.BASE_URL;
    }

    public static String getWapUrl() {
        return Urls.BASE_URL + "/m/";
    }

    /** Official/credit badge for lotteries, the category icon for other modules. */
    public static void applyGameCategoryCircleBadge(ImageView imageView, int moduleCode, int lotVersion) {
        // Lotteries are handled before the loop, so the lottery category's own icon is never used:
        // lotVersion 1 gives one badge and any other value gives the other.
        if (moduleCode == GameCategory.LOTTERY.getModuleCode()) {
            imageView.setImageResource(lotVersion == 1 ? R.drawable.guanfang : R.drawable.xinyong);
            return;
        }
        for (GameCategory category : GameCategory.values()) {
            if (category.getModuleCode() == moduleCode) {
                imageView.setImageResource(category.getIconRes());
                return;
            }
        }
        // Reached when no category has this module code.
        imageView.setImageResource(GameCategory.UNKNOWN.getIconRes());
    }

    /** Whether the balance covers the amount; says so when it does not. */
    public static boolean checkBalance(Context context, Meminfo meminfo, double amount) {
        // A null member, or a balance that parseDouble cannot read (which it turns into 0), fails
        // for any positive amount; an equal balance passes, for example "100.00" against 100.0.
        if (meminfo == null || parseDouble(meminfo.getBalance()) < amount) {
            ToastUtils.showShort("余额不足，请先充值");
            return false;
        }
        return true;
    }

    public static double parseDouble(String s) {
        try {
            // Commas are stripped first, so "1,234.5" gives 1234.5; null, empty or non-numeric
            // text throws inside the try and yields 0.
            return Double.parseDouble(s.replace(",", "").trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String getMoney(String money) {
        return getMoney(money, false);
    }

    public static String getMoney(String money, boolean withComma) {
        return getMoney(money, withComma, 2);
    }

    /** The money with scale decimals. */
    public static String getMoney(String money, boolean withComma, int scale) {
        try {
            // Scale 2 builds "#,##0.00" with commas or "0.00" without; a scale of 0 or below drops
            // the decimal part.
            String decimals = scale > 0 ? "." + "0".repeat(scale) : "";
            // BigDecimal keeps the exact text value and DecimalFormat rounds half-even, so
            // "1234.565" with commas gives "1,234.56" and "7" gives "7.00".
            return new DecimalFormat((withComma ? "#,##0" : "0") + decimals).format(new BigDecimal(money.replace(",", "").trim()));
        } catch (RuntimeException e) {
            // Null returns "0.00" whatever the scale; unparseable text comes back unchanged.
            return money == null ? "0.00" : money;
        }
    }

    public static List<Integer> getNumList(String result) {
        List<Integer> list = new ArrayList<>();
        if (TextUtils.isEmpty(result)) return list;
        // Pieces that are not integers are skipped, so "1, 2,x,3" gives [1, 2, 3]; null or empty
        // input gives an empty list.
        for (String s : result.split(",")) {
            try {
                list.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return list;
    }

    /** The highest sum that count numbers of the lottery type (its lotType code) can make. */
    public static int getMaxNumFromLotType(int lotType, int count) {
        // Each number is taken at its highest value, so the result is count times the per-number
        // top. The default of 9 per number is the case getBigOrSmall treats as starting at 0.
        switch (lotType) {
            case 4: // 快三
                return count * 6;
            case 3: // PK拾
            case 200: // PK6
                return count * 10;
            case 5: // 11选5
                return count * 11;
            case 6: // 六合彩
            case 66:
            case 666:
                return count * 49;
            default:
                return count * 9;
        }
    }

    public static String getBigOrSmall(int lotType, int maxNum, int sum) {
        int perMax = getMaxNumFromLotType(lotType, 1);
        // perMax is the top of a single number. When it is 9, numbers start at 0; otherwise maxNum
        // / perMax recovers the count and serves as the least possible sum.
        int minNum = perMax == 9 ? 0 : maxNum / perMax;
        // Compares the sum with the midpoint of minNum and maxNum, doubled to stay in integers.
        // Three numbers of lotType 4 give maxNum 18 and minNum 3, so 11 is 大 and 10 is 小. A sum
        // exactly at the midpoint, such as 9 of 0 to 18, is 小.
        return sum * 2 > maxNum + minNum ? "大" : "小";
    }

    public static String getFirstsd(int num) {
        // Negative odd numbers also give 单, since -1 % 2 is -1, not 0.
        return num % 2 == 0 ? "双" : "单";
    }

    /** The zodiac of a six-mark number: number 1 is the year's own zodiac, counting backwards. */
    public static String getShenxiaoFromNumberAndBenmingYear(Context context, String number, int year) {
        try {
            int n = Integer.parseInt(number.trim());
            // Index of the year's own zodiac: 2024 gives floorMod(2020, 12) = 4.
            int yearIndex = Math.floorMod(year - 4, 12);
            // Each step up in number moves one zodiac back, so numbers 12 apart share a zodiac.
            // With yearIndex 4, number 2 gives index 3, and number 13 gives floorMod(-8, 12) = 4,
            // the same as number 1.
            return String.valueOf(ZODIAC.charAt(Math.floorMod(yearIndex - (n - 1), 12)));
        } catch (NumberFormatException e) {
            // Non-numeric text gives ""; the context is not used.
            return "";
        }
    }

    /** The zodiac year turns at the lunar new year: a date in January or early February before it belongs to the year before. */
    public static String getShenxiaoFromNumberAndDate(Context context, String number, long date) {
        return getShenxiaoFromNumberAndBenmingYear(context, number, getLunarYear(date));
    }

    /** The Gregorian year in which the lunar year of the date began (Chinese extended year 4661 began in 2024). */
    public static int getLunarYear(long date) {
        // Subtracting 2637 turns the extended year into that Gregorian year, so a January date
        // before the lunar new year still yields the year before.
        return new ChineseCalendar(new Date(date)).get(ChineseCalendar.EXTENDED_YEAR) - 2637;
    }

    /** A countdown in milliseconds as "HH : mm : ss". */
    public static String getTimeStr(long millis) {
        // Negative input clamps to 0, and hours do not wrap: 3,725,000 ms gives "01 : 02 : 05" and
        // 90,000,000 ms gives "25 : 00 : 00".
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.ROOT, "%02d : %02d : %02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A date ("yyyy-MM-dd") or minute ("yyyy-MM-dd HH:mm") completed to seconds. */
    public static String getTimeSS(String time) {
        if (time == null) return "";
        String t = time.trim();
        // Only the lengths of the two short forms are checked, not their content; any other
        // length, including a full time with seconds, passes through trimmed.
        if (t.length() == 10) return t + " 00:00:00";
        if (t.length() == 16) return t + ":00";
        return t;
    }

    /** Whether the end time is not before the start time; says so when it is. */
    public static boolean isEndTimeBig(Context context, String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        try {
            // Equal times pass; only an end strictly before the start shows the toast and returns
            // false.
            if (format.parse(getTimeSS(endTime)).before(format.parse(getTimeSS(startTime)))) {
                ToastUtils.showShort("结束时间不能小于开始时间");
                return false;
            }
        } catch (ParseException | NullPointerException e) {
            // Text that cannot be parsed, including null, which getTimeSS turns into "", lets the
            // check pass.
            return true;
        }
        return true;
    }

    public static void setLotteryStatus(int status, TextView textView) {
        switch (status) {
            case 1:
                textView.setText("未开奖");
                break;
            case 2:
                textView.setText("已中奖");
                break;
            case 3:
                textView.setText("未中奖");
                break;
            case 4:
                textView.setText("已撤单");
                break;
            default:
                // Any other status clears the text, so the view never keeps a previous label.
                textView.setText("");
        }
    }

    public static void hintKbTwo(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from view, so hiding works only while that view is attached to a
        // window.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Input (single-entry) plays have no quick/normal mode and no hot-cold or missing counts. */
    private static boolean isInputPlay(String playCode) {
        // A play counts as input play only by its "ds" suffix; a null code does not, so both
        // methods below return true for it.
        return playCode != null && playCode.endsWith("ds");
    }

    public static boolean showFaseNormal(Context context, String playCode) {
        // The context is unused; this method and showCoolMissing are both just the negation of
        // isInputPlay.
        return !isInputPlay(playCode);
    }

    public static boolean showCoolMissing(Context context, String playCode) {
        return !isInputPlay(playCode);
    }

    /** Writes the app's log to a file under the log folder. */
    public static void produceLog(Context context) {
        String path = Utils.createFilepath(Utils.DIR_CATEGORY.LOG, "log.txt");
        try {
            // logcat -d dumps the current buffer to path and exits. exec starts it without
            // waiting, so the toast appears before the file is known to be complete.
            Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-f", path});
            ToastUtils.showShort("日志已保存：" + path);
        } catch (IOException e) {
            // Only a failure to start the process lands here; errors from logcat itself are not
            // seen.
            ToastUtils.showShort("日志保存失败");
        }
    }
}
