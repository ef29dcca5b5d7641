/*
 * Drives three chained NumberPickers from a copied province list. The province picker's value
 * picks the city list and the city picker's value picks the area list, so every refill reads the
 * pickers above it. Value-change listeners refill the pickers below. Opening with a preset goes
 * through selectArea, which sets the indices and refills explicitly because a programmatic
 * setValue does not fire those listeners. Confirm reads the three current values back into beans
 * and passes their names and codes to the listener.
 */
package app.zalletix.view.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.ProvinceBean;

import com.u1city.module.model.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级选择框：数据是服务端的地区树（省 → 市 → 区），三个滚轮联动，
 * 换省时市、区回到第一项，换市时区回到第一项。确定时把选中的名称和编码交给 CityChooseListener
 * （没有下一级时对应的名称和编码为空串），由调用方关闭对话框。
 * selectedArea 为"省 市 区"（空格分隔）时打开即选中这一项。
 */
public class PaddingDataCityChoose extends Dialog {

    public interface CityChooseListener {
        void onCancel();

        void onConfirm(String provice, String city, String area, String provice_Code, String city_Code, String area_Code);
    }

    /**
     * Holds its own list, so adding to or removing from the caller's list later does not shift the
     * pickers' indices; a null list leaves it empty.
     */
    private final List<ProvinceBean> provinces = new ArrayList<>();
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker areaPicker;
    private CityChooseListener cityChooseListener;

    public PaddingDataCityChoose(Context context, int themeResId, String selectedArea, List<ProvinceBean> provinceList) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_padding_data_city_choose);
        if (provinceList != null) {
            provinces.addAll(provinceList);
        }
        provincePicker = (NumberPicker) findViewById(R.id.dialog_city_choose_province_np);
        cityPicker = (NumberPicker) findViewById(R.id.dialog_city_choose_city_np);
        areaPicker = (NumberPicker) findViewById(R.id.dialog_city_choose_area_np);
        // Blocking descendant focus keeps each picker's inner text field from taking focus and
        // raising the keyboard, so values change only by scrolling.
        provincePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        cityPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        areaPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        setNames(provincePicker, provinces);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(0, 0);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillAreas(0);
            }
        });
        // Runs after the province names are set, because selectArea reads provincePicker's range
        // and value.
        selectArea(selectedArea);

        findViewById(R.id.dialog_city_choose_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityChooseListener != null) {
                    cityChooseListener.onCancel();
                }
                // onCancel runs before dismiss, and the dialog closes even without a listener.
                dismiss();
            }
        });
        findViewById(R.id.dialog_city_choose_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    public void setCityChooseListener(CityChooseListener listener) {
        this.cityChooseListener = listener;
    }

    private void selectArea(String selectedArea) {
        int provinceIndex = 0;
        int cityIndex = 0;
        int areaIndex = 0;
        // Example: "广东省  广州市 天河区" is trimmed and split on runs of whitespace into three names.
        // Each name is looked up in the level under the previous match, and a name that is not
        // found falls back to index 0. With one or two names the lookup stops at that level.
        if (selectedArea != null && !selectedArea.trim().isEmpty()) {
            String[] names = selectedArea.trim().split("\\s+");
            provinceIndex = Math.max(0, indexOf(provinces, names[0]));
            // With an empty province list, provinceIndex 0 is not below size 0, so no lookup
            // touches the list.
            if (names.length > 1 && provinceIndex < provinces.size()) {
                List<AreaBean> cities = provinces.get(provinceIndex).getChildAreaList();
                cityIndex = Math.max(0, indexOf(cities, names[1]));
                if (names.length > 2 && cityIndex < cities.size()) {
                    areaIndex = Math.max(0, indexOf(cities.get(cityIndex).getChildAreaList(), names[2]));
                }
            }
        }
        if (!provinces.isEmpty()) {
            provincePicker.setValue(provinceIndex);
        }
        fillCities(cityIndex, areaIndex);
    }

    /**
     * Exact, case-sensitive match on the area name; the first match wins and -1 means not found.
     */
    private static int indexOf(List<? extends AreaBean> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).getAreaName())) {
                return i;
            }
        }
        return -1;
    }

    private void fillCities(int cityIndex, int areaIndex) {
        setNames(cityPicker, currentCities());
        // An index past the new range is ignored, leaving the value at the 0 that setNames just
        // set.
        if (cityPicker.getMaxValue() >= cityIndex) {
            cityPicker.setValue(cityIndex);
        }
        fillAreas(areaIndex);
    }

    private void fillAreas(int areaIndex) {
        setNames(areaPicker, currentAreas());
        if (areaPicker.getMaxValue() >= areaIndex) {
            areaPicker.setValue(areaIndex);
        }
    }

    private List<AreaBean> currentCities() {
        // An empty province list yields an empty city list, which setNames shows as a single
        // blank, disabled entry.
        if (provinces.isEmpty()) {
            return new ArrayList<>();
        }
        return provinces.get(provincePicker.getValue()).getChildAreaList();
    }

    private List<AreaBean> currentAreas() {
        List<AreaBean> cities = currentCities();
        // An empty city list, or a city value beyond its end, yields no areas.
        if (cities.isEmpty() || cityPicker.getValue() >= cities.size()) {
            return new ArrayList<>();
        }
        return cities.get(cityPicker.getValue()).getChildAreaList();
    }

    /** 设置滚轮的选项；没有选项时显示一个空项并禁用 */
    private static void setNames(NumberPicker picker, List<? extends AreaBean> list) {
        String[] names;
        if (list == null || list.isEmpty()) {
            names = new String[]{""};
        } else {
            names = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                String name = list.get(i).getAreaName();
                names[i] = name == null ? "" : name;
            }
        }
        // 先把范围缩到 0，再换选项，避免旧的最大值超出新数组
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(0);
        picker.setDisplayedValues(names);
        picker.setMaxValue(names.length - 1);
        picker.setValue(0);
        // Wrapping is turned off after the final range is set, so the wheel stops at its first and
        // last entries.
        picker.setWrapSelectorWheel(false);
        // A disabled picker still shows its blank entry; confirm turns that level into an empty
        // name and code.
        picker.setEnabled(list != null && !list.isEmpty());
    }

    private void confirm() {
        // With no provinces the dialog closes without calling onConfirm.
        if (provinces.isEmpty()) {
            dismiss();
            return;
        }
        AreaBean province = provinces.get(provincePicker.getValue());
        List<AreaBean> cities = currentCities();
        // An empty level maps to a null bean, which name() and code() turn into empty strings.
        // Otherwise the picker value indexes the same list the picker was filled from.
        AreaBean city = cities.isEmpty() ? null : cities.get(cityPicker.getValue());
        List<AreaBean> areas = currentAreas();
        AreaBean area = areas.isEmpty() ? null : areas.get(areaPicker.getValue());
        if (cityChooseListener != null) {
            cityChooseListener.onConfirm(name(province), name(city), name(area), code(province), code(city), code(area));
        } else {
            dismiss();
        }
    }

    private static String name(AreaBean bean) {
        return bean == null || bean.getAreaName() == null ? "" : bean.getAreaName();
    }

    private static String code(AreaBean bean) {
        return bean == null || bean.getAreaCode() == null ? "" : bean.getAreaCode();
    }
}
