/*
 * Exposes a fixed set of JavaScript-callable methods, each taking one string from the page, and
 * forwards each call unchanged to a JsCallback delegate. The bridge holds no state beyond the
 * delegate. When the delegate is null, every call is silently dropped. WebView invokes methods
 * marked with @JavascriptInterface on a background thread rather than the UI thread, so the
 * delegate receives these calls on that thread too.
 */
package com.pellerex.hst.ui.common.present;

import android.webkit.JavascriptInterface;

public class JsBridge implements JsCallback {

    public static final String name = "mhuashi6";

    /**
     * Public and reassignable. Setting it to null after construction detaches the bridge, and
     * later calls from the page become no-ops.
     */
    public JsCallback delegate;

    /**
     * A null delegate is accepted here because each forwarding method checks it before use.
     */
    public JsBridge(JsCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * The annotation is what makes the method visible to page script on API 17 and later. Removing
     * it hides the method from JavaScript even though it still overrides JsCallback.
     */
    @JavascriptInterface
    @Override
    public void openLoginReg(String params) {
        if (delegate != null) {
            delegate.openLoginReg(params);
        }
    }

    @JavascriptInterface
    @Override
    public void downloadImage(String src) {
        if (delegate != null) {
            delegate.downloadImage(src);
        }
    }

    @JavascriptInterface
    @Override
    public void viewWork(String id) {
        if (delegate != null) {
            delegate.viewWork(id);
        }
    }

    @JavascriptInterface
    @Override
    public void viewImage(String src) {
        if (delegate != null) {
            delegate.viewImage(src);
        }
    }

    @JavascriptInterface
    @Override
    public void openShare(String params) {
        if (delegate != null) {
            delegate.openShare(params);
        }
    }

    @JavascriptInterface
    @Override
    public void openInform(String params) {
        if (delegate != null) {
            delegate.openInform(params);
        }
    }

    @JavascriptInterface
    @Override
    public void handleBlock(String params) {
        if (delegate != null) {
            delegate.handleBlock(params);
        }
    }

    @JavascriptInterface
    @Override
    public void openAuthorize(String params) {
        if (delegate != null) {
            delegate.openAuthorize(params);
        }
    }

    @JavascriptInterface
    @Override
    public void goBack(String params) {
        if (delegate != null) {
            delegate.goBack(params);
        }
    }

    @JavascriptInterface
    @Override
    public void webPay(String params) {
        if (delegate != null) {
            delegate.webPay(params);
        }
    }

    @JavascriptInterface
    @Override
    public void addComment(String params) {
        if (delegate != null) {
            delegate.addComment(params);
        }
    }

    @JavascriptInterface
    @Override
    public void viewImages(String params) {
        if (delegate != null) {
            delegate.viewImages(params);
        }
    }

    @JavascriptInterface
    @Override
    public void setupInput(String params) {
        if (delegate != null) {
            delegate.setupInput(params);
        }
    }

    @JavascriptInterface
    @Override
    public void selectImages(String params) {
        if (delegate != null) {
            delegate.selectImages(params);
        }
    }

    @JavascriptInterface
    @Override
    public void showRewardvodAd(String params) {
        if (delegate != null) {
            delegate.showRewardvodAd(params);
        }
    }

    @JavascriptInterface
    @Override
    public void viewLargeImages(String params) {
        if (delegate != null) {
            delegate.viewLargeImages(params);
        }
    }

    @JavascriptInterface
    @Override
    public void getDevicePermissionInfo(String json) {
        // Follows the same forwarding rule as the others. The argument is named json here but is
        // passed through without parsing.
        if (delegate != null)
            delegate.getDevicePermissionInfo(json);
    }

}
