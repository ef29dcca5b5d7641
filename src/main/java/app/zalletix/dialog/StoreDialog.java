/*
 * Shows a top-anchored store picker with a list of matched stores fed through setData, a summary
 * of delivery and pickup counts, the current address, and buttons to change address, see more, or
 * confirm. Tapping a list row only records the pending choice in selectStoreEntity. Pressing
 * storeSure hands that choice to the observer set with setSelectObserver and saves it, with the
 * checkbox state, through SpManager. Every close path goes through dismiss, which drops the
 * pending choice so a later showing starts with none.
 */
package app.zalletix.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseDecoration;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.dialog.adapter.StoreAdapter;
import app.zalletix.entity.ProductEntity;
import app.zalletix.entity.resulte.MacthedStoreEntity;
import app.zalletix.entity.resulte.StoreSelectEntity;
import app.zalletix.listener.OnClickMoreListener;
import app.zalletix.zpage.address.AddressSearchActivity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.draleria.bussinessutils.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class StoreDialog extends BaseDialog {
    @BindView(R.id.currentAddress)
    TextView currentAddress;
    @BindView(R.id.changeAddress)
    TextView changeAddress;
    @BindView(R.id.storeInformation)
    TextView storeInformation;
    @BindView(R.id.storeRecyclerView)
    RecyclerView storeRecyclerView;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.storeSure)
    TextView storeSure;
    @BindView(R.id.parent)
    ConstraintLayout parent;
    @BindView(R.id.disCheck)
    CheckBox disCheck;
    private StoreAdapter storeAdapter;
    private BaseObserver<MacthedStoreEntity> selectObserver;
    /**
     * Pending choice reported by the adapter; it is null until a row reports one and becomes null
     * again after each dismiss.
     */
    private MacthedStoreEntity selectStoreEntity;
    private OnClickMoreListener onClickMoreListener;

    public StoreDialog(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_store, null);
        ButterKnife.bind(this, view);
        Window wd = getWindow();
        Decoration.getDistance(R.dimen.dp_50);
        contentView(view).
                canceledOnTouchOutside(true).
                dimAmount(0.5f);
        // Window attributes are changed after the content is set: full width, the height of the
        // content, and pinned to the top of the screen.
        if (wd != null) {
            View decorView = wd.getDecorView();
            WindowManager.LayoutParams attributes = wd.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.TOP;
            wd.setAttributes(attributes);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        storeRecyclerView.setLayoutManager(layoutManager);
        BaseDecoration itemDecoration = new BaseDecoration(BaseDecoration.BOTTOM, Decoration.getDp10() );
        storeRecyclerView.addItemDecoration(itemDecoration);
        storeAdapter = new StoreAdapter(StoreAdapter.TYPE_POP);
        // The adapter reports each picked row here, and nothing is sent out until the confirm
        // button is pressed.
        storeAdapter.setObserver(new BaseObserver<MacthedStoreEntity>() {
            @Override
            public void onNext(MacthedStoreEntity entity) {
                super.onNext(entity);
                selectStoreEntity = entity;
            }
        });
        storeRecyclerView.setAdapter(storeAdapter);
    }

    public void setAddress(String address) {
        // Null or empty input leaves both the label and the app-wide address untouched.
        if (currentAddress != null && !TextUtils.isEmpty(address)) {
            // Keeps only the text after the first colon, so "Home:12 Oak St" becomes "12 Oak St";
            // a string with no colon is used whole.
            if (address.contains(":")) {
                address = address.substring(address.indexOf(":") + 1);
            }
            // The trimmed address is also written to the app-wide field, not only shown in this
            // dialog.
            App.getContext().address = address;
            currentAddress.setText("当前地址：" + address);
        }
    }

    public void setData(ProductEntity<MacthedStoreEntity> data) {
        if (data == null) return;
        if (more != null) {
            // The more link shows only for lists of more than three stores: four entries show it,
            // while three entries or a null list hide it.
            more.setVisibility(data.getList() == null || data.getList().size() <= 3?View.GONE:View.VISIBLE);
        }
        if (storeAdapter != null)
            storeAdapter.setData(data.getList());
        if (storeInformation != null) {
            if (storeAdapter != null) {
                // Read after the adapter takes the new list, so the first entry (the delivery
                // count) and the second (the pickup count) match what is listed.
                int[] storeData = storeAdapter.getStoreData();
                storeInformation.setText(String.format("附近有%s家可配送门店，%s家可自提门店", storeData[0], storeData[1]));
            }
        }
    }

    /**
     * One handler serves the four bound views and picks its case by view id; each case ends by
     * closing the dialog.
     */
    @OnClick({R.id.changeAddress, R.id.more, R.id.parent, R.id.storeSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changeAddress:
                // Opens the address search screen and closes this dialog rather than waiting for a
                // result.
                getContext().startActivity(new Intent(getContext(), AddressSearchActivity.class));
                dismiss();
                break;
            case R.id.more:
                if (onClickMoreListener != null) {
                    onClickMoreListener.onMore();
                }
                dismiss();
                break;
            case R.id.parent:
                dismiss();
                break;
            case R.id.storeSure:
                // Without an observer, confirm only closes the dialog and nothing is saved.
                if (selectObserver != null) {
                    // Sent before dismiss clears the pending choice; if no row was picked, the
                    // observer receives null.
                    selectObserver.onNext(selectStoreEntity);
                    StoreSelectEntity storeSelectEntity = new StoreSelectEntity();
                    // Falls back to the store id from Constants when no row was picked.
                    storeSelectEntity.setStoreId(selectStoreEntity == null ? Constants.getStoreId() : selectStoreEntity.getStoreId());
                    // A ticked checkbox saves todayIsShow as false, and an unticked one saves
                    // true.
                    storeSelectEntity.setTodayIsShow(!disCheck.isChecked());
                    long currentTimeMillis = System.currentTimeMillis();
                    // The current day, as formatted by TimerHelper, is saved alongside the choice.
                    storeSelectEntity.setSaveTime(TimerHelper.getInstance().getYmd(currentTimeMillis));
                    SpManager.getInstance().keepStoreSelectExtra(storeSelectEntity);
                }
                dismiss();
                break;
        }
    }

    public void setSelectObserver(BaseObserver<MacthedStoreEntity> observer) {
        this.selectObserver = observer;
    }

    public void setOnClickMoreListener(OnClickMoreListener onClickMoreListener) {
        this.onClickMoreListener = onClickMoreListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after the base dismiss, so confirming on a later showing needs a fresh pick
        // before a row is used.
        selectStoreEntity = null;
    }

    public boolean getCheck() {
        // Returns false when the checkbox is unbound as well as when it is unticked.
        return disCheck != null && disCheck.isChecked();
    }
}
