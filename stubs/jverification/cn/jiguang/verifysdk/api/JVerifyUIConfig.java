// Stands in for JiGuang JVerification (cn.jiguang.verifysdk): the look of the carrier's authorisation page.
// The stand-in shows no such page (see JVerificationInterface.loginAuth), so the settings are only kept.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the page's look as named settings plus custom views; build() copies both, so later builder
 * calls leave a built config unchanged, and nothing in this class reads the stored values.
 */
public final class JVerifyUIConfig {
    private final Map<String, Object> settings;
    private final List<View> customViews;

    private JVerifyUIConfig(Builder b) {
        settings = new HashMap<>(b.settings);
        customViews = new ArrayList<>(b.customViews);
    }

    public static final class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setAuthBGImgPath(String path) { return set("authBGImgPath", path); }
        public Builder setNavText(String text) { return set("navText", text); }
        public Builder setNavReturnImgPath(String path) { return set("navReturnImgPath", path); }
        public Builder setNavTransparent(boolean transparent) { return set("navTransparent", transparent); }
        public Builder setLogoHidden(boolean hidden) { return set("logoHidden", hidden); }
        public Builder setNumberColor(int color) { return set("numberColor", color); }
        public Builder setNumberSize(int size) { return set("numberSize", size); }
        public Builder setNumFieldOffsetY(int y) { return set("numFieldOffsetY", y); }
        public Builder setLogBtnText(String text) { return set("logBtnText", text); }
        public Builder setLogBtnTextColor(int color) { return set("logBtnTextColor", color); }
        public Builder setLogBtnImgPath(String path) { return set("logBtnImgPath", path); }
        public Builder setSloganTextColor(int color) { return set("sloganTextColor", color); }
        public Builder setSloganOffsetY(int y) { return set("sloganOffsetY", y); }
        public Builder setAppPrivacyOne(String name, String url) { return set("appPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return set("appPrivacyColor", new int[]{baseColor, linkColor}); }
        public Builder setUncheckedImgPath(String path) { return set("uncheckedImgPath", path); }
        public Builder setCheckedImgPath(String path) { return set("checkedImgPath", path); }
        public Builder setLogBtnOffsetY(int y) { return set("logBtnOffsetY", y); }
        public Builder setPrivacyState(boolean checked) { return set("privacyState", checked); }
        public Builder setPrivacyOffsetY(int y) { return set("privacyOffsetY", y); }

        /**
         * This stub ignores finishOnClick; in the real SDK it closes the authorisation page once
         * the view is clicked.
         */
        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            if (callback != null) view.setOnClickListener(v -> callback.onClicked(v.getContext(), v));
            customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
