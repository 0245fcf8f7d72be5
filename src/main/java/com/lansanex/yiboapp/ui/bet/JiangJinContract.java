/*
 * Contract tying together a betting view, a model and a presenter. The view receives ball rules,
 * messages, seekbar ranges and selection summary text, and it reports its rate back. The model
 * fetches code rank data by lottery id, and the presenter gets the outcome through
 * loadCodeRankDataEnd.
 */
package com.lansanex.yiboapp.ui.bet;

import com.lansanex.yiboapp.base.BasePresenter;
import com.lansanex.yiboapp.base.BaseView;
import com.lansanex.yiboapp.entify.BallonRules;
import com.lansanex.yiboapp.enums.LotteryInputPlayData;
import com.lansanex.yiboapp.enums.LotteryType;

import java.util.List;

public interface JiangJinContract {

    interface View extends BaseView {
        void upDateBall(List<BallonRules> ballonRules, LotteryType lotType, LotteryInputPlayData inputPlayData);

        void showMsg(String desc);

        void setCurrentSeekbar(float min, float max, float initPrize, boolean currentForward);

        float getCurrentRateback();

        void setTouZhuInfoText(String strSelectNum, String strTotalDiyMoney, String strTotalPrizeIncome);

    }

    interface Model {
        void getCodeRankData(String lotId);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }

        /**
         * Receives the fetch result; the model passes a non-empty message only when the request
         * fails.
         */
        protected abstract void loadCodeRankDataEnd(String errorMsg, String codeRankData);

    }
}
