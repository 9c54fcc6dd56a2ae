/*
 * Drives the activity_login views from two ObservableBoolean variables. agreed decides whether the
 * phone clear button, code clear button, password toggle, divider, phone line and get-code text
 * are VISIBLE or GONE. loginByPassword switches the code field's hint, the code and password
 * lines, the forget-password text, and the colors of the title and switch texts. Each setter or
 * observed change ORs a bit into mDirtyFlags (0x1 agreed, 0x2 loginByPassword, 0x10 full
 * invalidation) and requests a rebind. executeBindings then recomputes only the group whose bit is
 * set, and phone and code are only stored.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellerex.hst.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 22 are located by view id; the other slots are not looked up through this
        // map.
        sViewsWithIds.put(R.id.iv_close, 13);
        sViewsWithIds.put(R.id.view_divide, 14);
        sViewsWithIds.put(R.id.et_phone, 15);
        sViewsWithIds.put(R.id.ll_voice, 16);
        sViewsWithIds.put(R.id.tv_voice_hint, 17);
        sViewsWithIds.put(R.id.tv_voice, 18);
        sViewsWithIds.put(R.id.iv_agreement, 19);
        sViewsWithIds.put(R.id.tv_agreement, 20);
        sViewsWithIds.put(R.id.tv_login, 21);
        sViewsWithIds.put(R.id.webview, 22);
    }

    /**
     * mapBindings fills 23 slots, indices 0 to 22, matching the highest slot listed above.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: 0 is agreed, registered in setAgreed, and 1 is
        // loginByPassword, registered in setLoginByPassword.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[11]
            , (android.webkit.WebView) bindings[22]
            );
        this.etCode.setTag(null);
        this.ivClearPhone.setTag(null);
        this.ivClearCode.setTag(null);
        this.ivPasswordToggle.setTag(null);
        this.mRoot.setTag(null);
        this.viewDivide.setTag(null);
        this.viewPhoneLine.setTag(null);
        this.viewCodeLine.setTag(null);
        this.viewPasswordLine.setTag(null);
        this.tvSwitchLogin.setTag(null);
        this.tvGetCode.setTag(null);
        this.tvTitle.setTag(null);
        this.tvForgetPassword.setTag(null);
        setRootTag(root);
        // The first pass runs with both variables null. Both then read as false: every
        // agreed-driven view is GONE, and the loginByPassword group shows its false state (code
        // hint, code line visible).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in both 0x11 and 0x12, so a full invalidation recomputes both
                // groups.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 8, 1, 4 and 3 go to agreed, phone, code and loginByPassword; 8 and 3 are also the
        // ids those setters pass to notifyPropertyChanged. Any other id returns false. A value of
        // the wrong type throws ClassCastException on its cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setAgreed((androidx.databinding.ObservableBoolean) variable);
        }
        else if (1 == variableId) {
            setPhone((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setCode((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setLoginByPassword((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgreed(@Nullable androidx.databinding.ObservableBoolean Agreed) {
        // Registering first means a later set() on this ObservableBoolean reaches onFieldChange as
        // local field 0; passing null leaves nothing observed there. After that, bit 0x1 marks the
        // agreed group and property 8 is announced.
        updateRegistration(0, Agreed);
        this.agreed = Agreed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable String Phone) {
        // Only stores the value. No bit is set and executeBindings never reads phone, so no view
        // changes from this call; setCode below behaves the same.
        this.phone = Phone;
    }
    @Override
    public void setCode(@Nullable String Code) {
        this.code = Code;
    }
    @Override
    public void setLoginByPassword(@Nullable androidx.databinding.ObservableBoolean LoginByPassword) {
        // Local field 1 with bit 0x2 and property 3, so a later set() on this observable reaches
        // onFieldChange as local field 1.
        updateRegistration(1, LoginByPassword);
        this.loginByPassword = LoginByPassword;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the agreed observable and 1 is the loginByPassword observable, as the
        // setters register them. The handler for 0 sets 0x1 and the handler for 1 sets 0x2, the
        // same bits setAgreed and setLoginByPassword use.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginByPassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAgreed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginByPassword(androidx.databinding.ObservableBoolean LoginByPassword, int fieldId) {
        // fieldId 0 means the boolean value itself changed. This marks bit 0x1, the agreed group,
        // and returns true so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgreed(androidx.databinding.ObservableBoolean Agreed, int fieldId) {
        // Same rule for local field 1: a value change marks 0x2, the loginByPassword group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change during this pass sets fresh
        // bits instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int agreedViewVISIBLEViewGONE = 0;
        int tvForgetPasswordPhoneViewModelLoginByPasswordGetViewVISIBLEViewGONE = 0;
        int tvTitlePhoneViewModelLoginByPasswordGetTvTitleAndroidColorColor333333TvTitleAndroidColorColor999999 = 0;
        // Both variables are read into locals once, so each pass uses one consistent value per
        // variable even if a setter runs meanwhile.
        androidx.databinding.ObservableBoolean agreed = this.agreed;
        int viewCodeLinePhoneViewModelLoginByPasswordGetViewVISIBLEViewGONE = 0;
        java.lang.String etCodeAndroidStringInputPasswordEtCodeAndroidStringInputCodeTxt = null;
        androidx.databinding.ObservableBoolean loginByPassword = this.loginByPassword;
        int viewPhoneLineAgreedViewVISIBLEViewGONE = 0;
        int tvSwitchLoginPhoneViewModelLoginByPasswordGetTvSwitchLoginAndroidColorColor999999TvSwitchLoginAndroidColorColor333333 = 0;
        boolean agreedGet = false;
        int ivPasswordToggleAgreedViewVISIBLEViewGONE = 0;
        boolean viewModelLoginByPasswordGet = false;
        int viewPasswordLinePhoneViewModelLoginByPasswordGetViewVISIBLEViewGONE = 0;
        int ivClearPhoneAgreedViewVISIBLEViewGONE = 0;
        int tvGetCodeAgreedViewVISIBLEViewGONE = 0;
        int ivClearCodeAgreedViewVISIBLEViewGONE = 0;
        int viewDivideAgreedViewVISIBLEViewGONE = 0;

        // Runs when agreed changed or on a full invalidation. A null agreed keeps agreedGet false.
        if ((dirtyFlags & 0x11L) != 0) {



                if (agreed != null) {
                    // read agreed.get()
                    agreedGet = agreed.get();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(agreedGet) {
                        // These branch bits live only in the local copy and are not tested again.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read agreed.get() ? View.VISIBLE : View.GONE
                agreedViewVISIBLEViewGONE = ((agreedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when loginByPassword changed or on a full invalidation; a null variable reads as
        // false.
        if ((dirtyFlags & 0x12L) != 0) {



                if (loginByPassword != null) {
                    // read loginByPassword.get()
                    viewModelLoginByPasswordGet = loginByPassword.get();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(viewModelLoginByPasswordGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read loginByPassword.get() ? @color/color_333333 : @color/color_999999
            tvTitlePhoneViewModelLoginByPasswordGetTvTitleAndroidColorColor333333TvTitleAndroidColorColor999999 = ((viewModelLoginByPasswordGet) ? (getColorFromResource(tvTitle, R.color.color_333333)) : (getColorFromResource(tvTitle, R.color.color_999999)));
            // read loginByPassword.get() ? @string/input_password : @string/input_code_txt
            etCodeAndroidStringInputPasswordEtCodeAndroidStringInputCodeTxt = ((viewModelLoginByPasswordGet) ? (etCode.getResources().getString(R.string.input_password)) : (etCode.getResources().getString(R.string.input_code_txt)));


                // read loginByPassword.get() ? View.GONE : View.VISIBLE
                viewCodeLinePhoneViewModelLoginByPasswordGetViewVISIBLEViewGONE = ((viewModelLoginByPasswordGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read loginByPassword.get() ? View.VISIBLE : View.GONE
                viewPasswordLinePhoneViewModelLoginByPasswordGetViewVISIBLEViewGONE = ((viewModelLoginByPasswordGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read loginByPassword.get() ? @color/color_999999 : @color/color_333333
            tvSwitchLoginPhoneViewModelLoginByPasswordGetTvSwitchLoginAndroidColorColor999999TvSwitchLoginAndroidColorColor333333 = ((viewModelLoginByPasswordGet) ? (getColorFromResource(tvSwitchLogin, R.color.color_999999)) : (getColorFromResource(tvSwitchLogin, R.color.color_333333)));
                // read loginByPassword.get() ? View.VISIBLE : View.GONE
            tvForgetPasswordPhoneViewModelLoginByPasswordGetViewVISIBLEViewGONE = ((viewModelLoginByPasswordGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The single value computed from agreed is copied to all six views that depend on it.
        if ((dirtyFlags & 0x11L) != 0) {



                // read agreed.get() ? View.VISIBLE : View.GONE
            ivClearPhoneAgreedViewVISIBLEViewGONE = agreedViewVISIBLEViewGONE;
                // read agreed.get() ? View.VISIBLE : View.GONE
            ivPasswordToggleAgreedViewVISIBLEViewGONE = agreedViewVISIBLEViewGONE;
                // read agreed.get() ? View.VISIBLE : View.GONE
            viewDivideAgreedViewVISIBLEViewGONE = agreedViewVISIBLEViewGONE;
                // read agreed.get() ? View.VISIBLE : View.GONE
            viewPhoneLineAgreedViewVISIBLEViewGONE = agreedViewVISIBLEViewGONE;
                // read agreed.get() ? View.VISIBLE : View.GONE
            tvGetCodeAgreedViewVISIBLEViewGONE = agreedViewVISIBLEViewGONE;
                // read agreed.get() ? View.VISIBLE : View.GONE
            ivClearCodeAgreedViewVISIBLEViewGONE = agreedViewVISIBLEViewGONE;
        }
        // Applied only when the loginByPassword group is dirty, so an agreed-only change leaves
        // the hint, lines and colors untouched.
        if ((dirtyFlags & 0x12L) != 0) {

            this.etCode.setHint(etCodeAndroidStringInputPasswordEtCodeAndroidStringInputCodeTxt);
            this.viewCodeLine.setVisibility(viewCodeLinePhoneViewModelLoginByPasswordGetViewVISIBLEViewGONE);
            this.viewPasswordLine.setVisibility(viewPasswordLinePhoneViewModelLoginByPasswordGetViewVISIBLEViewGONE);
            this.tvSwitchLogin.setTextColor(tvSwitchLoginPhoneViewModelLoginByPasswordGetTvSwitchLoginAndroidColorColor999999TvSwitchLoginAndroidColorColor333333);
            this.tvTitle.setTextColor(tvTitlePhoneViewModelLoginByPasswordGetTvTitleAndroidColorColor333333TvTitleAndroidColorColor999999);
            this.tvForgetPassword.setVisibility(tvForgetPasswordPhoneViewModelLoginByPasswordGetViewVISIBLEViewGONE);
        }
        // Applied only when the agreed group is dirty. Each of the six calls targets a different
        // view, so the two groups never overwrite each other.
        if ((dirtyFlags & 0x11L) != 0) {

            this.ivClearPhone.setVisibility(ivClearPhoneAgreedViewVISIBLEViewGONE);
            this.ivClearCode.setVisibility(ivClearCodeAgreedViewVISIBLEViewGONE);
            this.ivPasswordToggle.setVisibility(ivPasswordToggleAgreedViewVISIBLEViewGONE);
            this.viewDivide.setVisibility(viewDivideAgreedViewVISIBLEViewGONE);
            this.viewPhoneLine.setVisibility(viewPhoneLineAgreedViewVISIBLEViewGONE);
            this.tvGetCode.setVisibility(tvGetCodeAgreedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
