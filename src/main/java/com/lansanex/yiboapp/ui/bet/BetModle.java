/*
 * Runs the betting screen's network and cache work and reports each outcome to a BetPresenter.
 * Plain requests go through HttpUtil to /native endpoints. Each hands its NetworkResult, or a
 * parsed object plus an error string, to the matching presenter callback. Odds and the CL list
 * read CacheRepository first on an IO thread, observed on the main thread. They then always query
 * the server, save the fresh JSON back to the cache and pass the parsed list on. One request field
 * is shared by the three remote fetches, so starting any of them cancels whichever one is still
 * pending.
 */
package com.lansanex.yiboapp.ui.bet;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.CacheRepository;
import com.lansanex.yiboapp.data.LotteryData;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.BcLotteryPlay;
import com.lansanex.yiboapp.entify.ChangLongRule;
import com.lansanex.yiboapp.entify.HonestResult;
import com.lansanex.yiboapp.entify.PeilvWebResult;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpCallBack;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.network.NetworkResult;

import crazy_wrapper.Crazy.request.CrazyRequest;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;

public class BetModle implements BetContract.Model {

    private Context ctx;
    /**
     * Typed as BetPresenter rather than the contract Presenter because getCLList reports through
     * onGetCLListResponse, which the contract does not declare.
     */
    private BetPresenter mPresenter;
    /**
     * Holds the latest odds or CL fetch, kept only so the next such fetch can cancel it. Other
     * requests are not stored.
     */
    private CrazyRequest request;

    public BetModle(Context ctx, BetPresenter presenter) {
        this.ctx = ctx;
        this.mPresenter = presenter;
    }

    @Override
    public void getlotteryGamesData(String lotCategoryType, String playCode, String cpVersion) {
        ApiParams params = new ApiParams();
        params.put("lotType", lotCategoryType);
        params.put("lotCode", playCode);
        params.put("lotVersion", cpVersion);
        HttpUtil.get(ctx, "/native/getGamePlays.do", params, true, ctx.getString(R.string.acquire_lottery_playing), result -> {
            String errorMsg;
            LotteryData data;
            if (result.isSuccess()) {
                // The reply's access token is saved before the play data is parsed.
                YiboPreference.instance(ctx).setToken(result.getAccessToken());
                data = new Gson().fromJson(result.getContent(), LotteryData.class);
                errorMsg = "";
            } else {
                errorMsg = result.getMsg("获取玩法失败");
                data = null;
            }
            // Exactly one callback per request: an empty errorMsg with data, or a message with
            // null.
            mPresenter.loadLotteryGamesDataEnd(errorMsg, data);
        });
    }

    @Override
    public void getKaiJianResult(String playCode, boolean isLottery, boolean showLoading, boolean isSwitchLottery) {
        ApiParams params = new ApiParams();
        params.put("lotCode", playCode);
        // Asks for the 30 latest results. The three flags are not sent; they only travel back to
        // loadKaiJianResultEnd.
        params.put("pageSize", 30);
        HttpUtil.get(ctx, "/native/lastResult.do", params, false, result -> mPresenter.loadKaiJianResultEnd(result, isLottery, showLoading, isSwitchLottery));
    }

    @Override
    public void getCountDownByCpcode(String cpVersion, String playCode, Boolean showLoading) {
        ApiParams params = new ApiParams();
        params.put("lotCode", playCode);
        params.put("version", cpVersion);
        // showLoading fills the slot where getlotteryGamesData passes true along with its progress
        // text.
        HttpUtil.get(ctx, "/native/getCountDown.do", params, showLoading, "倒计时刷新中", result -> mPresenter.loadCountDownByCpcodeEnd(result));
    }

    @Override
    public void getUserData() {
        // nextDouble is below 1, so the product stays below 9e15 and the sum always has 16 digits,
        // from 1000000000000000 to 9999999999999999. For example, 0.5 gives 4500000000000000 +
        // 1000000000000000 = 5500000000000000.
        long times = (long) Math.floor(new Random().nextDouble() * 9e15) + 1000000000000000L;//16位随机数
        ApiParams params = new ApiParams();
        params.put("times", times);
        HttpUtil.postForm(ctx, "/native/meminfo.do", params, false, result -> mPresenter.loadUserDataEnd(result));
    }

    @Override
    public void getAllOdds(String lotCategoryType, String secondaryType, String cpVersion, String lotCode, BcLotteryPlay m) {
        CacheRepository.getInstance()
                .loadCreditPlayOdds(ctx, lotCategoryType, secondaryType, cpVersion, lotCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<HonestResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<HonestResult> honestResults) {
                        // The cached list is not delivered. A hit only makes the remote fetch run
                        // with false, and the presenter sees just the network result.
                        fetchCreditOddsFromRemote(false, lotCategoryType, secondaryType, cpVersion, lotCode, m);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On a miss or read error, the fetch runs with true, in the slot that
                        // getCountDownByCpcode fills with showLoading.
                        fetchCreditOddsFromRemote(true, lotCategoryType, secondaryType, cpVersion, lotCode, m);
                    }
                });
    }

    private void fetchCreditOddsFromRemote(boolean isCacheData, String lotCategoryType, String secondaryType, String cpVersion, String lotCode, BcLotteryPlay m) {
        // Cancels the fetch stored in request if it is not cancelled yet. That field is shared
        // with the official odds and CL fetches, so any of them can be cancelled here.
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
        ApiParams params = new ApiParams();
        params.put("playCodes", secondaryType);
        params.put("lotCode", lotCode);
        params.put("lotType", lotCategoryType);
        params.put("version", cpVersion);
        request = HttpUtil.get(ctx, "/native/getAllOdds.do", params, isCacheData, ctx.getString(R.string.get_peilv_recording), 120000, false, result -> {
            String errorMsg;
            List<HonestResult> data;
            if (result.isSuccess()) {
                // The raw JSON is cached under the same four keys that loadCreditPlayOdds reads,
                // before parsing, so the next getAllOdds call finds it.
                CacheRepository.getInstance().saveCreditPlayOdds(ctx, lotCategoryType, secondaryType, cpVersion, lotCode, result.getContent());
                data = new Gson().fromJson(result.getContent(), new TypeToken<List<HonestResult>>() {
                }.getType());
                errorMsg = "";
            } else {
                data = null;
                errorMsg = result.getMsg(ctx.getString(R.string.acquire_peilv_fail));
            }
            mPresenter.loadAllOddsEnd(errorMsg, data, m);
        });
    }

    @Override
    public void postPeilvBets(String postData) {
        ApiParams params = new ApiParams();
        params.put("data", postData);
        HttpUtil.postForm(ctx, "/native/honest_bets.do", params, true, ctx.getString(R.string.bet_ongoing), result -> mPresenter.postPeilvBetsEnd(result));
    }

    @Override
    public void getOfficialOdds(String lotCategoryType, String playCode, final String cpVersion, String lotCode) {
        CacheRepository.getInstance()
                .loadOfficialPlayOdds(ctx, lotCategoryType, playCode, cpVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<PeilvWebResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<PeilvWebResult> peilvWebResultList) {
                        // Cached odds reach the presenter at once. The network refresh may then
                        // call it a second time with fresh data.
                        mPresenter.loadOfficialOddsEnd(true, peilvWebResultList);
                        fetchOfficialOddsFromRemote(false, lotCategoryType, playCode, cpVersion, lotCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        fetchOfficialOddsFromRemote(true, lotCategoryType, playCode, cpVersion, lotCode);
                    }
                });
    }

    private void fetchOfficialOddsFromRemote(boolean isCacheData, final String lotCategoryType, final String playCode, final String cpVersion, final String lotCode) {
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
        ApiParams params = new ApiParams();
        params.put("playCode", playCode);
        params.put("lotCode", lotCode);
        params.put("lotType", lotCategoryType);
        params.put("version", cpVersion);
        request = HttpUtil.get(ctx, "/native/getOdds.do", params, isCacheData, ctx.getString(R.string.get_peilv_recording), 120000, result -> {
            if (result.isSuccess()) {
                CacheRepository.getInstance().saveOfficialPlayOdds(ctx, lotCategoryType, playCode, cpVersion, lotCode, result.getContent());
                List<PeilvWebResult> peilvWebResults = new Gson().fromJson(result.getContent(), new TypeToken<List<PeilvWebResult>>() {
                }.getType());
                // Success reports true, the same flag as a cache hit; only a failure reports false
                // with null.
                mPresenter.loadOfficialOddsEnd(true, peilvWebResults);
            } else {
                mPresenter.loadOfficialOddsEnd(false, null);
            }
        });
    }

    @Override
    public void getChatRoomLink() {
        // No parameters are sent, and the raw result is handed over for the presenter to inspect.
        HttpUtil.get(ctx, "/native/chatroom_link.do", null, true, "正在获取聊天室链接...", new HttpCallBack() {

            @Override
            public void receive(NetworkResult result) {
                mPresenter.loadChatRoomLinkEnd(result);
            }
        });
    }

    @Override
    public void getCLList() {
        CacheRepository.getInstance()
                .loadCLPlayOdds(ctx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ChangLongRule>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<ChangLongRule> changLongRules) {
                        // A cache hit first reports with an empty error, and the remote fetch then
                        // reports again.
                        mPresenter.onGetCLListResponse("", changLongRules);
                        fetchCLOddsFromRemote(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        fetchCLOddsFromRemote(true);
                    }
                });
    }

    private void fetchCLOddsFromRemote(boolean isCacheData) {
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
        ApiParams params = new ApiParams();
        // Sends an empty parameter set. Like the play list request, it saves the reply's access
        // token, then caches the raw JSON before parsing.
        request = HttpUtil.get(ctx, "/native/getClList.do", params, isCacheData, ctx.getString(R.string.acquire_lottery_playing), result -> {
            String errorMsg;
            List<ChangLongRule> data;
            if (result.isSuccess()) {
                YiboPreference.instance(ctx).setToken(result.getAccessToken());
                CacheRepository.getInstance().saveCLPlayOdds(ctx, result.getContent());
                data = new Gson().fromJson(result.getContent(), new TypeToken<List<ChangLongRule>>(){}.getType());
                errorMsg = "";
            } else {
                errorMsg = result.getMsg("获取玩法失败");
                data = null;
            }
            // A failure reports a message with null data. This can follow an earlier cache-hit
            // report for the same getCLList call.
            mPresenter.onGetCLListResponse(errorMsg, data);
        });
    }
}
