/*
 * Builds and runs the app's HTTP requests through OkGo and RxJava. A static block picks the base
 * addresses from the hst.env system property, and a chained builder collects parameters, callbacks
 * and dialog options before execute sends the call. Responses pass through ResponseConverter and
 * are delivered on the Android main thread. Each failure goes through one handler that either
 * opens LoginActivity or reports the error and may show a toast, and only then runs the caller's
 * error callback. LoadingManager dialogs are dismissed on success or error, or when the owning
 * BaseActivity disposes its subscriptions.
 */
package com.pellerex.hst.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.pellerex.hst.api.exception.BizException;
import com.pellerex.hst.api.exception.LoginRequiredException;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.LoadingManager;
import com.pellerex.hst.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 请求API
 * 1、参数都是链式接口
 * 2、只管用，各种配置写死或单独封装
 * 3、线程调度写死，返回值写死
 * 4、网络请求失败时的错误提示写死。
 * 5、token超时统一跳转登录页
 */
public class API {

    /**
     * Deployment target that decides which base, web and ad addresses the static block assigns.
     */
    public enum AppEnv {
        release, test, mock;

        /**
         * Matches key against the constant names, ignoring case; null or any unmatched text such
         * as "staging" yields release, so env is never left unset.
         */
        public static AppEnv parse(String key) {
            for (AppEnv env : values()) {
                if (env.toString().equalsIgnoreCase(key)) {
                    return env;
                }
            }
            return release;
        }
    }

    /**
     * Evaluated before the static block below, because static initializers run in source order and
     * the block switches on env.
     */
    public static AppEnv env = AppEnv.parse(System.getProperty("hst.env", "release"));

    public static String baseUrl;
    public static String webUrl;
    // 广告平台（hrmobi）的广告请求地址
    public static String adUrl = "https://api.s1.hrmobi.cn/ads";

    static {
        // Only mock overrides adUrl, deriving both it and webUrl from the mock base; test and
        // release keep the adUrl initializer's value, which is assigned before this block runs.
        // The mock base can itself be replaced through the hst.mockUrl property.
        switch (env) {
            case mock:
                baseUrl = System.getProperty("hst.mockUrl", "http://yapi.dev.mockhost.example/mock/87");
                webUrl = baseUrl;
                adUrl = baseUrl + "/ads";
                break;
            case test:
                baseUrl = "https://test-rt.artsite.example";//测试地址
                webUrl = "http://mtest.artsite.example";
                break;
            default:
                baseUrl = "https://app.artsite.example";//正式接口地址
                webUrl = "https://mp.artsite.example";
                break;
        }
    }

    /**
     * Entry point for every request; T is the type the success callback receives.
     */
    public static final <T> RequestBuilder2<T> newRequest(String url) {
        return new RequestBuilder2<>(url);
    }

    /**
     * Each setter mutates the builder and returns this, and execute reads the fields at the moment
     * it runs. The params map is kept, so a second execute sends the earlier parameters again with
     * a new requestId.
     */
    public static class RequestBuilder2<T> {
        private String url;
        private Consumer<T> successConsumer;
        private Consumer<Throwable> errorConsumer;
        private Action completeAction;
        /**
         * By default a request is a POST with a JSON body, no cache, error toasts on and no
         * dialog.
         */
        private boolean showLoading = false;
        private boolean showProgress = false;
        private CacheMode cacheMode = CacheMode.NO_CACHE;
        private Map<String, Object> params;
        private boolean isPost = true;
        private boolean showErrorToast = true;
        private boolean asJsonBody = true;
        private String cacheKey;

        /**
         * Held weakly so a pending request does not keep an Activity alive; get() can return null
         * by the time a callback runs, which the callbacks check.
         */
        private WeakReference<Context> contextRef;

        public RequestBuilder2(String url) {
            this.url = url;
            this.params = new HashMap<>();
        }

        public RequestBuilder2<T> setContext(Context context) {
            this.contextRef = new WeakReference<>(context);
            return this;
        }

        /**
         * Stores the context even when it is null, then throws IllegalArgumentException only if a
         * dialog was asked for without one.
         */
        public RequestBuilder2<T> withLoading(Context context, boolean showLoading) {
            this.contextRef = new WeakReference<>(context);
            this.showLoading = showLoading;
            if (showLoading && context == null) {
                throw new IllegalArgumentException();
            }
            return this;
        }

        /**
         * Same contract as withLoading, but asks LoadingManager for its progress display instead.
         */
        public RequestBuilder2<T> withProgress(Context context, boolean showProgress) {
            this.contextRef = new WeakReference<>(context);
            this.showProgress = showProgress;
            if (showProgress && context == null) {
                throw new IllegalArgumentException();
            }
            return this;
        }

        public RequestBuilder2<T> onSuccess(Consumer<T> consumer) {
            this.successConsumer = consumer;
            return this;
        }

        public RequestBuilder2<T> setShowErrorToast(boolean showErrorToast) {
            this.showErrorToast = showErrorToast;
            return this;
        }

        /**
         * When false, POST parameters go as separate form fields rather than one JSON body; GET
         * requests ignore this.
         */
        public RequestBuilder2<T> setJsonBody(boolean asJsonBody) {
            this.asJsonBody = asJsonBody;
            return this;
        }

        /**
         * The action only runs through finishAction in execute, which also dismisses any dialog
         * before calling it.
         */
        public RequestBuilder2<T> onComplete2(Action action) {
            this.completeAction = action;
            return this;
        }

        public RequestBuilder2<T> onError2(Consumer<Throwable> e) {
            this.errorConsumer = e;
            return this;
        }

        /**
         * A repeated key replaces the earlier value; for a POST, the key requestId is overwritten
         * when execute runs.
         */
        public RequestBuilder2<T> addParam(String key, Object value) {
            this.params.put(key, value);
            return this;
        }

        public RequestBuilder2<T> addParams(Map<String, Object> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public RequestBuilder2<T> setCacheMode(CacheMode cacheMode) {
            this.cacheMode = cacheMode;
            return this;
        }

        public RequestBuilder2<T> setPost(boolean isPost) {
            this.isPost = isPost;
            return this;
        }

        /**
         * Applied only to POST requests; the GET branch never reads it.
         */
        public RequestBuilder2<T> setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        /**
         * Without a class, a non-empty data field is parsed by JsonUtils as Object.class.
         */
        public void execute() {
            execute((Class<T>) Object.class);
        }

        public void execute(Class<T> t) {
            if (isPost) {
                // Each execute stamps a fresh UUID, replacing any value the caller put under the
                // same key.
                params.put("requestId", CommonUtils.generateUuid());
            }
            // A one-element array because a lambda can only capture effectively final locals;
            // finishAction sets it so that a second call from onError or onComplete does nothing.
            final boolean[] canceled = new boolean[]{false};

            // Shown before subscribing; onNext, onError and finishAction can each call dismiss, so
            // the dialog may be dismissed more than once.
            if (showLoading && contextRef.get() != null) {
                LoadingManager.getInstance().showLoading(contextRef.get());
            }
            if (showProgress && contextRef.get() != null) {
                LoadingManager.getInstance().showProgress(contextRef.get());
            }

            // runs the completion callback at most once
            Action finishAction = () -> {
                if (completeAction != null && !canceled[0]) {
                    canceled[0] = true;
                    // With no completion action set, this whole block is skipped, so dismissal
                    // then relies on onNext and onError.
                    if (showLoading || showProgress) {
                        LoadingManager.getInstance().dismiss();
                    }
                    try {
                        completeAction.run();
                    } catch (Exception e) {

                        if (showLoading || showProgress) {
                            LoadingManager.getInstance().dismiss();
                        }

                    }
                }
            };

            // Registers a disposable with the activity so that clearing the activity's
            // subscriptions dismisses the dialog; its dispose only records the flag and dismisses.
            if (contextRef != null && contextRef.get() != null && contextRef.get() instanceof BaseActivity) {
                ((BaseActivity) contextRef.get()).addDisposable(new Disposable() {
                    private boolean disposed = false;

                    @Override
                    public void dispose() {
                        disposed = true;
                        if (showLoading || showProgress) {
                            LoadingManager.getInstance().dismiss();
                        }
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed;
                    }
                });
            }

            Observer observer = new Observer<T>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    if (contextRef != null && contextRef.get() != null) {
                        if (contextRef.get() instanceof BaseActivity) {
                        }
                    }
                }

                @Override
                public void onNext(T result) {
                    // The converter returns NullObject for empty data and for a skipped URL,
                    // because an RxJava 2 Observable cannot emit null; here it is turned back into
                    // null.
                    if (result instanceof NullObject) {
                        result = null;
                    }

                    if (showLoading || showProgress) {
                        LoadingManager.getInstance().dismiss();
                    }

                    // An exception from the success callback is reported and swallowed, so it
                    // never reaches onError or the error callback.
                    if (successConsumer != null) {
                        try {
                                successConsumer.accept(result);
                        } catch (Exception e) {

                            if (showLoading || showProgress) {
                                LoadingManager.getInstance().dismiss();
                            }

                            CrashReport.postCatchedException(e);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                    Log.i("APIonError: ", e.toString());
                    if (showLoading || showProgress) {
                        LoadingManager.getInstance().dismiss();
                    }

                    try {
                        if (contextRef == null) {
                            // With no context ever set, the current top activity is used so that a
                            // login redirect can still start.
                            contextRef = new WeakReference<>(ActivityStackManager.getInstance().getTopActivity());
                        }
                        // A login-required failure opens LoginActivity with no toast or crash
                        // report; if the context is gone, the branches below handle it instead.
                        if (e instanceof LoginRequiredException && contextRef.get() != null) {
                            contextRef.get().startActivity(new Intent(contextRef.get(), LoginActivity.class));
                        } else {
                            if (e instanceof BizException) {
                                CrashReport.postCatchedException(e);
                                // BizException carries the server message, which is shown unless
                                // toasts are off or its code is 40002; any other error, such as a
                                // parse or network failure, gets a fixed network message.
                                if (showErrorToast && ((BizException) e).getCode() != 40002)
                                    ToastUtils.showStyled(e.getMessage());
                            } else {
                                if (showErrorToast) {
                                    ToastUtils.showStyled("获取数据错误，请检查您的网络设置");
                                }

                                CrashReport.postCatchedException(e);
                            }
                        }

                        // The caller's error callback runs after the built-in handling, and an
                        // exception it throws is reported rather than rethrown.
                        if (errorConsumer != null) {
                            try {
                                errorConsumer.accept(e);
                            } catch (Exception e2) {
                                 CrashReport.postCatchedException(e2);
                            }
                        }
                    } finally {
                        try {
                            // Inside finally, so the completion step still runs when the handling
                            // above throws.
                            finishAction.run();
                        } catch (Exception e2) {
                        }
                    }
                }

                @Override
                public void onComplete() {
                    try {
                        finishAction.run();
                    } catch (Exception e) {
                    }
                }
            };
            // GET sends params as query parameters and drops any value whose text is empty.
            if (!isPost) {
                GetRequest getRequest = OkGo.get(url);
                // Map.forEach needs API level 24; the loop below does the same work on older
                // devices.
                if (Build.VERSION.SDK_INT >= 24) {
                    params.forEach((k, v) -> addGetParam(getRequest, k, v));
                } else {
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        String v = Objects.toString(entry.getValue());
                        if (!com.blankj.utilcode.util.StringUtils.isEmpty(v)) {
                            getRequest.params(entry.getKey(), v, true);
                        }
                    }
                }
                ((Observable) ((GetRequest) ((GetRequest) ((GetRequest) getRequest.cacheMode(cacheMode))
                        .headers(CommonUtils.buildHttpHeaders()))
                        .converter(new ResponseConverter(t)))
                        .adapt(new ObservableBody()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            } else {
                PostRequest postRequest = OkGo.post(url);
                if (cacheKey != null) {
                    postRequest.cacheKey(cacheKey);
                }
                // Serialized even when form fields are sent, though only the JSON branch uses it.
                String json = JsonUtils.toJson(params);
                // With a JSON body, all params, requestId included, go as one document; otherwise
                // each value goes as a form field through Objects.toString, empty ones included,
                // unlike GET.
                if (asJsonBody) {
                    postRequest.upJson(json);
                } else if (Build.VERSION.SDK_INT >= 24) {
                    params.forEach((k, v) -> addPostParam(postRequest, k, v));
                } else {
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        postRequest.params(entry.getKey(), Objects.toString(entry.getValue()), true);
                    }
                }


                Log.i("request", "请求url-->" + url);
                ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) postRequest.cacheMode(cacheMode))
                        .headers(CommonUtils.buildHttpHeaders()))
                        .converter(new ResponseConverter(t)))
                        .adapt(new ObservableBody()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        }

        /**
         * Called for each entry on API 24 and up, with the same empty-value filter as the loop in
         * execute.
         */
        private void addGetParam(GetRequest getRequest, String k, Object v) {
            String value = Objects.toString(v);
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(value)) {
                getRequest.params(k, value, true);
            }
        }

        private void addPostParam(PostRequest postRequest, String k, Object v) {
            postRequest.params(k, Objects.toString(v), true);
        }
    }
}
