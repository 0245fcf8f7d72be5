/*
 * Loads code rank data for a lottery by racing an HTTP request against a 3000 ms timer, and both
 * paths report to OfficialBetPresenter.loadCodeRankDataEnd. A network reply disposes the timer
 * held in the disposable field; on success it caches the content and passes it on, and on failure
 * it passes the error message. If the timer fires first, it cancels the pending request and its
 * dialog, then delivers cached data from CacheRepository instead.
 */
package com.lansanex.yiboapp.ui.bet;

import android.content.Context;

import com.lansanex.yiboapp.data.CacheRepository;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.network.NetworkResult;

import crazy_wrapper.Crazy.request.CrazyRequest;
import crazy_wrapper.RequestManager;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class JiangJinModle implements JiangJinContract.Model {
    private Context ctx;
    private OfficialBetPresenter mPresenter;
    private Disposable disposable;

    public JiangJinModle(Context context, OfficialBetPresenter presenter) {
        this.ctx = context;
        this.mPresenter = presenter;
    }

    @Override
    public void getCodeRankData(String lotId) {
        ApiParams params = new ApiParams();
        params.put("lotCode", lotId);
        CrazyRequest request = HttpUtil.get(ctx, "/native/codeRank.do", params, true, "正在获取数据", (NetworkResult result) -> {
            // Disposing the timer stops the cache fallback from delivering a second result after
            // this reply.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            if (result.isSuccess()) {
                CacheRepository.getInstance().saveCodeRankData(ctx, result.getContent());
                mPresenter.loadCodeRankDataEnd("", result.getContent());
            } else {
                mPresenter.loadCodeRankDataEnd(result.getMsg(), "");
            }
        });
        // 超时后取消请求，改用缓存数据
        Single.timer(3000, TimeUnit.MILLISECONDS)
                .flatMap(aLong -> {
                    if (request != null && !request.isCanceled()) {
                        RequestManager.getInstance().dismissCrazyDialog(request.getUrl());
                        request.cancel();
                    }
                    return CacheRepository.getInstance().loadCodeRankData(ctx);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(String codeRankData) {
                        mPresenter.loadCodeRankDataEnd("", codeRankData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed cache load still ends the load, with both the message and the
                        // data empty.
                        mPresenter.loadCodeRankDataEnd("", "");
                    }
                });
    }
}
