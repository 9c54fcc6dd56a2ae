// Stand-in for the QQ SDK (com.tencent.tauth, not served by a registry here): the outcome of a QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    /**
     * The QQ SDK passes a UiError here.
     */
    void onError(Object error);

    void onCancel();
}
