/*
 * Shows a bottom sheet of map apps that give driving directions to one destination, passed in as
 * latitude and longitude strings in the fragment arguments. Each app button builds that app's
 * route URI from lat() and lng() and hands it to navigate. navigate limits the intent to that
 * app's package and falls back to a plain geo: intent when the package cannot take it. The sheet
 * closes only after an activity has started; the cancel button just closes it.
 */
package app.zalletix.zpage.order.widget;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;

/**
 * 到自提点 / 门店的导航：底部弹出可选的地图应用，选中后把终点坐标交给该应用导航。
 * 手机上没有对应的地图应用时改用系统的 geo: 地址，仍没有应用能打开时提示。
 */
public class NaviDialog extends DialogFragment {

    private static final String LAT = "lat";
    private static final String LNG = "lng";

    /**
     * @param lat 终点纬度
     * @param lng 终点经度
     */
    public static NaviDialog newInstance(String lat, String lng) {
        // Kept in the arguments rather than in fields, so the coordinates survive the fragment
        // being recreated.
        Bundle args = new Bundle();
        args.putString(LAT, lat);
        args.putString(LNG, lng);
        NaviDialog dialog = new NaviDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the bottom-sheet style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_navi, container, false);
        view.findViewById(R.id.tv_navi_tencent).setOnClickListener(v ->
                navigate("qqmap://map/routeplan?type=drive&to=终点&tocoord=" + lat() + "," + lng(), "com.tencent.map"));
        view.findViewById(R.id.tv_navi_gaode).setOnClickListener(v ->
                navigate("androidamap://route?sourceApplication=app&dlat=" + lat() + "&dlon=" + lng() + "&dev=0&t=0", "com.autonavi.minimap"));
        view.findViewById(R.id.tv_navi_baidu).setOnClickListener(v ->
                navigate("baidumap://map/direction?destination=" + lat() + "," + lng() + "&coord_type=gcj02&mode=driving", "com.baidu.BaiduMap"));
        view.findViewById(R.id.tv_navi_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog window exists only once the dialog has been created; it is laid out full
        // width at the bottom on a transparent background.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    private void navigate(String appUri, String appPackage) {
        Context context = getContext();
        // Null once the fragment is detached; the tap is then ignored.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
        intent.setPackage(appPackage);
        // resolveActivity returns null when no activity in that package accepts the URI; the
        // fallback for 31.2 and 121.4 is geo:31.2,121.4?q=31.2,121.4, with no package set.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            // The chosen app is not installed: any map app that takes a geo: address will do.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat() + "," + lng() + "?q=" + lat() + "," + lng()));
        }
        // dismiss is reached only if startActivity succeeds; otherwise the sheet stays open and a
        // toast is shown.
        try {
            startActivity(intent);
            dismiss();
        } catch (ActivityNotFoundException e) {
            ToastCenter.init().showCenter("未找到可用的地图应用");
        }
    }

    private String lat() {
        // Missing arguments or a missing key give an empty string, so the URI is still built but
        // carries no coordinate.
        return getArguments() == null || getArguments().getString(LAT) == null ? "" : getArguments().getString(LAT);
    }

    private String lng() {
        return getArguments() == null || getArguments().getString(LNG) == null ? "" : getArguments().getString(LNG);
    }
}
