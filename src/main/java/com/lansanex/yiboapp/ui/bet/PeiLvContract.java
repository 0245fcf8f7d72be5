/*
 * Lists what a credit-betting presenter can ask of its screen: selected totals and lists, pane and
 * adapter refreshes, bottom-bar counts and money, the seekbar rebate, the bet switch and loading
 * dialogs. Presenter binds BasePresenter to that View type.
 */
package com.lansanex.yiboapp.ui.bet;

import com.lansanex.yiboapp.base.BasePresenter;
import com.lansanex.yiboapp.base.BaseView;
import com.lansanex.yiboapp.entify.PeilvWebResult;

import java.util.List;

/**
 * MVP contract for the credit (odds) betting page.
 */
public interface PeiLvContract {

    interface View extends BaseView {
        int getTotalZhuShu();

        List<List<PeilvWebResult>> getSelectAllList();

        void showMsg(String msg);

        void showSolfKeyboard();

        void refreshPaneAndClean(boolean clean);

        void setEmptyView();

        void onPlayCleanWhenSwitchMethod();

        void refreshPeiLvAdapter();

        void firstButtonState(boolean isOpen);

        void onBottomUpdate(int totalZhuShu, float totalPayMoney);

        void refreshPlayAdapter();

        void refreshTouzhuSeekBar(float rebate);

        void isShowBetSwitchView(boolean show);

        void setMoneyText(String money);

        void showLoadDialog();

        void dismissLoadDialog();
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Left empty, so subclasses need not override it when attaching needs no setup.
         */
        @Override
        public void onAttached() {

        }
    }
}
