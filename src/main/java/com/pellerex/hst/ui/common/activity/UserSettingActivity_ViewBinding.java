/*
 * Connects the activity's @OnClick method to eleven views. Each id is found in the source view
 * tree and given a debounced listener that forwards to target.onClick, and the view is kept in a
 * field. unbind clears the target, detaches every listener and drops the view references; a second
 * call throws.
 */
package com.pellerex.hst.ui.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellerex.hst.R;

public class UserSettingActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; null marks this binding as already released.
     */
    private UserSettingActivity target;
    /**
     * Each bound view is kept in its own field so that unbind can remove its listener later.
     */
    private View viewBack;
    private View viewHead;
    private View viewSex;
    private View viewBirth;
    private View viewShadow;
    private View viewCategory;
    private View viewCamara;
    private View viewSave;
    private View viewNumberManagement;
    private View viewName;
    private View viewDescription;

    /**
     * Uses the window's decor view as the search root, so every id must be present in the
     * activity's content.
     */
    public UserSettingActivity_ViewBinding(UserSettingActivity activity){
        this(activity, activity.getWindow().getDecorView());
    }

    public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
        this.target = target;
        View view;

        // findRequiredView throws when the id is missing and puts the description text in its
        // error, so a layout that drops any of these ids fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_app_com_back, "method 'onClick'");
        viewBack = view;
        // The debouncing listener ignores clicks that arrive right after another one, so a fast
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.re_head, "method 'onClick'");
        viewHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.re_sex, "method 'onClick'");
        viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.re_birth, "method 'onClick'");
        viewBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The overlay is itself bound, so a tap outside its two choices reaches onClick and hides
        // it.
        view = Utils.findRequiredView(source, R.id.fr_shadow, "method 'onClick'");
        viewShadow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_category, "method 'onClick'");
        viewCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_camara, "method 'onClick'");
        viewCamara = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The save button reaches the activity's saving updateInfo() through onClick.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.re_number_management, "method 'onClick'");
        viewNumberManagement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.re_name, "method 'onClick'");
        viewName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ln_description, "method 'onClick'");
        viewDescription = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    /**
     * Sets target to null before detaching, so a second call hits the check and throws instead of
     * touching views that were already cleared.
     */
    @Override
    public void unbind() {
        if(this.target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        // Removing each listener releases the anonymous class that holds a reference to target.
        this.viewBack.setOnClickListener(null);
        this.viewBack=null;
        this.viewHead.setOnClickListener(null);
        this.viewHead=null;
        this.viewSex.setOnClickListener(null);
        this.viewSex=null;
        this.viewBirth.setOnClickListener(null);
        this.viewBirth=null;
        this.viewShadow.setOnClickListener(null);
        this.viewShadow=null;
        this.viewCategory.setOnClickListener(null);
        this.viewCategory=null;
        this.viewCamara.setOnClickListener(null);
        this.viewCamara=null;
        this.viewSave.setOnClickListener(null);
        this.viewSave=null;
        this.viewNumberManagement.setOnClickListener(null);
        this.viewNumberManagement=null;
        this.viewName.setOnClickListener(null);
        this.viewName=null;
        this.viewDescription.setOnClickListener(null);
        this.viewDescription=null;

    }
}
