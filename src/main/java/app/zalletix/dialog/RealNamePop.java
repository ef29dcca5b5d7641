/*
 * Shows a popup listing real-name identity entries and lets the user pick one, close it, or open
 * RealNameActivity. The adapter reports a pick through item and a close request through
 * dismissClose. A pick dismisses the popup and passes the entry's name, ID number and both card
 * image URLs to the PriorityListener. setData fills the adapter and then caps the list at five
 * rows' height when there are more, remembering the original height so a later shorter list can
 * restore it.
 */
package app.zalletix.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.dialog.adapter.RealNameAdapter;
import app.zalletix.entity.resulte.RealNameResult;
import app.zalletix.zpage.confirmorder.RealNameActivity;
import app.draleria.bussinessutils.base.BasePopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

/**
 * 实名认证 弹框
 */
public class RealNamePop extends BasePopupWindow implements RealNameAdapter.Listener, RealNameAdapter.DismissClose {

    private Activity activity;
    private RealNameAdapter realNameAdapter;
    @BindView(R.id.dialogParent)
    ConstraintLayout dialogParent;
    @BindView(app.zalletix.draleria.R.id.disBt)
    ImageView disBt;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    private Animation animation;
    private Context mContext;
    /**
     * Receives the chosen entry; while it is null, a pick only dismisses the popup.
     */
    private PriorityListener listener;
    /**
     * Null until the list first goes past five rows; it then holds the RecyclerView's original
     * layout height for restoring.
     */
    private Integer listDefaultHeight;

    public RealNamePop(Activity activity) {
        super(activity, R.layout.real_dialog, 0);
        this.activity = activity;
        setOnDismissListener(activity);
        animation = AnimationUtils.loadAnimation(activity, R.anim.pop_in);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        lightOff(activity);
        super.showAtLocation(parent, gravity, x, y);
        if (animation != null && dialogParent != null) {
            dialogParent.startAnimation(animation);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dialogParent != null) {
            dialogParent.clearAnimation();
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
        // The adapter survives repeated initView calls, but its two listeners are registered again
        // each time.
        if (realNameAdapter == null) {
            realNameAdapter = new RealNameAdapter();
        }
        realNameAdapter.setItemListener(this);
        realNameAdapter.setDismissClose(this);
        LinearLayoutManager fullyLinerLayoutManager = new LinearLayoutManager(mContext);
        fullyLinerLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(fullyLinerLayoutManager);
        recyclerView.setAdapter(realNameAdapter);
    }

    @Override
    public void initListener() {

    }

    public void setData(List<RealNameResult> list) {
        if (realNameAdapter != null) {
            realNameAdapter.setList(list, activity);
            // The dp_15 dimension, converted to pixels, is the gap counted between rows when the
            // height is capped.
            changeRecycleHeight(realNameAdapter.getItemCount(), (int) activity.getResources().getDimension(R.dimen.dp_15));
        }
    }

    /**
     * Delegates to the adapter; -1 means no adapter exists yet.
     */
    public int getPosition() {
        return realNameAdapter != null ? realNameAdapter.getPosition() : -1;
    }

    @OnClick({app.zalletix.draleria.R.id.disBt, R.id.bottomLayout})
    void onClick(View view) {
        int i = view.getId();
        if (i == app.zalletix.draleria.R.id.disBt) {
            dismiss();
        } else if (i == R.id.bottomLayout) {
            dismiss();
            activity.startActivity(new Intent(activity, RealNameActivity.class));
        }
    }

    /**
     * The row is read before dismiss, so position must be a valid index into the adapter's data.
     * The back image URL goes to reversePicture and the front one to positivePicture.
     */
    @Override
    public void item(int position, String option) {
        RealNameResult result = realNameAdapter.getData().get(position);
        dismiss();
        if (listener != null) {
            listener.refreshPriorityUI(result.getName(), result.getIdCardNo(), result.getIdCardBackUrl(), result.getIdCardFrontUrl());
        }
    }

    @Override
    public void dismissClose() {
        dismiss();
    }

    public void setCardId(String cardId) {
        if (realNameAdapter != null) {
            realNameAdapter.setCardId(cardId);
        }
    }

    public interface PriorityListener {
        void refreshPriorityUI(String name, String cardIdCode, String reversePicture, String positivePicture);
    }

    public void setPriorityListener(PriorityListener listener) {
        this.listener = listener;
    }

    // More than five entries: limit the list height to five rows
    private void changeRecycleHeight(int size, int margin) {
        // With five or fewer rows the saved default height is restored only if an earlier call
        // capped the list; otherwise the height is left as it is.
        if (size <= 5) {
            recyclerView.setHasFixedSize(true);
            if (listDefaultHeight != null) {
                ViewGroup.LayoutParams defaultParams = recyclerView.getLayoutParams();
                defaultParams.height = listDefaultHeight;
                recyclerView.setLayoutParams(defaultParams);
            }
        } else {
            recyclerView.setHasFixedSize(false);
            ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
            // Rows only have a height after layout, so the cap is computed in a global layout
            // listener that removes itself on its first callback and so runs once per call.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (realNameAdapter.getItemCount() > 0) {
                        View headView = recyclerView.getChildAt(0);
                        if (headView != null) {
                            // The first child's height stands for every row: with rows 100 pixels
                            // high, a 30-pixel margin and 10 pixels each of top and bottom
                            // padding, the cap is 5 * 100 + 4 * 30 + 10 + 10 = 640 pixels.
                            headView.measure(0, 0);
                            int count = 5;
                            int height = count * headView.getHeight() +
                                    (count - 1) * margin +
                                    recyclerView.getPaddingTop() +
                                    recyclerView.getPaddingBottom();
                            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                            // Only the first cap records the default, so later caps don't
                            // overwrite it with an already capped height.
                            if (listDefaultHeight == null) {
                                listDefaultHeight = layoutParams.height;
                            }
                            layoutParams.height = height;
                            recyclerView.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }
    }
}
