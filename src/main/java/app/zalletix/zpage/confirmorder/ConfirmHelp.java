/*
 * Shared helpers for order confirmation, held in one lazily created instance: a fixed list of
 * out-of-stock handling choices, confirm dialogs to call the store or to go back and adjust the
 * order, a check made before switching between delivery and self pick, and the building of the
 * time picker's day and slot entries. Time zones from home delivery and from self-pick points both
 * pass through fill, which clears the caller's list and then adds one day per zone that has slots.
 * Only the first slot of today's home-delivery zone can be an immediate-delivery slot; isTimeLy
 * applies the same test to decide the row's hint.
 */
package app.zalletix.zpage.confirmorder;

import android.app.Activity;
import android.text.TextUtils;

import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.ConfirmBean;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.zpage.confirmorder.pick.OrderPickDialogLeftEntity;
import app.zalletix.zpage.confirmorder.pick.OrderPickDialogRightEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 确认订单的公共逻辑：缺货处理方式、配送/自提切换检查、配送和自提时间段、拨打电话提示。
 * 缺货处理方式提交的是它在 getStock() 里的位置（stockHandle），所以顺序不能变。
 */
public class ConfirmHelp {

    /**
     * Prefix that marks an immediate-delivery slot; slot texts are trimmed before this check.
     */
    private static final String TIME_LY = "立即";

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * object.
     */
    private static volatile ConfirmHelp instance;

    /**
     * Wrapped as unmodifiable because the index of a choice in this list is what gets submitted; a
     * reorder or insertion would change the meaning of every stored position.
     */
    private final List<ConfirmBean> stock;

    private ConfirmHelp() {
        List<ConfirmBean> list = new ArrayList<>();
        list.add(new ConfirmBean("其他商品继续配送（缺货商品退款）"));
        list.add(new ConfirmBean("缺货时电话与我沟通"));
        list.add(new ConfirmBean("有缺货直接取消订单"));
        stock = Collections.unmodifiableList(list);
    }

    public static ConfirmHelp getInstance() {
        // The first check skips the lock once the instance exists; the check inside the lock stops
        // two threads from each creating one.
        if (instance == null) {
            synchronized (ConfirmHelp.class) {
                if (instance == null) {
                    instance = new ConfirmHelp();
                }
            }
        }
        return instance;
    }

    /**
     * 如遇缺货的处理方式，第一项为默认
     */
    public List<ConfirmBean> getStock() {
        return stock;
    }

    /**
     * 弹出拨号确认框，确认后拨打 phone
     */
    public void showHintDialog(final String phone, final Activity activity) {
        // A null or finishing activity gets no dialog, because the dialog needs a live window to
        // attach to.
        if (activity == null || activity.isFinishing()) return;
        if (TextUtils.isEmpty(phone)) {
            ToastCenter.init().showCenter("暂无联系电话");
            return;
        }
        // The phone number is both the dialog's message and the number that is dialled after the
        // right button is pressed.
        final HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(activity, phone, "", "取消", "呼叫", null);
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
            }

            @Override
            public void onRightClickListener() {
                hintDialog.dismiss();
                UIHelper.startToPhone(activity, phone);
            }

            @Override
            public void onCentreClickListener() {
            }
        });
        hintDialog.show();
    }

    /**
     * 切换到第 index 种配送方式（0 配送，1 自提）前检查门店是否支持；不支持时提示并返回 false
     */
    public boolean dealClick(ConfirmShopBean confirmBean, int index) {
        // Missing store data rejects the switch without a toast, unlike a store that lists the
        // mode as disabled.
        if (confirmBean == null || confirmBean.getStoreDeliveryInfo() == null
                || confirmBean.getStoreDeliveryInfo().getStoreInfo() == null) {
            return false;
        }
        List<ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean> list =
                confirmBean.getStoreDeliveryInfo().getStoreInfo().getSupportDeliveryList();
        // Index 0 is delivery and 1 is self pick; an index past the end of the store's list is
        // rejected silently, so a store that lists only one mode can't switch to a second one.
        if (list == null || index < 0 || index >= list.size()) {
            return false;
        }
        ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean bean = list.get(index);
        if (!bean.isIsEnable()) {
            // The toast uses the entry's own name; if that is empty it falls back to a fixed label
            // chosen by index (0 delivery, anything else self pick).
            String name = TextUtils.isEmpty(bean.getName()) ? (index == 0 ? "配送" : "自提") : bean.getName();
            ToastCenter.init().showCenter("当前门店暂不支持" + name);
            return false;
        }
        return true;
    }

    /**
     * 订单商品不能一起结算（需要分开下单）时的提示，确认后返回上一页
     */
    public void showDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        final HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(activity,
                "订单中的商品需要分开结算，请返回调整后再提交", "温馨提示", "取消", "返回调整", null);
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
            }

            @Override
            public void onRightClickListener() {
                hintDialog.dismiss();
                activity.finish();
            }

            @Override
            public void onCentreClickListener() {
            }
        });
        hintDialog.show();
    }

    /**
     * 送货上门的第一个时间段是否为"立即送达"（今天的第一个时间段，文字以"立即"开头）
     */
    public boolean isTimeLy(ConfirmShopBean confirmBean) {
        // homeTimeZones never returns null, so the emptiness check is enough.
        List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos.SelectableTimeZones> zones = homeTimeZones(confirmBean);
        if (zones.isEmpty()) return false;
        ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos.SelectableTimeZones first = zones.get(0);
        // True only when every step holds: the first zone's date starts with today, it has at
        // least one slot, and that first slot, once trimmed, starts with TIME_LY. A first zone for
        // tomorrow gives false even if its slot text starts with the prefix.
        return isToday(first.getDate()) && first.getTimeZones() != null && !first.getTimeZones().isEmpty()
                && first.getTimeZones().get(0) != null && first.getTimeZones().get(0).trim().startsWith(TIME_LY);
    }

    /**
     * 送货上门的日期和时间段填入 leftEntities（先清空）
     */
    public void getHomeDeliveryConfig(ConfirmShopBean confirmBean, List<OrderPickDialogLeftEntity> leftEntities) {
        // Passing true lets fill mark an immediate slot; getSelfPickConfigVos passes false, so
        // pick slots are never immediate.
        fill(homeTimeZones(confirmBean), leftEntities, true);
    }

    /**
     * 自提点的日期和时间段填入 leftEntities（先清空）
     */
    public void getSelfPickConfigVos(List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos.SelectableTimeZones> selectableTimeZones,
                                     List<OrderPickDialogLeftEntity> leftEntities) {
        fill(selectableTimeZones, leftEntities, false);
    }

    /**
     * Returns the server's own list when the whole chain is present, otherwise a new empty list,
     * so callers can iterate without null checks.
     */
    private List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos.SelectableTimeZones> homeTimeZones(ConfirmShopBean confirmBean) {
        if (confirmBean == null || confirmBean.getStoreDeliveryInfo() == null
                || confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig() == null
                || confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getHomeDeliveryConfig() == null
                || confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getHomeDeliveryConfig().getSelectableTimeZones() == null) {
            return new ArrayList<>();
        }
        return confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getHomeDeliveryConfig().getSelectableTimeZones();
    }

    private void fill(List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos.SelectableTimeZones> zones,
                      List<OrderPickDialogLeftEntity> leftEntities, boolean isDelivery) {
        // With no target list there is nothing to fill. Clearing happens before the zones check,
        // so null zones leave the picker empty rather than showing stale days.
        if (leftEntities == null) return;
        leftEntities.clear();
        if (zones == null) return;
        for (ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos.SelectableTimeZones zone : zones) {
            // Null zones and zones without slots are skipped, so the picker never shows a day with
            // an empty slot column.
            if (zone == null || zone.getTimeZones() == null || zone.getTimeZones().isEmpty()) continue;
            // A null date becomes "", which isToday treats as not today and showDate gives back
            // unchanged.
            String date = zone.getDate() == null ? "" : zone.getDate();
            boolean today = isToday(date);
            List<OrderPickDialogRightEntity> children = new ArrayList<>();
            for (int i = 0; i < zone.getTimeZones().size(); i++) {
                String time = zone.getTimeZones().get(i);
                // Null slot texts are dropped, so a child's position can differ from its index in
                // the server list; the immediate test below uses the server index i.
                if (time == null) continue;
                // Example: for delivery, a zone dated today with slots ["立即送达", "10:00-11:00"]
                // marks only the first as immediate; the same zone on another day, or any zone in
                // self pick, marks none.
                boolean timeLy = isDelivery && today && i == 0 && time.trim().startsWith(TIME_LY);
                // The trimmed text serves as both the shown text and the real content that the
                // caller later parses for start and end times.
                children.add(new OrderPickDialogRightEntity(time.trim(), time.trim(), timeLy, true, null));
            }
            // The day keeps the raw date string as its real content and the friendly label from
            // showDate for display.
            leftEntities.add(new OrderPickDialogLeftEntity(date, showDate(date), children));
        }
    }

    private boolean isToday(String date) {
        if (TextUtils.isEmpty(date)) return false;
        // Today's date is formatted in the device's time zone, and only the prefix is compared, so
        // a server date that has a time after the day still counts.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return date.startsWith(today);
    }

    /**
     * 今天、明天，其余显示月-日和星期
     */
    private String showDate(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date day = format.parse(date);
            Calendar target = Calendar.getInstance();
            target.setTime(day);
            Calendar now = Calendar.getInstance();
            // Formatting now and parsing it back gives today's midnight, so the difference below
            // is a whole number of days for dates given as yyyy-MM-dd.
            Date todayDate = format.parse(format.format(now.getTime()));
            long diff = day.getTime() - todayDate.getTime();
            if (diff == 0) return "今天";
            // Only a difference of exactly one day in milliseconds gives "明天"; past days and later
            // days fall through to the month-day form.
            if (diff == 24L * 60 * 60 * 1000) return "明天";
            String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so it minus 1 indexes the array; for example
            // a Wednesday gives 4, which maps to weeks[3] = "周三".
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(day) + "(" + weeks[target.get(Calendar.DAY_OF_WEEK) - 1] + ")";
        } catch (Exception e) {
            // An unparseable or empty date is shown as it came, so "" from fill stays "".
            return date;
        }
    }
}
