/*
 * Holds the signed-in account and account-driven flags in static fields that the whole app reads.
 * refreshEnv fetches the user through UserApi, and the callback passes the result to
 * updateAccount. updateAccount runs under the Env.class lock: it syncs the stored close-ad setting
 * and analytics sign-in, reloads comment colors and the AI-painting flag when the account changes,
 * posts the account on EventBus and re-checks the diamond flag. The callback then sets the
 * crash-report user id and push alias and runs the caller's action. The textColors list is shared:
 * it is filled asynchronously by getTextColors and cleared when no one is signed in.
 */
package com.pellerex.hst.api.bean;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.UserApi;
import com.pellerex.hst.api.event.AiFiltrationEvent;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.ConfigBean;
import com.pellerex.hst.ui.common.bean.TextGradientColorBean;
import com.pellerex.hst.ui.module.mine.bean.CardInfoBean;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.util.JsonUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Action;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Env implements Serializable {

    /**
     * Current account, or null; replaced only inside updateAccount while it holds the Env.class
     * lock.
     */
    public static UserBean accountVo;
    public static CardInfoBean cardInfoBean;
    public static ConfigBean configBean;
    public static final String ORIGINAL_AVATAR = "original_avatar";
    public static final String CROP_AVATAR = "crop_avatar";
    /**
     * Time in milliseconds of the last fetch callback, stamped even when the fetch returns no
     * account.
     */
    private static long lastAccountRefreshAt;
    public static boolean showDiamond = false;
    /**
     * Starts true and is overwritten by isHideAiPaintingArea with the server answer.
     */
    public static boolean AIFiltration = true;

    /**
     * One live list handed out by getTextColorList and refilled in place by getTextColors, so
     * anyone holding the reference sees each change.
     */
    private static List<TextGradientColorBean> textColors = new ArrayList<>();

    private Env() {
    }
    /**
     * A null account and a present account with id 0 both count as signed out.
     */
    public static boolean noLogin() {
        return accountVo == null || 0 == accountVo.getId();
    }

    public static boolean isCplus() {
        return accountVo != null && accountVo.getCplus() != null;
    }

    /**
     * Without an account the persisted flag answers; updateAccount writes that flag from each
     * account and resets it to false on sign-out.
     */
    public static boolean isCloseAD() {
        if (accountVo != null) {
            return accountVo.isCloseAd();
        } else {
            return AppSettings.getInstance().isCplusCloseAd();
        }
    }

    /**
     * Clears the shared list whenever no one is signed in, so a list left from the previous user
     * is not returned.
     */
    public static List<TextGradientColorBean> getTextColorList() {
        if(noLogin()){
            textColors.clear();
        }
        return textColors;
    }

    /**
     * Holding the Env.class lock makes the account swap, the reload triggers and the EventBus post
     * one step.
     */
    private static void updateAccount(UserBean accountVo) {
        synchronized (Env.class) {
            if (accountVo != null) {
                AppSettings.getInstance().setCplusCloseAd(accountVo.isCloseAd());
                MobclickAgent.onProfileSignIn(String.valueOf(accountVo.getId()));
            } else {
                AppSettings.getInstance().setCplusCloseAd(false);
                MobclickAgent.onProfileSignOff();
                textColors.clear();
            }
            // Reload per-user data when the account, its level or its C+ status changes
            if (Env.accountVo != null && accountVo != null &&
                    Env.accountVo.getId() == accountVo.getId() &&
                    Env.accountVo.getUserLevel().getLevel() != accountVo.getUserLevel().getLevel() ||
                    Env.accountVo != null && accountVo != null && (Env.accountVo.getCplus() == null) != (accountVo.getCplus() == null)) {
                getTextColors();
                isHideAiPaintingArea();
            } else if (accountVo != null && (Env.accountVo == null || Env.accountVo.getId() != accountVo.getId())) {
                // Stored before the reloads because getTextColors does nothing while noLogin() is
                // true; on a first sign-in the old value is null.
                Env.accountVo = accountVo;
                getTextColors();
                isHideAiPaintingArea();
            }
            // Must be read before the next line overwrites the previous account; a null-to-null
            // refresh gives false and posts nothing.
            boolean signedOut = Env.accountVo != null && accountVo == null;
            Env.accountVo = accountVo;
            if (Env.accountVo != null || signedOut) EventBus.getDefault().post(signedOut ? new UserBean() : Env.accountVo); // EventBus 不接受 null：退出登录时发送空账户（noLogin）
            // Re-checked on every update, whether signed in or out.
            isShowDiamond();
        }
    }
    /**
     * The callback stamps the time and updates state, then sets the crash user id and push alias,
     * and finally runs the caller's action, which therefore sees the updated account.
     */
    private static void loadPersonInfo(Action action, boolean sync) {
        UserApi.getInstance().fetchUserInfo(sync, userBean -> {
            lastAccountRefreshAt = System.currentTimeMillis();
            updateAccount(userBean);
            if (userBean != null) {
                CrashReport.setUserId(String.valueOf(userBean.getId()));
                // pushAlias caches the last alias sent, so the push SDK is called only when a
                // non-empty alias differs from it; starting from an empty string, the first
                // non-empty alias is always sent.
                if (accountVo != null && !TextUtils.isEmpty(accountVo.getPushAlias()) && !pushAlias.equals(accountVo.getPushAlias())) {
                    pushAlias = accountVo.getPushAlias();
                    JPushInterface.setAlias(HstApplication.getCurrentContext(), 1, accountVo.getPushAlias());
                }
            }
            if (action != null) {
                // An exception from the caller's action is printed and swallowed so it cannot
                // escape the fetch callback.
                try {
                    action.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * sync is passed through to fetchUserInfo unchanged.
     */
    public static void refreshEnv(Action action, boolean sync) {
        loadPersonInfo(action, sync);

    }
    public static void refreshEnv(boolean sync) {
         loadPersonInfo(null, sync);
    }

    private static int sequence = 1;
    private static String pushAlias = "";

    public static void isShowDiamond() {
        CommonApi.getInstance().checkShowDiamond(aBoolean -> {
            // A null answer maps to false instead of being unboxed.
            if (aBoolean == null) {
                showDiamond = false;
            } else {
                showDiamond = aBoolean;
            }
        });
    }

    private static boolean textColorsing = false;

    public static void getTextColors() {
        // textColorsing stops a second request from starting while one is pending; both success
        // and failure clear it.
        if (!textColorsing && !noLogin()) {
            textColorsing = true;
            CommonApi.getInstance().getUserCommentColors(new Callback2() {
                @Override
                public void onSuccess(Object o) {
                    onTextColorsLoaded((String) o);
                }

                public void onTextColorsLoaded(String data) {
                    textColorsing = false;
                    List<TextGradientColorBean> textColorBeans = JsonUtils.parseList(data, TextGradientColorBean.class);
                    textColors.clear();
                    // An empty result leaves the list cleared with nothing selected.
                    if (textColorBeans.size() > 0) {
                        textColors.addAll(textColorBeans);
                        for (TextGradientColorBean bean : textColors) {
                            // Pass 1 keeps the saved choice if it is still unlocked, without
                            // rewriting the setting.
                            if (bean.isLock() == false && bean.getId() == AppSettings.getInstance().getSelectTextColorId()) {
                                bean.setSelect(true);
                                return;
                            }
                        }
                        // Pass 2 takes the first unlocked gradient with more than one color and
                        // saves it. For example, if saved id 5 is now locked and the list is [A
                        // locked, B unlocked with 1 color, C unlocked with 3 colors], C is
                        // selected.
                        for (TextGradientColorBean bean : textColors) {
                            if (bean.getColors().size() > 1 && bean.isLock() == false) {
                                bean.setSelect(true);
                                AppSettings.getInstance().setSelectTextColorId(bean.getId());
                                return;
                            }
                        }
                        // Last resort: the first entry is selected and saved even if it is locked.
                        textColors.get(0).setSelect(true);
                        AppSettings.getInstance().setSelectTextColorId(textColors.get(0).getId());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    textColorsing = false;
                }
            });
        }
    }


    public static void isHideAiPaintingArea() {
        CommonApi.getInstance().checkAiPaintingHidden(aBoolean -> {
            // The event is posted only when the value actually changes, so repeated identical
            // answers wake no listeners.
            if (AIFiltration != aBoolean) {
                AIFiltration = aBoolean;
                EventBus.getDefault().post(new AiFiltrationEvent());
            }
        });
    }


}
