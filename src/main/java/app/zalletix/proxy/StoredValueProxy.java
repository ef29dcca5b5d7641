/*
 * Drives a stored-value card picker on a payment screen. On construction it hides the card view,
 * wires the change link and the check box, and fetches the pay-method config and the payable card
 * list together. The config is pushed to the caller's sjObserver, and the card list is shown only
 * when that config allows card payment. Picking a card in the dialog fills the view, and check
 * changes are forwarded to an OnCheckedListener along with the card currently shown. clear() drops
 * the view, dialog and listener, after which the null-checked methods do nothing.
 */
package app.zalletix.proxy;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.dialog.StoredValueSelectDialog;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.PayMethodConfig;
import app.zalletix.entity.resulte.PetCardEntity;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.customeview.StoredValueView;
import app.draleria.bussinessutils.utils.ListUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StoredValueProxy implements CompoundButton.OnCheckedChangeListener{

    private StoredValueView storedValueView;
    private StoredValueSelectDialog storedValueSelectDialog;
    /**
     * Sent as the third argument of the pay-method config request.
     */
    private boolean canSJPay;


    /**
     * Receives the new checked state together with the card the view shows at that moment.
     */
    public interface OnCheckedListener{
        void onResult(boolean isChecked , PetCardEntity petCardEntity);
    }

    private OnCheckedListener onCheckedListener;
    private BaseObserver<PayMethodConfig> sjObserver;

    /**
     * @param sjObserver 接收支付方式配置
     */
    public StoredValueProxy(StoredValueView storedValueView, boolean canSJPay, BaseObserver<PayMethodConfig> sjObserver) {
        this.storedValueView = storedValueView;
        this.canSJPay = canSJPay;
        this.sjObserver = sjObserver;
        // With no view, nothing else is set up: the dialog stays null and no cards are fetched, so
        // later dialog calls do nothing.
        if (storedValueView == null) {
            return;
        }

        // Stays hidden until the card list arrives and turns out to be non-empty.
        storedValueView.setVisibility(View.GONE);

        TextView changeText = storedValueView.getChangeView();

        if (changeText != null) {
            changeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectDialog();
                }
            });
        }

        storedValueView.setCardCheckListener(this);

        storedValueSelectDialog = new StoredValueSelectDialog(storedValueView.getContext());
        // A card chosen in the dialog relabels the change link, closes the dialog and shows that
        // card in the view.
        storedValueSelectDialog.setObserver(new BaseObserver<PetCardEntity>() {
            @Override
            public void onNext(PetCardEntity value) {
                super.onNext(value);
                changeText.setText("切换卡");
                disDialog();
                storedValueView.setCardData(value);
            }
        });

        // 获取卡数据
        getCardList();

    }

    private void getCardList() {
        
        // Without a logged-in user, neither request is made and the view stays hidden.
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        if (userInfo == null){
            return;
        }
        
        Observable<PayMethodConfig> observablePay = NetFactory.SERVICE_API.getPatMethodConfig(
                userInfo.getPhone(),
                userInfo.getChannelNo(),
                canSJPay);

        Observable<List<PetCardEntity>> observableCard = NetFactory.SERVICE_API.getCanPayPetCardList(userInfo.getPhone());

        // zip waits for both responses and pairs them one to one. If either request fails, no pair
        // is formed and onError runs instead. sjObserver gets the config inside the zip function,
        // which sits upstream of observeOn, so this chain does not move that call to the main
        // thread. sjObserver gets nothing when either request fails.
        Observable
                .zip(observablePay, observableCard, (payMethodConfig, petCardEntities) -> {

                    // 先触发第一个接口返回数据
                    sjObserver.onNext(payMethodConfig);

                    // Cards are passed on only when the config exists, enables card payment and
                    // the list is non-empty; otherwise an empty list goes downstream and hides the
                    // view.
                    if (payMethodConfig != null && payMethodConfig.isPetCardPayMethod() && !ListUtils.isEmpty(petCardEntities)) {
                        return petCardEntities;
                    }
                    return new ArrayList<PetCardEntity>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<PetCardEntity>>() {

                    @Override
                    public void onSuccess(List<PetCardEntity> petCardEntities) {
                        if (storedValueView != null) {
                            // For example, a config with card payment off yields an empty list, so
                            // the view is set to View.GONE and the dialog gets no cards.
                            storedValueView.setVisibility(ListUtils.isEmpty(petCardEntities) ? View.GONE : View.VISIBLE);
                        }

                        if (storedValueSelectDialog != null) {
                            storedValueSelectDialog.setData(petCardEntities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view is hidden and the dialog keeps whatever data it
                        // already had.
                        if (storedValueView != null) {
                            storedValueView.setVisibility(View.GONE);
                        }
                    }
                })
        ;


    }


    /**
     * Does nothing when the proxy was built without a view or after clear().
     */
    public void setPayMoney(String totalPrice) {
        if (storedValueSelectDialog != null) {
            storedValueSelectDialog.setPayMoney(totalPrice);
        }
    }

    private void showSelectDialog() {
        if (storedValueSelectDialog != null && !storedValueSelectDialog.isShowing()) {
            storedValueSelectDialog.show();
        }
    }

    private void disDialog() {
        if (storedValueSelectDialog != null && storedValueSelectDialog.isShowing()) {
            storedValueSelectDialog.dismiss();
        }
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both null checks make this a no-op after clear().
        if (onCheckedListener != null && storedValueView != null) {
            onCheckedListener.onResult(isChecked,storedValueView.getPetCardEntity());
        }
    }


    /**
     * The dialog is dismissed before its reference is dropped; otherwise a showing dialog could no
     * longer be closed from here.
     */
    public void clear(){
        disDialog();
        storedValueView = null;
        storedValueSelectDialog = null;
        onCheckedListener = null;
    }



    /**
     * Unlike the other accessors this does not check for a null view, so it must not be called
     * after clear() or when the proxy was built without a view.
     */
    public PetCardEntity getPetCard(){
        return storedValueView.getPetCardEntity();
    }



    public void setSelect(boolean isSelect){
        if(storedValueView != null && storedValueView.getCheckCard() != null) {
            storedValueView.getCheckCard().setChecked(isSelect);
        }
    }


    /**
     * Returns false when there is no view or no check box.
     */
    public boolean isSelect(){
        if(storedValueView != null && storedValueView.getCheckCard() != null) {
            return storedValueView.getCheckCard().isChecked();
        }
        return false;
    }
}
