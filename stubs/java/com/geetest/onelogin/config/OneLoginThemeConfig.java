// Stands in for Geetest OneLogin's OneLoginThemeConfig (one-click sign-in SDK, not served): the auth
// page's texts and agreements; the setters of looks only (sizes, colours, images, offsets) are taken
// and not used by the stand-in page.
package com.geetest.onelogin.config;

import android.graphics.Typeface;

public class OneLoginThemeConfig {
    public String loginButtonText = "本机号码一键登录";
    public String switchText = "切换账号";
    public boolean switchVisible = true;
    /** Before the first clause, between the first and second, before the last, after the last. */
    public String[] privacyTexts = {"登录即同意", "和", "、", ""};
    /** Name and URL of up to three clauses (null where absent). */
    public String[] clauses = new String[6];
    public boolean frenchQuotes;

    public static class Builder {
        private final OneLoginThemeConfig config = new OneLoginThemeConfig();

        public Builder setAuthBGImgPath(String path) {
            return this;
        }

        public Builder setStatusBar(int color, UserInterfaceStyle style, boolean light) {
            return this;
        }

        public Builder setAuthNavLayout(int color, int height, boolean transparent, boolean hidden) {
            return this;
        }

        public Builder setAuthNavReturnImgView(String image, int width, int height, boolean hidden, int offsetX, int offsetY) {
            return this;
        }

        public Builder setLogoImgView(String image, int width, int height, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setSlogan(boolean visible) {
            return this;
        }

        public Builder setLogBtnLayout(String image, String uncheckedImage, int width, int height, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            config.loginButtonText = text;
            return this;
        }

        public Builder setLogBtnTextViewTypeface(Typeface typeface) {
            return this;
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setNumberViewTypeface(Typeface typeface) {
            return this;
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            config.switchText = text;
            config.switchVisible = !hidden || text != null;
            return this;
        }

        public Builder setSwitchViewLayout(String image, int width, int height) {
            return this;
        }

        public Builder setSwitchViewTypeface(Typeface typeface) {
            return this;
        }

        public Builder setPrivacyLayout(int width, int offsetY, int offsetBottomY, int offsetX, boolean gravity) {
            return this;
        }

        public Builder setPrivacyCheckBox(String unchecked, String checked, boolean isChecked, int width, int height, int offsetX, int offsetY) {
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) {
            return this;
        }

        public Builder setPrivacyTextGravity(int gravity) {
            return this;
        }

        public Builder setPrivacyTextView(String before, String and1, String and2, String after) {
            config.privacyTexts = new String[]{before, and1, and2, after};
            return this;
        }

        public Builder setPrivacyClauseText(String name1, String url1, String name2, String url2, String name3, String url3) {
            config.clauses = new String[]{name1, url1, name2, url2, name3, url3};
            return this;
        }

        public Builder setPrivacyAddFrenchQuotes(boolean add) {
            config.frenchQuotes = add;
            return this;
        }

        /**
         * Ignored in the stub, so tapping login with the box unchecked ends silently after
         * onLoginButtonClick, where the real SDK can show this text as a toast.
         */
        public Builder setPrivacyUnCheckedToastText(boolean show, String text) {
            return this;
        }

        public OneLoginThemeConfig build() {
            return config;
        }
    }
}
