/*
 * Base ViewModel that drives its page through one-shot UI events rather than direct calls.
 * startActivity packs a target class and an optional Bundle into a map under the Keys names and
 * fires that map on the navigate event. BasesActivity observes this event and turns the map into
 * an Intent. The UIEvents holder is created once for each ViewModel, so a page that observes it
 * again after being recreated gets the same four channels.
 */
package com.pellerex.hst.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewModel 基类：通过 UI 事件让页面跳转、提示、结束或返回
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleObserver {
    /**
     * There is one holder for each ViewModel instance. The ViewModel outlives configuration
     * changes, so a recreated page re-observes these same events and keeps no stale ones.
     */
    private final UIEvents events = new UIEvents();
    /** 页面是否显示加载中 */
    public final ObservableBoolean showLoading = new ObservableBoolean(false);

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 绑定到页面；页面通过 getEvents() 观察本 ViewModel 的 UI 事件
     */
    public void attach(LifecycleOwner owner) {
    }

    public UIEvents getEvents() {
        return events;
    }

    /**
     * This must run on the main thread because it calls setValue on a SingleLiveEvent. A null
     * bundle is stored as it is, and BasesActivity.onNavigate skips it.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(Keys.TARGET_CLASS, clz);
        params.put(Keys.BUNDLE, bundle);
        events.navigate.setValue(params);
    }

    /**
     * These map keys are shared by the sender (startActivity) and the receiver
     * (BasesActivity.onNavigate). Renaming a key on one side only stops navigation from finding
     * the target class or bundle.
     */
    public static final class Keys {
        public static final String TARGET_CLASS = "TARGET_CLASS";
        public static final String BUNDLE = "BUNDLE";
        public static final String MESSAGE = "MESSAGE";
    }

    /**
     * Each channel is a SingleLiveEvent, so a value set once reaches an observer at most once. The
     * Void channels carry no data and are fired with call().
     */
    public static final class UIEvents {
        private final SingleLiveEvent<Map> navigate = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map> message = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finish = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> back = new SingleLiveEvent<>();

        public SingleLiveEvent<Map> navigate() {
            return navigate;
        }

        public SingleLiveEvent<Map> message() {
            return message;
        }

        public SingleLiveEvent<Void> finish() {
            return finish;
        }

        public SingleLiveEvent<Void> back() {
            return back;
        }
    }
}
