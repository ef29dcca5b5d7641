/*
 * Shows an order-detail header with a map that takes half the screen, plus delivery status text,
 * for orders whose status is 3 or 5. The host builds it with the Activity and order, then calls
 * bindData for the texts and initMapView, which stores the order presenter and, once the map has
 * loaded, either centres on the store (status 3) or runs dealDelivery (status 5). dealDelivery
 * either asks the order presenter for third-party delivery info or fills in the courier row and
 * asks the position presenter for the courier's position. dealThirdDeliveryInfo, dealThirdPhone,
 * initMap and initMapError are entry points that update that row or redraw the two markers, one at
 * the customer address and one at the store or courier. Attaching to a window starts and resumes
 * the map and detaching pauses it, but only destroyMap destroys it.
 */
package app.zalletix.zpage.order.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.entity.resulte.NoticeResult;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.ThirdDeliveryInfoBean;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.presenter.order.OrderDetailsPresenter;
import app.zalletix.presenter.order.PositionPresenter;
import app.zalletix.zpage.address.view.LocationView;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.draleria.bussinessutils.utils.FastClickAvoider;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.math.BigDecimal;

/**
 * 门店配送-up
 */

public class Header_StoreDeliveryMapLayout extends FrameLayout {
    @BindView(R.id.tv_courier_phone)
    TextView tvCourierPhone;
    @BindView(R.id.rl_delivery)
    RelativeLayout rlDelivery;
    @BindView(R.id.activity_order_rl)
    RelativeLayout activityOrderRl;
    @BindView(R.id.iv_refresh_map)
    ImageView ivRefreshMap;
    @BindView(R.id.mv_activity_map)
    MapView mapView;
    @BindView(R.id.tv_delivery_deadline_time)
    TextView tvDeliveryDeadlineTime;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time;
    @BindView(app.zalletix.draleria.R.id.tv_store_name)
    TextView tv_store_name;

    /**
     * Created in initMapView with the map, its view, the Activity, the list and the value 3, with
     * search turned off; released in destroyMap.
     */
    private LocationView mLocationView;
    /**
     * Filled from the courier info in dealDelivery; the refresh button sends no position request
     * while it is empty.
     */
    private String mDeliveryId;
    /**
     * Taken from mapView once, in initMapView; initMap and initMapError do nothing while it is
     * still null.
     */
    private TencentMap aMap;

    private Activity mActivity;
    private OrderDetailsBeanRequest orderDetails;

    /**
     * The dealDelivery click listener reads this field when clicked, not when set, so a later
     * dealThirdPhone changes the number it dials.
     */
    private String mCourierPhone;
    /**
     * Set by initMapView; the third-party branch of dealDelivery calls it, so initMapView must run
     * first.
     */
    private OrderDetailsPresenter mDetailPresenter;
    /**
     * Track URL from the third-party info. When it is empty, the waiting text is shown, no map is
     * drawn, the track label stays hidden and marker clicks open nothing.
     */
    private String mTrackUrl;

    /**
     * Only this constructor sets mActivity and orderDetails; the other two leave them null, so any
     * method that reads the order needs this one.
     */
    public Header_StoreDeliveryMapLayout(Activity context, OrderDetailsBeanRequest orderDetailsBean) {
        super(context);
        this.mActivity = context;
        this.orderDetails = orderDetailsBean;
        init();
    }

    public Header_StoreDeliveryMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Header_StoreDeliveryMapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.item_map, this, true));
    }

    /**
     * Only statuses 3 and 5 keep the map area. Any other status hides activityOrderRl and returns
     * before the refresh listener or any text is set. This method reads its argument, while
     * dealTimeLyOrderUI reads the field given to the constructor.
     */
    public void bindData(OrderDetailsBeanRequest orderDetails, PositionPresenter positionPresenter) {
        if (orderDetails.getOrderStatus() != 3 && orderDetails.getOrderStatus() != 5) {
            activityOrderRl.setVisibility(GONE);
            return;
        }

        // mDeliveryId is read when clicked, so refreshing only asks for a position after
        // dealDelivery has stored a courier's delivery id.
        ivRefreshMap.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mDeliveryId)) {
                return;
            }
            positionPresenter.getPosition(mDeliveryId);
        });

        //获取积分备注
        if (!StringUtils.isEmpty(Constants.getNotice())) {
            // The notice is a JSON string parsed into NoticeResult; when the notice itself is
            // empty, tvDiscount is left as the layout set it.
            NoticeResult noticeResult = new Gson().fromJson(Constants.getNotice(), NoticeResult.class);
            if (StringUtils.isEmpty(noticeResult.getOrderPagePoint())) {
                tvDiscount.setVisibility(GONE);
            } else {
                tvDiscount.setVisibility(VISIBLE);
                tvDiscount.setText(noticeResult.getOrderPagePoint());
            }
        }

        if (orderDetails.getStore() != null) {
            tv_store_name.setText(orderDetails.getStore().getName());
        } else {
            tv_store_name.setText("暂无门店信息");
        }
        // Status 3 hides the courier row and checks for an adjusted delivery time; status 5 shows
        // the row, which dealDelivery fills in later.
        switch (orderDetails.getOrderStatus()) {
            case 3:
                rlDelivery.setVisibility(GONE);
                dealTimeLyOrderUI();
                break;
            case 5:
                rlDelivery.setVisibility(VISIBLE);
                break;
        }

        // Only status 5 has a courier position to refresh, so the button is hidden for every other
        // status.
        if (orderDetails.getOrderStatus() != 5) {
            ivRefreshMap.setVisibility(GONE);
        } else {
            ivRefreshMap.setVisibility(VISIBLE);
        }
    }


    /**
     * Acts only for status 3 with delivery type "2"; in any other case tv_delivery_time is left
     * untouched. Only the first split is checked, and the adjusted time shows only when both of
     * its flags are true, with getBespokeTimeTo formatted by TimerHelper.
     */
    private void dealTimeLyOrderUI() {
        if (orderDetails.getOrderStatus() == 3 && orderDetails.getDeliveryType().equals("2")) {
            if (ListUtils.isEmpty(orderDetails.getOrderSplits())) {
                tv_delivery_time.setVisibility(View.GONE);
            } else {
                OrderDetailsBeanRequest.OrderSplit orderSplit = orderDetails.getOrderSplits().get(0);
                if (orderSplit.isTimeLyOrder() && orderSplit.isTimeLyOperation()) {
                    String time = TimerHelper.getInstance().parseTimeStyle1(orderSplit.getCityDeliveryInfo().getBespokeTimeTo());
                    String timeStr = "您的预计配送时间已调整为" + time;
                    tv_delivery_time.setText(timeStr);
                    tv_delivery_time.setVisibility(View.VISIBLE);
                } else {
                    tv_delivery_time.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Only delivery type "2" is handled. A third-party order looks at its last split and asks
     * mDetailPresenter for third-party info only when that split's outbound status is 3; any other
     * order fills the courier row from each split's city delivery info.
     */
    public void dealDelivery(OrderDetailsBeanRequest orderDetails, PositionPresenter mapPresenter) {
        if (orderDetails == null) {
            return;
        }

        //门店配送
        if (StringUtils.isEquals(orderDetails.getDeliveryType(), "2")) {
            if (orderDetails.isThirdDelivery()) {
                //第三方配送
                if (orderDetails.getOrderSplits() != null && orderDetails.getOrderSplits().size() > 0) {
                    OrderDetailsBeanRequest.OrderSplit orderSplits = orderDetails.getOrderSplits().get(orderDetails.getOrderSplits().size() - 1);
                    if (orderSplits.getOutboundStatus() == 3) {
                        mDetailPresenter.getThirdDeliveryInfo(orderDetails.getOrderNo());
                    }
                }
            } else {
                // Every split is visited. Splits without city delivery info are skipped, and each
                // later split that has a courier overwrites the texts, the phone and mDeliveryId,
                // so the last one wins, while getPosition is called once per split that has a
                // courier.
                for (int i = 0; i < orderDetails.getOrderSplits().size(); i++) {
                    OrderDetailsBeanRequest.OrderSplit.CityDeliveryInfo cityDeliveryInfo = orderDetails.getOrderSplits().get(i).getCityDeliveryInfo();
                    if (cityDeliveryInfo == null) {
                        continue;
                    }
                    if (StringUtils.isEmpty(cityDeliveryInfo.getCourierName())) {
                        tvInfo.setText("配送员正在为您配送");
                        tvCourierPhone.setVisibility(GONE);
                    } else {
                        int minutes = orderDetails.getOrderSplits().get(i).getLaseMinutes();
                        String laseMessage = orderDetails.getOrderSplits().get(i).getLaseMessage();

                        // Repeats the type "2" check and adds status 5; for other statuses the
                        // deadline line is hidden but the courier phone, id and position request
                        // below still go ahead.
                        if (orderDetails.getDeliveryType().equals("2") && orderDetails.getOrderStatus() == 5) {
                            if (minutes > 0) {
                                String result;
                                int minutesLength;
                                // The orange span covers exactly the number or message after the
                                // two-character "预计" prefix. For minutes 15 the text is
                                // "预计15分钟内送达": 0–2 is dark, 2–4 ("15") is orange and 4 to the end
                                // is dark. For the message "1小时" the orange span is 2–5.
                                if (TextUtils.isEmpty(laseMessage)) {
                                    result = "预计" + minutes + "分钟内送达";
                                    minutesLength = String.valueOf(minutes).length();
                                } else {
                                    result = "预计" + laseMessage + "内送达";
                                    minutesLength = laseMessage.length();
                                }
                                SpannableString spannableString = new SpannableString(result);
                                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tv_color_222_two)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_orange)), 2, 2 + minutesLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tv_color_222_two)), 2 + minutesLength, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvDeliveryDeadlineTime.setText(spannableString);
                            } else {
                                // Without a positive minute count, a contact hint is shown and the
                                // whole text is coloured orange instead of spans.
                                tvDeliveryDeadlineTime.setText("如有疑问，请联系配送员哦～");
                                tvDeliveryDeadlineTime.setTextColor(getResources().getColor(R.color.color_orange));
                            }
                            tvDeliveryDeadlineTime.setVisibility(View.VISIBLE);
                        } else {
                            tvDeliveryDeadlineTime.setVisibility(View.GONE);
                        }

                        // The id is kept so that the refresh button can ask for this courier's
                        // position again without running dealDelivery once more.
                        mCourierPhone = cityDeliveryInfo.getCourierPhone();
                        mDeliveryId = cityDeliveryInfo.getDeliveryId();

                        tvCourierPhone.setVisibility(VISIBLE);
                        tvCourierPhone.setOnClickListener(v -> CallServiceUtils.getInstance().startCallPhone(mActivity, mCourierPhone));
                        tvInfo.setText("配送员 " + cityDeliveryInfo.getCourierName() + " 正在为您配送");
                        mapPresenter.getPosition(cityDeliveryInfo.getDeliveryId());
                    }
                }
            }
        }
    }

    /**
     * The Activity parameter shadows the field, and the click dials the phone argument captured
     * here; the field copy only serves the dealDelivery listener.
     */
    public void dealThirdPhone(Activity mActivity, String phone) {
        this.mCourierPhone = phone;
        tvCourierPhone.setVisibility(VISIBLE);
        tvCourierPhone.setOnClickListener(v -> CallServiceUtils.getInstance().startCallPhone(mActivity, phone));
    }

    /**
     * An empty track URL shows the waiting text whatever the name is. Otherwise the courier name,
     * if any, is shown. The phone row is hidden when there is no phone. The captured courierPhone
     * is dialled with the mActivity field.
     */
    public void dealThirdDeliveryInfo(ThirdDeliveryInfoBean infoBean) {
        String courierName = infoBean.getName();
        String courierPhone = infoBean.getPhone();

        mTrackUrl = infoBean.getTrackUrl();
        if (TextUtils.isEmpty(mTrackUrl)) {
            tvInfo.setText("备货已完成，正在等待配送");
        } else {
            //正常获取配送员信息
            if (StringUtils.isEmpty(courierName)) {
                tvInfo.setText("配送员正在为您配送");
            } else {
                tvInfo.setText("配送员 " + courierName + " 正在为您配送");
            }
        }

        if (StringUtils.isEmpty(courierPhone)) {
            tvCourierPhone.setVisibility(GONE);
        } else {
            tvCourierPhone.setVisibility(VISIBLE);
            tvCourierPhone.setOnClickListener(v -> CallServiceUtils.getInstance().startCallPhone(mActivity, courierPhone));
        }

        // Draws only when there is a track URL and the store mention type is 5. initMap is given
        // the store coordinates, so in status 5 drawMarkers places the second marker at the store
        // and measures the distance from the customer address to it.
        if (!StringUtils.isEmpty(mTrackUrl) && getStoreMentionType() == 5) {
            initMap(orderDetails.getStore().getLatitude(), orderDetails.getStore().getLongitude());
        }
    }

    /**
     * Takes the last split's value when there are splits and that value is not negative; otherwise
     * it falls back to the order-level value. For example, with no splits, or a last split
     * returning -1, the order's own type is used.
     */
    private int getStoreMentionType() {
        int storeMentionType = -1;
        if (orderDetails.getOrderSplits() != null && orderDetails.getOrderSplits().size() > 0) {
            storeMentionType = orderDetails.getOrderSplits().get(orderDetails.getOrderSplits().size() - 1).getStoreMentionType();
        }
        if (storeMentionType < 0) {
            storeMentionType = orderDetails.getStoreMentionType();
        }
        return storeMentionType;
    }

    /**
     * The map container is set to half the screen height in pixels; on a 2340 px tall screen it
     * becomes 1170 px.
     */
    public void setLayout() {
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams layoutParams = activityOrderRl.getLayoutParams();
        layoutParams.height = screenHeight / 2;
        activityOrderRl.setLayoutParams(layoutParams);


    }

    /**
     * The presenter is stored before the callback is added, so the dealDelivery run by the
     * callback can use it. Drawing waits for the map-loaded callback, which reads the order given
     * to the constructor: status 3 centres on the store when there is one, and status 5 runs
     * dealDelivery.
     */
    public void initMapView(Bundle savedInstanceState, RecyclerView contentLs, PositionPresenter mapPresenter, OrderDetailsPresenter presenter) {
        mDetailPresenter = presenter;
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        setLayout();
        aMap.addOnMapLoadedCallback(() -> {
            if (orderDetails != null) {
                switch (orderDetails.getOrderStatus()) {
                    case 3:
                        if (orderDetails.getStore() != null) {
                            initMap(orderDetails.getStore().getLatitude(), orderDetails.getStore().getLongitude());
                        }
                        break;
                    case 5:
                        dealDelivery(orderDetails, mapPresenter);
                        break;
                }
            }
        });

        mLocationView = new LocationView(aMap, mapView, mActivity, contentLs, 3);
        mLocationView.setIsNeedSearch(false);
    }

    /**
     * Both strings are parsed before the map check, so a null or non-numeric coordinate throws
     * even when there is no map. A point is skipped only when both values are at most 0, e.g. (0,
     * 0); (0, 116.4) is still drawn. The camera uses zoom 17 with no tilt or bearing.
     */
    public void initMap(String latitude, String longitude) {
        double lats = Double.parseDouble(latitude);
        double lngs = Double.parseDouble(longitude);
        if (aMap != null) {
            if (lats <= 0 && lngs <= 0) {
                return;
            }
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lats, lngs), 17, 0, 0));
            aMap.moveCamera(cameraUpdate);
            drawMarkers(latitude, longitude);
        }
    }

    /**
     * Like initMap, but it has no zero-coordinate check, uses the wider zoom 15 and draws the
     * variant without distance or tags.
     */
    public void initMapError(String latitude, String longitude) {
        double lats = Double.parseDouble(latitude);
        double lngs = Double.parseDouble(longitude);
        if (aMap != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lats, lngs), 15, 0, 0));
            aMap.moveCamera(cameraUpdate);
            drawMarkersError(latitude, longitude);
        }
    }

    /**
     * The map is started and resumed each time the view is attached; detaching only pauses it, so
     * the host must call destroyMap to release it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mapView != null) {
            mapView.onStart();
            mapView.onResume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void destroyMap() {
        if (mapView != null) {
            mapView.onDestroy();
        }

        if (mLocationView != null) {
            mLocationView.destroy();
        }
    }

    /**
     * The info-window layout becomes the second marker's icon. For status other than 5, that
     * marker sits at the store and the arguments are not used for it; the icon is the business one
     * for status 3 and the courier one otherwise. For status 5 it sits at the arguments, with the
     * distance from the customer address to them.
     */
    public void drawMarkers(String lats, String lngs) {
        View infoWindow = LayoutInflater.from(getContext()).inflate(
                R.layout.custom_info_window, null);
        LinearLayout ll_a = infoWindow.findViewById(R.id.ll_a);
        RelativeLayout ll_b = infoWindow.findViewById(R.id.ll_come);
        View ll_c = infoWindow.findViewById(R.id.ll_distance);
        TextView tv_mack = infoWindow.findViewById(R.id.tv_mack);
        TextView tvTransporterTrack = infoWindow.findViewById(R.id.tv_transporter_track);

        ImageView imageView = infoWindow.findViewById(R.id.iv_come);
        TextView tv_distance = infoWindow.findViewById(R.id.tv_distance);

        Double lats_b;
        Double lngs_b;

        if (orderDetails.getOrderStatus() != 5) {
            lats_b = Double.valueOf(orderDetails.getStore().getLatitude());
            lngs_b = Double.valueOf(orderDetails.getStore().getLongitude());
            ll_a.setVisibility(VISIBLE);
            ll_b.setVisibility(GONE);
            if (orderDetails.getOrderStatus() == 3) {
                imageView.setImageResource(R.drawable.icon_business_map);
            } else {
                imageView.setImageResource(R.drawable.icon_courier_map);
            }
        } else {
            ll_a.setVisibility(GONE);
            ll_b.setVisibility(VISIBLE);
            if (getStoreMentionType() == 5 && !StringUtils.isEmpty(mTrackUrl)) {
                tvTransporterTrack.setVisibility(VISIBLE);
            }

            // Distances under 1000 m are cut to whole metres, so 850.6 m shows as "850m".
            double distance = TencentLocationUtils.distanceBetween(Double.valueOf(orderDetails.getAddress().getLatitude()), Double.valueOf(orderDetails.getAddress().getLongitude()), Double.valueOf(lats), Double.valueOf(lngs));
            int disd = (int) distance;
            if (disd < 1000) {
                tv_distance.setText(disd + "m");
            } else {
                // ROUND_UP makes km values always round up at one decimal. For
                // example, 1234 m shows as "1.3km" and 1001 m as "1.1km".
                tv_distance.setText(new BigDecimal(distance).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_UP) + "km");
            }

            // A third-party order replaces the label text and hides the distance block, whatever
            // distance was just computed.
            if (orderDetails.isThirdDelivery()) {
                tv_mack.setText("三方配送已接单");
                ll_c.setVisibility(GONE);
            }
            lats_b = Double.valueOf(lats);
            lngs_b = Double.valueOf(lngs);
        }

        // The map is cleared first, so every redraw leaves exactly these two markers instead of
        // piling up one set per position update.
        aMap.clear();

        LatLng latLng_a = new LatLng(Double.valueOf(orderDetails.getAddress().getLatitude()), Double.valueOf(orderDetails.getAddress().getLongitude()));//位置信息
        BitmapDescriptor bitmapDescriptor_a = BitmapDescriptorFactory.fromView(LayoutInflater.from(getContext()).inflate(R.layout.custom_info, null));
        // The tags "client" and "business" are what dealMarkerClickEvent reads; only "business"
        // reacts to a click.
        MarkerOptions markerOptions_a = new MarkerOptions().position(latLng_a).icon(bitmapDescriptor_a).tag("client").draggable(true);//位置信息
        aMap.addMarker(markerOptions_a).showInfoWindow();

        LatLng latLng_b = new LatLng(lats_b, lngs_b);
        BitmapDescriptor bitmapDescriptor_b = BitmapDescriptorFactory.fromView(infoWindow);
        MarkerOptions markerOptions_b = new MarkerOptions().position(latLng_b).icon(bitmapDescriptor_b).tag("business").draggable(true);
        aMap.addMarker(markerOptions_b).showInfoWindow();

        // Returning true consumes the click, so the map's own handling of marker clicks does not
        // run.
        aMap.setOnMarkerClickListener(marker -> {
            dealMarkerClickEvent(marker);
            return true;
        });
    }

    /**
     * Only the business marker of a third-party order with store mention type 5 opens the
     * real-time page; every other marker click does nothing.
     */
    private void dealMarkerClickEvent(Marker marker) {
        if (marker.getOptions() == null) {
            return;
        }
        String tag = (String) marker.getOptions().getTag();
        if ("business".equals(tag)) {
            if (orderDetails.isThirdDelivery() && getStoreMentionType() == 5) {
                //第三方配送跳转实时页
                goToRealTimePage();
            }
        }
    }

    /**
     * 跳转配送实时页
     */
    private void goToRealTimePage() {
        // Without a track URL there is no page to open. FastClickAvoider decides whether this
        // click counts as too quick a repeat; if not, the URL is opened through
        // WebPageHandlePresenter.
        if (StringUtils.isEmpty(mTrackUrl)) {
            return;
        }
        FastClickAvoider fastClickAvoider = new FastClickAvoider();
        if (!fastClickAvoider.isFastClick()) {
            new WebPageHandlePresenter(getContext()).startPage(mTrackUrl, true);
        }
    }

    /**
     * Same layout rules as drawMarkers, but in status 5 the distance and tv_ni are hidden and no
     * distance is computed. The markers get no tags and no click listener is set here.
     */
    public void drawMarkersError(String lats, String lngs) {
        View infoWindow = LayoutInflater.from(getContext()).inflate(
                R.layout.custom_info_window, null);
        LinearLayout ll_a = infoWindow.findViewById(R.id.ll_a);
        RelativeLayout ll_b = infoWindow.findViewById(R.id.ll_come);
        ImageView imageView = infoWindow.findViewById(R.id.iv_come);
        TextView tv_distance = infoWindow.findViewById(R.id.tv_distance);
        TextView tv_ni = infoWindow.findViewById(R.id.tv_ni);

        Double lats_b;
        Double lngs_b;

        if (orderDetails.getOrderStatus() != 5) {
            lats_b = Double.valueOf(orderDetails.getStore().getLatitude());
            lngs_b = Double.valueOf(orderDetails.getStore().getLongitude());
            ll_a.setVisibility(VISIBLE);
            ll_b.setVisibility(GONE);
            if (orderDetails.getOrderStatus() == 3) {
                imageView.setImageResource(R.drawable.icon_business_map);
            } else {
                imageView.setImageResource(R.drawable.icon_courier_map);
            }
        } else {
            ll_a.setVisibility(GONE);
            ll_b.setVisibility(VISIBLE);
            tv_distance.setVisibility(GONE);
            tv_ni.setVisibility(GONE);
            lats_b = Double.valueOf(lats);
            lngs_b = Double.valueOf(lngs);
        }

        aMap.clear();

        LatLng latLng_a = new LatLng(Double.valueOf(orderDetails.getAddress().getLatitude()), Double.valueOf(orderDetails.getAddress().getLongitude()));//位置信息
        BitmapDescriptor bitmapDescriptor_a = BitmapDescriptorFactory.fromView(LayoutInflater.from(getContext()).inflate(R.layout.custom_info, null));
        MarkerOptions markerOptions_a = new MarkerOptions().position(latLng_a).icon(bitmapDescriptor_a).draggable(true);//位置信息
        aMap.addMarker(markerOptions_a).showInfoWindow();

        LatLng latLng_b = new LatLng(lats_b, lngs_b);
        BitmapDescriptor bitmapDescriptor_b = BitmapDescriptorFactory.fromView(infoWindow);
        MarkerOptions markerOptions_b = new MarkerOptions().position(latLng_b).icon(bitmapDescriptor_b).draggable(true);
        aMap.addMarker(markerOptions_b).showInfoWindow();
    }

}
