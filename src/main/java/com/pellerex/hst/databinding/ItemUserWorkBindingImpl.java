/*
 * Binds the views of a LinearLayout-rooted layout with 83 id-bearing views into the typed fields
 * of ItemUserWorkBinding, and tracks pending rebinds in one dirty-flag word. Construction walks
 * the view tree once into an 84-slot array, passes each slot into the superclass constructor, and
 * then marks everything dirty. The only variable it accepts is an ObservableBoolean, supplied
 * through setVariable or setFlag. A change reported for that observable sets bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings clears the whole word without writing to any
 * view.
 */
package com.pellerex.hst.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class ItemUserWorkBindingImpl extends ItemUserWorkBinding  {

    /**
     * No included layouts, so mapBindings has no include tags to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id to the slot in the bindings array where mapBindings stores that view. Slot 0
     * is the root, so numbering runs from 1 to 83, which is why 84 is passed as the array size.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_ai, 1);
        sViewsWithIds.put(R.id.iv_ai, 2);
        sViewsWithIds.put(R.id.view_ai_line, 3);
        sViewsWithIds.put(R.id.tv_ai_hint, 4);
        sViewsWithIds.put(R.id.fl_jg_ad, 5);
        sViewsWithIds.put(R.id.cl_hr_ad, 6);
        sViewsWithIds.put(R.id.iv_hr_ad, 7);
        sViewsWithIds.put(R.id.tv_ad_title, 8);
        sViewsWithIds.put(R.id.tv_ad_des, 9);
        sViewsWithIds.put(R.id.tv_ad_tag, 10);
        sViewsWithIds.put(R.id.traint, 11);
        sViewsWithIds.put(R.id.tv_like, 12);
        sViewsWithIds.put(R.id.iv_like, 13);
        sViewsWithIds.put(R.id.tv_look, 14);
        sViewsWithIds.put(R.id.iv_look, 15);
        sViewsWithIds.put(R.id.iv_donate_num, 16);
        sViewsWithIds.put(R.id.tv_donate_num, 17);
        sViewsWithIds.put(R.id.ll_cid, 18);
        sViewsWithIds.put(R.id.tv_cid, 19);
        sViewsWithIds.put(R.id.iv_cid, 20);
        sViewsWithIds.put(R.id.cl_unlock, 21);
        sViewsWithIds.put(R.id.iv_bg3, 22);
        sViewsWithIds.put(R.id.iv_unlock, 23);
        sViewsWithIds.put(R.id.tv_unlock_hint, 24);
        sViewsWithIds.put(R.id.cl_market_goods1, 25);
        sViewsWithIds.put(R.id.iv_bg4, 26);
        sViewsWithIds.put(R.id.iv_market_goods1, 27);
        sViewsWithIds.put(R.id.tv_market_goods_hint, 28);
        sViewsWithIds.put(R.id.ll_advance_market_goods, 29);
        sViewsWithIds.put(R.id.cl_advance, 30);
        sViewsWithIds.put(R.id.view_bg1, 31);
        sViewsWithIds.put(R.id.view_bg2, 32);
        sViewsWithIds.put(R.id.iv_advance_unlock, 33);
        sViewsWithIds.put(R.id.iv_unlock_text, 34);
        sViewsWithIds.put(R.id.iv1, 35);
        sViewsWithIds.put(R.id.iv_enter2, 36);
        sViewsWithIds.put(R.id.tv_advance_count, 37);
        sViewsWithIds.put(R.id.cl_market_goods, 38);
        sViewsWithIds.put(R.id.view_bg3, 39);
        sViewsWithIds.put(R.id.view_bg4, 40);
        sViewsWithIds.put(R.id.iv_market_goods, 41);
        sViewsWithIds.put(R.id.iv2, 42);
        sViewsWithIds.put(R.id.iv_enter, 43);
        sViewsWithIds.put(R.id.tv_market_goods_count, 44);
        sViewsWithIds.put(R.id.cl_donate, 45);
        sViewsWithIds.put(R.id.iv_donate_bg, 46);
        sViewsWithIds.put(R.id.iv_donate, 47);
        sViewsWithIds.put(R.id.tv_donate_hint, 48);
        sViewsWithIds.put(R.id.tv_title, 49);
        sViewsWithIds.put(R.id.tv_desc, 50);
        sViewsWithIds.put(R.id.tv_tag, 51);
        sViewsWithIds.put(R.id.tv_date, 52);
        sViewsWithIds.put(R.id.traintShare, 53);
        sViewsWithIds.put(R.id.cl_share_by, 54);
        sViewsWithIds.put(R.id.iv_oval, 55);
        sViewsWithIds.put(R.id.im_shareBy, 56);
        sViewsWithIds.put(R.id.tv_shareBy, 57);
        sViewsWithIds.put(R.id.cl_share_btn, 58);
        sViewsWithIds.put(R.id.tv_qinquan, 59);
        sViewsWithIds.put(R.id.tv_renling, 60);
        sViewsWithIds.put(R.id.view_qinquan, 61);
        sViewsWithIds.put(R.id.view_renling, 62);
        sViewsWithIds.put(R.id.view_mask, 63);
        sViewsWithIds.put(R.id.cl_creativity_tip, 64);
        sViewsWithIds.put(R.id.iv_tip_icon, 65);
        sViewsWithIds.put(R.id.tv_creativity_tip, 66);
        sViewsWithIds.put(R.id.iv, 67);
        sViewsWithIds.put(R.id.divider, 68);
        sViewsWithIds.put(R.id.iv_adv, 69);
        sViewsWithIds.put(R.id.cl_painter, 70);
        sViewsWithIds.put(R.id.im_head, 71);
        sViewsWithIds.put(R.id.tv_name, 72);
        sViewsWithIds.put(R.id.im_auth, 73);
        sViewsWithIds.put(R.id.tv_fans, 74);
        sViewsWithIds.put(R.id.ln_observe, 75);
        sViewsWithIds.put(R.id.im_observe, 76);
        sViewsWithIds.put(R.id.tv_observe, 77);
        sViewsWithIds.put(R.id.ln_letter, 78);
        sViewsWithIds.put(R.id.tv_letter, 79);
        sViewsWithIds.put(R.id.workList, 80);
        sViewsWithIds.put(R.id.view, 81);
        sViewsWithIds.put(R.id.tv_comment, 82);
        sViewsWithIds.put(R.id.tv_commentCount, 83);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills an Object[84] using the slot numbers in sViewsWithIds. For example, the
     * view with id tv_commentCount lands in bindings[83] and the one with cl_ai in bindings[1].
     */
    public ItemUserWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observable local fields. It matches the single slot
     * that onFieldChange handles as localFieldId 0. The casts follow the superclass parameter
     * order, not slot order: the first view passed is bindings[30], the one mapped from
     * cl_advance. A view whose type differs from its cast fails here with ClassCastException.
     */
    private ItemUserWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[68]
            , (android.widget.FrameLayout) bindings[5]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[73]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[71]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[42]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[69]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[36]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[27]
            , (com.pellerex.hst.ui.widget.RoundImageView) bindings[55]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[28]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[72]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[81]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[62]
            , (androidx.recyclerview.widget.RecyclerView) bindings[80]
            );
        // Slot 0 holds the root itself. Its tag is cleared before setRootTag stores this binding
        // on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x2 under the lock rather than OR-ing it in, so a pending 0x1 from a Flag
     * change is overwritten. requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flag word under the same lock its writers use. It returns true while any bit is
     * set, for example 0x1 after a Flag change or 0x2 after invalidateAll, and false only once
     * executeBindings has reset the word to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 7 is accepted; it is cast and handed to setFlag, and true is returned. Any
     * other id returns false and changes nothing. A non-null value of another type under id 7
     * throws ClassCastException, while null passes the cast and clears flag.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setFlag((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference in the inherited flag field. It sets no dirty bit and does not
     * call requestRebind.
     */
    @Override
    public void setFlag(@Nullable androidx.databinding.ObservableBoolean Flag) {
        this.flag = Flag;
    }

    /**
     * localFieldId 0 is the one observable slot declared by the 1 passed to super. Any other slot
     * returns false, which tells ViewDataBinding that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ORs in 0x1, so a pending 0x2 from invalidateAll survives, and returns true. A fieldId other
     * than 0 returns false and leaves the flags untouched.
     */
    private boolean onObservableChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the whole word to 0 under the lock and writes nothing to the views. After it runs,
     * hasPendingBindings reports false until invalidateAll or a Flag change sets a bit again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Flag
        flag 1 (0x2L): null
    flag mapping end*/
}
