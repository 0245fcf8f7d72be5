/*
 * One instance per bet page holds the state that ties the switch bar, the board and the order
 * count together: playCode and specialPlay from handle_lhc_special_play, the switch-bar choices in
 * indexList, the 胆 count and the odds. A page binds its views, gives the odds, calls
 * handle_lhc_special_play on each play chosen, then calls getListWhenSpecialClick for the board. A
 * pick on the switch bar updates the titles and tells PlayButtonDelegate, so the page builds the
 * board again. find_bet_unpass_msg checks a selection, calcOrder turns it into orders, and
 * randomBet makes orders without a selection.
 */
package com.lansanex.yiboapp.data;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.entify.BcLotteryPlay;
import com.lansanex.yiboapp.entify.HonestResult;
import com.lansanex.yiboapp.entify.PeilvOrder;
import com.lansanex.yiboapp.entify.PeilvWebResult;
import com.lansanex.yiboapp.helper.LotteryHelper;
import com.lansanex.yiboapp.utils.Mytools;

import crazy_wrapper.Crazy.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The credit-play (odds) rules of the bet page. The six-mark plays 连码, 合肖 and 自选不中 build their
 * number board from the switch bar: the left button picks the sub play (三中二, 二肖, 五不中...), the
 * right one 复式 or 胆拖 for 连码. A selection of a combination play makes one order per
 * combination of its numbers; any other selection one order per picked cell.
 */
public class LHCLogic {

    /**
     * Told the sub play index and the mode index after every pick on the switch bar.
     */
    public interface PlayButtonDelegate {
        void onPlayButtonClick(int index0, int index1);
    }

    private static final String LM = "lm";
    private static final String HX = "hx";
    private static final String[] MODES = {"复式", "胆拖"};
    /** More numbers make too many combinations; the bet page stops counting 连码 there too. */
    private static final int MAX_COMBINATION_NUMBERS = 12;
    /**
     * The money of every order randomBet makes.
     */
    private static final float RANDOM_BET_MONEY = 2f;
    /** 三中二, 二全中, 二中特, 五不中, 二肖, 三连肖, 二连尾...: the leading numeral is how many numbers make one bet. */
    private static final Pattern COMBINATION_NAME = Pattern.compile("^(十[一二]?|[二三四五六七八九])(肖|连肖|连尾|尾连|全中|中二|中特|不中)");
    /**
     * A numeral's position plus one is its value: 一 is 1, 九 is 9, 十 is 10.
     */
    private static final String NUMERALS = "一二三四五六七八九十";

    private static LHCLogic instance;

    private final Context context;
    private final Random random = new Random();
    private final List<Integer> indexList = new ArrayList<>();
    /**
     * The switch-bar code when the chosen play is a switch-bar play, else the play's own code, or
     * empty for null.
     */
    public String playCode = "";
    private String playName = "";
    /**
     * Null for any other play, which turns off the switch-bar buttons and their titles.
     */
    private BcLotteryPlay specialPlay;
    private List<HonestResult> odds;
    private long lhcServerBetTime;
    private int fixFirstNumCount;
    /**
     * True for the hx play, or for any other play whose children's cells carry help numbers.
     */
    private boolean singleLineLayout;
    private View switchBar;
    private TextView txtLeft, txtRight;
    private PlayButtonDelegate playButtonDelegate;

    private LHCLogic(Context context) {
        this.context = context;
    }

    public static LHCLogic getInstance(Context context) {
        return getInstance(context, false);
    }

    /** renew: a new bet page starts with a fresh instance. */
    public static synchronized LHCLogic getInstance(Context context, boolean renew) {
        // Keeps only the application context, which is used for resources and zodiac lookups.
        if (renew || instance == null) instance = new LHCLogic(context.getApplicationContext());
        return instance;
    }

    public void setOdds(List<HonestResult> odds) {
        this.odds = odds;
    }

    /** The server time of the six-mark bet, which fixes the zodiac year; 0 uses the clock. */
    public void setLhcServerBetTime(long lhcServerBetTime) {
        this.lhcServerBetTime = lhcServerBetTime;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public void setPlayButtonDelegate(PlayButtonDelegate playButtonDelegate) {
        this.playButtonDelegate = playButtonDelegate;
    }

    /** In 胆拖 the first numbers picked are kept in every combination. */
    public void setFixFirstNumCountWhenLHC(int fixFirstNumCount) {
        this.fixFirstNumCount = fixFirstNumCount;
    }

    public boolean isSingleLineLayout() {
        return singleLineLayout;
    }

    /** The switch bar's choices: [sub play, mode]; empty means the first of each. */
    public List<Integer> getIndexList() {
        return indexList;
    }

    /**
     * Resets both choices and the 胆 count, so the next bet starts from the first sub play in 复式.
     */
    public void clearAfterBetSuccess() {
        indexList.clear();
        fixFirstNumCount = 0;
    }

    public void bindViews(View layout, boolean clearMini) {
        if (layout == null) return;
        switchBar = layout.findViewById(R.id.switch_bar);
        txtLeft = layout.findViewById(R.id.txtLeft);
        txtRight = layout.findViewById(R.id.txtRight);
        if (clearMini) indexList.clear();
        // Both buttons open choose; index 0 picks the sub play, 1 the mode.
        txtLeft.setOnClickListener(v -> choose(v, 0));
        txtRight.setOnClickListener(v -> choose(v, 1));
    }

    public void setSwitchBarVisible(boolean visible) {
        if (switchBar != null) switchBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void initializeIndexTitle() {
        indexList.clear();
        // Choices are cleared even when no views are bound yet.
        if (txtLeft == null) return;
        txtLeft.setText("");
        txtRight.setText("");
    }

    /** Takes the play just chosen; true when its numbers are built with the switch bar. */
    public boolean handle_lhc_special_play(String code, String parentCode, BcLotteryPlay play) {
        String special = specialCode(code, parentCode);
        // A switch-bar play may be recognised by its own code or its parent's; its own code is
        // tried first.
        playCode = special != null ? special : nz(code);
        playName = play.getName();
        // A new play starts over with no 胆 kept.
        fixFirstNumCount = 0;
        specialPlay = special != null ? play : null;
        singleLineLayout = special != null ? HX.equals(special) : hasHelpNumber(play);
        // Titles show at once, using the choices still held in indexList.
        updateTitles();
        return special != null;
    }

    /**
     * The board of a play: "datas" the plays to show (for a switch-bar play, the numbers or zodiacs
     * of the sub play chosen, each with its odds), "fixFirstCount" the 胆 count in 胆拖. Null when
     * the play has nothing to bet on.
     */
    public Map<String, Object> getListWhenSpecialClick(BcLotteryPlay play, List<HonestResult> currentOdds) {
        if (play == null) return null;
        List<HonestResult> allOdds = currentOdds != null ? currentOdds : odds;
        Map<String, Object> result = new HashMap<>();
        String special = specialCode(play.getCode(), play.getParentCode());
        if (special == null) {
            // Any other play shows its children, or itself when it has none, with no 胆.
            result.put("datas", isEmpty(play.getChildren()) ? Collections.singletonList(play) : play.getChildren());
            result.put("fixFirstCount", 0);
            return result;
        }
        List<PeilvWebResult> options = options(play, allOdds);
        // No sub play at all means nothing to bet on.
        if (options.isEmpty()) return null;
        // A stale choice past the end falls to the last sub play: choice 5 with 3 sub plays picks
        // index 2.
        PeilvWebResult option = options.get(Math.min(index(0), options.size() - 1));
        BcLotteryPlay data = new BcLotteryPlay();
        data.setCode(option.getPlayCode());
        data.setParentCode(nz(play.getCode()));
        data.setName(option.getNumName());
        data.setLotType(play.getLotType());
        // For hx, the board is the twelve zodiacs; otherwise it is the numbers 01 to 49, each a
        // copy of the sub play's odds cell.
        data.setPeilvs(cells(option, HX.equals(special)));
        int need = combinationCount(option.getNumName());
        result.put("datas", new ArrayList<>(Collections.singletonList(data)));
        // Only 连码 in 胆拖 mode keeps 胆. 三中二 needs 3 numbers, so the first 2 picked stay in every
        // bet.
        result.put("fixFirstCount", LM.equals(special) && index(1) == 1 && need > 1 ? need - 1 : 0);
        return result;
    }

    /** Why the selection of one sub play can't be bet, or "" when it can. */
    public String find_bet_unpass_msg(List<PeilvWebResult> list, String itemName) {
        if (list == null || list.isEmpty()) return "";
        PeilvWebResult first = list.get(0);
        String name = itemName != null ? itemName : first.getItemName();
        // Cells for which isZuxuan holds are checked by LotteryHelper instead.
        if (isZuxuan(first)) return LotteryHelper.checkZuxuanValid(list);
        int need = combinationCount(name);
        // A play without combinations has no count limit.
        if (need <= 0) return "";
        if (list.size() < need) return "至少选择" + need + "个号码";
        // The cap is 12, raised to need if a play needs more; 13 numbers for 三中二 give 最多只能选择12个号码.
        int max = Math.max(MAX_COMBINATION_NUMBERS, need);
        if (list.size() > max) return "最多只能选择" + max + "个号码";
        return "";
    }

    /** The orders of the selection of one sub play; none while it can't be bet. */
    public List<PeilvOrder> calcOrder(List<PeilvWebResult> list) {
        List<PeilvOrder> orders = new ArrayList<>();
        if (list == null || list.isEmpty()) return orders;
        PeilvWebResult first = list.get(0);
        if (isZuxuan(first)) return LotteryHelper.calcZuxuanOrder(list);
        int need = combinationCount(first.getItemName());
        // Each cell is one order, with its own money and play name.
        if (need <= 0) {
            for (PeilvWebResult cell : list) {
                orders.add(order(Collections.singletonList(cell), cell.getNumName(), cell.getInputMoney(), cell.getCurrentSelectPlayName()));
            }
            return orders;
        }
        // A selection that fails the count check makes no orders at all.
        if (!find_bet_unpass_msg(list, null).isEmpty()) return orders;
        List<Integer> byClick = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) byClick.add(i);
        // byClick holds list positions in the order the cells were picked, so the 胆 are the
        // earliest picks.
        Collections.sort(byClick, (a, b) -> Integer.compare(list.get(a).getSelectedPosSortWhenClick(), list.get(b).getSelectedPosSortWhenClick()));
        // The 胆 count is used only when it lies between 1 and need - 1, such as 2 of 3 for 三中二. A
        // count of 0, or of need or more, means plain 复式.
        int dan = fixFirstNumCount > 0 && fixFirstNumCount < need ? fixFirstNumCount : 0;
        StringBuilder prefix = new StringBuilder();
        List<Integer> tuo = new ArrayList<>();
        for (int k = 0; k < byClick.size(); k++) {
            if (k < dan) prefix.append(byClick.get(k)).append(',');
            else tuo.add(byClick.get(k));
        }
        // The remaining positions go back into list order before combining.
        Collections.sort(tuo);
        String[] items = new String[tuo.size()];
        for (int k = 0; k < items.length; k++) items[k] = tuo.get(k) + ",";
        List<String> combinations = new ArrayList<>();
        // Asks for need - dan of the tuo positions, with the 胆 positions passed as the prefix.
        ZhuxuanLogic.combination(items, need - dan, combinations, prefix.toString());
        for (String combination : combinations) {
            List<Integer> indexes = new ArrayList<>();
            // Each result is read as comma-separated positions; split drops the empty piece that a
            // trailing comma leaves.
            for (String index : combination.split(",")) indexes.add(Integer.parseInt(index));
            // Sorted so each order lists its cells in list order, whatever the pick order was.
            Collections.sort(indexes);
            List<PeilvWebResult> cells = new ArrayList<>();
            for (int index : indexes) cells.add(list.get(index));
            // Every combination takes the first cell's money and play name.
            orders.add(order(cells, first.getItemName(), first.getInputMoney(), first.getCurrentSelectPlayName()));
        }
        return orders;
    }

    /**
     * count random orders from the boards in datas (plays with their odds, or the odds cells of
     * one play): a combination play takes as many random cells as one bet needs.
     */
    public List<PeilvOrder> randomBet(List<?> datas, int count) {
        List<PeilvOrder> orders = new ArrayList<>();
        if (datas == null) return orders;
        // Keyed by name in first-seen order. A later play with the same name replaces the earlier
        // board, while loose cells with the same name add to one board.
        Map<String, List<PeilvWebResult>> boards = new LinkedHashMap<>();
        for (Object data : datas) {
            if (data instanceof BcLotteryPlay) {
                BcLotteryPlay play = (BcLotteryPlay) data;
                if (!isEmpty(play.getPeilvs())) boards.put(nz(play.getName()), play.getPeilvs());
            } else if (data instanceof PeilvWebResult) {
                PeilvWebResult cell = (PeilvWebResult) data;
                // Cells without an item name are grouped under the current play name.
                String name = cell.getItemName() == null || cell.getItemName().isEmpty() ? playName : cell.getItemName();
                if (!boards.containsKey(name)) boards.put(name, new ArrayList<>());
                boards.get(name).add(cell);
            }
        }
        if (boards.isEmpty()) return orders;
        List<String> names = new ArrayList<>(boards.keySet());
        for (int n = 0; n < count; n++) {
            // Each order picks a board at random, with every board equally likely.
            String name = names.get(random.nextInt(names.size()));
            List<PeilvWebResult> cells = boards.get(name);
            int need = combinationCount(name);
            if (need <= 0) {
                PeilvWebResult cell = cells.get(random.nextInt(cells.size()));
                orders.add(order(Collections.singletonList(cell), cell.getNumName(), RANDOM_BET_MONEY, playName));
            } else if (cells.size() >= need) {
                List<Integer> indexes = new ArrayList<>();
                for (int i = 0; i < cells.size(); i++) indexes.add(i);
                // Shuffling and taking the first need positions picks need different cells;
                // sorting then restores board order.
                Collections.shuffle(indexes, random);
                indexes = new ArrayList<>(indexes.subList(0, need));
                Collections.sort(indexes);
                List<PeilvWebResult> picked = new ArrayList<>();
                for (int index : indexes) picked.add(cells.get(index));
                orders.add(order(picked, name, RANDOM_BET_MONEY, playName));
            }
        }
        return orders;
    }

    private static PeilvOrder order(List<PeilvWebResult> cells, String oddName, float money, String playName) {
        List<String> numbers = new ArrayList<>();
        // Codes are deduplicated in first-seen order, so cells sharing a code give it once, while
        // every number is kept.
        LinkedHashSet<String> codes = new LinkedHashSet<>();
        for (PeilvWebResult cell : cells) {
            numbers.add(cell.getNumName());
            codes.add(cell.getCode());
        }
        PeilvOrder order = new PeilvOrder();
        order.setI(nz(cells.get(0).getPlayCode()));
        order.setC(String.join(",", numbers));
        order.setD(String.join(",", codes));
        order.setA(money);
        order.setE(nz(playName));
        order.setOddName(nz(oddName));
        return order;
    }

    /** How many numbers one bet of the sub play takes; 0 when each cell is a bet of its own. */
    static int combinationCount(String name) {
        if (name == null) return 0;
        // 特串 always takes 2 numbers.
        if (name.startsWith("特串")) return 2;
        Matcher m = COMBINATION_NAME.matcher(name);
        // lookingAt anchors only at the start, so any text after the suffix is ignored.
        if (!m.lookingAt()) return 0;
        String numeral = m.group(1);
        // 五不中 gives 5, a name starting 十一 gives 10 + 1 = 11, 十二肖 gives 10 + 2 = 12, and a bare 十
        // gives 10.
        return numeral.startsWith("十") ? 10 + (numeral.length() > 1 ? NUMERALS.indexOf(numeral.charAt(1)) + 1 : 0)
                : NUMERALS.indexOf(numeral.charAt(0)) + 1;
    }

    private static boolean isZuxuan(PeilvWebResult cell) {
        return "zuxuansan".equalsIgnoreCase(cell.getParentCode()) || "zuxuanliu".equalsIgnoreCase(cell.getParentCode());
    }

    private static String specialCode(String code, String parentCode) {
        if (isSpecialPlayCode(code)) return code;
        return isSpecialPlayCode(parentCode) ? parentCode : null;
    }

    private static boolean isSpecialPlayCode(String code) {
        return UsualMethod.isSpeicalLHCPlayCode(code);
    }

    /** The sub plays of a switch-bar play: a child per sub play, or one child with an odds cell per sub play. */
    private static List<PeilvWebResult> options(BcLotteryPlay play, List<HonestResult> odds) {
        List<PeilvWebResult> options = new ArrayList<>();
        List<BcLotteryPlay> children = isEmpty(play.getChildren()) ? Collections.singletonList(play) : play.getChildren();
        for (BcLotteryPlay child : children) {
            // A child without cells of its own takes those of the odds entry with its code.
            List<PeilvWebResult> peilvs = isEmpty(child.getPeilvs()) ? oddsOf(child.getCode(), odds) : child.getPeilvs();
            if (peilvs.isEmpty()) {
                // When no odds are found, a bare option with the child's code and name still shows
                // in the list.
                PeilvWebResult option = new PeilvWebResult();
                option.setCode(nz(child.getCode()));
                option.setPlayCode(nz(child.getCode()));
                option.setNumName(nz(child.getName()));
                options.add(option);
            } else if (peilvs.size() == 1 || combinationCount(child.getName()) > 0) {
                options.add(copy(peilvs.get(0), nz(child.getName()), null));
            } else {
                // Otherwise every cell becomes an option named by its own number name.
                for (PeilvWebResult peilv : peilvs) options.add(copy(peilv, nz(peilv.getNumName()), null));
            }
        }
        return options;
    }

    private static List<PeilvWebResult> oddsOf(String code, List<HonestResult> odds) {
        if (odds != null) {
            for (HonestResult result : odds) {
                // The first entry with this code and non-null odds wins.
                if (result.getCode() != null && result.getCode().equals(code) && result.getOdds() != null) return result.getOdds();
            }
        }
        return Collections.emptyList();
    }

    /** The board of a sub play: the twelve zodiacs with their numbers this year, or the numbers 01 to 49. */
    private List<PeilvWebResult> cells(PeilvWebResult option, boolean zodiacs) {
        List<PeilvWebResult> cells = new ArrayList<>();
        if (zodiacs) {
            // The server bet time when known, else the device clock.
            long time = lhcServerBetTime > 0 ? lhcServerBetTime : System.currentTimeMillis();
            Map<String, StringBuilder> numbers = new HashMap<>();
            for (int n = 1; n <= 49; n++) {
                // Zero-padded to two digits, so 1 becomes 01.
                String number = n < 10 ? "0" + n : String.valueOf(n);
                String zodiac = Mytools.getShenxiaoFromNumberAndDate(context, number, time);
                if (!numbers.containsKey(zodiac)) numbers.put(zodiac, new StringBuilder());
                StringBuilder sb = numbers.get(zodiac);
                sb.append(sb.length() > 0 ? "," : "").append(number);
            }
            // Zodiacs follow the order of the shengxiao_str array; a zodiac that got no number has
            // a null help number.
            for (String zodiac : context.getResources().getStringArray(R.array.shengxiao_str)) {
                StringBuilder sb = numbers.get(zodiac);
                cells.add(copy(option, zodiac, sb == null ? null : sb.toString()));
            }
        } else {
            for (int n = 1; n <= 49; n++) cells.add(copy(option, n < 10 ? "0" + n : String.valueOf(n), null));
        }
        return cells;
    }

    private static PeilvWebResult copy(PeilvWebResult o, String numName, String helpNumber) {
        // A fresh cell for each board slot, with null texts replaced by empty ones and the odds
        // copied over.
        return new PeilvWebResult(nz(o.getCode()), nz(o.getPlayCode()), nz(o.getParentCode()), numName, nz(o.getLotType()),
                o.getMaxOdds(), o.getMinOdds(), o.getSecondMaxOdds(), o.getSecondMinodds(), o.getRakeback(),
                o.getCurrentOdds(), o.getCurrentSecondOdds(), o.getCurrentMinOdds(), helpNumber);
    }

    private static boolean hasHelpNumber(BcLotteryPlay play) {
        // Only the children's cells count, so a play without children gives false.
        if (play.getChildren() == null) return false;
        for (BcLotteryPlay child : play.getChildren()) {
            if (child.getPeilvs() == null) continue;
            for (PeilvWebResult peilv : child.getPeilvs()) {
                if (peilv.getHelpNumber() != null && !peilv.getHelpNumber().isEmpty()) return true;
            }
        }
        return false;
    }

    private int index(int which) {
        return which < indexList.size() ? indexList.get(which) : 0;
    }

    private void choose(View view, int which) {
        // Inactive until handle_lhc_special_play has chosen a switch-bar play.
        if (specialPlay == null) return;
        String[] items;
        if (which == 0) {
            List<PeilvWebResult> options = options(specialPlay, odds);
            items = new String[options.size()];
            for (int i = 0; i < items.length; i++) items[i] = options.get(i).getNumName();
        } else {
            items = MODES;
        }
        // With no sub plays, there is no sheet to show.
        if (items.length == 0) return;
        ActionSheetDialog dialog = new ActionSheetDialog(view.getContext(), items, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL((parent, v, position, id) -> {
            dialog.dismiss();
            while (indexList.size() <= which) indexList.add(0);
            indexList.set(which, position);
            updateTitles();
            // The page hears both current choices, with 0 for one not picked yet.
            if (playButtonDelegate != null) playButtonDelegate.onPlayButtonClick(index(0), index(1));
        });
    }

    private void updateTitles() {
        if (txtLeft == null || specialPlay == null) return;
        List<PeilvWebResult> options = options(specialPlay, odds);
        txtLeft.setText(options.isEmpty() ? "" : options.get(Math.min(index(0), options.size() - 1)).getNumName());
        // The mode button shows only for the lm play; playCode holds the switch-bar code here.
        boolean modes = LM.equals(playCode);
        txtRight.setVisibility(modes ? View.VISIBLE : View.GONE);
        // Clamped, so a mode index past 胆拖 still shows 胆拖.
        txtRight.setText(modes ? MODES[Math.min(index(1), MODES.length - 1)] : "");
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
