package com.pellerex.hst.ui.common.present;

import java.io.Serializable;

/**
 * The input bar a web page asks for through the JS bridge (setupInput): hidden or shown, its
 * placeholder and button text, whether emoji are off, whether it needs a signed-in user, and the JS
 * function that receives the text.
 */
public class WebviewInputConfigBean implements Serializable {
    private boolean hidden;
    private String placeholder;
    private String actionBtnText;
    private boolean disableEmoji;
    private boolean needLogin;
    private String callback;

    public boolean getHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getActionBtnText() {
        return actionBtnText;
    }

    public void setActionBtnText(String actionBtnText) {
        this.actionBtnText = actionBtnText;
    }

    public boolean getDisableEmoji() {
        return disableEmoji;
    }

    public void setDisableEmoji(boolean disableEmoji) {
        this.disableEmoji = disableEmoji;
    }

    public boolean getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
