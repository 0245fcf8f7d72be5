/*
 * Builds at most one OfficialOrder from the balls picked on an official-play panel. It joins the
 * picks into the bet number and asks ZhuShuCalculator how many bets that number makes. It then
 * prices the order from that count, the multiple and the mode. The first odds entry supplies the
 * order's code and name.
 */
package com.lansanex.yiboapp.data;

import android.text.TextUtils;

import com.lansanex.yiboapp.entify.BallListItemInfo;
import com.lansanex.yiboapp.entify.BallonRules;
import com.lansanex.yiboapp.entify.OfficialOrder;
import com.lansanex.yiboapp.entify.PeilvWebResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the balls picked on an official-play panel into the order to send.
 */
public class LotteryOrderManager {

    /** An official bet costs 2 yuan; the mode (1 yuan, 10 jiao, 100 fen) divides it. */
    private static final float UNIT_PRICE = 2f;

    /**
     * The picks as the bet number (a row's balls joined by ",", the rows by "|"), counted with
     * ZhuShuCalculator. No order when the picks make no bet.
     */
    public static List<OfficialOrder> calcOrders(List<BallonRules> ballons, String playCode, int groupType,
                                                 float rebate, int mode, int beishu, List<PeilvWebResult> peilvs) {
        List<OfficialOrder> orders = new ArrayList<>();
        // Without picks or odds no order is built, because the order's code comes from the first
        // odds entry.
        if (ballons == null || peilvs == null || peilvs.isEmpty()) return orders;
        List<String> rows = new ArrayList<>();
        List<String> all = new ArrayList<>();
        for (BallonRules rule : ballons) {
            List<String> picked = new ArrayList<>();
            for (BallListItemInfo ball : rule.getBallonsInfo()) {
                if (ball.isSelected()) picked.add(ball.getNum());
            }
            // A row with nothing picked still adds an empty entry, so each row keeps its place:
            // rows {1,2}, {} and {5} give "1,2||5".
            rows.add(TextUtils.join(",", picked));
            all.addAll(picked);
        }
        if (all.isEmpty()) return orders;
        String betNum = TextUtils.join("|", rows);
        // ZhuShuCalculator counts 定位胆 from every pick, each a single number, split by "|".
        int count = ZhuShuCalculator.calc(groupType, playCode, "dwd".equals(playCode) ? TextUtils.join("|", all) : betNum, 0);
        if (count <= 0) return orders;
        PeilvWebResult odds = peilvs.get(0);
        OfficialOrder order = new OfficialOrder();
        order.setI(odds.getCode());
        order.setOddName(odds.getNumName());
        order.setC(betNum);
        order.setN(count);
        order.setT(beishu);
        order.setM(mode);
        order.setK(rebate);
        // Amount = bets × multiple × UNIT_PRICE / mode. For example, 3 bets at multiple 2 in mode
        // 10 cost 3 × 2 × 2 / 10 = 1.2.
        order.setA(count * beishu * UNIT_PRICE / mode);
        orders.add(order);
        return orders;
    }
}
