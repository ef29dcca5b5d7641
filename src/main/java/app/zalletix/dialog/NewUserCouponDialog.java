/*
 * Dialog that tells a new user how many coupons were issued, and lists them in a vertical
 * RecyclerView. The constructor wires the adapter, a bottom item decoration of dp_15 and the
 * layout manager. onStart widens the window to the screen width minus a 20 dp margin on each side.
 * setData fills the count text and the adapter, then calls changeRecycleHeight. That method leaves
 * the list at its natural height for three coupons or fewer, and caps it at three rows for more.
 * The only button dismisses the dialog.
 */
package app.zalletix.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.base.BaseDecoration;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.dialog.adapter.NewUserCouponAdapter;
import app.zalletix.entity.resulte.NewUserCouponResult;
import app.zalletix.draleria.R;
import app.draleria.bussinessutils.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class NewUserCouponDialog extends BaseDialog {
    @BindView(app.zalletix.R.id.useCouponButton)
    Button useCouponButton;
    @BindView(R.id.couponNum)
    TextView couponNum;
    @BindView(app.zalletix.R.id.newUserRecycleView)
    RecyclerView userRecycleView;
    private NewUserCouponAdapter couponAdapter;
    /**
     * dp_15 in pixels. It is shared by the item decoration and the height calculation, so both use
     * the same gap.
     */
    private int divideMargin;

    public NewUserCouponDialog(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(app.zalletix.R.layout.dialog_new_user_new, null);
        ButterKnife.bind(this, v);
        contentView(v).canceledOnTouchOutside(true);

        couponAdapter = new NewUserCouponAdapter();
        divideMargin = (int) getContext().getResources().getDimension(app.zalletix.R.dimen.dp_15);
        BaseDecoration decoration = new BaseDecoration(BaseDecoration.BOTTOM, divideMargin);
        userRecycleView.addItemDecoration(decoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        userRecycleView.setLayoutManager(linearLayoutManager);
        userRecycleView.setAdapter(couponAdapter);

    }

    @Override
    protected void onStart() {
        super.onStart();

        if (null != getWindow()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            // For example, a 1080 px wide screen where dp2px(20) is 60 gives a window width of
            // 1080 - 120 = 960 px, centred on screen.
            int width = getContext().getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(20.0f) * 2;
            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
        }
    }

    /**
     * For more than three items, it waits for the next global layout, removes its own listener so
     * it runs only once, and reads the first child's laid-out height. The new height is that
     * height times three, plus two margins, plus the top and bottom padding. For example, rows of
     * 200 px, a 45 px margin and no padding give 690 px, and the rest of the list scrolls.
     */
    private void changeRecycleHeight(int couponSize, final int spaceMargin) {

        if (couponSize <= 3) {
            userRecycleView.setHasFixedSize(true);
            return;
        }
        userRecycleView.setHasFixedSize(false);
        userRecycleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                userRecycleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The list can be empty, or its first child may not be laid out yet. Either case
                // leaves the height unchanged.
                if (couponAdapter.getItemCount() > 0) {
                    View childView = userRecycleView.getChildAt(0);
                    if (null != childView) {
                        childView.measure(0, 0);
                        int recyclerHeight = childView.getHeight() * 3 + spaceMargin * 2 + userRecycleView.getPaddingTop() + userRecycleView.getPaddingBottom();
                        ViewGroup.LayoutParams layoutParams = userRecycleView.getLayoutParams();
                        layoutParams.height = recyclerHeight;
                        userRecycleView.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    /**
     * newUserCouponResults must be non-null, because size() is called before the adapter sees the
     * list. The count shown is the list size, for example "3张卡券已发放到您的账户中" for three coupons.
     */
    public void setData(List<NewUserCouponResult> newUserCouponResults) {
        if (couponAdapter != null) {
            couponNum.setText(newUserCouponResults.size() + "张卡券已发放到您的账户中");
            couponAdapter.setList(newUserCouponResults);

            // The height is computed from the adapter's count after setList, not from the incoming
            // list.
            changeRecycleHeight(couponAdapter.getItemCount(), divideMargin);
        }
    }

    @OnClick({app.zalletix.R.id.useCouponButton})
    void onClick(View v) {
        switch (v.getId()) {
            case app.zalletix.R.id.useCouponButton:
                dismiss();
                break;


        }
    }
}
