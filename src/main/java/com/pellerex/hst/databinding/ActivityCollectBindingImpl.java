/*
 * Keeps the views of a collection-folder screen in step with a CollectActivity and a
 * CollectViewModel through Android data binding. The constructor maps 46 views from the layout.
 * After that, setActivity, setViewModel, invalidateAll and the observable listeners each OR a bit
 * into mDirtyFlags and request a rebind. executeBindings takes and clears those bits, reads only
 * the view-model observables whose bits are set, and derives visibility, text, colors, backgrounds
 * and click commands from them. It writes a view only when a mask covering that view's inputs
 * matches. Bits 0x1 to 0x40 stand for the seven observable slots, 0x80 for the activity, 0x100 for
 * the view model and 0x200 for a full invalidation, and the higher bits record which branch a
 * condition took.
 */
package com.pellerex.hst.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pellerex.hst.BR;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.activity.CollectActivity;
import com.pellerex.hst.ui.common.viewadapter.ViewAdapter;
import com.pellerex.hst.ui.common.viewmodel.CollectViewModel;
import com.pellerex.hst.ui.module.mine.bean.CollectFolder;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.util.binding.BindingCommand;
import com.pellerex.hst.util.binding.BindingAdapters;

/**
 * Concrete binding for the collect layout. mActivity, mViewModel and the public view fields it
 * assigns and reads are inherited from ActivityCollectBinding.
 */
public class ActivityCollectBindingImpl extends ActivityCollectBinding {


    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 23 to 45 of the bindings array. Those views are only handed to the
     * superclass, while slots 0 to 22 are the root and the views this class writes data to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number must match the index the private constructor casts. For example, slot
        // 29 is cast to AppBarLayout and slot 45 to EmojiInputView, so a mismatch throws
        // ClassCastException during construction.
        sViewsWithIds.put(R.id.cl_toolbar, 23);
        sViewsWithIds.put(R.id.iv_user_flag, 24);
        sViewsWithIds.put(R.id.btns, 25);
        sViewsWithIds.put(R.id.rl_teen_mode, 26);
        sViewsWithIds.put(R.id.tv_teen_mode_hint, 27);
        sViewsWithIds.put(R.id.coordinator, 28);
        sViewsWithIds.put(R.id.appbar, 29);
        sViewsWithIds.put(R.id.cl_head, 30);
        sViewsWithIds.put(R.id.iv_cover, 31);
        sViewsWithIds.put(R.id.ll_content, 32);
        sViewsWithIds.put(R.id.ll_seen, 33);
        sViewsWithIds.put(R.id.ll_subscription, 34);
        sViewsWithIds.put(R.id.tl_tab, 35);
        sViewsWithIds.put(R.id.rl_tip, 36);
        sViewsWithIds.put(R.id.tv_tip_text, 37);
        sViewsWithIds.put(R.id.tv_go_vip, 38);
        sViewsWithIds.put(R.id.viewpager, 39);
        sViewsWithIds.put(R.id.ll_bottom, 40);
        sViewsWithIds.put(R.id.iv_comment, 41);
        sViewsWithIds.put(R.id.iv_emoji, 42);
        sViewsWithIds.put(R.id.tv_all, 43);
        sViewsWithIds.put(R.id.tv_selcount, 44);
        sViewsWithIds.put(R.id.input_view, 45);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Filled from slots 13, 14 and 15. executeBindings writes the folder's collect, view and
     * subscribe count strings to them.
     */
    private final TextView collectNumText;
    private final TextView viewNumText;
    private final TextView subscribeNumText;
    /**
     * -1 sets every bit, so hasPendingBindings reports true before the first executeBindings runs.
     * The constructor then narrows this to 0x200 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 46-slot array, using sViewsWithIds for the
     * id-only views, then passes that array to the private constructor.
     */
    public ActivityCollectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private ActivityCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots this binding can register, matching localFieldId 0
        // to 6 in onFieldChange. The remaining arguments hand array slots to the superclass's view
        // fields in the order its constructor declares.
        super(bindingComponent, root, 7
                , (com.google.android.material.appbar.AppBarLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[28]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[6]
                , (com.pellerex.hst.ui.widget.EmojiInputView) bindings[45]
                , (android.widget.ImageView) bindings[41]
                , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[31]
                , (android.widget.ImageView) bindings[42]
                , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[2]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[36]
                , (com.google.android.material.tabs.TabLayout) bindings[35]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[37]
                , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[39]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Tags on the bound views are cleared once mapping is done, so the views carry no leftover
        // tag afterwards.
        this.clManageBar.setTag(null);
        this.clInfoBar.setTag(null);
        this.ivBack.setTag(null);
        this.ivEdit.setTag(null);
        this.ivSelectAll.setTag(null);
        this.ivShare.setTag(null);
        this.ivAvatar.setTag(null);
        this.llOwner.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collectNumText = (android.widget.TextView) bindings[13];
        this.collectNumText.setTag(null);
        this.viewNumText = (android.widget.TextView) bindings[14];
        this.viewNumText.setTag(null);
        this.subscribeNumText = (android.widget.TextView) bindings[15];
        this.subscribeNumText.setTag(null);
        this.tvCommentNum.setTag(null);
        this.tvComments.setTag(null);
        this.tvDefault.setTag(null);
        this.tvCancelCollect.setTag(null);
        this.tvDescription.setTag(null);
        this.tvManage.setTag(null);
        this.tvMove.setTag(null);
        this.tvName.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvSubscribe.setTag(null);
        this.tvUserName.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll has to follow, so that the
        // first executeBindings evaluates every expression instead of seeing the -1 start value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x200 is set, but every mask that guards a view write in executeBindings
                // includes 0x200 (for example 0x280, 0x308 and 0x340). That one bit therefore
                // forces every branch and every view write.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the -1 start value, means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 and 13 are the only variable ids accepted, and they are the same ids that setActivity
        // and setViewModel pass to notifyPropertyChanged. Any other id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setActivity((com.pellerex.hst.ui.common.activity.CollectActivity) variable);
        }
        else if (13 == variableId) {
            setViewModel((com.pellerex.hst.ui.common.viewmodel.CollectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(com.pellerex.hst.ui.common.activity.CollectActivity Activity) {
        // Bit 0x80 reaches only the 0x280 mask, so a new activity re-fetches and re-attaches only
        // the eleven click commands. A null activity makes executeBindings pass null for all of
        // them.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.pellerex.hst.ui.common.viewmodel.CollectViewModel ViewModel) {
        // 0x100 is part of every view-model mask (the 0x3xx ones). A new view model therefore
        // re-reads every observable, and updateRegistration moves each slot's listener from the
        // old observable to the new one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the listeners that updateRegistration installs. localFieldId is the slot
        // number passed to updateRegistration, so each case maps one registered observable to its
        // dirty bit. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onObservableBooleanChanged0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onObservableBooleanChanged1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onObservableBooleanChanged2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onCollectFolderChanged((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onObservableBooleanChanged3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onObservableBooleanChanged4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onObservableBooleanChanged5((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onObservableBooleanChanged0(androidx.databinding.ObservableBoolean viewModelHasContent, int fieldId) {
        // Slot 0 holds viewModel.isManager(). Only whole-value notifications (BR._all) mark bit
        // 0x1, and any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableBooleanChanged1(androidx.databinding.ObservableBoolean viewModelManaging, int fieldId) {
        // Slot 1 holds viewModel.getNoShare(), whose value the method reads into the local
        // managing. It marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableBooleanChanged2(androidx.databinding.ObservableBoolean viewModelIsMine, int fieldId) {
        // Slot 2 holds viewModel.isCanManager(), whose value the method reads into the local
        // isMine. It marks bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCollectFolderChanged(androidx.databinding.ObservableField<com.pellerex.hst.ui.module.mine.bean.CollectFolder> viewModelFolder, int fieldId) {
        // Slot 3 holds the getFolder() field and marks 0x8. Only the field's own notifications
        // arrive here, because the CollectFolder inside it is never registered.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableBooleanChanged3(androidx.databinding.ObservableBoolean viewModelHasSelection, int fieldId) {
        // Slot 4 holds viewModel.getMine(), whose value the method reads into the local
        // hasSelection. It marks 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableBooleanChanged4(androidx.databinding.ObservableBoolean viewModelShowSubscribe, int fieldId) {
        // Slot 5 holds viewModel.getShowSubscription() and marks 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableBooleanChanged5(androidx.databinding.ObservableBoolean viewModelHideShare, int fieldId) {
        // Slot 6 holds viewModel.isCollectWork(), whose value the method reads into the local
        // hideShare. It marks 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both are read once into locals, so every expression in this pass uses the same activity
        // and view model.
        CollectActivity activity = mActivity;
        CollectViewModel viewModel = mViewModel;
        BindingCommand descriptionAction;
        BindingCommand<Object> edit;
        BindingCommand goUserInfo;
        BindingCommand<Object> close;
        BindingCommand<Object> share;
        BindingCommand nameAction;
        BindingCommand<Object> copyName;
        BindingCommand move;
        BindingCommand selectAll;
        BindingCommand<Object> copy;
        BindingCommand cancelCol;
        // click commands provided by the activity
        if ((dirtyFlags & 0x280L) != 0L && activity != null) {
            descriptionAction = activity.getDescriptionAction();
            edit = activity.getEdit();
            goUserInfo = activity.getGoUserInfo();
            close = activity.getClose();
            share = activity.getShare();
            nameAction = activity.getNameAction();
            move = activity.getMove();
            selectAll = activity.getSelectAll();
            copy = activity.getCopy();
            cancelCol = activity.getCancelCol();
            copyName = activity.getCopyName();
        } else {
            copyName = null;
            descriptionAction = null;
            edit = null;
            move = null;
            goUserInfo = null;
            close = null;
            share = null;
            nameAction = null;
            selectAll = null;
            copy = null;
            cancelCol = null;
        }
        // 8 is View.GONE and 0 is View.VISIBLE throughout this method.
        int gone = 8;
        boolean notManaging;
        ObservableBoolean isMineObservable;
        boolean managing;
        boolean showSubscribe;
        int shareVisibility;
        BindingCommand manageCommand;
        BindingCommand subscribeCommand;
        int mineVisibility;
        int cancelTextColor;
        String manageText;
        int defaultVisibility;
        String userName;
        int commentNumVisibility;
        boolean commentEnabled;
        String folderName;
        String commentNumStr;
        Drawable moveBackground;
        String subscribeNumStr;
        String viewNumStr;
        String description;
        int privacyVisibility;
        Drawable subscribeBackground;
        String subscribeText;
        String commentHint;
        Drawable cancelBackground;
        int moveTextColor;
        boolean isMine;
        String faceUrl;
        String collectNumStr;
        boolean hasSelection;
        // 0x37f covers all seven observable bits plus the view model and full invalidation, which
        // is everything except a change of activity alone. An activity-only pass drops to the
        // defaults in the else branch.
        if ((dirtyFlags & 0x37fL) != 0L) {
            // These two commands depend only on the view model object and not on any observable,
            // so they are fetched only for 0x100 or 0x200.
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                manageCommand = viewModel.getManagerAction();
                subscribeCommand = viewModel.getSubscription();
            } else {
                manageCommand = null;
                subscribeCommand = null;
            }
            // 0x307 joins slots 0, 1 and 2 with the view-model and invalidate bits. The managing
            // value feeds the manage text, the info bar and the manage bar, so it is read whenever
            // any of those must be rebuilt.
            long managingFlags = dirtyFlags & 0x307L;
            if (managingFlags != 0L) {
                ObservableBoolean managingObservable;
                if (viewModel != null) {
                    managingObservable = viewModel.getNoShare();
                } else {
                    managingObservable = null;
                }
                // Registering slot 1 means a later set() on this observable reaches onFieldChange
                // with id 1. Passing null drops any earlier registration for that slot.
                updateRegistration(1, managingObservable);
                if (managingObservable != null) {
                    managing = managingObservable.get();
                } else {
                    managing = false;
                }
                if (managingFlags != 0L) {
                    // Bit 0x2000000, set when managing is true, is one of the two bits that later
                    // cause isCanManager() to be read again. 0x1000000 records the false branch.
                    dirtyFlags |= managing ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= managing ? 134217728L : 67108864L;
                }
                long notManagingFlags = dirtyFlags & 0x303L;
                if (notManagingFlags != 0L) {
                    notManaging = !managing;
                    if (notManagingFlags != 0L) {
                        if (notManaging) {
                            // The false branch (managing true) sets 0x10000000000000, and only
                            // that bit makes isManager() get read further down, since its value
                            // matters to the info bar only while managing.
                            dirtyFlags |= 0x20000000000000L;
                        } else {
                            dirtyFlags |= 0x10000000000000L;
                        }
                    }
                } else {
                    notManaging = false;
                }
                // When managing is true the text is R.string.cacel, and when false it is
                // R.string.manager. If neither 0x2 nor 0x300 is set, the text stays null and
                // tvManage's text is not written.
                manageText = (dirtyFlags & 0x302L) != 0L
                        ? managing ? tvManage.getResources().getString(R.string.cacel)
                        : tvManage.getResources().getString(R.string.manager) : null;
            } else {
                manageText = null;
                managing = false;
                notManaging = false;
            }
            // isCanManager() is read for the edit icon, the owner row and the manage button, and
            // is registered in slot 2. A null view model yields isMine false.
            if ((dirtyFlags & 0x305L) != 0L) {
                if (viewModel != null) {
                    isMineObservable = viewModel.isCanManager();
                } else {
                    isMineObservable = null;
                }
                updateRegistration(2, isMineObservable);
                if (isMineObservable != null) {
                    isMine = isMineObservable.get();
                } else {
                    isMine = false;
                }
                if ((dirtyFlags & 0x304L) != 0L) {
                    if (isMine) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x305L) != 0L) {
                    dirtyFlags |= isMine ? 2199023255552L : 1099511627776L;
                }
                // The edit icon and owner row are GONE only when isMine is false. When the 0x304
                // mask misses, this value is never written to a view.
                if ((dirtyFlags & 0x304L) != 0L && !isMine) {
                    mineVisibility = 8;
                } else {
                    mineVisibility = 0;
                }
            } else {
                isMineObservable = null;
                isMine = false;
                mineVisibility = 0;
            }
            // Every folder-derived value is rebuilt together, because they all come from one
            // CollectFolder. A null field or null folder yields null texts, zero comments and
            // every flag false.
            long folderFlags = dirtyFlags & 0x308L;
            if (folderFlags != 0L) {
                ObservableField<CollectFolder> folderField;
                if (viewModel != null) {
                    folderField = viewModel.getFolder();
                } else {
                    folderField = null;
                }
                updateRegistration(3, folderField);
                CollectFolder folder;
                if (folderField != null) {
                    folder = folderField.get();
                } else {
                    folder = null;
                }
                UserBean user;
                int commentNum;
                boolean userSubscribed;
                boolean privacy;
                boolean def;
                if (folder != null) {
                    description = folder.getDescription();
                    user = folder.getUser();
                    collectNumStr = folder.getCollectNumStr();
                    commentNum = folder.getCommentNum();
                    userSubscribed = folder.isUserSubscribed();
                    privacy = folder.isPrivacy();
                    folderName = folder.getName();
                    commentNumStr = folder.getCommentNumStr();
                    def = folder.isDef();
                    subscribeNumStr = folder.getSubscribeNumStr();
                    viewNumStr = folder.getViewNumStr();
                } else {
                    viewNumStr = null;
                    description = null;
                    user = null;
                    collectNumStr = null;
                    commentNum = 0;
                    userSubscribed = false;
                    privacy = false;
                    folderName = null;
                    commentNumStr = null;
                    def = false;
                    subscribeNumStr = null;
                }
                if (folderFlags != 0L) {
                    long subscribedFlags;
                    long subscribedExtraFlags;
                    if (userSubscribed) {
                        subscribedFlags = dirtyFlags | 0x20000000L;
                        subscribedExtraFlags = 35184372088832L;
                    } else {
                        subscribedFlags = dirtyFlags | 0x10000000L;
                        subscribedExtraFlags = 17592186044416L;
                    }
                    dirtyFlags = subscribedFlags | subscribedExtraFlags;
                }
                if ((dirtyFlags & 0x308L) != 0L) {
                    long privacyFlags;
                    long privacyExtraFlags;
                    if (privacy) {
                        privacyFlags = dirtyFlags | 0x2000000000L;
                        privacyExtraFlags = 140737488355328L;
                    } else {
                        privacyFlags = dirtyFlags | 0x1000000000L;
                        privacyExtraFlags = 70368744177664L;
                    }
                    dirtyFlags = privacyFlags | privacyExtraFlags;
                }
                if ((dirtyFlags & 0x308L) != 0L) {
                    dirtyFlags |= def ? 34359738368L : 17179869184L;
                }
                // A folder without a user yields a null face URL and name, and loadImage then
                // receives null.
                if (user != null) {
                    faceUrl = user.getFaceUrl();
                    userName = user.getName();
                } else {
                    faceUrl = null;
                    userName = null;
                }
                // noComments drives the visibility of the count label. For example, commentNum 0
                // hides tvCommentNum, while 3 shows it with getCommentNumStr().
                boolean noComments = commentNum == 0;
                Resources subscribeResources;
                int subscribeTextId;
                // A subscribed folder shows R.string.subscribed on the bt_eeeeee_4 background, and
                // any other folder shows R.string.no_subscribe on bt_fdb26_4.
                if (userSubscribed) {
                    subscribeResources = tvSubscribe.getResources();
                    subscribeTextId = R.string.subscribed;
                } else {
                    subscribeResources = tvSubscribe.getResources();
                    subscribeTextId = R.string.no_subscribe;
                }
                subscribeText = subscribeResources.getString(subscribeTextId);
                if (userSubscribed) {
                    subscribeBackground = AppCompatResources.getDrawable(tvSubscribe.getContext(), R.drawable.bt_eeeeee_4);
                } else {
                    subscribeBackground = AppCompatResources.getDrawable(tvSubscribe.getContext(), R.drawable.bt_fdb26_4);
                }
                // a private folder cannot be commented
                commentEnabled = !privacy;
                // A private folder also shows tvPrivacy and switches the comment hint from
                // comment_hint to comment_hint2.
                if (privacy) {
                    privacyVisibility = 0;
                } else {
                    privacyVisibility = 8;
                }
                Resources hintResources;
                int hintId;
                if (privacy) {
                    hintResources = tvComments.getResources();
                    hintId = R.string.comment_hint2;
                } else {
                    hintResources = tvComments.getResources();
                    hintId = R.string.comment_hint;
                }
                commentHint = hintResources.getString(hintId);
                // tvDefault is visible only for a folder whose isDef() is true.
                defaultVisibility = def ? 0 : 8;
                if ((dirtyFlags & 0x308L) != 0L) {
                    dirtyFlags |= noComments ? 8796093022208L : 4398046511104L;
                }
                if (noComments) {
                    commentNumVisibility = 8;
                } else {
                    commentNumVisibility = 0;
                }
            } else {
                subscribeText = null;
                commentHint = null;
                defaultVisibility = 0;
                faceUrl = null;
                userName = null;
                commentNumVisibility = 0;
                collectNumStr = null;
                commentEnabled = false;
                folderName = null;
                commentNumStr = null;
                subscribeNumStr = null;
                viewNumStr = null;
                description = null;
                privacyVisibility = 0;
                subscribeBackground = null;
            }
            // getMine() is read into hasSelection, which drives the move and cancel buttons as a
            // pair: their enabled state, text color and background all follow it.
            long selectionFlags = dirtyFlags & 0x310L;
            if (selectionFlags != 0L) {
                ObservableBoolean selectionObservable;
                if (viewModel != null) {
                    selectionObservable = viewModel.getMine();
                } else {
                    selectionObservable = null;
                }
                updateRegistration(4, selectionObservable);
                if (selectionObservable != null) {
                    hasSelection = selectionObservable.get();
                } else {
                    hasSelection = false;
                }
                if (selectionFlags != 0L) {
                    long selectedFlags;
                    long selectedExtraFlags;
                    if (hasSelection) {
                        selectedFlags = dirtyFlags | 0x8000L | 0x20000L | 0x80000L;
                        selectedExtraFlags = 8589934592L;
                    } else {
                        selectedFlags = dirtyFlags | 0x4000L | 0x10000L | 0x40000L;
                        selectedExtraFlags = 4294967296L;
                    }
                    dirtyFlags = selectedFlags | selectedExtraFlags;
                }
                if (hasSelection) {
                    moveBackground = AppCompatResources.getDrawable(tvMove.getContext(), R.drawable.bt_fdb26_4);
                } else {
                    moveBackground = AppCompatResources.getDrawable(tvMove.getContext(), R.drawable.bt_eeeeee_4);
                }
                // When hasSelection is true, cancel gets color_3c3c3c on bt_dddddd_4 and move gets
                // color2_333333 on bt_fdb26_4. When false, both get color_cccccc on bt_eeeeee_4.
                cancelTextColor = getColorFromResource(tvCancelCollect,
                        hasSelection ? R.color.color_3c3c3c : R.color.color_cccccc);
                if (hasSelection) {
                    moveTextColor = getColorFromResource(tvMove, R.color.color2_333333);
                } else {
                    moveTextColor = getColorFromResource(tvMove, R.color.color_cccccc);
                }
                if (hasSelection) {
                    cancelBackground = AppCompatResources.getDrawable(tvCancelCollect.getContext(), R.drawable.bt_dddddd_4);
                } else {
                    cancelBackground = AppCompatResources.getDrawable(tvCancelCollect.getContext(), R.drawable.bt_eeeeee_4);
                }
            } else {
                cancelBackground = null;
                hasSelection = false;
                cancelTextColor = 0;
                moveBackground = null;
                moveTextColor = 0;
            }
            // 0x324 includes slot 2 as well as slot 5, because subscribe visibility needs both
            // showSubscribe and isMine.
            long showSubscribeFlags = dirtyFlags & 0x324L;
            if (showSubscribeFlags != 0L) {
                ObservableBoolean showSubscribeObservable;
                if (viewModel != null) {
                    showSubscribeObservable = viewModel.getShowSubscription();
                } else {
                    showSubscribeObservable = null;
                }
                updateRegistration(5, showSubscribeObservable);
                if (showSubscribeObservable != null) {
                    showSubscribe = showSubscribeObservable.get();
                } else {
                    showSubscribe = false;
                }
                if (showSubscribeFlags != 0L) {
                    if (showSubscribe) {
                        // The true branch bit 0x2000000000000 makes isCanManager() be read again
                        // below, for the subscribe rule.
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
            } else {
                showSubscribe = false;
            }
            // When isCollectWork() is true, the share icon is hidden. A null view model or null
            // observable counts as false and leaves the icon visible.
            long hideShareFlags = dirtyFlags & 0x340L;
            if (hideShareFlags != 0L) {
                ObservableBoolean hideShareObservable;
                if (viewModel != null) {
                    hideShareObservable = viewModel.isCollectWork();
                } else {
                    hideShareObservable = null;
                }
                updateRegistration(6, hideShareObservable);
                boolean hideShare;
                if (hideShareObservable != null) {
                    hideShare = hideShareObservable.get();
                } else {
                    hideShare = false;
                }
                if (hideShareFlags != 0L) {
                    dirtyFlags |= hideShare ? 549755813888L : 274877906944L;
                }
                shareVisibility = hideShare ? 8 : 0;
            } else {
                shareVisibility = 0;
            }
        } else {
            // These defaults only apply on an activity-only pass. None of them reaches a view,
            // because every view-writing mask below except 0x280 needs a view-model bit or 0x200.
            shareVisibility = 0;
            faceUrl = null;
            mineVisibility = 0;
            collectNumStr = null;
            manageText = null;
            isMine = false;
            notManaging = false;
            cancelBackground = null;
            subscribeText = null;
            isMineObservable = null;
            defaultVisibility = 0;
            commentHint = null;
            commentNumVisibility = 0;
            showSubscribe = false;
            managing = false;
            hasSelection = false;
            manageCommand = null;
            subscribeCommand = null;
            cancelTextColor = 0;
            userName = null;
            commentEnabled = false;
            folderName = null;
            commentNumStr = null;
            moveBackground = null;
            subscribeNumStr = null;
            viewNumStr = null;
            description = null;
            privacyVisibility = 0;
            subscribeBackground = null;
            moveTextColor = 0;
        }
        ObservableBoolean hasContentObservable;
        boolean showInfoBar;
        boolean hasContent;
        // isManager() is read only on the managing branch, and showInfoBar becomes its negation.
        // If managing is false, the value is left false and replaced further down.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            if (viewModel != null) {
                hasContentObservable = viewModel.isManager();
            } else {
                hasContentObservable = null;
            }
            updateRegistration(0, hasContentObservable);
            if (hasContentObservable != null) {
                hasContent = hasContentObservable.get();
            } else {
                hasContent = false;
            }
            showInfoBar = !hasContent;
        } else {
            showInfoBar = false;
            hasContent = false;
            hasContentObservable = null;
        }
        boolean subscribeVisible;
        // Re-reads isCanManager() when managing was true or showSubscribe was true. If the view
        // model is null, it falls back to the observable already fetched. Registering the same
        // observable again in slot 2 keeps its single listener.
        if ((dirtyFlags & 0x2000002000000L) != 0L) {
            ObservableBoolean mineObservable = viewModel != null ? viewModel.isCanManager() : isMineObservable;
            updateRegistration(2, mineObservable);
            if (mineObservable != null) {
                isMine = mineObservable.get();
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                if (isMine) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x305L) != 0L) {
                dirtyFlags |= isMine ? 2199023255552L : 1099511627776L;
            }
            if ((dirtyFlags & 0x2000000000000L) != 0L) {
                // subscribeVisible starts as !isMine only when the showSubscribe branch bit is
                // set.
                subscribeVisible = !isMine;
            } else {
                subscribeVisible = false;
            }
        } else {
            subscribeVisible = false;
        }
        long managingMineFlags = dirtyFlags & 0x307L;
        boolean managingMine;
        if (managingMineFlags != 0L) {
            // managingMine equals managing && isMine. Its true bit, 0x2000, is one of the triggers
            // for reading isManager() again.
            if (managing) {
                managingMine = isMine;
            } else {
                managingMine = false;
            }
            if (managingMineFlags != 0L) {
                dirtyFlags |= managingMine ? 8192L : 4096L;
            }
        } else {
            managingMine = false;
        }
        long subscribeFlags = dirtyFlags & 0x324L;
        int subscribeVisibility;
        // For example, showSubscribe true and isMine false gives VISIBLE, while isMine true or
        // showSubscribe false gives GONE.
        if (subscribeFlags != 0L) {
            // the subscribe button only shows for other users' folders
            if (!showSubscribe) {
                subscribeVisible = false;
            }
            if (subscribeFlags != 0L) {
                dirtyFlags |= subscribeVisible ? 2147483648L : 1073741824L;
            }
            if (!subscribeVisible) {
                subscribeVisibility = 8;
            } else {
                subscribeVisibility = 0;
            }
        } else {
            subscribeVisibility = 0;
        }
        long infoBarFlags = dirtyFlags & 0x303L;
        int infoBarVisibility;
        if (infoBarFlags != 0L) {
            // The info bar is visible when not managing. While managing, it is visible only if
            // isManager() is false, so managing true with isManager() true hides it.
            if (notManaging) {
                showInfoBar = true;
            }
            if (infoBarFlags != 0L) {
                dirtyFlags |= showInfoBar ? 2251799813685248L : 1125899906842624L;
            }
            if (!showInfoBar) {
                infoBarVisibility = 8;
            } else {
                infoBarVisibility = 0;
            }
        } else {
            infoBarVisibility = 0;
        }
        // isManager() is read again when managingMine is true (0x2000) or isMine is true
        // (0x20000000000). Those are the cases where the manage bar or manage button depends on
        // it, and otherwise hasContent keeps its earlier value.
        if ((dirtyFlags & 0x20000002000L) != 0L) {
            ObservableBoolean contentObservable = viewModel != null ? viewModel.isManager() : hasContentObservable;
            updateRegistration(0, contentObservable);
            if (contentObservable != null) {
                hasContent = contentObservable.get();
            }
        }
        long manageBarFlags = dirtyFlags & 0x307L;
        int manageBarVisibility;
        if (manageBarFlags != 0L) {
            boolean manageBarVisible;
            // The manage bar shows only when managing, isMine and isManager() are all true.
            if (managingMine) {
                manageBarVisible = hasContent;
            } else {
                manageBarVisible = false;
            }
            if (manageBarFlags != 0L) {
                dirtyFlags |= manageBarVisible ? 8388608L : 4194304L;
            }
            if (!manageBarVisible) {
                manageBarVisibility = 8;
            } else {
                manageBarVisibility = 0;
            }
        } else {
            manageBarVisibility = 0;
        }
        long manageButtonFlags = dirtyFlags & 0x305L;
        int manageButtonVisibility;
        if (manageButtonFlags != 0L) {
            // The manage button shows only when isMine and isManager() are both true. This
            // overwrites hasContent, so it must stay after the manage bar has used that value.
            if (!isMine) {
                hasContent = false;
            }
            if (manageButtonFlags != 0L) {
                dirtyFlags |= hasContent ? 2048L : 1024L;
            }
            manageButtonVisibility = hasContent ? 0 : gone;
        } else {
            manageButtonVisibility = 0;
        }
        // View writes start here, and each is guarded by the mask of the inputs it was computed
        // from. For example, a change in getMine() sets 0x10, which among these masks matches only
        // 0x310, so only tvCancelCollect and tvMove are rewritten.
        if ((dirtyFlags & 0x307L) != 0L) {
            clManageBar.setVisibility(manageBarVisibility);
        }
        if ((dirtyFlags & 0x303L) != 0L) {
            clInfoBar.setVisibility(infoBarVisibility);
        }
        // tvDescription and tvName each get a long-click command (copy or copyName) as well as a
        // click command. ivAvatar and tvUserName share goUserInfo.
        if ((0x280L & dirtyFlags) != 0L) {
            BindingAdapters.onClickCommand(ivBack, close, false);
            BindingAdapters.onClickCommand(ivEdit, edit, false);
            BindingAdapters.onClickCommand(ivSelectAll, selectAll, false);
            BindingAdapters.onClickCommand(ivShare, share, false);
            BindingAdapters.onClickCommand(ivAvatar, goUserInfo, false);
            BindingAdapters.onClickCommand(tvCancelCollect, cancelCol, false);
            BindingAdapters.onLongClickCommand(tvDescription, copy);
            BindingAdapters.onClickCommand(tvDescription, descriptionAction, false);
            BindingAdapters.onClickCommand(tvMove, move, false);
            BindingAdapters.onLongClickCommand(tvName, copyName);
            BindingAdapters.onClickCommand(tvName, nameAction, false);
            BindingAdapters.onClickCommand(tvUserName, goUserInfo, false);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            ivEdit.setVisibility(mineVisibility);
            llOwner.setVisibility(mineVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            ivShare.setVisibility(shareVisibility);
        }
        // Every folder-derived view is written together under 0x308, including the avatar image
        // loaded from the folder user's face URL.
        if ((dirtyFlags & 0x308L) != 0L) {
            ViewAdapter.loadImage(ivAvatar, faceUrl);
            TextViewBindingAdapter.setText(collectNumText, collectNumStr);
            TextViewBindingAdapter.setText(viewNumText, viewNumStr);
            TextViewBindingAdapter.setText(subscribeNumText, subscribeNumStr);
            TextViewBindingAdapter.setText(tvCommentNum, commentNumStr);
            tvCommentNum.setVisibility(commentNumVisibility);
            // tvComments is disabled and shows comment_hint2 for private folders.
            tvComments.setEnabled(commentEnabled);
            tvComments.setHint(commentHint);
            tvDefault.setVisibility(defaultVisibility);
            TextViewBindingAdapter.setText(tvDescription, description);
            TextViewBindingAdapter.setText(tvName, folderName);
            tvPrivacy.setVisibility(privacyVisibility);
            ViewBindingAdapter.setBackground(tvSubscribe, subscribeBackground);
            TextViewBindingAdapter.setText(tvSubscribe, subscribeText);
            TextViewBindingAdapter.setText(tvUserName, userName);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            ViewBindingAdapter.setBackground(tvCancelCollect, cancelBackground);
            // Move and cancel are enabled only while getMine() is true.
            tvCancelCollect.setEnabled(hasSelection);
            tvCancelCollect.setTextColor(cancelTextColor);
            ViewBindingAdapter.setBackground(tvMove, moveBackground);
            tvMove.setEnabled(hasSelection);
            tvMove.setTextColor(moveTextColor);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(tvManage, manageText);
        }
        if ((dirtyFlags & 0x305L) != 0L) {
            // tvManage's text and visibility have separate guards: the text follows managing
            // (0x302), and the visibility follows isMine and isManager() (0x305).
            tvManage.setVisibility(manageButtonVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // The manage and subscribe commands come from the view model, so they are rebound only
            // when it changes or on full invalidation.
            BindingAdapters.onClickCommand(tvManage, manageCommand, false);
            BindingAdapters.onClickCommand(tvSubscribe, subscribeCommand, false);
        }
        if ((dirtyFlags & 0x324L) != 0L) {
            // Visibility follows showSubscribe && !isMine, worked out above.
            tvSubscribe.setVisibility(subscribeVisibility);
        }
    }
}
