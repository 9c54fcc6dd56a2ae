// Stand-in for the JVerification one-tap sign-in SDK (cn.jiguang.verifysdk): the look of its sign-in page.
// The stand-in's page (see JVerificationInterface) keeps the sign-in button's text and the app's own views;
// the colours, sizes and offsets are taken and left aside.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {
    final String logBtnText;
    final List<CustomView> customViews;

    private JVerifyUIConfig(Builder builder) {
        logBtnText = builder.logBtnText;
        customViews = new ArrayList<>(builder.customViews);
    }

    static final class CustomView {
        final View view;
        final boolean finishFlag;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    public static class Builder {
        private String logBtnText = "本机号码一键登录";
        private final List<CustomView> customViews = new ArrayList<>();

        public Builder setLogBtnText(String text) {
            logBtnText = text;
            return this;
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }

        /**
         * These setters also drop the logo, navigation bar and status bar flags, the button image
         * and the privacy text, checkbox and state. Each returns the builder unchanged, while the
         * JVerification SDK applies them to its sign-in page.
         */
        public Builder setStatusBarTransparent(boolean value) { return this; }
        public Builder setStatusBarDarkMode(boolean value) { return this; }
        public Builder setLogoHidden(boolean value) { return this; }
        public Builder setNavHidden(boolean value) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setNumFieldOffsetY(int offset) { return this; }
        public Builder setSloganOffsetY(int offset) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setSloganTextSize(int size) { return this; }
        public Builder setLogBtnOffsetY(int offset) { return this; }
        public Builder setPrivacyTopOffsetY(int offset) { return this; }
        public Builder setAppPrivacyColor(int textColor, int nameColor) { return this; }
        public Builder setPrivacyCheckboxHidden(boolean value) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean value) { return this; }
        public Builder setPrivacyText(String begin, String and1, String and2, String end) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean value) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
    }
}
