/*
 * Declares the three roles of the betting screen and the calls between them. The View renders, and
 * the Model only starts requests. Model methods return nothing; each reply comes back through the
 * Presenter's matching protected end callback, which then drives the View. A Presenter is bound to
 * its View through BasePresenter, and its onStart and onDestroy hooks are left to the subclass.
 */
package com.lansanex.yiboapp.ui.bet;

import com.lansanex.yiboapp.base.BasePresenter;
import com.lansanex.yiboapp.base.BaseView;
import com.lansanex.yiboapp.data.LotteryData;
import com.lansanex.yiboapp.entify.BcLotteryData;
import com.lansanex.yiboapp.entify.BcLotteryPlay;
import com.lansanex.yiboapp.entify.ChangLongRule;
import com.lansanex.yiboapp.entify.HonestResult;
import com.lansanex.yiboapp.entify.Meminfo;
import com.lansanex.yiboapp.entify.PeilvWebResult;
import com.lansanex.yiboapp.network.NetworkResult;

import java.util.List;

public interface BetContract {
    /**
     * In BetModle each request ends in one call back to the Presenter, with two exceptions. The
     * official odds and the CL list can answer twice, once from cache and once from the network.
     */
    interface Model {
        /**
         * 获取游戏戏列表
         *
         * @param lotType    lotCategoryType,
         * @param lotCode    playCode,
         * @param lotVersion cpVersion,
         */
        void getlotteryGamesData(String lotType, String lotCode, String lotVersion);

        /**
         * 最新开奖信息
         *
         * @param lotCode    lotCode
         * @param isFirst    isFirst
         * @param isSecond   isSecond
         * @param isThird    isThird
         */
        void getKaiJianResult(String lotCode, boolean isFirst, boolean isSecond, boolean isThird);

        /**
         * 获取倒计时数据(刷新)
         *
         * @param version
         * @param lotCode
         * @param isRefresh
         */
        void getCountDownByCpcode(String version, String lotCode, Boolean isRefresh);

        /**
         * 获取用户信息
         */
        void getUserData();

        /**
         * 获取所有赔率
         *
         * @param lotCategoryType 彩种
         * @param playCodes       二级玩法 ["ZHIXUAN_FUSHI","ZHIXUAN_DANSHI"]
         * @param cpVersion       彩种版本 CQParser使用 HKParser不用
         * @param lotCode         lotCode
         */
        void getAllOdds(String lotCategoryType, String playCodes, String cpVersion, String lotCode, BcLotteryPlay m);

        /**
         * 提交信用投注注单
         *
         * @param content 投注内容
         */
        void postPeilvBets(String content);

        /**
         * 获取官方玩法的赔率
         *
         * @param lotCategoryType
         * @param secondaryType
         * @param cpVersion
         */
        void getOfficialOdds(String lotCategoryType, String secondaryType, String cpVersion, String lotCode);

        /**
         * 获取聊天室链接
         */
        void getChatRoomLink();

        /**
         * Its result callback is not declared here. BetModle reports it through
         * BetPresenter.onGetCLListResponse with an error string and the rule list.
         */
        void getCLList();
    }

    interface View extends BaseView {

        void setTitleIndictorShow(boolean show);

        //初始化菜单栏
        void initMenuHeader();

        void initPeilvFragment();

        void initJianjinFragment();

        //打開玩法信息
        void onDrawLotMenu();

        //封盘
        void setFenpan(boolean isfp);

        void showMsg(String msg);

        //更新头部彩种
        void updateTitleAndRule(String ruleName);

        /**
         * 更新开奖视图
         *
         * @param lotteryData      list
         * @param isRefreshBalance isRefreshBalance
         */
        void upViewByLastResult(List<BcLotteryData> lotteryData, boolean isRefreshBalance);

        /**
         * 数据更新视图
         *
         * @param meminfo
         */
        void upViewByUserData(Meminfo meminfo);

        /**
         * 更新开奖选项卡
         *
         * @param data
         * @param cpTypeCode
         * @param cpVersion
         */
        void upOpenResultView(List<BcLotteryData> data, String cpTypeCode, String cpVersion);

        //展开玩法
        void updatePlayRuleExpandListView(List<BcLotteryPlay> lines, boolean isOpenPlay);

        //刷新游戏名称
        void setCurrentLotName(String name);

        //更新左边期号
        void setLeftQihao(boolean isOfficial, String qihao);

        //更新右边边期号
        void setRightQihao(boolean countDownFailed, boolean isOfficial, String currentQihao);

        void setCurrentQihaoOpenTimeTV(boolean isOfficial, String currentQihao);

        void upDateOpenTimer(long millisUntilFinished);

        void upDateDeadTimer(long currpreClosetime);

        void swtichTouzhuHeader(boolean isChecked);

        //更新投注
        void updateBottom(boolean betareashow, int selectedNumber, float totalMoney);

        void upDataPlayRuleSelected(boolean isopen, int currenctSelected, boolean manualClick);

        void updatePeilvFragmentPlayArea(BcLotteryPlay currentPlay,List<HonestResult> maxOdds);

        void onFinish();

        //设置罚停
        void showStopSaleWindow();

        //jumpBetRecordsPage
        void openBetRecordsPage();

        //random
        void startRandomBet(int currentCount);

        void switchVolume(int soundOff);

        //设置奖金
        void setJiangjinData(List<PeilvWebResult> data);

        //untoucheble
        void toggleTouzhuModeSwitchAndPlayRuleIntroduce(boolean v);

        void clearPeilvPlay();

        void setClearJiXuan();

        void onShake();

        void showLoadProgress();

        void loadKaiJianResultFailure(NetworkResult result);

        void showChangLongPlayArea(List<ChangLongRule> list);

        void dismissLoadProgress();
    }

    /**
     * Abstract so that each screen's presenter supplies the end callbacks. They are protected, so
     * only code in this package or in subclasses, such as BetModle, can deliver results.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * Left empty, so attaching a View starts nothing by itself.
         */
        @Override
        public void onAttached() {

        }

        //圖表校驗開獎結果
        protected abstract void loadKaiJianResultEnd(NetworkResult result, boolean isFirst, boolean isSecond, boolean isThird);

        /**
         * Gets the raw NetworkResult. BetModle does no parsing for the countdown, user data, bet
         * post or chat link, so success checks are left to the Presenter.
         */
        protected abstract void loadCountDownByCpcodeEnd(NetworkResult result);

        //玩法列表返回
        protected abstract void loadLotteryGamesDataEnd(String errorMsg, LotteryData data);

        protected abstract void loadUserDataEnd(NetworkResult result);

        /**
         * On success, errorMsg is empty and a parsed list is given; on failure, a message is given
         * with null. The play m passed to getAllOdds comes back unchanged, so the result can be
         * matched to it.
         */
        protected abstract void loadAllOddsEnd(String errorMsg, List<HonestResult> data, BcLotteryPlay m);

        //信用投注结果
        protected abstract void postPeilvBetsEnd(NetworkResult result);

        /**
         * BetModle passes true with a list for both a cache hit and a network success. It passes
         * false with null only when the network call fails, so this can run twice for one request.
         */
        protected abstract void loadOfficialOddsEnd(boolean isCacheData, List<PeilvWebResult> data);

        protected abstract void loadChatRoomLinkEnd(NetworkResult result);

        protected abstract void onStart();

        protected abstract void onDestroy();
    }
}
