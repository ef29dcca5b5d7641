/*
 * Adapts the service's balance observable to a BaseObserver of CurrentBalanceResult, forwarding
 * the subscription and completion. onNext copies the status, description and balance. An error
 * becomes a normal onNext with status 1, followed by onComplete, so this adapter never calls the
 * caller's onError.
 */
package app.zalletix.zpage.balance;

import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.NetErrorUtils;
import app.zalletix.entity.resulte.BalanceResultEntity;
import app.zalletix.entity.resulte.CurrentBalanceResult;
import app.zalletix.remote.NetFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 查询用户余额，把接口结果转成 CurrentBalanceResult 交给调用方：
 * 查询成功时带回接口的 status（0 正常）、说明和余额；请求失败时 status 为 1，说明为失败原因。
 */
public class BalanceRequest {

    public void getUserBalance(String account, String channelNo, String channelId, final BaseObserver<CurrentBalanceResult> observer) {
        NetFactory.SERVICE_API.getUserBalance(account, channelNo, channelId)
                .subscribe(new Observer<BalanceResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to the caller's observer, which holds the
                        // subscription from then on.
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BalanceResultEntity entity) {
                        CurrentBalanceResult result = new CurrentBalanceResult();
                        result.setStatus(entity.getStatus());
                        result.setStatusDes(entity.getStatusDes());
                        // A missing balance is shown as "0.00", e.g. a response with no balance
                        // field displays 0.00.
                        result.setBalance(entity.getBalance() == null ? "0.00" : entity.getBalance());
                        observer.onNext(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CurrentBalanceResult result = new CurrentBalanceResult();
                        // Status 1 marks a request that failed. The description is the readable
                        // reason built from the exception.
                        result.setStatus(1);
                        result.setStatusDes(NetErrorUtils.getErrorCustomerMsg(e));
                        observer.onNext(result);
                        // onComplete is called here because, by Rx rules, an upstream that has
                        // called onError never calls onComplete.
                        observer.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }
}
