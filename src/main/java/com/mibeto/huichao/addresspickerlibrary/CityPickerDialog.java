/*
 * Builds its views in code: a bar with cancel and confirm texts above three NumberPicker wheels
 * side by side at the bottom of the screen. The wheels cascade: cities come from the province
 * wheel's current value and counties from the city wheel's, so every refill runs province, then
 * city, then county. The starting selection is found by area id, and confirm reads the wheels'
 * positions back into the lists and hands the items to the listener after closing.
 */
package com.mibeto.huichao.addresspickerlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mibeto.huichao.addresspickerlibrary.address.City;
import com.mibeto.huichao.addresspickerlibrary.address.County;
import com.mibeto.huichao.addresspickerlibrary.address.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with one to three wheels (province, city, county). The level says how many wheels
 * are shown; the levels not shown are passed to the listener as null.
 */
public class CityPickerDialog extends Dialog {

    public interface onCityPickedListener {
        void onPicked(Province province, City city, County county);
    }

    private final int level;
    private final List<Province> provinces;
    private final Province selProvince;
    private final City selCity;
    private final County selCounty;
    private final onCityPickedListener listener;
    private NumberPicker provinceWheel;
    private NumberPicker citiesWheel;
    private NumberPicker countiesWheel;

    public CityPickerDialog(Context context, int level, List<Province> provinces, Province selProvince,
                            City selCity, County selCounty, onCityPickedListener listener) {
        super(context);
        this.level = level;
        // A null list becomes empty, so the later size and isEmpty checks never meet null.
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
        this.selProvince = selProvince;
        this.selCity = selCity;
        this.selCounty = selCounty;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        TextView done = button(context, "确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done.setGravity(Gravity.END);
        bar.addView(done, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        provinceWheel = wheel(context, wheels);
        citiesWheel = wheel(context, wheels);
        countiesWheel = wheel(context, wheels);
        // Hidden wheels are still filled below, so the cascade works at any level; only the
        // confirm handler skips their values.
        citiesWheel.setVisibility(level >= 2 ? NumberPicker.VISIBLE : NumberPicker.GONE);
        countiesWheel.setVisibility(level >= 3 ? NumberPicker.VISIBLE : NumberPicker.GONE);
        root.addView(wheels);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        List<String> names = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < provinces.size(); i++) {
            names.add(provinces.get(i).getAreaName());
            // Matches by area id, so the selection need not be the same object; with no match
            // start stays 0, and if ids repeat the last match wins.
            if (selProvince != null && same(selProvince.getAreaId(), provinces.get(i).getAreaId())) start = i;
        }
        fill(provinceWheel, names, start);
        // A new province resets the city and county wheels to their first entries, since null
        // selects nothing.
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> showCities(null));
        citiesWheel.setOnValueChangedListener((picker, oldVal, newVal) -> showCounties(null));
        // Runs only after the province wheel is filled, because cities() reads its value.
        showCities(selCity);

        cancel.setOnClickListener(v -> dismiss());
        done.setOnClickListener(v -> {
            // With no provinces, province is null and the listener is not called at all; dismiss
            // happens before the callback either way.
            Province province = provinces.isEmpty() ? null : provinces.get(provinceWheel.getValue());
            City city = level >= 2 ? pick(cities(), citiesWheel) : null;
            County county = level >= 3 ? pick(counties(), countiesWheel) : null;
            dismiss();
            if (listener != null && province != null) {
                listener.onPicked(province, city, county);
            }
        });
    }

    private void showCities(City sel) {
        List<City> cities = cities();
        List<String> names = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < cities.size(); i++) {
            names.add(cities.get(i).getAreaName());
            if (sel != null && same(sel.getAreaId(), cities.get(i).getAreaId())) start = i;
        }
        fill(citiesWheel, names, start);
        // The given county is restored only when a city was given, which is only on the first
        // fill; a user's change passes null and lands on index 0.
        showCounties(sel == null ? null : selCounty);
    }

    private void showCounties(County sel) {
        List<County> counties = counties();
        List<String> names = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < counties.size(); i++) {
            names.add(counties.get(i).getAreaName());
            if (sel != null && same(sel.getAreaId(), counties.get(i).getAreaId())) start = i;
        }
        fill(countiesWheel, names, start);
    }

    private List<City> cities() {
        if (provinces.isEmpty()) return new ArrayList<>();
        // getValue indexes the list directly, which lines up because fill sets the range to
        // 0..size-1.
        List<City> cities = provinces.get(provinceWheel.getValue()).getCities();
        return cities == null ? new ArrayList<>() : cities;
    }

    private List<County> counties() {
        List<City> cities = cities();
        if (cities.isEmpty()) return new ArrayList<>();
        // Runs after the city wheel was refilled, so it reads the new city index.
        List<County> counties = cities.get(citiesWheel.getValue()).getCounties();
        return counties == null ? new ArrayList<>() : counties;
    }

    private static <T> T pick(List<T> list, NumberPicker wheel) {
        return list.isEmpty() ? null : list.get(wheel.getValue());
    }

    private static boolean same(String a, String b) {
        return a != null && a.equals(b);
    }

    private static void fill(NumberPicker wheel, List<String> names, int start) {
        // The old names are cleared first so the new range is never checked against, or read
        // through, a list of another length.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // An empty list still gets range 0..0 with one blank name, so the wheel shows nothing and
        // getValue is 0; callers turn empty lists into null instead of indexing them.
        wheel.setMaxValue(Math.max(names.size() - 1, 0));
        wheel.setDisplayedValues(names.isEmpty() ? new String[]{""} : names.toArray(new String[0]));
        wheel.setValue(start);
    }

    private static NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(context);
        // Keeps the picker's inner text field from taking focus, so values are scrolled, not
        // typed.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Scrolling stops at the first and last entries instead of wrapping round.
        wheel.setWrapSelectorWheel(false);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        // 16 dp converted to pixels; at density 2.0 that is 32 px on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(16);
        view.setText(text);
        return view;
    }
}
