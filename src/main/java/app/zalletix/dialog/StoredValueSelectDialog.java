/*
 * Bottom sheet listing stored-value cards supplied through setData, with the adapter doing the
 * per-row work. The observer and the pay amount passed in are handed straight to that adapter. The
 * dialog itself only lays out the list, spaces its rows and closes on the dismiss button.
 */
package app.zalletix.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.base.BaseObserver;
import app.zalletix.dialog.adapter.StoredValueSelectAdapter;
import app.zalletix.entity.resulte.PetCardEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.R;

import java.util.List;

public class StoredValueSelectDialog extends BaseDialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private StoredValueSelectAdapter selectAdapter;

    /**
     * Field initializers run before the constructor body, so both spacings are known by the time
     * the decoration is added.
     */
    private int dp15 = Decoration.getDp15();
    private int dp10 = Decoration.getDp10();

    public StoredValueSelectDialog(Context context) {
        super(context);
        // The layout comes from the app's R class, while the list id comes from the imported R
        // class and the button id from a third one, so each reference names its package where it
        // differs.
        View view = LayoutInflater.from(context).inflate(app.zalletix.R.layout.dialog_stored_value, null);
        ButterKnife.bind(this, view);
        contentView(view).
                canceledOnTouchOutside(true).
                dimAmount(0.6f);
        fillShow(Gravity.BOTTOM);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        selectAdapter = new StoredValueSelectAdapter();
        recyclerView.setAdapter(selectAdapter);
        // The first row gets 15dp above it and every row gets 10dp below, so three rows show 15 at
        // the top, 10 between each pair and 10 after the last.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // getPosition can be called here because the layout manager was set before any
                // offsets are asked for.
                if (parent.getLayoutManager().getPosition(view) == 0) {
                    outRect.top = dp15;
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = dp10;
            }
        });
    }

    public void setData(List<PetCardEntity> data) {
        // The list is passed through unchanged, and what an empty or null list shows is decided by
        // the adapter.
        if (selectAdapter != null) selectAdapter.setList(data);
    }

    public void setObserver(BaseObserver<PetCardEntity> observer) {
        if (selectAdapter != null) {
            selectAdapter.setObserver(observer);
        }
    }

    @OnClick({app.zalletix.draleria.R.id.disBt})
    public void onClick(View view) {
        if (view.getId() == app.zalletix.draleria.R.id.disBt) {
            dismiss();
        }
    }

    public void setPayMoney(String moneyStr) {
        if (selectAdapter != null) {
            // The amount string reaches the adapter as given, and the dialog does no parsing of
            // it.
            selectAdapter.setPayMoney(moneyStr);
        }
    }
}
