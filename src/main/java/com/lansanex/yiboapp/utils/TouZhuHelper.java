/*
 * Runs lottery order calculations and hands the results back through the Handler given to the
 * constructor. Each entry point builds a list of orders and posts it as a Message. The message's
 * what is one of the three constants and its obj is the list, so the receiver must branch on what
 * and cast obj to match. responseTouzhu queues its work on a shared pool, and startRandomBet
 * starts its own thread. startRandomBetSys computes on the caller's thread but still delivers
 * through the handler queue.
 */
package com.lansanex.yiboapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.lansanex.yiboapp.data.LHCLogic;
import com.lansanex.yiboapp.data.LotteryOrderManager;
import com.lansanex.yiboapp.data.LotteryPlayLogic;
import com.lansanex.yiboapp.data.TouzhuThreadPool;
import com.lansanex.yiboapp.entify.BallonRules;
import com.lansanex.yiboapp.entify.BcLotteryPlay;
import com.lansanex.yiboapp.entify.OfficialOrder;
import com.lansanex.yiboapp.entify.OrderDataInfo;
import com.lansanex.yiboapp.entify.PeilvOrder;
import com.lansanex.yiboapp.entify.PeilvWebResult;
import com.lansanex.yiboapp.ui.PeilvOrderActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class TouZhuHelper {
    /**
     * Message codes the handler switches on: CALCOUT_ZHUDANG_MSG and SYS_RANDOM_BET carry
     * List<OfficialOrder>, and RANDOM_BET carries List<PeilvOrder>.
     */
    public static final int CALCOUT_ZHUDANG_MSG = 256;
    public static final int RANDOM_BET = 258;
    public static final int SYS_RANDOM_BET = 257;
    /**
     * Receives every result message; sendMessage delivers to the handler's own thread, so the
     * workers here may post from background threads.
     */
    private Handler handler;

    public TouZhuHelper(Handler handler) {
        this.handler = handler;
    }

    public void responseTouzhu(final Context ctx, List<BallonRules> ballons, List<PeilvWebResult> peilvs, String czCode, String subCode, int selectBeishu) {
        // Returns at once; the order list arrives later as CALCOUT_ZHUDANG_MSG.
        TouzhuThreadPool.getInstance().addTask(new TouzhuThread(ctx, ballons, peilvs, czCode, subCode, selectBeishu));
    }


    /**
     * Pool task that holds the context only weakly, so a queued task does not keep a closed screen
     * alive; if the context has been collected by the time it runs, the task ends without posting
     * anything.
     */
    private final class TouzhuThread implements Runnable {
        private List<PeilvWebResult> peilvs;
        private WeakReference<Context> contextWeakReference;
        private List<BallonRules> ballons;
        String czCode, subCode;
        int beishu;

        TouzhuThread(Context context, List<BallonRules> ballons, List<PeilvWebResult> peilvs, String czCode, String subCode, int beishu) {
            contextWeakReference = new WeakReference<>(context);
            this.ballons = ballons;
            this.czCode = czCode;
            this.subCode = subCode;
            this.beishu = beishu;
            this.peilvs = peilvs;
        }

        @Override
        public void run() {
            if (contextWeakReference.get() == null)
                return;

            // czCode must parse as an integer, otherwise NumberFormatException ends the task and
            // no message is sent.
            List<OfficialOrder> orders = LotteryOrderManager.calcOrders(ballons, subCode, Integer.parseInt(czCode), 0.0f, 1, beishu, peilvs);
            Message msg = new Message();
            msg.obj = orders;
            msg.what = CALCOUT_ZHUDANG_MSG;
            handler.sendMessage(msg);
        }

    }

    //再来一注开始计算并显示单挂
    public void startRandomBetSys(Context context, String czCode, String subCode, List<PeilvWebResult> peilvs, String selectPrizeGroup) {
        // With no odds there is nothing to pick from, so no SYS_RANDOM_BET message is sent.
        if (peilvs == null || peilvs.isEmpty())
            return;
        RandomBetThread randomBetThread = new RandomBetThread(context, czCode, subCode, peilvs, selectPrizeGroup);
        // run() is called directly rather than on a new thread, so jianjinRandomBet executes on
        // the calling thread before this method returns; the result is still delivered through the
        // handler queue.
        randomBetThread.run();
    }


    /**
     * Holds the inputs for the random official-order pick and keeps a strong reference to the
     * context, unlike TouzhuThread.
     */
    private final class RandomBetThread implements Runnable {
        List<PeilvWebResult> peilvs;
        Context context;
        String czCode, subCode;
        String selectPrizeGroup;

        RandomBetThread(Context context, String czCode, String subCode, List<PeilvWebResult> peilvs, String selectPrizeGroup) {
            this.context = context;
            this.czCode = czCode;
            this.subCode = subCode;
            this.peilvs = peilvs;
            this.selectPrizeGroup = selectPrizeGroup;
        }

        @Override
        public void run() {
            new TypeToken<List<PeilvWebResult>>() {
            }.getType();
            List<OfficialOrder> orders = LotteryPlayLogic.jianjinRandomBet(czCode, subCode, peilvs, selectPrizeGroup);
            Message msg = new Message();
            msg.what = SYS_RANDOM_BET;
            msg.obj = orders;
            handler.sendMessage(msg);
        }
    }

    public void startRandomBet(Context context, BcLotteryPlay playDataOfRandom, int selectBeishu) {
        // A fresh thread per call; context must be a PeilvOrderActivity, because the cart list and
        // current play are read from it below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = LHCLogic.getInstance(context).getListWhenSpecialClick(playDataOfRandom, null);
                // When no map comes back for this play, nothing is sent.
                if (map != null) {
                    List<PeilvWebResult> peilvs = (List<PeilvWebResult>) map.get("datas");
                    List<PeilvOrder> orders = LHCLogic.getInstance(context).randomBet(peilvs, selectBeishu);

                    // oddCount adds the cart entries whose item type is not 1 to the odds count of
                    // every child play of the current play.
                    int oddCount = 0;
                    PeilvOrderActivity cont = (PeilvOrderActivity) context;
                    for (OrderDataInfo or : cont.listDatas) {
                        if (or.getItemType() != 1)
                            oddCount += 1;
                    }

                    for (BcLotteryPlay playData : cont.choosePlay.getChildren()) {
                        oddCount += playData.getPeilvs().size();
                    }

                    //随机选中的赔率已经存在购物车时不发送
                    if (orders.size() == 1) {
                        PeilvOrder order = orders.get(0);
                        String cpCode = order.getD();
                        String oddsName = order.getOddName();
                        for (OrderDataInfo info : cont.listDatas) {
                            // Entries are compared as one concatenated string, cpCode + oddsName
                            // against the pick's getD() + getOddName().
                            if ((info.getCpCode() + info.getOddsName()).equals(cpCode + oddsName)) {
                                if (oddCount < 0) {
                                    startRandomBet(cont, cont.choosePlay, 1);
                                }
                                return;
                            }
                        }
                    }

                    // obtainMessage reuses a pooled Message already targeted at this handler; this
                    // is reached for more than one order, or for a single order not found in the
                    // cart.
                    Message msg = handler.obtainMessage();
                    msg.obj = orders;
                    msg.what = RANDOM_BET;
                    handler.sendMessage(msg);
                }
            }
        }).start();

    }
}
