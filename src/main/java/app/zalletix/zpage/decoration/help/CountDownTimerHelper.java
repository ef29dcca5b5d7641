/*
 * Turns a countdown module into one delegate adapter row. startDecoration sizes the row and hands
 * the first detail, with its deadline read by endTimeOf, to CountDownAdapter. The adapter keeps at
 * most one running timer in its field, and each bind cancels the old timer before starting a new
 * one from TimeCenter's current time. The row's attach listener starts the timer again when the
 * row comes back and cancels it when the row leaves, so a timer runs only while its view is shown.
 */
package app.zalletix.zpage.decoration.help;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.center.TimeCenter;
import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.draleria.bussinessutils.utils.CountDownTimer;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * 倒计时 (module type 27): the module's picture (its first detail's value) with a countdown to
 * the deadline of the detail ("距结束 HH:mm:ss", then "已结束"). The deadline is the detail's
 * extendStr, a "yyyy-MM-dd HH:mm:ss" time or a JSON object with "endTime". A tap follows the
 * detail's link.
 */
public class CountDownTimerHelper implements BaseDecorationHelper {

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapters, DecorationEntity.DecorationModule decorationModule, DecorationExtendEntity extendEntity) {
        List<DecorationEntity.DecorationDetail> details = decorationModule.getDetails();
        // Null or empty details add no row, so the module is skipped.
        if (ListUtils.isEmpty(details)) {
            return;
        }
        DecorationEntity.DecorationDetail detail = details.get(0);
        // module_height is scaled by screen width over 750, multiplying before dividing to keep
        // precision. For example, width 1080 and module_height 300 give 1080*300/750 = 432 px.
        // Zero or below leaves the row to wrap its content.
        int height = extendEntity.getModule_height() > 0 ? Decoration.screenWidth() * extendEntity.getModule_height() / 750
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setBgColor(extendEntity.getBackgroundColorInt());
        adapters.add(new CountDownAdapter(layoutHelper, decorationModule, detail, endTimeOf(detail), height));
    }

    /**
     * Returns null when extendStr is empty, when its JSON has no endTime, or when the JSON cannot
     * be read as an object. A plain string is returned trimmed without checking its format;
     * onBindViewHolder does that check.
     */
    static String endTimeOf(DecorationEntity.DecorationDetail detail) {
        String extend = detail.getExtendStr();
        if (TextUtils.isEmpty(extend)) {
            return null;
        }
        String trimmed = extend.trim();
        // Only text starting with "{" is taken as JSON; anything else is used as the time itself.
        if (trimmed.startsWith("{")) {
            try {
                JsonElement element = JsonParser.parseString(trimmed);
                JsonObject object = element.getAsJsonObject();
                return object.has("endTime") ? object.get("endTime").getAsString() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }
        return trimmed;
    }

    static class CountDownAdapter extends DelegateAdapter.Adapter<CountDownAdapter.CountDownViewHolder> {
        private final LayoutHelper layoutHelper;
        private final DecorationEntity.DecorationModule module;
        private final DecorationEntity.DecorationDetail detail;
        private final String endTime;
        private final int height;
        /**
         * The one running timer of this row; it is null when none runs, which the attach listener
         * uses to decide whether to start again.
         */
        private CountDownTimer timer;

        CountDownAdapter(LayoutHelper layoutHelper, DecorationEntity.DecorationModule module, DecorationEntity.DecorationDetail detail,
                         String endTime, int height) {
            this.layoutHelper = layoutHelper;
            this.module = module;
            this.detail = detail;
            this.endTime = endTime;
            this.height = height;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return layoutHelper;
        }

        @NonNull
        @Override
        public CountDownViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout root = new FrameLayout(parent.getContext());
            // Both the frame and the picture take the computed height; with WRAP_CONTENT the
            // picture's bounds adjust to the image.
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            ImageView pic = new ImageView(parent.getContext());
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pic.setAdjustViewBounds(true);
            root.addView(pic, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            TextView time = new TextView(parent.getContext());
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            time.setTextColor(Color.WHITE);
            time.setBackgroundColor(Color.parseColor("#66000000"));
            int dp5 = Decoration.getDp5();
            time.setPadding(dp5 * 2, dp5, dp5 * 2, dp5);
            FrameLayout.LayoutParams timeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            timeParams.bottomMargin = Decoration.getDp10();
            root.addView(time, timeParams);
            CountDownViewHolder holder = new CountDownViewHolder(root, pic, time);
            // The countdown runs only while the row is in the window: it stops when the row is
            // scrolled away, recycled or its page closed, and starts again when the row comes back.
            // (The delegate adapter hands its own window callbacks on by position, which can name
            // another module's holder, so the row's view is watched instead.)
            root.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(android.view.View v) {
                    if (timer == null) {
                        // Rebinding restarts the countdown from the current time rather than
                        // resuming, so the shown time is right after the row was away; it also
                        // reloads the picture and the click.
                        onBindViewHolder(holder, 0);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(android.view.View v) {
                    cancelTimer();
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull CountDownViewHolder holder, int position) {
            Decoration.dealPic(holder.itemView.getContext(), detail.getValue(), holder.pic, 0, 0, null,
                    Decoration.createPlaceholderDrawable(holder.itemView.getContext()));
            holder.itemView.setOnClickListener(v -> DecorationClickProxy.getInstance().jumpByLinkType(v.getContext(), detail, module));
            // Cancelled first so that two timers never write to the same text view.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // An empty or unreadable deadline hides the countdown and starts no timer, so timer
            // stays null and each attach just binds again.
            if (TextUtils.isEmpty(endTime) || TimerHelper.getInstance().formatTime(endTime) <= 0) {
                holder.time.setVisibility(android.view.View.GONE);
                return;
            }
            holder.time.setVisibility(android.view.View.VISIBLE);
            timer = TimerHelper.getInstance().startTimerWithDay(TimeCenter.getRealCurrentTime(), endTime, new BaseObserver<String>() {
                @Override
                public void onNext(String value) {
                    super.onNext(value);
                    if (TimerHelper.TIMEOVER.equals(value)) {
                        // The label stays visible with the end text.
                        holder.time.setText("已结束");
                        return;
                    }
                    // ",HH:mm:ss" under a day, "dd,HH:mm:ss" otherwise.
                    String[] parts = value.split(",", -1);
                    // Example: ",05:12:30" gives an empty day and shows "距结束 05:12:30";
                    // "2,05:12:30" shows "距结束 2天 05:12:30"; text without a comma is shown whole.
                    String day = parts.length > 1 ? parts[0] : "";
                    String hms = parts.length > 1 ? parts[1] : parts[0];
                    holder.time.setText("距结束 " + (TextUtils.isEmpty(day) ? "" : day + "天 ") + hms);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always one row for the picture, even when no countdown is shown.
            return 1;
        }

        /**
         * Called on detach so that no timer keeps running off screen.
         */
        private void cancelTimer() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        /**
         * Holds the picture and text views made in onCreateViewHolder.
         */
        static class CountDownViewHolder extends RecyclerView.ViewHolder {
            final ImageView pic;
            final TextView time;

            CountDownViewHolder(@NonNull FrameLayout itemView, ImageView pic, TextView time) {
                super(itemView);
                this.pic = pic;
                this.time = time;
            }
        }
    }
}
