package com.belbenia.common.util;

/**
 * The pick of a CityPickerView: first as province, city and area, then as the whole address. A
 * listener overrides the form it needs.
 */
public abstract class OnSimpleCitySelectListener {

    public void onCitySelect(String prov, String city, String area) {
    }

    public void onCitySelect(String address) {
    }
}
