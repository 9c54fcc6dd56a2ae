// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the base of the ad objects the app creates (splash, banner,
// native, reward, interstitial). Loading is the host's part: for each ad source of the position it asks
// the platform's adapter (initer, then its loader for the ad type, else the loader its adapter ships beside the
// initer, <initer's package>.loader.<Type>AdLoader, else the loader the app ships for that type under
// cn.jiguang.jgssp.ad.adapter.loader) and calls the loader; the first ad received goes
// to the app's listener; when every source has failed or given no answer (no ad platform is reachable
// here), the app's listener gets onAdFailed with an ADJgError.
package cn.jiguang.jgssp.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import cn.jiguang.jgssp.ADJgSdk;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterIniter;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterLoader;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.data.ADJgAdInfo;
import cn.jiguang.jgssp.ad.data.ADSuyiPlatform;
import cn.jiguang.jgssp.ad.data.ADSuyiPlatformPosId;
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgAdListener;
import cn.jiguang.jgssp.config.ADSuyiErrorConfig;

public abstract class ADSuyiAd<T extends ADJgAdListener> {
    /** How long a platform has to answer a load. */
    private static final long SOURCE_TIMEOUT_MILLIS = 5000;

    private Activity activity;
    private Fragment fragment;
    private T listener;
    private ADJgExtraParams localExtraParams;
    private boolean mute;
    private String sceneId;
    private boolean released;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ADSuyiAdapterLoader> loaders = new ArrayList<>();
    private Request request;

    protected ADSuyiAd(Activity activity) {
        this.activity = activity;
        ADJgSdk.getInstance().attachContext(activity);
    }

    protected ADSuyiAd(Fragment fragment) {
        this.fragment = fragment;
        ADJgSdk.getInstance().attachContext(fragment != null ? fragment.getContext() : null);
    }

    /** The ad type the host asks the adapters for. */
    protected abstract String getAdType();

    /** The listener interface of this ad type. */
    protected abstract Class<T> getListenerClass();

    /** The loader the app ships for this ad type. */
    protected abstract ADSuyiAdapterLoader createLoader();

    /** Called when an ad is received, before the app's listener hears of it. */
    protected void onAdReceived(ADJgAdInfo adInfo) {
    }

    public Activity getActivity() {
        if (activity != null) {
            return activity;
        }
        return fragment != null ? fragment.getActivity() : null;
    }

    public Context getContext() {
        return getActivity();
    }

    public void setListener(T listener) {
        this.listener = listener;
    }

    public T getListener() {
        return listener;
    }

    public void setLocalExtraParams(ADJgExtraParams localExtraParams) {
        this.localExtraParams = localExtraParams;
        if (localExtraParams != null && (localExtraParams.isVideoWithMute() || localExtraParams.isNativeAdPlayWithMute())) {
            mute = true;
        }
    }

    public ADJgExtraParams getLocalExtraParams() {
        return localExtraParams;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public boolean isReleased() {
        return released || getActivity() == null;
    }

    public void onPause() {
        for (ADSuyiAdapterLoader loader : loaders) {
            loader.onPaused();
        }
    }

    public void onResume() {
        for (ADSuyiAdapterLoader loader : loaders) {
            loader.onResumed();
        }
    }

    public void release() {
        released = true;
        request = null;
        mainHandler.removeCallbacksAndMessages(null);
        for (ADSuyiAdapterLoader loader : loaders) {
            loader.release();
        }
        loaders.clear();
        listener = null;
        activity = null;
        fragment = null;
    }

    protected void loadAd(String posId, int count) {
        if (isReleased()) {
            fail(new ADJgError(ADSuyiErrorConfig.AD_FAILED_SUYI_AD_IS_RELEASED, ADSuyiErrorConfig.MSG_AD_FAILED_SUYI_AD_IS_RELEASED));
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            fail(new ADJgError(ADSuyiErrorConfig.AD_FAILED_POS_ID_IS_EMPTY, ADSuyiErrorConfig.MSG_AD_FAILED_POS_ID_IS_EMPTY));
            return;
        }
        ADJgSdk sdk = ADJgSdk.getInstance();
        List<ADSuyiPlatformPosId> sources = sdk.getPlatformPosIds(posId, getAdType());
        if (sources.isEmpty()) {
            fail(new ADJgError(ADSuyiErrorConfig.AD_FAILED_AD_FAILED_PLATFORM_POS_IDS_EMPTY,
                    ADSuyiErrorConfig.MSG_AD_FAILED_AD_FAILED_PLATFORM_POS_IDS_EMPTY));
            return;
        }
        for (ADSuyiAdapterLoader loader : loaders) {
            loader.release();
        }
        loaders.clear();
        final Request current = new Request(sources.size());
        request = current;
        for (int i = 0; i < sources.size(); i++) {
            ADSuyiPlatformPosId source = sources.get(i);
            Source callback = new Source(current, source.getPlatform());
            current.sources.add(callback);
            ADSuyiPlatform platform = sdk.getPlatform(source.getPlatform());
            if (platform == null || !platform.check()) {
                callback.fail(new ADJgError(ADSuyiErrorConfig.AD_FAILED_PLATFORM_POS_ID_EMPTY, ADSuyiErrorConfig.MSG_AD_FAILED_PLATFORM_POS_ID_EMPTY));
                continue;
            }
            ADSuyiAdapterIniter initer = sdk.getIniter(platform);
            callback.inited = initer.inited();
            ADSuyiAdapterLoader loader = initer.getSuyiAdapterLoader(getAdType());
            if (loader == null) {
                loader = platformLoader(initer);
            }
            loaders.add(loader);
            try {
                loader.loadAd(this, new ADSuyiAdapterParams(platform, source, Math.max(1, count)), callback.proxy(getListenerClass()));
            } catch (RuntimeException e) {
                callback.fail(new ADJgError(ADSuyiErrorConfig.AD_FAILED_GET_AD_EXCEPTION,
                        ADSuyiErrorConfig.MSG_AD_FAILED_GET_AD_EXCEPTION + ": " + e));
            }
        }
        // A source whose adapter is not initialized (no platform behind it) gives no answer: it ends as failed at
        // once; one whose platform gives no answer in time ends as timed out.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Source source : current.sources) {
                    if (!source.answered && !source.inited) {
                        source.fail(new ADJgError(ADSuyiErrorConfig.ADAPTER_IS_NOT_INITED, ADSuyiErrorConfig.MSG_ADAPTER_IS_NOT_INITED));
                    }
                }
            }
        });
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (Source source : current.sources) {
                    if (!source.answered) {
                        source.fail(new ADJgError(ADSuyiErrorConfig.AD_FAILED_AD_SOURCE_TIMEOUT, ADSuyiErrorConfig.MSG_AD_FAILED_AD_SOURCE_TIMEOUT2));
                    }
                }
            }
        }, SOURCE_TIMEOUT_MILLIS);
    }

    /**
     * The loader of this ad type that the platform's adapter ships beside its initer
     * (<initer's package>.loader.<Type>AdLoader), else the loader the app ships for the type.
     */
    private ADSuyiAdapterLoader platformLoader(ADSuyiAdapterIniter initer) {
        try {
            return (ADSuyiAdapterLoader) Class.forName(initer.getClass().getPackage().getName() + ".loader." + getLoaderName())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException none) {
            return createLoader();
        }
    }

    /** The simple name of an adapter's loader of this ad type. */
    protected abstract String getLoaderName();

    private void fail(final ADJgError error) {
        final T target = listener;
        if (target == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onAdFailed(error);
            }
        });
    }

    private final class Request {
        final List<Source> sources = new ArrayList<>();
        final int total;
        int failed;
        boolean received;
        final StringBuilder desc = new StringBuilder();

        Request(int total) {
            this.total = total;
        }
    }

    private final class Source implements InvocationHandler {
        final Request request;
        final String platform;
        boolean answered;
        boolean inited;

        Source(Request request, String platform) {
            this.request = request;
            this.platform = platform;
        }

        T proxy(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }

        void fail(ADJgError error) {
            if (answered) {
                return;
            }
            answered = true;
            request.failed++;
            request.desc.append(request.desc.length() == 0 ? "" : "; ").append(platform).append(": ").append(error);
            if (request.failed >= request.total && !request.received && request == ADSuyiAd.this.request && listener != null) {
                listener.onAdFailed(new ADJgError(ADSuyiErrorConfig.AD_FAILED_ALL_PLATFORM_NO_AD,
                        ADSuyiErrorConfig.MSG_AD_FAILED_ALL_PLATFORM_NO_AD + " [" + request.desc + "]"));
            }
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            if (method.getDeclaringClass() == Object.class) {
                if ("equals".equals(name)) {
                    return proxy == args[0];
                }
                if ("hashCode".equals(name)) {
                    return System.identityHashCode(proxy);
                }
                return "ADJgSource(" + platform + ")";
            }
            if (request != ADSuyiAd.this.request) {
                return null;
            }
            if ("onAdFailed".equals(name) && args != null && args.length == 1) {
                fail((ADJgError) args[0]);
                return null;
            }
            if ("onAdReceive".equals(name)) {
                if (request.received) {
                    return null;
                }
                answered = true;
                request.received = true;
            }
            T target = listener;
            if (target != null) {
                try {
                    method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            if ("onAdReceive".equals(name) && args != null && args.length == 1 && args[0] instanceof ADJgAdInfo) {
                onAdReceived((ADJgAdInfo) args[0]);
            }
            return null;
        }
    }
}
