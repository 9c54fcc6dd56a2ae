/*
 * Binds the mine-screen layout to a MineViewModel. It shows the user's name from the view model's
 * observable userInfo and routes clicks on the fans, follow, settings and name views to the view
 * model's commands. The constructor resolves ninety view slots through mapBindings, passes most of
 * them to the superclass and keeps the name and settings views itself. setViewModel, setFragment,
 * invalidateAll and changes to the watched userInfo field each set a bit in mDirtyFlags under the
 * object's lock. executeBindings takes and clears those bits to decide which of its two branches
 * to run.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets a fixed slot from 1 to 89, and slot 0 is the root LinearLayout. Adding an
        // id means adding a slot and raising the count given to mapBindings.
        sViewsWithIds.put(R.id.base, 1);
        sViewsWithIds.put(R.id.cl_bottom_root, 2);
        sViewsWithIds.put(R.id.cl_creator, 3);
        sViewsWithIds.put(R.id.cl_leve, 4);
        sViewsWithIds.put(R.id.cl_message, 5);
        sViewsWithIds.put(R.id.header_iv, 6);
        sViewsWithIds.put(R.id.iv_bf_icon, 7);
        sViewsWithIds.put(R.id.iv_creator, 8);
        sViewsWithIds.put(R.id.iv_diamond, 9);
        sViewsWithIds.put(R.id.iv_leve, 10);
        sViewsWithIds.put(R.id.iv_minehead, 11);
        sViewsWithIds.put(R.id.iv_vipicon, 12);
        sViewsWithIds.put(R.id.iv_wx_icon, 13);
        sViewsWithIds.put(R.id.mine_head_message_num, 14);
        sViewsWithIds.put(R.id.mynft_thumb, 15);
        sViewsWithIds.put(R.id.nickname_tv, 16);
        sViewsWithIds.put(R.id.right_one, 17);
        sViewsWithIds.put(R.id.rl1, 18);
        sViewsWithIds.put(R.id.rl2, 19);
        sViewsWithIds.put(R.id.rl3, 20);
        sViewsWithIds.put(R.id.rl4, 21);
        sViewsWithIds.put(R.id.rl5, 22);
        sViewsWithIds.put(R.id.rl6, 23);
        sViewsWithIds.put(R.id.rl7, 24);
        sViewsWithIds.put(R.id.rl8, 25);
        sViewsWithIds.put(R.id.rl9, 26);
        sViewsWithIds.put(R.id.rl99, 27);
        sViewsWithIds.put(R.id.rl9s, 28);
        sViewsWithIds.put(R.id.rl9t, 29);
        sViewsWithIds.put(R.id.rl9w, 30);
        sViewsWithIds.put(R.id.rl9wf, 31);
        sViewsWithIds.put(R.id.rlwall, 32);
        sViewsWithIds.put(R.id.rlwld, 33);
        sViewsWithIds.put(R.id.rlwls, 34);
        sViewsWithIds.put(R.id.rlxpgd, 35);
        sViewsWithIds.put(R.id.rlyqzt, 36);
        sViewsWithIds.put(R.id.relative_layout, 37);
        sViewsWithIds.put(R.id.rv, 38);
        sViewsWithIds.put(R.id.rv_work, 39);
        sViewsWithIds.put(R.id.rvs, 40);
        sViewsWithIds.put(R.id.tv1, 41);
        sViewsWithIds.put(R.id.tv2, 42);
        sViewsWithIds.put(R.id.tv3, 43);
        sViewsWithIds.put(R.id.tv4, 44);
        sViewsWithIds.put(R.id.tv5, 45);
        sViewsWithIds.put(R.id.tv6, 46);
        sViewsWithIds.put(R.id.tv7, 47);
        sViewsWithIds.put(R.id.tv8, 48);
        sViewsWithIds.put(R.id.tv_lv, 49);
        sViewsWithIds.put(R.id.tvname, 50);
        sViewsWithIds.put(R.id.tvname2, 51);
        sViewsWithIds.put(R.id.tvname3, 52);
        sViewsWithIds.put(R.id.tvname4, 53);
        sViewsWithIds.put(R.id.tvname5, 54);
        sViewsWithIds.put(R.id.tvname6, 55);
        sViewsWithIds.put(R.id.vi1, 56);
        sViewsWithIds.put(R.id.vi2, 57);
        sViewsWithIds.put(R.id.vi3, 58);
        sViewsWithIds.put(R.id.vi4, 59);
        sViewsWithIds.put(R.id.vi5, 60);
        sViewsWithIds.put(R.id.view_pager, 61);
        sViewsWithIds.put(R.id.refresh_layout, 62);
        sViewsWithIds.put(R.id.scroll_view, 63);
        sViewsWithIds.put(R.id.view_status_bar, 64);
        sViewsWithIds.put(R.id.cl_title_bar, 65);
        sViewsWithIds.put(R.id.iv_bg, 66);
        sViewsWithIds.put(R.id.view_bg, 67);
        sViewsWithIds.put(R.id.cl_user_info, 68);
        sViewsWithIds.put(R.id.head_view, 69);
        sViewsWithIds.put(R.id.user_name_layout, 70);
        sViewsWithIds.put(R.id.tv_cid, 71);
        sViewsWithIds.put(R.id.cl_info, 72);
        sViewsWithIds.put(R.id.tv_works_num, 73);
        sViewsWithIds.put(R.id.tv_fans_num, 74);
        sViewsWithIds.put(R.id.tv_follow_num, 75);
        sViewsWithIds.put(R.id.tv_coin_num, 76);
        sViewsWithIds.put(R.id.tv_diamond_num, 77);
        sViewsWithIds.put(R.id.iv_dark_mode, 78);
        sViewsWithIds.put(R.id.tv_msg_count, 79);
        sViewsWithIds.put(R.id.cl_card, 80);
        sViewsWithIds.put(R.id.cl_card_content, 81);
        sViewsWithIds.put(R.id.vp_card, 82);
        sViewsWithIds.put(R.id.iv_cplus, 83);
        sViewsWithIds.put(R.id.rv_function, 84);
        sViewsWithIds.put(R.id.rl_ai_filtration, 85);
        sViewsWithIds.put(R.id.store_front, 86);
        sViewsWithIds.put(R.id.store_back, 87);
        sViewsWithIds.put(R.id.tv_user_name, 88);
        sViewsWithIds.put(R.id.iv_setting, 89);
    }
    /** The account's name (viewModel.userInfo.name, its click viewModel.userCommand) and the settings button (viewModel.mineDetailCommand). */
    private final android.widget.TextView tvUserName;
    private final android.view.View ivSetting;
    /**
     * Bit 0x1 marks a new view model, 0x2 a new fragment, 0x4 a full invalidation and 0x8 a
     * userInfo change. The value -1 marks every bit until the constructor's invalidateAll sets
     * 0xc.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ninety slots cover the root at 0 and the ids at 1 to 89.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 90, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed-field slot in which
        // executeBindings registers userInfo.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.pellerex.hst.ui.widget.LevelHead) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.ScrollView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[60]
            , (androidx.viewpager.widget.ViewPager) bindings[61]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[62]
            , (androidx.core.widget.NestedScrollView) bindings[63]
            , (android.view.View) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (android.widget.ImageView) bindings[66]
            , (android.view.View) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (com.pellerex.hst.ui.widget.LevelHead) bindings[69]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (androidx.viewpager.widget.ViewPager) bindings[82]
            , (android.widget.ImageView) bindings[83]
            , (androidx.recyclerview.widget.RecyclerView) bindings[84]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.view.View) bindings[86]
            , (android.view.View) bindings[87]
            );
        // Slots 88 and 89 are not passed to the superclass, so these two views are reached only
        // through the private fields.
        this.tvUserName = (android.widget.TextView) bindings[88];
        this.ivSetting = (android.view.View) bindings[89];
        this.LInroot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0xc sets both the full-invalidation bit and the userInfo bit. The next pass then
                // runs the name branch (0xc & 0xd is nonzero) and the click branch (0xc & 0x5 =
                // 0x4), but the click branch runs only if a view model is set.
                mDirtyFlags = 0xcL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until the next executeBindings clears the flags,
            // including 0x2, which no branch tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the view model variable, and any other id returns false. A value of another
        // type fails the cast with a ClassCastException.
        if (13 == variableId) {
            setViewModel((com.pellerex.hst.ui.module.mine.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pellerex.hst.ui.module.mine.viewmodel.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Besides marking bit 0x1, this notifies listeners on this binding that property 13
        // changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.pellerex.hst.ui.module.mine.ui.fragment.MineFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No branch of executeBindings tests 0x2, so a new fragment reruns the bind without
            // changing any view.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 holds userInfo, registered in executeBindings. fieldId 0 is the library's
            // catch-all change id, so a whole-value change marks 0x8 and returns true to request a
            // rebind; other field ids fall through to false.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter call made during the
            // pass marks a fresh pass instead of being wiped.
            mDirtyFlags = 0;
        }
        com.pellerex.hst.ui.module.mine.viewmodel.MineViewModel viewModel = mViewModel;
        // Mask 0xd reacts to a new view model, a full invalidation or a userInfo change. For
        // example, after a userInfo change alone the flags are 0x8: 0x8 & 0xd is nonzero, so the
        // name is refreshed, while 0x8 & 0x5 is zero, so the click handlers are left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            com.pellerex.hst.ui.common.databinding.FoObservableField<com.pellerex.hst.ui.module.mine.bean.UserBean> userInfo =
                    viewModel == null ? null : viewModel.userInfo;
            // Registering in slot 0 replaces the listener on any earlier userInfo, so only the
            // current view model's field drives onFieldChange. Passing null drops the
            // registration.
            updateRegistration(0, userInfo);
            com.pellerex.hst.ui.module.mine.bean.UserBean user = userInfo == null ? null : userInfo.get();
            // A null view model, field or user leads to null text on the name view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, user == null ? null : user.getName());
        }
        // Mask 0x5 reacts only to a new view model or a full invalidation, and the four click
        // commands are attached only when a view model exists.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            com.pellerex.hst.util.binding.BindingAdapters.onClickCommand(this.tvFansNum, viewModel.fansCommand, true);
            com.pellerex.hst.util.binding.BindingAdapters.onClickCommand(this.tvFollowNum, viewModel.followCommand, true);
            com.pellerex.hst.util.binding.BindingAdapters.onClickCommand(this.ivSetting, viewModel.mineDetailCommand, true);
            com.pellerex.hst.util.binding.BindingAdapters.onClickCommand(this.tvUserName, viewModel.userCommand, true);
        }
    }
}
