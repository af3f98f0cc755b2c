/*
 * Shows a dialog of three linked wheels (province, city, area) whose names are parsed on demand
 * from the packed PLACES strings. show() builds the sheet through PickerSheet and fills the
 * province wheel. Each province change refills the cities, and each city fill or change refills
 * the areas, so a lower wheel always goes back to its first entry. The three pickers are fields
 * shared by show() and the fill helpers, so those helpers only work once show() has created them.
 */
package com.belbenia.common.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen with province, city and area wheels over a small built-in
 * list of places. 确定 hands the pick to the listener, first as its three parts, then as the whole
 * address.
 */
public class CityPickerView {

    /**
     * One entry per province: "province|city:area,area;city:area,area".
     */
    private static final String[] PLACES = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区",
            "上海市|上海市:黄浦区,徐汇区,静安区,浦东新区,闵行区",
            "天津市|天津市:和平区,河西区,南开区,滨海新区",
            "重庆市|重庆市:渝中区,江北区,南岸区,沙坪坝区",
            "广东省|广州市:天河区,越秀区,海珠区,白云区;深圳市:福田区,南山区,罗湖区,宝安区;东莞市:莞城街道,南城街道,东城街道",
            "浙江省|杭州市:上城区,西湖区,滨江区,萧山区;宁波市:海曙区,江北区,鄞州区;温州市:鹿城区,龙湾区,瓯海区",
            "江苏省|南京市:玄武区,秦淮区,鼓楼区,建邺区;苏州市:姑苏区,吴中区,相城区;无锡市:梁溪区,滨湖区,新吴区",
            "四川省|成都市:锦江区,青羊区,武侯区,成华区;绵阳市:涪城区,游仙区",
            "湖北省|武汉市:江岸区,江汉区,武昌区,洪山区;宜昌市:西陵区,伍家岗区",
            "湖南省|长沙市:芙蓉区,天心区,岳麓区,开福区;株洲市:天元区,芦淞区",
            "山东省|济南市:历下区,市中区,槐荫区;青岛市:市南区,市北区,崂山区",
            "河南省|郑州市:中原区,二七区,金水区;洛阳市:西工区,老城区,洛龙区",
            "福建省|福州市:鼓楼区,台江区,仓山区;厦门市:思明区,湖里区,集美区",
            "陕西省|西安市:新城区,碑林区,雁塔区,未央区",
            "辽宁省|沈阳市:和平区,沈河区,皇姑区;大连市:中山区,西岗区,沙河口区"
    };

    private final Context context;
    /**
     * Passed to Dialog.setCancelable, so false keeps the back key from closing the sheet.
     */
    private boolean cancelable = true;
    /**
     * 0, the default, keeps the platform text size; show() only applies positive values.
     */
    private int textSize;
    private String title = "";
    private int titleSize = 14;
    private int cancelTextColor = 0xFF333333;
    private OnSimpleCitySelectListener listener;

    /**
     * Created anew by each show(); cityParts and fillAreas read their current values.
     */
    private NumberPicker provPicker;
    private NumberPicker cityPicker;
    private NumberPicker areaPicker;

    public CityPickerView(Context context) {
        this.context = context;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Text size of the wheels, in sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Text size of the title, in sp.
     */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setOnCitySelectListener(OnSimpleCitySelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);

        TextView cancel = PickerSheet.button(context, "取消");
        cancel.setTextColor(cancelTextColor);
        TextView titleView = PickerSheet.title(context, title);
        titleView.setTextSize(titleSize);
        TextView sure = PickerSheet.button(context, "确定");
        LinearLayout root = PickerSheet.sheet(context, cancel, titleView, ViewGroup.LayoutParams.MATCH_PARENT, sure);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provPicker = new NumberPicker(context);
        cityPicker = new NumberPicker(context);
        areaPicker = new NumberPicker(context);
        // Weight 1 on zero width splits the row into equal thirds; blocking descendant focus keeps
        // the wheel's inner text field from being edited by keyboard.
        for (NumberPicker picker : new NumberPicker[]{provPicker, cityPicker, areaPicker}) {
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker.setTextSize exists only from Android 10 (Q) and takes pixels, so the sp
            // value is converted: 16 sp at a scaled density of 2 gives 32 px. Older devices keep
            // the default size.
            if (textSize > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                        context.getResources().getDisplayMetrics()));
            }
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        // Each province name is the text before '|' in its entry.
        String[] provinces = new String[PLACES.length];
        for (int i = 0; i < PLACES.length; i++) {
            provinces[i] = PLACES[i].split("\\|")[0];
        }
        // The province wheel is filled first because fillCities reads its value to choose the
        // cities.
        fill(provPicker, provinces);
        fillCities();

        provPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities();
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillAreas();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Every wheel starts at 0, so its value is directly the index into its displayed
                // names.
                String prov = provPicker.getDisplayedValues()[provPicker.getValue()];
                String city = cityPicker.getDisplayedValues()[cityPicker.getValue()];
                String area = areaPicker.getDisplayedValues()[areaPicker.getValue()];
                if (listener != null) {
                    // Both methods are called in turn, the second with the three names joined
                    // without separators.
                    listener.onCitySelect(prov, city, area);
                    listener.onCitySelect(prov + city + area);
                }
            }
        });

        PickerSheet.atBottom(dialog, root);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * The "city:area,area" parts of the chosen province.
     */
    private String[] cityParts() {
        // For the 广东省 entry this gives three parts, one per city, each still holding its areas
        // after ':'.
        return PLACES[provPicker.getValue()].split("\\|")[1].split(";");
    }

    private void fillCities() {
        String[] parts = cityParts();
        String[] cities = new String[parts.length];
        for (int i = 0; i < parts.length; i++) {
            cities[i] = parts[i].split(":")[0];
        }
        fill(cityPicker, cities);
        // Areas are refilled as well, since fill put the city wheel back on index 0 and the old
        // area list belongs to another city.
        fillAreas();
    }

    private void fillAreas() {
        // Takes the text after ':' in the selected city's part and splits it on ',' into area
        // names.
        fill(areaPicker, cityParts()[cityPicker.getValue()].split(":")[1].split(","));
    }

    /**
     * Puts new names on a wheel and turns it back to the first one.
     */
    private void fill(NumberPicker picker, String[] names) {
        // The old names are cleared before the range changes, because NumberPicker indexes its
        // displayed names by value and a new range wider than the old array would run past its
        // end.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Starting at 0 means any change on a higher wheel lands the lower wheels on their first
        // entry.
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }
}
