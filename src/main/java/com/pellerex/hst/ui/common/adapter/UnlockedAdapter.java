/*
 * Binds a list of content items into a RecyclerView, plus one extra last row that opens the
 * unlocked-content page, and sends each item's taps to the preview, unlock, gift and download
 * flows. onBindViewHolder does a full bind only when the holder shows a different file or the
 * progress needs a reset; otherwise it only moves the progress bar. A download runs from a tap
 * through startDownload, which marks the item as waiting, asks CommonApi for a URL and queues it
 * on DownloadManager2. Download state and progress sit on the AdvanceContentsBean objects in
 * contents, and each bind reads them back from there. Most flows need a logged-in account and open
 * LoginActivity otherwise.
 */
package com.pellerex.hst.ui.common.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.databinding.ItemUnlockedBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.manage.DownloadManager2;
import com.pellerex.hst.manage.bean.WaitDownloadBean;
import com.pellerex.hst.ui.common.activity.BigImageActivity;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.GiftPreviewActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.PreviewActivity;
import com.pellerex.hst.ui.common.activity.VideoPlayActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.AdvanceContentsBean;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.common.bean.PackagePriceBean;
import com.pellerex.hst.ui.common.bean.UnlockContentUrlBean;
import com.pellerex.hst.ui.common.bean.WorkGiftBean;
import com.pellerex.hst.ui.common.event.SwitchState;
import com.pellerex.hst.ui.common.window.AdvanceUnlockDialog;
import com.pellerex.hst.ui.module.mine.ui.activity.UnlockContentActivity;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.ui.widget.TextImageSpan;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.FileSizeUtils;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.NumStringUtil;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.span.MarkupBackgroundSpan;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.glide.transformations.CropTransformation;

import org.greenrobot.eventbus.EventBus;

public class UnlockedAdapter extends RecyclerView.Adapter<UnlockedAdapter.UnlockedViewHolder> {

    /**
     * Used as the context for inflating views, loading images, showing dialogs and starting
     * activities.
     */
    private Activity activity;
    /**
     * The adapter reads this list and changes download state on its items directly, so the
     * caller's list and the adapter share the same beans.
     */
    private ArrayList<AdvanceContentsBean> contents;
    /**
     * Starts as null until setPackagePrice is called, and is passed unchanged to PreviewActivity
     * and AdvanceUnlockDialog.
     */
    private PackagePriceBean packagePrice;
    private long worksId;
    /**
     * Stored on every content row's item view as a tag.
     */
    private String section;

    public UnlockedAdapter(Activity activity, ArrayList<AdvanceContentsBean> contents,
                           long worksId, String section) {
        this.activity = activity;
        this.contents = contents;
        this.worksId = worksId;
        this.section = section;
    }

    @NonNull
    @Override
    public UnlockedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The third argument is false because RecyclerView adds the row view to the parent itself.
        return new UnlockedViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_unlocked, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UnlockedViewHolder viewHolder, int position) {
        ItemUnlockedBinding binding = viewHolder.binding;
        // getItemCount reports one more row than contents holds, so the position equal to
        // contents.size() is the footer card and has no bean behind it.
        if (position == contents.size()) {
            binding.cardView.setVisibility(View.GONE);
            binding.cardViewSecond.setVisibility(View.VISIBLE);
            binding.cardViewSecond.setOnClickListener(new TrackedClickListener((view) -> {
                // 跳转解锁内容
                openUnlockContent(view);
            }));
            // The early return keeps contents.get(position) from running for the footer position,
            // where it would be out of range.
            return;
        } else {
            binding.cardView.setVisibility(View.VISIBLE);
            binding.cardViewSecond.setVisibility(View.GONE);
        }
        AdvanceContentsBean advanceContent = contents.get(position);
        // Tags the item view with a fixed object-type value, the content id and the section, each
        // under its own resource key.
        viewHolder.itemView.setTag(R.id.object_type, 50);
        viewHolder.itemView.setTag(R.id.object_id, advanceContent.getId());

        viewHolder.itemView.setTag(R.id.section, section);

        // 同一文件下载中刷新时只更新进度，不重新绑定整项
        if (binding.tvContent.getTag() == null || advanceContent.getProgress() == 100 || binding.progressBar.getProgress() == 0 || ((long) binding.tvContent.getTag()) != advanceContent.getFile().getId())
        {

            // 先加载预览图片，无论什么状态都要显示
            GlideImageLoader2.getInstance().loadCroppedRounded(activity, binding.ivContent, advanceContent.getFile().getPath(),
                    DensityUtils.dp2px(activity, 75), DensityUtils.dp2px(activity, 75),
                    DensityUtils.dp2px(activity, 4), CropTransformation.CropType.TOP);

            // The file id stored here is what the condition above checks. A full bind happens when
            // the holder is new (tag null), when progress has reached 100, when the bar reads 0,
            // or when the holder last showed a different file; otherwise only the progress bar
            // changes. For example, a refresh at 40% for the same file, with the bar already at
            // 30, skips straight to the else branch.
            binding.tvContent.setTag(advanceContent.getFile().getId());

            // title
            binding.tvContent.setText("\t\t\t" + advanceContent.getName());

            // 尺寸
            binding.tvSize.setText("尺寸\t" + advanceContent.getFile().getWidth() + "x" + advanceContent.getFile().getHeight());

            //解锁人数
            if (advanceContent.getUnlockCount() > 0) {
                binding.tvUnlockedCount.setVisibility(View.VISIBLE);
                binding.tvUnlockedCount.setText(advanceContent.getUnlockCountText());
            } else {
                binding.tvUnlockedCount.setVisibility(View.GONE);
            }

            // Must run after tvSize and tvFileSize are filled in, because it decides which of
            // those labels stay visible for the item's type.
            applyTypeLayout(advanceContent, binding);

            //文件大小
            binding.tvFileSize.setText("文件大小\t" + FileSizeUtils.formatFileSize(advanceContent.getFile().getFileSize()));

            // 设置下载进度
            binding.progressBar.setProgress(advanceContent.getProgress());
            // Unlocked items preview or open the downloaded file and get a download button; locked
            // items get an unlock button instead.
            if (advanceContent.isUserUnlocked()) {
                KotlinUtil.Companion.delayClick(binding.ivContent, (it) -> {
                    onPreviewClick(advanceContent, it);
                });
                // 已解锁
                binding.tvIsUnlocked.setVisibility(View.VISIBLE);
                // 更新下载状态跟按钮样式
                updateDownloadState(advanceContent, binding.btnDownload, binding.progressBar);
                // The click handler only starts a download from the not-downloaded or failed
                // states, so taps while the item is waiting, downloading or done are ignored.
                binding.btnDownload.setOnClickListener(new TrackedClickListener((view) -> {
                    // 下载该内容
                    onDownloadClick(advanceContent, binding, view);
                }));
            } else {
                // 有首单优惠时，在解锁文案后显示划掉的原价
                if (advanceContent.getFirstOrderDiscount() > 0) {
                    String tempUnlock = advanceContent.getUnlockText();
                    String text = tempUnlock + advanceContent.getOriginPriceText();
                    SpannableString ss = new SpannableString(text);
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color2_666666));
                    // All three spans cover only the original-price text added after the unlock
                    // text. With an unlock text of length 5 and a total length of 9, characters 5
                    // to 9 turn grey, get the 11dp size and are struck through.
                    ss.setSpan(colorSpan2, advanceContent.getUnlockText().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DensityUtils.dp2px(activity, 11));
                    ss.setSpan(ass, advanceContent.getUnlockText().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    ss.setSpan(strikethroughSpan, advanceContent.getUnlockText().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.btnDownload.setText(ss);
                } else {
                    binding.btnDownload.setText(advanceContent.getUnlockText());
                }
                binding.tvIsUnlocked.setVisibility(View.GONE);
                //弹窗解锁
                binding.btnDownload.setOnClickListener(new TrackedClickListener((view) -> {
                    // position is sent only as the value of the tracking event.
                    onUnlockClick(position, advanceContent, view);
                }));

                // 未解锁时点击预览
                KotlinUtil.Companion.delayClick(binding.ivContent, (it) -> {
                    onViewClick(advanceContent, it);
                });
            }

            // A new layout manager and head adapter are created on every full bind, so the avatar
            // row always shows this item's recent unlock users.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.rvHead.setLayoutManager(linearLayoutManager);
            UnlockedHeadAdapter headAdapter = new UnlockedHeadAdapter(activity, advanceContent.getRecentUnlockUsers());
            binding.rvHead.setAdapter(headAdapter);

            // 设置重叠
            if (binding.rvHead.getTag() == null) {
                // Adds the overlap decoration only once per RecyclerView. The tag is set to true
                // when the first overlapped offset is applied, which stops later binds of this
                // recycled holder from stacking more decorations.
                binding.rvHead.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Expects each avatar item view to carry its position as an Integer tag;
                        // the cast fails if the tag is missing or of another type.
                        int tag = (int) view.getTag();
                        if (tag < headAdapter.getItemCount() - 1) {
                            // A negative right offset of 10 pixels pulls the next avatar over this
                            // one; the last avatar keeps its normal offset.
                            outRect.right = -10;
                            binding.rvHead.setTag(true);
                        }
                    }
                });
            }

            //复用倒计时处理
            if (advanceContent.getFirstOrderDiscount() > 0 && advanceContent.getFirstOrderDiscountExpireTime() > 0) {
                binding.tvCountDown.setVisibility(View.VISIBLE);
                // The discount value is multiplied by ten before formatting for the 折 prefix of
                // the countdown hint.
                binding.tvCountDown.setHintText(NumStringUtil.INSTANCE.getPrettyNumber(advanceContent.getFirstOrderDiscount() * 10) + "折福利仅剩");
                binding.tvCountDown.setTime(advanceContent.getFirstOrderDiscountExpireTime());
                binding.tvCountDown.start();
                //显示倒计时时标题只留一行
                binding.tvContent.setMaxLines(1);
            } else {
                // Both branches set maxLines, so a recycled view that last showed a countdown gets
                // two title lines back.
                binding.tvContent.setMaxLines(2);
                binding.tvCountDown.setVisibility(View.GONE);
            }

            // 是否有官方福利赠送
            if (advanceContent.getGift() != null) {
                // 有的话，gift对应数据
                WorkGiftBean gift = advanceContent.getGift();
                //赠送创意内容
                WorkGiftBean.FileBean workGiftFile = gift.getFile();
                //赠品封面点击事件
                KotlinUtil.Companion.delayClick(binding.ivFreebieCover, (it) -> {
                    // The handler returns early when the gift has no file, so the cover is
                    // tappable but does nothing in that case.
                    onGiftClick(workGiftFile, advanceContent, it);
                });

               // 优惠二次解锁按钮
                if (advanceContent.isUserUnlocked()) {
                    // The discounted second-unlock button appears only when the user has already
                    // unlocked the main item.
                    KotlinUtil.Companion.delayClick(binding.tvUnlockAgain, (it) -> {
                        onAgUnlockClick(advanceContent, it);
                    });
                    binding.tvUnlockAgain.setVisibility(View.VISIBLE);
                } else {
                    binding.tvUnlockAgain.setVisibility(View.GONE);
                }
                // 图像或者视频封面
                if (workGiftFile != null) {
                    // The play icon and cover depend only on the gift file being present, not on
                    // its format.
                    binding.ivPlay.setVisibility(View.VISIBLE);
                    GlideImageLoader2.getInstance().loadCroppedRounded(activity, binding.ivFreebieCover,
                            workGiftFile.getThumbnailPath(), DensityUtils.dp2px(activity, 53), DensityUtils.dp2px(activity, 53),
                            DensityUtils.dp2px(activity, 4), CropTransformation.CropType.CENTER);
                } else {
                    binding.ivPlay.setVisibility(View.GONE);
                }
                // 标题
                binding.tvFreebieTitle.setText(gift.getName());
                binding.clFreebie.setVisibility(View.VISIBLE);
            } else {
                binding.clFreebie.setVisibility(View.GONE);
            }
        }
        else {
            // 只更新下载进度
            binding.progressBar.setProgress(advanceContent.getProgress());
        }

    }
    // 跳转已解锁内容页
    private void openUnlockContent(View view) {
        // Passes false as the third argument of ActivityUtil.startActivity.
        ActivityUtil.startActivity(activity, UnlockContentActivity.class,false);
    }
    /**
     * 已解锁内容的预览点击
     */
    private void onPreviewClick(AdvanceContentsBean advanceContent, View it) {
        // 是否登录
        if (Env.accountVo == null) {
            // Posts SwitchState(false) before opening the login screen, the same as the other
            // logged-out paths in this adapter except openOrderPage.
            EventBus.getDefault().post(new SwitchState(false));
            com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        // 视频进入预览页，其余打开本地下载文件
        if ("video/mp4".equals(advanceContent.getFile().getFormat())) {
            // Videos open the online preview even when they are downloaded; every other format
            // goes to openDownloaded, which may ask the user to download first.
            PreviewActivity.Companion.startMyActivity(activity, advanceContent, packagePrice, contents, worksId, false);
        } else {
            openDownloaded(advanceContent);
        }
    }

    // 用户点击开始下载
    private void onDownloadClick(AdvanceContentsBean advanceContent, ItemUnlockedBinding binding, View view) {
        // 是否登录
        if (Env.accountVo == null) {
            EventBus.getDefault().post(new SwitchState(false));
            com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        // 只有未下载或下载失败才开始下载
        if (advanceContent.getDownloadState() != DownloadManager2.NOT_DOWNLOAD && advanceContent.getDownloadState() != DownloadManager2.DOWNLOAD_FAILED) return;
        // INVISIBLE rather than GONE keeps the button's space in the layout until the rebind
        // caused by startDownload's notifyItemChanged lets updateDownloadState hide it.
        binding.btnDownload.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // 开始下载
        advanceContent.setDownloadState(DownloadManager2.DOWNLOAD_WAIT);
        startDownload(advanceContent.getId());
    }

    // 用户点击解锁该内容
    private void onUnlockClick(int position, AdvanceContentsBean advanceContent, View view) {
        // Both tracking events fire before the login check, so taps from logged-out users are
        // counted too.
        BuriedPointUtil.INSTANCE.onEvent(activity, "android_jjnrjs_dange", null);
        BuriedPointUtil.INSTANCE.onEvent(activity, "click_unlock_btn", String.valueOf(position));
        // 是否有官方福利赠送
        if (advanceContent.getGift() != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(advanceContent.getId()));
            BuriedPointUtil.INSTANCE.onEvent(activity, "xinchun", "adcontent-unlock", map);
        }
        // 是否登录
        if (Env.accountVo == null) {
            EventBus.getDefault().post(new SwitchState(false));
            com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        // Items that can be bought as a package open the in-app unlock dialog; the rest open the
        // web order page, whose URL template has {id} replaced with the content id.
        if (advanceContent.isCanPackage()) {
            AdvanceUnlockDialog.showUnlockDialog(activity, false, advanceContent, packagePrice, contents, worksId);
        } else {
            EventBus.getDefault().post(new SwitchState(false));
            CommonWebActivity.goWeb(Env.configBean.getUrl().getWorksAdvanceContentOrderUrl().replace("{id}",
                    String.valueOf(advanceContent.getId())));
        }
    }

    // 用户只是点击预览
    private void onViewClick(AdvanceContentsBean advanceContent, View view) {

        // A locked item can be previewed only when a small preview file exists; otherwise the user
        // is asked to unlock it.
        if (!StringUtils2.isEmpty(advanceContent.getFile().getSmallFilePath())) {
            PreviewActivity.Companion.startMyActivity(activity, advanceContent, packagePrice, contents, worksId, false);
        } else {
            showUnlockDialog(advanceContent.getId());
        }
    }

    // 点击赠品封面，打开赠品预览
    private void onGiftClick(WorkGiftBean.FileBean workGiftFile, AdvanceContentsBean advanceContent, View it) {
        if (workGiftFile == null) return;
        // The whole content bean is passed on, not the gift file.
        GiftPreviewActivity.Companion.startMyActivity(activity, advanceContent, false);
    }

    // 点击再次解锁，打埋点后进入下单页
    private void onAgUnlockClick(AdvanceContentsBean advanceContent, View it) {
        //埋点统计
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(advanceContent.getId()));
        // The event is logged before the order page opens; this path does not check login.
        BuriedPointUtil.INSTANCE.onEvent(activity, "xinchun", "adcontent-agunlock", map);
        EventBus.getDefault().post(new SwitchState(false));
        CommonWebActivity.goWeb(Env.configBean.getUrl().getWorksAdvanceContentOrderUrl().replace("{id}",
                String.valueOf(advanceContent.getId())));
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer that opens the unlocked-content page, so an empty contents
        // list still shows one row.
        return contents.size() + 1;
    }

    public class UnlockedViewHolder extends RecyclerView.ViewHolder {
        ItemUnlockedBinding binding;

        public UnlockedViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the generated ItemUnlockedBinding to the inflated item_unlocked layout.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    // ===== 按类型设置标题边距与标签显示 =====

        private void applyTypeLayout(AdvanceContentsBean item, ItemUnlockedBinding binding) {
            // 1 有标注功能 文案设置
            setTitleSpan(item, binding);
            // 2. 视频的播放图标
            if("video/mp4".equals(item.getFile().getFormat())){
                // The play icon over the preview depends only on the file format being video/mp4.
                binding.ivContentMp4.setVisibility(View.VISIBLE);
            }else{
                binding.ivContentMp4.setVisibility(View.GONE);
            }
            // 3 不同区域的布局间距适配
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.tvContent.getLayoutParams();
            // Types 1 and 2 set only a left margin of 10dp, while type 3 also adds a 10dp top
            // margin and hides the size, file-size and resolution labels. Any other type leaves
            // the margins and label visibility as the recycled view last had them.
            switch (item.getType()) {
                case 1: {

                    lp.setMargins(DensityUtils.dp2px(activity, 10), 0, 0, 0);
                    // 红包处理
                    binding.ivRedPacket.setVisibility(View.GONE);
                    //分辨率
                    binding.tvDefinition.setVisibility(View.VISIBLE);
                    // 尺寸
                    binding.tvSize.setVisibility(View.VISIBLE);
                    // 文件大小
                    binding.tvFileSize.setVisibility(View.VISIBLE);
                    // Only type 1 items show a resolution badge, and the badge depends on the
                    // file's pixel size.
                    setResolutionLabel(item.getFile().getWidth(), item.getFile().getHeight(), binding.tvDefinition);
                    break;
                }
                case 2: {
                    lp.setMargins(DensityUtils.dp2px(activity, 10), 0, 0, 0);
                    // 红包处理
                    binding.ivRedPacket.setVisibility(View.VISIBLE);
                    // 分辨率
                    binding.tvDefinition.setVisibility(View.GONE);
                    // 尺寸
                    binding.tvSize.setVisibility(View.VISIBLE);
                    // 文件大小
                    binding.tvFileSize.setVisibility(View.VISIBLE);
                    break;
                }
                case 3: {
                    lp.setMargins(DensityUtils.dp2px(activity, 10), DensityUtils.dp2px(activity, 10), 0, 0);
                    // 红包处理
                    binding.ivRedPacket.setVisibility(View.GONE);
                    // 分辨率
                    binding.tvDefinition.setVisibility(View.GONE);
                    // 尺寸
                    binding.tvSize.setVisibility(View.GONE);
                    // 文件大小
                    binding.tvFileSize.setVisibility(View.GONE);
                    break;
                }
                default: {
                    break;
                }
            }
            // Setting the params again is needed for the changed margins to take effect on the
            // view.
            binding.tvContent.setLayoutParams(lp);
        }

        private void setTitleSpan(AdvanceContentsBean item, ItemUnlockedBinding binding){
            // Three title layouts: no markup gives a format icon, text markup gives a coloured
            // tag, and image markup gives an icon loaded from the network.
            if (item.getMarkup() == null){
                //类别图标
                SpannableString ss = new SpannableString("\t\t\t" + item.getName());

                // 文件格式
                String format = item.getFile().getFormat();
                // A switch on a String throws NullPointerException for a null value, so the file
                // format must not be null here. Unknown formats get no icon and keep a plain
                // leading tab.
                switch (format) {
                    case "image/vnd.adobe.photoshop":
                        // The span covers index 0 to 1, so the icon replaces the first of the
                        // three leading tabs.
                        ss.setSpan(new TextImageSpan(activity, R.mipmap.icon_psd), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "image/png":
                    case "image/jpeg":
                        ss.setSpan(new TextImageSpan(activity, R.mipmap.icon_pic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "image/gif":
                        ss.setSpan(new TextImageSpan(activity, R.mipmap.icon_gif), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "video/mp4":
                        ss.setSpan(new TextImageSpan(activity, R.mipmap.icon_mp4), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    default:
                        break;
                }
                binding.tvContent.setText(ss);
            }else {
                if (StringUtils2.isEmpty(item.getMarkup().getImageUrl())){
                    // 有标注功能的，根据标签的文字去设置样式
                    SpannableString ss = new SpannableString("\t" + item.getMarkup().getText() +
                            "\t\t" + item.getName());
                    int white = ContextCompat.getColor(activity, R.color.white);
                    // The background covers the leading tab, the markup text and the first tab
                    // after it; for markup text "新" the span is 0 to 3, over "\t新\t".
                    // Color.parseColor needs bgColor to be a parseable colour string, or it throws
                    // IllegalArgumentException.
                    ss.setSpan(new MarkupBackgroundSpan(activity,1.2f,3f,10,white, Color.parseColor(item.getMarkup().getBgColor()),false), 0, item.getMarkup().getText().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvContent.setText(ss);
                }else {
                    // The load is asynchronous, so the title keeps the plain text set earlier
                    // until the drawable arrives, and then it is replaced.
                    Glide.with(activity).load(item.getMarkup().getImageUrl()).into(new CustomTarget() {
                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                            setResourceDrawable((Drawable) resource,transition);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                        public void setResourceDrawable(Drawable drawable, Transition<? super Drawable> transition) {
                            // Two tabs here instead of three: the first one becomes the image
                            // span, which leaves a single tab before the name.
                            SpannableString ss = new SpannableString("\t\t" + item.getName());
                            ss.setSpan(new TextImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            binding.tvContent.setText(ss);
                            // The same drawable is also shown in the separate iv image view.
                            binding.iv.setImageDrawable(drawable);
                        }
                    });
                }
            }
        }

        private void setResolutionLabel(int width, int height, TextView tvDefinition) {
            // 判断高清标签显示
            int maxNum = Math.max(width, height);
            int minNum = Math.min(width, height);
            // One of the three labels always applies inside this branch, because each failed test
            // narrows the size to the next tier. For example, 3840x2000 gives 2K, 3840x2160 gives
            // 4K, 7680x4320 gives 8K, and 1920x1080 hides the label.
            if (maxNum >= 2560 && minNum >= 1440) {
                // The outer check is repeated here, so only the upper bound decides 2K: it holds
                // unless both sides reach the 4K size.
                if (maxNum >= 2560 && minNum >= 1440 && (maxNum < 3840 || minNum < 2160)) {
                    tvDefinition.setVisibility(View.VISIBLE);
                    tvDefinition.setText("2K高清");
                    tvDefinition.setTextColor(activity.getResources().getColor(R.color.color_FEAB00));
                    tvDefinition.setBackground(activity.getResources().getDrawable(R.drawable._2k_bg));
                } else if (maxNum >= 3840 && minNum >= 2160 && (maxNum < 7680 || minNum < 4320)) {
                    tvDefinition.setVisibility(View.VISIBLE);
                    tvDefinition.setText("4K超清");
                    tvDefinition.setTextColor(activity.getResources().getColor(R.color.color_FF5410));
                    tvDefinition.setBackground(activity.getResources().getDrawable(R.drawable._4k_bg));
                } else if (maxNum >= 7680 && minNum >= 4320) {
                    tvDefinition.setVisibility(View.VISIBLE);
                    tvDefinition.setText("8K极清");
                    tvDefinition.setTextColor(activity.getResources().getColor(R.color.color_FF2F59));
                    tvDefinition.setBackground(activity.getResources().getDrawable(R.drawable._8k_bg));
                }
            } else {
                tvDefinition.setVisibility(View.GONE);
            }


    }
    //按内容格式生成以当前时间命名的下载文件名
    private String buildDownloadName(long advanceContentId){
        // Looks the item up by id in contents because the API reply carries only ids, not the
        // bean.
        AdvanceContentsBean target = null;
        for (AdvanceContentsBean item : contents) {
            if (item.getId() == advanceContentId) {
                target = item;
                break;
            }
        }
        if (target == null) {
            // An empty name is returned when the id is not in contents or the format is not one of
            // the five handled below.
            return "";
        }
        String format = target.getFile().getFormat();
        switch (format) {
            case "image/vnd.adobe.photoshop":
                // The name is the current epoch milliseconds plus an extension taken from the MIME
                // type, so two downloads in the same millisecond would get the same name.
                return System.currentTimeMillis() + ".psd";
            case "image/png":
                return System.currentTimeMillis() + ".png";
            case "image/jpeg":
                return System.currentTimeMillis() + ".jpeg";
            case "image/gif":
                return System.currentTimeMillis() + ".gif";
            case "video/mp4":
                return System.currentTimeMillis() + ".mp4";
            default:
                return "";
        }
    }
    //获取内容集合中id为advanceContentId的item的文件格式
    private String getFormatById(long advanceContentId) {
        for (AdvanceContentsBean item : contents) {
            if (item.getId() == advanceContentId) {
                return item.getFile().getFormat();
            }
        }
        // Returns an empty string when no item has the given id.
        return "";
    }
    // 按下载状态更新下载按钮与进度条
    private void updateDownloadState(AdvanceContentsBean advanceContent, TextView downloadButton, ProgressBar progressBar) {
        // Only the DOWNLOADED case changes the background and text colour; states not listed here
        // leave the views unchanged.
        switch (advanceContent.getDownloadState()) {
            case DownloadManager2.NOT_DOWNLOAD: // 未下载
                downloadButton.setText("下载到本地");
                downloadButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case DownloadManager2.DOWNLOADING: // 下载中
            case DownloadManager2.DOWNLOAD_WAIT: // 准备下载
                // GONE here, unlike the INVISIBLE set in onDownloadClick, also gives up the
                // button's space while the progress bar shows.
                downloadButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case DownloadManager2.DOWNLOADED: // 已下载
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.setBackground(activity.getDrawable(R.drawable.btn_downloaded_bg));
                progressBar.setVisibility(View.GONE);
                downloadButton.setText("已下载");
                downloadButton.setTextColor(activity.getResources().getColor(R.color.color_AEAEAE));
                break;
            case DownloadManager2.DOWNLOAD_FAILED: // 下载失败
                downloadButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                downloadButton.setText("下载失败");
                break;
        }
    }
    // 获取下载地址并交给 DownloadManager2 下载
    private void startDownload(long advanceContentId) {
        // 更新状态为准备下载
        for (int i = 0; i < contents.size(); i++) {
            // Marks the matching item and rebinds it, so the progress bar shows even when the
            // download was started from the confirm dialog rather than the button.
            if (contents.get(i).getId() == advanceContentId) {
                contents.get(i).setDownloadState(DownloadManager2.DOWNLOAD_WAIT);
                notifyItemChanged(i);
                break;
            }
        }

        // The first argument is always -1L here; the reply is a JSON string that handleUnlockUrl
        // parses.
        CommonApi.getInstance().getAdvanceDownload(-1L, advanceContentId, new Callback2() {
            @Override
            public void onSuccess(Object obj) {
                handleUnlockUrl((String) obj);
            }

            @Override
            public void onFailure(String error) {
                // 请求失败时标记为下载失败，允许用户重新下载
                for (int i = 0; i < contents.size(); i++) {
                    if (contents.get(i).getId() == advanceContentId) {
                        // Setting DOWNLOAD_FAILED makes both the download button and
                        // openDownloaded accept a new attempt.
                        contents.get(i).setDownloadState(DownloadManager2.DOWNLOAD_FAILED);
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
            public void handleUnlockUrl(String obj) {
                UnlockContentUrlBean urlModel = JsonUtils.fromJson(obj, UnlockContentUrlBean.class);
                // A reply that does not parse goes through the same failure path, so the item is
                // marked failed instead of staying in the waiting state.
                if (urlModel == null) { onFailure(""); return; }
                // 将任务加入 DownloadManager2
                DownloadManager2.getInstance().enqueue(new WaitDownloadBean(urlModel.getWorksAdvanceContentId(), urlModel.getUserAdvanceContentId(), urlModel.getUrl(), buildDownloadName(urlModel.getWorksAdvanceContentId()), DownloadManager2.DOWNLOAD_WAIT, getFormatById(urlModel.getWorksAdvanceContentId())));
            }
        });
    }

    /**
     * Shown when a locked item has no small preview; confirming opens the order page.
     */
    private void showUnlockDialog(long worksAdvanceContentId) {
        new CommonDialog.Builder(activity)
                .setMessage("此内容需要先解锁才可查看，是否立即前往解锁?")
                .setListener(v -> openOrderPage(worksAdvanceContentId, v))
                .useDefaultLayout()
                .create()
                .show();
    }

    /**
     * Static because it uses only Env and its arguments. Unlike the other login checks, it opens
     * LoginActivity without posting SwitchState first.
     */
    private static void openOrderPage(long worksAdvanceContentId, View v) {
        if (Env.noLogin()) {
            com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        EventBus.getDefault().post(new SwitchState(false));
        CommonWebActivity.goWeb(Env.configBean.getUrl().getWorksAdvanceContentOrderUrl().replace("{id}", String.valueOf(worksAdvanceContentId)));
    }

    private void openWithExternalApp(AdvanceContentsBean contentBean) {
        // The path is downloadDir plus the file's original name, the same path openDownloaded
        // checks before calling this method.
        File file = new File(DownloadManager2.getInstance().downloadDir + "/" + contentBean.getFile().getName());
        if(file.exists()){
            // FileProvider turns the private file into a content URI that other apps can read for
            // this intent only; the authority must match one declared in the app manifest.
            Uri uri = FileProvider.getUriForFile(activity, "com.pellerex.hst.provider", file);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type is fixed to PSD because openDownloaded calls this method only for that
            // format.
            String type = "image/vnd.adobe.photoshop";
            intent.setDataAndType(uri, type);
            // A chooser with a null title lets the user pick which app opens the file each time.
            activity.startActivity(Intent.createChooser(intent,null));
        }
    }

    private void openDownloaded(AdvanceContentsBean contentBean) {
        //未下载或下载失败时先提示下载
        if(contentBean.getDownloadState() == DownloadManager2.NOT_DOWNLOAD || contentBean.getDownloadState() == DownloadManager2.DOWNLOAD_FAILED){
            confirmDownload(contentBean.getId());
        }else {
            if(contentBean.getDownloadState() == DownloadManager2.DOWNLOADED){
                // 构造文件对象
                File file = new File(DownloadManager2.getInstance().downloadDir + "/" + contentBean.getFile().getName());
                // The DOWNLOADED state alone is not relied on; a file removed from disk gives a
                // toast instead of opening.
                if (!file.exists()) {
                    ToastUtils.showStyled("文件不存在");
                    return;
                }
                switch (contentBean.getFile().getFormat()) {
                    case "image/vnd.adobe.photoshop":
                        // psd 用外部应用打开
                        openWithExternalApp(contentBean);
                        break;
                    case "video/mp4": {
                        // mp4 跳转播放页面
                        Bundle data = new Bundle();
                        // The video player gets the local absolute path plus the stored width and
                        // height.
                        data.putString("url", file.getAbsolutePath());
                        data.putInt("width", contentBean.getFile().getWidth());
                        data.putInt("height", contentBean.getFile().getHeight());
                        ActivityUtil.startActivity(activity, VideoPlayActivity.class, false, data);
                        break;
                    }
                    case "image/png":
                    case "image/jpeg":
                    case "image/gif": {
                        // gif、jpg、png 用大图查看页面
                        ArrayList<ImagesBean> images = new ArrayList<>();
                        // The image path is built from the bean's own download path, not from
                        // downloadDir like the existence check above.
                        images.add(new ImagesBean(contentBean.getDownloadPath() + "/" + contentBean.getFile().getName()));
                        // The single image opens at index 0.
                        BigImageActivity.startMyActivity(activity, images, 0, null, true, false);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
    /**
     * Confirming goes straight to startDownload, with no login or state check, unlike the download
     * button.
     */
    private void confirmDownload(long worksAdvanceContentId) {
        new CommonDialog.Builder(activity)
                .setMessage("此操作需内容文件下载到本地，是否立即下载？")
                .setListener(v -> onConfirmDownload(worksAdvanceContentId, v))
                .useDefaultLayout()
                .create()
                .show();

    }
    private void onConfirmDownload(long worksAdvanceContentId,View v){
        startDownload(worksAdvanceContentId);
    }
    public void setPackagePrice(PackagePriceBean packagePrice) {
        // Must be set before a preview or unlock dialog opens, or those receive null.
        this.packagePrice = packagePrice;
    }

    /**
     * Updates the id given to later previews, dialogs and row tags; rows already bound keep the
     * old section tag values until they are bound again.
     */
    public void setWorksId(long worksId) {
        this.worksId = worksId;
    }
}
