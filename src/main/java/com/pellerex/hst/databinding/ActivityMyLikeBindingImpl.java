/*
 * Binds a MyLikeActivity to the views of its layout: it finds the views once, then on each rebind
 * copies two ObservableBoolean values and three click commands from the activity into those views.
 * The shared state is a 64-bit dirty mask. setActivity, the observable callbacks and invalidateAll
 * set bits in it, and executeBindings takes and clears the mask under the instance lock, then
 * updates only the view groups whose bits are set. isCanManager drives the enabled state,
 * background and text color of textThird. isManager drives the visibility of constraintLayout and
 * the text of textSecond.
 */
package com.pellerex.hst.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.module.mine.ui.activity.MyLikeActivity;
import com.pellerex.hst.util.binding.BindingCommand;
import com.pellerex.hst.util.binding.BindingAdapters;

/**
 * Tracks twelve view slots, two watched observable fields (local slots 0 and 1) and one variable,
 * the activity, under variable id 5.
 */
public class ActivityMyLikeBindingImpl extends ActivityMyLikeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slots 5 to 11 are plain id
        // lookups; slots 0 to 4 are not listed here, and mapBindings fills them from the views'
        // own tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.rl_teen_mode, 6);
        sViewsWithIds.put(R.id.tv_teen_mode_hint, 7);
        sViewsWithIds.put(R.id.tv_tip, 8);
        sViewsWithIds.put(R.id.fr_container, 9);
        sViewsWithIds.put(R.id.tv_all, 10);
        sViewsWithIds.put(R.id.tv_selcount, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityMyLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 12-element array, one entry per
        // slot. The array must exist before the private constructor can hand the views to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMyLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, matching the two cases in onFieldChange.
        // Each entry is cast to the view type the base class expects, so a view of another type
        // fails here with a ClassCastException.
        super(bindingComponent, root, 2
            ,(ConstraintLayout) bindings[2]
            ,(FrameLayout) bindings[9]
            ,(ImageView) bindings[3]
            ,(TextView) bindings[5]
            ,(RelativeLayout) bindings[6]
            ,(TextView) bindings[10]
            ,(TextView) bindings[1]
            ,(TextView) bindings[4]
            ,(TextView) bindings[11]
            ,(TextView) bindings[7]
            ,(TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find the views this binding writes to; the
        // root's tag is cleared the same way below.
        this.constraintLayout.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it. Bit 0x8 alone matches every test in
                // executeBindings (0xf, 0xd, 0xe and 0xc), so all three view groups are rebuilt.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, including a single bit from one observable
            // change, or all ones before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted and routed to setActivity; any other id changes nothing
        // and returns false. A non-null value of another type throws ClassCastException at the
        // cast.
        if (5 == variableId) {
            setActivity((MyLikeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable MyLikeActivity Activity) {
        // The field is written before the bit is set, so the rebind scheduled below reads the new
        // activity.
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 matches the 0xd, 0xe and 0xc tests, so a new activity re-reads both
            // observables and all three commands.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 5 before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for
        // isCanManager, 1 for isManager. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsCanManager((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsManager((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsCanManager(ObservableBoolean IsCanManager, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; other ids return false and leave the
        // mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsManager(ObservableBoolean IsManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 is tested only by the 0xe group, so a change to isManager leaves
                // textThird and the click commands alone.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyLikeActivity activity = mActivity;
        // These defaults apply when the activity or an observable is null. canManager false gives
        // a disabled textThird with the bt_eeeeee_4 background and color_cccccc text; isManager
        // false hides constraintLayout.
        boolean canManager = false;
        Drawable textThirdBackground = null;
        int textThirdTextColor = 0;
        int constraintLayoutVisibility = 0;
        String textSecondText = null;
        BindingCommand<Object> activityMove = null;
        BindingCommand<Object> activitySelectAll = null;
        BindingCommand<Object> activityManagerAction = null;

        // 0xf covers the four input bits; when none of them is set, all reads are skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is isCanManager (0x1), activity (0x4) and invalidate-all (0x8). Example: after
            // only isManager changes, the mask is 0x2, and 0x2 & 0xd is 0, so this block and the
            // textThird writes are skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean activityIsCanManager = null;
                if (activity != null) {
                    // read activity.isCanManager
                    activityIsCanManager = activity.isCanManager;
                }
                // Ties slot 0 to the current observable so its later changes reach
                // onChangeIsCanManager. This runs on every pass through the block, so after the
                // activity is replaced the new observable is watched instead of the old one.
                updateRegistration(0, activityIsCanManager);
                if (activityIsCanManager != null) {
                    // read activity.isCanManager.get()
                    canManager = activityIsCanManager.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (canManager) {
                            // These bits record the chosen branch on the local copy, following the
                            // flag mapping at the end of the class.
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                textThirdBackground = AppCompatResources.getDrawable(textThird.getContext(), canManager ? R.drawable.bt_fdb26_4 : R.drawable.bt_eeeeee_4);
                textThirdTextColor = canManager ? getColorFromResource(textThird, R.color.color2_333333) : getColorFromResource(textThird, R.color.color_cccccc);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean activityIsManager = null;
                if (activity != null) {
                    // read activity.isManager
                    activityIsManager = activity.isManager;
                }
                // The same registration for slot 1; with a null activity, no isManager observable
                // is watched.
                updateRegistration(1, activityIsManager);
                boolean isManager = false;
                if (activityIsManager != null) {
                    // read activity.isManager.get()
                    isManager = activityIsManager.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (isManager) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // isManager true shows constraintLayout and labels textSecond with R.string.cacel.
                // False hides the layout with GONE, so it takes no space, and shows
                // R.string.manager.
                constraintLayoutVisibility = isManager ? View.VISIBLE : View.GONE;
                textSecondText = isManager ? textSecond.getResources().getString(R.string.cacel) : textSecond.getResources().getString(R.string.manager);
            }
            // The commands are read only when the activity changed or everything was invalidated
            // (0xc). With a null activity, all three stay null and are still handed to the views
            // below.
            if ((dirtyFlags & 0xcL) != 0 && activity != null) {
                // read activity.move
                activityMove = activity.move;
                // read activity.selectAll
                activitySelectAll = activity.selectAll;
                // read activity.managerAction
                activityManagerAction = activity.managerAction;
            }
        }
        // View writes come after all reads, and each uses the same mask test as its read block, so
        // a value is applied only on a pass that recomputed it.
        if ((dirtyFlags & 0xeL) != 0) {
            this.constraintLayout.setVisibility(constraintLayoutVisibility);
            TextViewBindingAdapter.setText(this.textSecond, textSecondText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Wires imageView to selectAll, textSecond to managerAction and textThird to move.
            BindingAdapters.onClickCommand(this.imageView, activitySelectAll, false);
            BindingAdapters.onClickCommand(this.textSecond, activityManagerAction, false);
            BindingAdapters.onClickCommand(this.textThird, activityMove, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.textThird, textThirdBackground);
            // textThird is disabled whenever canManager is false, which includes a null activity
            // or a null observable.
            this.textThird.setEnabled(canManager);
            this.textThird.setTextColor(textThirdTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.isCanManager
        flag 1 (0x2L): activity.isManager
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
        flag 4 (0x10L), flag 8 (0x100L): activity.isCanManager.get() is false
        flag 5 (0x20L), flag 9 (0x200L): activity.isCanManager.get() is true
        flag 6 (0x40L), flag 10 (0x400L): activity.isManager.get() is false
        flag 7 (0x80L), flag 11 (0x800L): activity.isManager.get() is true
    flag mapping end*/
}
