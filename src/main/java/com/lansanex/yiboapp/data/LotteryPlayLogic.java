/*
 * Makes one random bet for an official play without knowing that play's number format. It builds
 * many candidate bet numbers in the shapes the lottery family uses and has ZhuShuCalculator count
 * each one. It keeps those with the fewest positive bets, narrows them by position count and
 * repeated numbers, and picks one at random. The result is one order at multiple 1 and mode 1.
 */
package com.lansanex.yiboapp.data;

import com.lansanex.yiboapp.entify.OfficialOrder;
import com.lansanex.yiboapp.entify.PeilvWebResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

/**
 * Random bets of the official (prize) play.
 */
public class LotteryPlayLogic {

    /** An official bet costs 2 yuan. */
    private static final float UNIT_PRICE = 2f;
    /**
     * Drawn once per position for the word candidates.
     */
    private static final String[] DXDS = {"大", "小", "单", "双"};
    private static final int MAX_SUM = 27;
    /**
     * positions() checks these in order and takes the count at the same index, so a code
     * containing both "wu" and "er" gets 5.
     */
    private static final String[] POSITION_WORDS = {"wu", "si", "san", "er"};
    private static final int[] POSITION_COUNTS = {5, 4, 3, 2};
    private static final int TRIES = 3;
    private static final Random RANDOM = new Random();

    /**
     * One random bet of the play subCode in the lottery family czCode: random picks in the shapes
     * the play's numbers are written in (rows split by "|", numbers by ",", single entries run
     * together, sums, the odds' own names), of which one that ZhuShuCalculator counts as the
     * fewest bets is taken. selectPrizeGroup is the rebate chosen.
     */
    public static List<OfficialOrder> jianjinRandomBet(String czCode, String subCode, List<PeilvWebResult> peilvs, String selectPrizeGroup) {
        List<OfficialOrder> orders = new ArrayList<>();
        if (peilvs == null || peilvs.isEmpty()) return orders;
        int groupType;
        try {
            // czCode is taken as the numeric group type; a code that isn't a number makes no
            // order.
            groupType = Integer.parseInt(czCode);
        } catch (NumberFormatException e) {
            return orders;
        }
        List<String> candidates = candidates(LotteryGroupType.getType(groupType), peilvs);
        // fewest stays 0 until a positive count is seen. Take counts 3, 1, 0, 1, 2 in turn: 3 sets
        // fewest, 1 lowers it and clears picks, 0 is skipped, the next 1 joins, and 2 is skipped.
        // That leaves two picks of 1 bet.
        int fewest = 0;
        List<String> picks = new ArrayList<>();
        for (String candidate : candidates) {
            int count = count(groupType, subCode, candidate);
            if (count <= 0 || (fewest > 0 && count > fewest)) continue;
            if (fewest == 0 || count < fewest) {
                fewest = count;
                picks.clear();
            }
            picks.add(candidate);
        }
        // Some plays also count picks of too few or too many positions, or a number twice in a
        // row of distinct balls: the picks of as many positions as the code names (cqerfs 2,
        // qsanfs 3...) and without a repeated number come first.
        int positions = positions(subCode);
        // prefer only narrows a list whose candidates all share the same count, so the bet count
        // set below still matches whichever pick is chosen.
        picks = prefer(picks, c -> c.split("\\|").length == positions);
        picks = prefer(picks, c -> {
            List<String> numbers = Arrays.asList(c.split("[|,]"));
            return new HashSet<>(numbers).size() == numbers.size();
        });
        if (picks.isEmpty()) return orders;
        PeilvWebResult odds = peilvs.get(0);
        OfficialOrder order = new OfficialOrder();
        order.setI(odds.getCode());
        order.setOddName(odds.getNumName());
        order.setC(picks.get(RANDOM.nextInt(picks.size())));
        order.setN(fewest);
        order.setT(1);
        order.setM(1);
        order.setK(rebate(selectPrizeGroup));
        // Each bet costs UNIT_PRICE at multiple 1 in mode 1, so 2 bets give 4.0.
        order.setA(fewest * UNIT_PRICE);
        orders.add(order);
        return orders;
    }

    /**
     * Keeps the picks that pass the test, but falls back to all of them when none pass, so a
     * preference never empties the list.
     */
    private static List<String> prefer(List<String> picks, Predicate<String> test) {
        List<String> preferred = new ArrayList<>();
        for (String pick : picks) if (test.test(pick)) preferred.add(pick);
        return preferred.isEmpty() ? picks : preferred;
    }

    /**
     * A null code, or one with none of the words, gives 0. No candidate's "|" split can have
     * length 0, so prefer then keeps every pick.
     */
    private static int positions(String subCode) {
        if (subCode == null) return 0;
        for (int i = 0; i < POSITION_WORDS.length; i++) {
            if (subCode.contains(POSITION_WORDS[i])) return POSITION_COUNTS[i];
        }
        return 0;
    }

    /**
     * A candidate in a shape the calculator rejects may throw; that counts as 0 bets, so the
     * candidate is dropped.
     */
    private static int count(int groupType, String subCode, String betNum) {
        try {
            return ZhuShuCalculator.calc(groupType, subCode, betNum, 0);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Candidates are the odds' own names and every sum from 0 to MAX_SUM. For each k from 1 to the
     * family's position count they also include: k random balls joined by "|" and run together, k
     * words joined by "|", and k distinct balls sorted and joined three ways. Unlisted families
     * get only names and sums.
     */
    private static List<String> candidates(LotteryGroupType type, List<PeilvWebResult> peilvs) {
        List<String> candidates = new ArrayList<>();
        for (PeilvWebResult peilv : peilvs) candidates.add(peilv.getNumName());
        for (int sum = 0; sum <= MAX_SUM; sum++) candidates.add(String.valueOf(sum));
        List<String> balls = new ArrayList<>();
        int positions;
        switch (type) {
            case ssc:
            case ffc:
            case pcdd:
            case dpc:
                for (int n = 0; n <= 9; n++) balls.add(String.valueOf(n));
                positions = 5;
                break;
            case pk10:
                for (int n = 1; n <= 10; n++) balls.add(n < 10 ? "0" + n : String.valueOf(n));
                positions = 10;
                break;
            case syxw:
                for (int n = 1; n <= 11; n++) balls.add(n < 10 ? "0" + n : String.valueOf(n));
                positions = 8;
                break;
            case k3:
                for (int n = 1; n <= 6; n++) balls.add(String.valueOf(n));
                positions = 3;
                break;
            default:
                return candidates;
        }
        for (int k = 1; k <= positions; k++) {
            for (int t = 0; t < TRIES; t++) {
                List<String> any = new ArrayList<>();
                List<String> words = new ArrayList<>();
                for (int i = 0; i < k; i++) {
                    any.add(balls.get(RANDOM.nextInt(balls.size())));
                    words.add(DXDS[RANDOM.nextInt(DXDS.length)]);
                }
                candidates.add(String.join("|", any));
                // Two-digit draws (race cars, 11-choose-5) never repeat a number in one entry.
                if (balls.get(0).length() == 1) candidates.add(String.join("", any));
                candidates.add(String.join("|", words));
                if (k <= balls.size()) {
                    List<String> distinct = new ArrayList<>(balls);
                    Collections.shuffle(distinct, RANDOM);
                    distinct = new ArrayList<>(distinct.subList(0, k));
                    // Sorting strings keeps number order because two-digit balls are zero-padded:
                    // "02" < "09" < "10".
                    Collections.sort(distinct);
                    candidates.add(String.join("|", distinct));
                    candidates.add(String.join(",", distinct));
                    candidates.add(String.join("", distinct));
                }
            }
        }
        return candidates;
    }

    /**
     * A null or non-numeric value gives 0 rather than failing the bet, because parseFloat's
     * NullPointerException and NumberFormatException are both RuntimeExceptions.
     */
    private static float rebate(String selectPrizeGroup) {
        try {
            return Float.parseFloat(selectPrizeGroup);
        } catch (RuntimeException e) {
            return 0f;
        }
    }
}
