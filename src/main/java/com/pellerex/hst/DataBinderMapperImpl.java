/*
 * Maps Android layout resources to the data-binding classes that wrap their inflated views, for
 * the androidx data binding library. A static table turns each R.layout id into an internal number
 * from 1 to 163. getDataBinder switches on that number, checks the root view's tag against the
 * single string expected for that layout, and builds the matching binding class, throwing when the
 * tag is missing or different. getLayoutId goes the other way, from a tag string back to an
 * R.layout id, and convertBrIdToString turns a small int id into a name. The two nested holder
 * classes build their tables on first use, and collectDependencies returns one further mapper from
 * the library's base adapters.
 */
package com.pellerex.hst;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.databinding.ActivityArticleDetailBindingImpl;
import com.pellerex.hst.databinding.ActivityBigImgBindingImpl;
import com.pellerex.hst.databinding.ActivityCollectBindingImpl;
import com.pellerex.hst.databinding.ActivityCollectInfoBindingImpl;
import com.pellerex.hst.databinding.ActivityCommentBindingImpl;
import com.pellerex.hst.databinding.ActivityCommonWorkBindingImpl;
import com.pellerex.hst.databinding.ActivityCustomizeEmojiManagerBindingImpl;
import com.pellerex.hst.databinding.ActivityCustomizeEmojiPreviewBindingImpl;
import com.pellerex.hst.databinding.ActivityDarkModeBindingImpl;
import com.pellerex.hst.databinding.ActivityDynamicCommentDetailBindingImpl;
import com.pellerex.hst.databinding.ActivityDynamicDetailsBindingImpl;
import com.pellerex.hst.databinding.ActivityEditNameBindingImpl;
import com.pellerex.hst.databinding.ActivityFansAndFollowBindingImpl;
import com.pellerex.hst.databinding.ActivityGifBindingImpl;
import com.pellerex.hst.databinding.ActivityGiftPreviewBindingImpl;
import com.pellerex.hst.databinding.ActivityHstAdWindowBindingImpl;
import com.pellerex.hst.databinding.ActivityImprovePersonalInfoBindingImpl;
import com.pellerex.hst.databinding.ActivityInformationInventoryBindingImpl;
import com.pellerex.hst.databinding.ActivityLabelBindingImpl;
import com.pellerex.hst.databinding.ActivityLoginBindingImpl;
import com.pellerex.hst.databinding.ActivityLoginSelectBindingImpl;
import com.pellerex.hst.databinding.ActivityMainBindingImpl;
import com.pellerex.hst.databinding.ActivityMineDetailBindingImpl;
import com.pellerex.hst.databinding.ActivityMyCollectBindingImpl;
import com.pellerex.hst.databinding.ActivityMyHistoryBindingImpl;
import com.pellerex.hst.databinding.ActivityMyLikeBindingImpl;
import com.pellerex.hst.databinding.ActivityPainterBindingImpl;
import com.pellerex.hst.databinding.ActivityPainterCreativityBindingImpl;
import com.pellerex.hst.databinding.ActivityPreviewBindingImpl;
import com.pellerex.hst.databinding.ActivityScoreWindowBindingImpl;
import com.pellerex.hst.databinding.ActivitySearchBindingImpl;
import com.pellerex.hst.databinding.ActivitySearchImgHistoryBindingImpl;
import com.pellerex.hst.databinding.ActivitySearchPicturePreviewBindingImpl;
import com.pellerex.hst.databinding.ActivitySearchPictureResultBindingImpl;
import com.pellerex.hst.databinding.ActivitySectionBindingImpl;
import com.pellerex.hst.databinding.ActivitySettingLayoutWorksBindingImpl;
import com.pellerex.hst.databinding.ActivityTestBindingImpl;
import com.pellerex.hst.databinding.ActivityTxcWebviewBindingImpl;
import com.pellerex.hst.databinding.ActivityUnlockContentBindingImpl;
import com.pellerex.hst.databinding.ActivityUnlockedWindowBindingImpl;
import com.pellerex.hst.databinding.ActivityUserBindingImpl;
import com.pellerex.hst.databinding.ActivityUserInfoBindingImpl;
import com.pellerex.hst.databinding.ActivityUserSettingBindingImpl;
import com.pellerex.hst.databinding.ActivityVideoPlayBindingImpl;
import com.pellerex.hst.databinding.ActivityViewCustomizeEmojiBindingImpl;
import com.pellerex.hst.databinding.ActivityWebviewBindingImpl;
import com.pellerex.hst.databinding.ActivityWorkBigImgBindingImpl;
import com.pellerex.hst.databinding.ActivityWorkDetailBindingImpl;
import com.pellerex.hst.databinding.DialogCloseAdHintBindingImpl;
import com.pellerex.hst.databinding.DialogDonateBindingImpl;
import com.pellerex.hst.databinding.DialogGiftBindingImpl;
import com.pellerex.hst.databinding.DialogReceiveDiamondBindingImpl;
import com.pellerex.hst.databinding.DialogSearchPictureHintBindingImpl;
import com.pellerex.hst.databinding.DislikeWorkWindowBindingImpl;
import com.pellerex.hst.databinding.DownloadPictureWindowBindingImpl;
import com.pellerex.hst.databinding.FragmentAiZoneBindingImpl;
import com.pellerex.hst.databinding.FragmentAiZoneWorksBindingImpl;
import com.pellerex.hst.databinding.FragmentAllWorksBindingImpl;
import com.pellerex.hst.databinding.FragmentArticleBindingImpl;
import com.pellerex.hst.databinding.FragmentBigImageBindingImpl;
import com.pellerex.hst.databinding.FragmentCollectArticleBindingImpl;
import com.pellerex.hst.databinding.FragmentCollectFolderBindingImpl;
import com.pellerex.hst.databinding.FragmentCollectWorkBindingImpl;
import com.pellerex.hst.databinding.FragmentCustomizeEmojiBindingImpl;
import com.pellerex.hst.databinding.FragmentDateWorkBindingImpl;
import com.pellerex.hst.databinding.FragmentDynamicBaseBindingImpl;
import com.pellerex.hst.databinding.FragmentDynamicBindingImpl;
import com.pellerex.hst.databinding.FragmentEmojiBindingImpl;
import com.pellerex.hst.databinding.FragmentFiltersWorkBindingImpl;
import com.pellerex.hst.databinding.FragmentHomeBindingImpl;
import com.pellerex.hst.databinding.FragmentHotBindingImpl;
import com.pellerex.hst.databinding.FragmentLevelCardBindingImpl;
import com.pellerex.hst.databinding.FragmentMineBindingImpl;
import com.pellerex.hst.databinding.FragmentObserveBindingImpl;
import com.pellerex.hst.databinding.FragmentObserveuserBindingImpl;
import com.pellerex.hst.databinding.FragmentPainterBindingImpl;
import com.pellerex.hst.databinding.FragmentRecentBindingImpl;
import com.pellerex.hst.databinding.FragmentRecommendBindingImpl;
import com.pellerex.hst.databinding.FragmentRecommendUserBindingImpl;
import com.pellerex.hst.databinding.FragmentSectionBindingImpl;
import com.pellerex.hst.databinding.FragmentShowcaseBindingImpl;
import com.pellerex.hst.databinding.FragmentUserBaseBindingImpl;
import com.pellerex.hst.databinding.FragmentVipCardBindingImpl;
import com.pellerex.hst.databinding.FragmentWebBindingImpl;
import com.pellerex.hst.databinding.FragmentWorkBindingImpl;
import com.pellerex.hst.databinding.ItemAiStyleBindingImpl;
import com.pellerex.hst.databinding.ItemAiStyleWindowBindingImpl;
import com.pellerex.hst.databinding.ItemAiWorkInfoDetailBindingImpl;
import com.pellerex.hst.databinding.ItemArticleBindingImpl;
import com.pellerex.hst.databinding.ItemBannerBindingImpl;
import com.pellerex.hst.databinding.ItemCollectBindingImpl;
import com.pellerex.hst.databinding.ItemCollectChildrenBindingImpl;
import com.pellerex.hst.databinding.ItemCollectFolderBindingImpl;
import com.pellerex.hst.databinding.ItemCollectWorkBindingImpl;
import com.pellerex.hst.databinding.ItemCollectionBindingImpl;
import com.pellerex.hst.databinding.ItemCommentBindingImpl;
import com.pellerex.hst.databinding.ItemCommentBottomBindingImpl;
import com.pellerex.hst.databinding.ItemCommentDetailsTitleBindingImpl;
import com.pellerex.hst.databinding.ItemCommentHeadBindingImpl;
import com.pellerex.hst.databinding.ItemCommentReplyBindingImpl;
import com.pellerex.hst.databinding.ItemCommonWorkBindingImpl;
import com.pellerex.hst.databinding.ItemCustomizeEmojiBindingImpl;
import com.pellerex.hst.databinding.ItemCustomizeManageEmojiBindingImpl;
import com.pellerex.hst.databinding.ItemDateWorkBindingImpl;
import com.pellerex.hst.databinding.ItemDetailWorkBindingImpl;
import com.pellerex.hst.databinding.ItemDonateBindingImpl;
import com.pellerex.hst.databinding.ItemDownloadPictureBindingImpl;
import com.pellerex.hst.databinding.ItemDynamicChildrenCommentBindingImpl;
import com.pellerex.hst.databinding.ItemDynamicCommentBindingImpl;
import com.pellerex.hst.databinding.ItemDynamicCommentDetailsBindingImpl;
import com.pellerex.hst.databinding.ItemDynamicDetailsBindingImpl;
import com.pellerex.hst.databinding.ItemDynamicImgBindingImpl;
import com.pellerex.hst.databinding.ItemDynamicObserverBindingImpl;
import com.pellerex.hst.databinding.ItemEmojiInputBindingImpl;
import com.pellerex.hst.databinding.ItemFansFollowBindingImpl;
import com.pellerex.hst.databinding.ItemFilterBindingImpl;
import com.pellerex.hst.databinding.ItemFilterChildrenBindingImpl;
import com.pellerex.hst.databinding.ItemFunctionBindingImpl;
import com.pellerex.hst.databinding.ItemGuessLikeHeadBindingImpl;
import com.pellerex.hst.databinding.ItemImageSketlonBindingImpl;
import com.pellerex.hst.databinding.ItemImgBindingImpl;
import com.pellerex.hst.databinding.ItemLabelSearchBindingImpl;
import com.pellerex.hst.databinding.ItemLabelTitleBindingImpl;
import com.pellerex.hst.databinding.ItemLayoutWorksHintBindingImpl;
import com.pellerex.hst.databinding.ItemListAiStyleBindingImpl;
import com.pellerex.hst.databinding.ItemListAiStyleConfigBindingImpl;
import com.pellerex.hst.databinding.ItemNewDateWorkBindingImpl;
import com.pellerex.hst.databinding.ItemObserveRecommendUserBindingImpl;
import com.pellerex.hst.databinding.ItemObserveUserBindingImpl;
import com.pellerex.hst.databinding.ItemRecommendLabelBindingImpl;
import com.pellerex.hst.databinding.ItemRecommendWorkBindingImpl;
import com.pellerex.hst.databinding.ItemRecyclerviewBindingImpl;
import com.pellerex.hst.databinding.ItemRelevantSearchBindingImpl;
import com.pellerex.hst.databinding.ItemSearchAboutBindingImpl;
import com.pellerex.hst.databinding.ItemSearchImgHistoryBindingImpl;
import com.pellerex.hst.databinding.ItemSearchPainterBindingImpl;
import com.pellerex.hst.databinding.ItemSelectReminderUserBindingImpl;
import com.pellerex.hst.databinding.ItemSelectedLabelBindingImpl;
import com.pellerex.hst.databinding.ItemTextColorBindingImpl;
import com.pellerex.hst.databinding.ItemUnlockedBindingImpl;
import com.pellerex.hst.databinding.ItemUnlockedHeadBindingImpl;
import com.pellerex.hst.databinding.ItemUserWorkBindingImpl;
import com.pellerex.hst.databinding.ItemWorkDetailBindingImpl;
import com.pellerex.hst.databinding.ItemWorkDetailsBindingImpl;
import com.pellerex.hst.databinding.PackageUnlockedDialogBindingImpl;
import com.pellerex.hst.databinding.PackageUnlockedItemBindingImpl;
import com.pellerex.hst.databinding.RefreshHeaderBindingImpl;
import com.pellerex.hst.databinding.TeemModeWindowBindingImpl;
import com.pellerex.hst.databinding.WebViewDialogBindingImpl;
import com.pellerex.hst.databinding.WebWindowEmojiInputBindingImpl;
import com.pellerex.hst.databinding.WindowAiworkInfoDetailBindingImpl;
import com.pellerex.hst.databinding.WindowCollectFolderBindingImpl;
import com.pellerex.hst.databinding.WindowCollectFolderEditBindingImpl;
import com.pellerex.hst.databinding.WindowCommentConventionBindingImpl;
import com.pellerex.hst.databinding.WindowDeleteAndReportBindingImpl;
import com.pellerex.hst.databinding.WindowEmojiInputBindingImpl;
import com.pellerex.hst.databinding.WindowFunctionBottomBindingImpl;
import com.pellerex.hst.databinding.WindowSelectReminderUserBindingImpl;
import com.pellerex.hst.databinding.WindowShareChuZhanBindingImpl;
import com.pellerex.hst.databinding.WindowSharePhotoBindingImpl;
import com.pellerex.hst.databinding.WindowShareWebPhotoBindingImpl;
import com.pellerex.hst.databinding.WindowStyleFilterBindingImpl;
import com.pellerex.hst.databinding.WindowUseInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method here overrides a DataBinderMapper method and reads only static tables, so instances
 * hold no state of their own and any one instance answers like any other. Four places must name
 * the same 163 layouts: the LAYOUT_ constants, the puts into INTERNAL_LAYOUT_ID_LOOKUP, the switch
 * cases in getDataBinder, and the reverse entries in InnerLayoutIdLookup. A layout added to only
 * some of them is either never reached, which gives a null binding, or reached with no case, which
 * also gives null. A tag literal that differs between the case and the reverse table makes the two
 * directions disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for an
   * R.layout id it does not hold, and getDataBinder reads 0 as "not one of ours". A constant set
   * to 0 would make its layout unreachable even though it is registered. The numbers run without
   * gaps from 1 to 163, in the alphabetical order of the layout file names.
   */
  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 1;

  /**
   * Each constant is used twice: as the value stored for its R.layout id in the static block, and
   * as a case label in getDataBinder. The two uses must stay paired. Two constants that share a
   * value would also be rejected at compile time as duplicate case labels in the switch.
   */
  private static final int LAYOUT_ACTIVITYBIGIMG = 2;

  private static final int LAYOUT_ACTIVITYCOLLECT = 3;

  private static final int LAYOUT_ACTIVITYCOLLECTINFO = 4;

  private static final int LAYOUT_ACTIVITYCOMMENT = 5;

  private static final int LAYOUT_ACTIVITYCOMMONWORK = 6;

  private static final int LAYOUT_ACTIVITYCUSTOMIZEEMOJIMANAGER = 7;

  private static final int LAYOUT_ACTIVITYCUSTOMIZEEMOJIPREVIEW = 8;

  /**
   * Numbers follow the file names rather than any meaning of the screens. activity_dark_mode gets
   * 9 only because "dark" sorts between "customize" and "dynamic". Inserting a new activity_
   * layout in name order would shift every later number. That shift is harmless while the static
   * block and the switch refer to the constant names and never to literal numbers.
   */
  private static final int LAYOUT_ACTIVITYDARKMODE = 9;

  private static final int LAYOUT_ACTIVITYDYNAMICCOMMENTDETAIL = 10;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAILS = 11;

  private static final int LAYOUT_ACTIVITYEDITNAME = 12;

  private static final int LAYOUT_ACTIVITYFANSANDFOLLOW = 13;

  private static final int LAYOUT_ACTIVITYGIF = 14;

  private static final int LAYOUT_ACTIVITYGIFTPREVIEW = 15;

  private static final int LAYOUT_ACTIVITYHSTADWINDOW = 16;

  private static final int LAYOUT_ACTIVITYIMPROVEPERSONALINFO = 17;

  private static final int LAYOUT_ACTIVITYINFORMATIONINVENTORY = 18;

  private static final int LAYOUT_ACTIVITYLABEL = 19;

  /**
   * activity_login is 20 and activity_login_select is 21. The shorter name sorts first because it
   * is a prefix of the longer one, and the two layouts stay fully separate in every table below.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYLOGINSELECT = 21;

  private static final int LAYOUT_ACTIVITYMAIN = 22;

  private static final int LAYOUT_ACTIVITYMINEDETAIL = 23;

  private static final int LAYOUT_ACTIVITYMYCOLLECT = 24;

  private static final int LAYOUT_ACTIVITYMYHISTORY = 25;

  private static final int LAYOUT_ACTIVITYMYLIKE = 26;

  private static final int LAYOUT_ACTIVITYPAINTER = 27;

  private static final int LAYOUT_ACTIVITYPAINTERCREATIVITY = 28;

  private static final int LAYOUT_ACTIVITYPREVIEW = 29;

  private static final int LAYOUT_ACTIVITYSCOREWINDOW = 30;

  private static final int LAYOUT_ACTIVITYSEARCH = 31;

  private static final int LAYOUT_ACTIVITYSEARCHIMGHISTORY = 32;

  private static final int LAYOUT_ACTIVITYSEARCHPICTUREPREVIEW = 33;

  private static final int LAYOUT_ACTIVITYSEARCHPICTURERESULT = 34;

  private static final int LAYOUT_ACTIVITYSECTION = 35;

  private static final int LAYOUT_ACTIVITYSETTINGLAYOUTWORKS = 36;

  private static final int LAYOUT_ACTIVITYTEST = 37;

  private static final int LAYOUT_ACTIVITYTXCWEBVIEW = 38;

  private static final int LAYOUT_ACTIVITYUNLOCKCONTENT = 39;

  private static final int LAYOUT_ACTIVITYUNLOCKEDWINDOW = 40;

  private static final int LAYOUT_ACTIVITYUSER = 41;

  private static final int LAYOUT_ACTIVITYUSERINFO = 42;

  private static final int LAYOUT_ACTIVITYUSERSETTING = 43;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 44;

  private static final int LAYOUT_ACTIVITYVIEWCUSTOMIZEEMOJI = 45;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 46;

  private static final int LAYOUT_ACTIVITYWORKBIGIMG = 47;

  private static final int LAYOUT_ACTIVITYWORKDETAIL = 48;

  /**
   * The dialog_ layouts begin at 49, right after the last activity_ number, 48.
   * dislike_work_window (54) and download_picture_window (55) sort into this run by their first
   * letters, although their names end in window rather than begin with dialog.
   */
  private static final int LAYOUT_DIALOGCLOSEADHINT = 49;

  private static final int LAYOUT_DIALOGDONATE = 50;

  private static final int LAYOUT_DIALOGGIFT = 51;

  private static final int LAYOUT_DIALOGRECEIVEDIAMOND = 52;

  private static final int LAYOUT_DIALOGSEARCHPICTUREHINT = 53;

  private static final int LAYOUT_DISLIKEWORKWINDOW = 54;

  private static final int LAYOUT_DOWNLOADPICTUREWINDOW = 55;

  /**
   * The fragment_ layouts take 56 through 85, thirty layouts. fragment_dynamic (66) comes before
   * fragment_dynamic_base (67) by the same prefix rule that puts activity_login before
   * activity_login_select.
   */
  private static final int LAYOUT_FRAGMENTAIZONE = 56;

  private static final int LAYOUT_FRAGMENTAIZONEWORKS = 57;

  private static final int LAYOUT_FRAGMENTALLWORKS = 58;

  private static final int LAYOUT_FRAGMENTARTICLE = 59;

  private static final int LAYOUT_FRAGMENTBIGIMAGE = 60;

  private static final int LAYOUT_FRAGMENTCOLLECTARTICLE = 61;

  private static final int LAYOUT_FRAGMENTCOLLECTFOLDER = 62;

  private static final int LAYOUT_FRAGMENTCOLLECTWORK = 63;

  private static final int LAYOUT_FRAGMENTCUSTOMIZEEMOJI = 64;

  private static final int LAYOUT_FRAGMENTDATEWORK = 65;

  private static final int LAYOUT_FRAGMENTDYNAMIC = 66;

  private static final int LAYOUT_FRAGMENTDYNAMICBASE = 67;

  private static final int LAYOUT_FRAGMENTEMOJI = 68;

  private static final int LAYOUT_FRAGMENTFILTERSWORK = 69;

  private static final int LAYOUT_FRAGMENTHOME = 70;

  private static final int LAYOUT_FRAGMENTHOT = 71;

  private static final int LAYOUT_FRAGMENTLEVELCARD = 72;

  private static final int LAYOUT_FRAGMENTMINE = 73;

  private static final int LAYOUT_FRAGMENTOBSERVE = 74;

  private static final int LAYOUT_FRAGMENTOBSERVEUSER = 75;

  private static final int LAYOUT_FRAGMENTPAINTER = 76;

  private static final int LAYOUT_FRAGMENTRECENT = 77;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 78;

  private static final int LAYOUT_FRAGMENTRECOMMENDUSER = 79;

  private static final int LAYOUT_FRAGMENTSECTION = 80;

  private static final int LAYOUT_FRAGMENTSHOWCASE = 81;

  private static final int LAYOUT_FRAGMENTUSERBASE = 82;

  private static final int LAYOUT_FRAGMENTVIPCARD = 83;

  private static final int LAYOUT_FRAGMENTWEB = 84;

  private static final int LAYOUT_FRAGMENTWORK = 85;

  /**
   * The item_ layouts form the largest run, 86 through 144, which is fifty-nine layouts. Several
   * differ by one word or letter, such as item_work_detail (143) and item_work_details (144). Each
   * still gets its own number, its own binding class and its own tag.
   */
  private static final int LAYOUT_ITEMAISTYLE = 86;

  private static final int LAYOUT_ITEMAISTYLEWINDOW = 87;

  private static final int LAYOUT_ITEMAIWORKINFODETAIL = 88;

  private static final int LAYOUT_ITEMARTICLE = 89;

  private static final int LAYOUT_ITEMBANNER = 90;

  private static final int LAYOUT_ITEMCOLLECT = 91;

  private static final int LAYOUT_ITEMCOLLECTCHILDREN = 92;

  private static final int LAYOUT_ITEMCOLLECTFOLDER = 93;

  private static final int LAYOUT_ITEMCOLLECTWORK = 94;

  private static final int LAYOUT_ITEMCOLLECTION = 95;

  private static final int LAYOUT_ITEMCOMMENT = 96;

  private static final int LAYOUT_ITEMCOMMENTBOTTOM = 97;

  private static final int LAYOUT_ITEMCOMMENTDETAILSTITLE = 98;

  private static final int LAYOUT_ITEMCOMMENTHEAD = 99;

  private static final int LAYOUT_ITEMCOMMENTREPLY = 100;

  private static final int LAYOUT_ITEMCOMMONWORK = 101;

  private static final int LAYOUT_ITEMCUSTOMIZEEMOJI = 102;

  private static final int LAYOUT_ITEMCUSTOMIZEMANAGEEMOJI = 103;

  private static final int LAYOUT_ITEMDATEWORK = 104;

  private static final int LAYOUT_ITEMDETAILWORK = 105;

  private static final int LAYOUT_ITEMDONATE = 106;

  private static final int LAYOUT_ITEMDOWNLOADPICTURE = 107;

  private static final int LAYOUT_ITEMDYNAMICCHILDRENCOMMENT = 108;

  private static final int LAYOUT_ITEMDYNAMICCOMMENT = 109;

  private static final int LAYOUT_ITEMDYNAMICCOMMENTDETAILS = 110;

  private static final int LAYOUT_ITEMDYNAMICDETAILS = 111;

  private static final int LAYOUT_ITEMDYNAMICIMG = 112;

  private static final int LAYOUT_ITEMDYNAMICOBSERVER = 113;

  private static final int LAYOUT_ITEMEMOJIINPUT = 114;

  private static final int LAYOUT_ITEMFANSFOLLOW = 115;

  private static final int LAYOUT_ITEMFILTER = 116;

  private static final int LAYOUT_ITEMFILTERCHILDREN = 117;

  private static final int LAYOUT_ITEMFUNCTION = 118;

  private static final int LAYOUT_ITEMGUESSLIKEHEAD = 119;

  private static final int LAYOUT_ITEMIMAGESKETLON = 120;

  private static final int LAYOUT_ITEMIMG = 121;

  private static final int LAYOUT_ITEMLABELSEARCH = 122;

  private static final int LAYOUT_ITEMLABELTITLE = 123;

  private static final int LAYOUT_ITEMLAYOUTWORKSHINT = 124;

  private static final int LAYOUT_ITEMLISTAISTYLE = 125;

  private static final int LAYOUT_ITEMLISTAISTYLECONFIG = 126;

  private static final int LAYOUT_ITEMNEWDATEWORK = 127;

  private static final int LAYOUT_ITEMOBSERVERECOMMENDUSER = 128;

  private static final int LAYOUT_ITEMOBSERVEUSER = 129;

  private static final int LAYOUT_ITEMRECOMMENDLABEL = 130;

  private static final int LAYOUT_ITEMRECOMMENDWORK = 131;

  private static final int LAYOUT_ITEMRECYCLERVIEW = 132;

  private static final int LAYOUT_ITEMRELEVANTSEARCH = 133;

  private static final int LAYOUT_ITEMSEARCHABOUT = 134;

  private static final int LAYOUT_ITEMSEARCHIMGHISTORY = 135;

  private static final int LAYOUT_ITEMSEARCHPAINTER = 136;

  private static final int LAYOUT_ITEMSELECTREMINDERUSER = 137;

  private static final int LAYOUT_ITEMSELECTEDLABEL = 138;

  private static final int LAYOUT_ITEMTEXTCOLOR = 139;

  private static final int LAYOUT_ITEMUNLOCKED = 140;

  private static final int LAYOUT_ITEMUNLOCKEDHEAD = 141;

  private static final int LAYOUT_ITEMUSERWORK = 142;

  private static final int LAYOUT_ITEMWORKDETAIL = 143;

  private static final int LAYOUT_ITEMWORKDETAILS = 144;

  /**
   * Layouts whose file names begin with package_, refresh_, teem_, web_ and window_ fill 145
   * through 163, again in plain name order.
   */
  private static final int LAYOUT_PACKAGEUNLOCKEDDIALOG = 145;

  private static final int LAYOUT_PACKAGEUNLOCKEDITEM = 146;

  private static final int LAYOUT_REFRESHHEADER = 147;

  private static final int LAYOUT_TEEMMODEWINDOW = 148;

  private static final int LAYOUT_WEBVIEWDIALOG = 149;

  private static final int LAYOUT_WEBWINDOWEMOJIINPUT = 150;

  private static final int LAYOUT_WINDOWAIWORKINFODETAIL = 151;

  private static final int LAYOUT_WINDOWCOLLECTFOLDER = 152;

  private static final int LAYOUT_WINDOWCOLLECTFOLDEREDIT = 153;

  private static final int LAYOUT_WINDOWCOMMENTCONVENTION = 154;

  private static final int LAYOUT_WINDOWDELETEANDREPORT = 155;

  private static final int LAYOUT_WINDOWEMOJIINPUT = 156;

  private static final int LAYOUT_WINDOWFUNCTIONBOTTOM = 157;

  private static final int LAYOUT_WINDOWSELECTREMINDERUSER = 158;

  private static final int LAYOUT_WINDOWSHARECHUZHAN = 159;

  private static final int LAYOUT_WINDOWSHAREPHOTO = 160;

  private static final int LAYOUT_WINDOWSHAREWEBPHOTO = 161;

  private static final int LAYOUT_WINDOWSTYLEFILTER = 162;

  /**
   * 163 is the highest number. It also equals the count of constants and the initial capacity
   * given both to INTERNAL_LAYOUT_ID_LOOKUP and to the reverse HashMap. Those capacities are
   * sizing hints only, so a mismatch after adding layouts costs some growth but not correctness.
   */
  private static final int LAYOUT_WINDOWUSEINFO = 163;

  /**
   * Keyed by R.layout resource id and valued by the internal number above. A SparseIntArray stores
   * int keys in a sorted array and finds them by binary search, so lookups box nothing. Because
   * get(key) returns 0 for a missing key, 0 is never stored as a value. The capacity of 163 lets
   * the static block fill it without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(163);

  static {
    // Runs once, when the class is initialized. It runs after the field initializer above has
    // created the array, because static initializers execute in textual order; moving this block
    // above the field declaration would be an illegal forward reference. Each put pairs one
    // R.layout id with its constant. A second put for the same id would overwrite the first, and a
    // layout left out here never reaches the switch in getDataBinder, which then returns null for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_big_img, LAYOUT_ACTIVITYBIGIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_info, LAYOUT_ACTIVITYCOLLECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_work, LAYOUT_ACTIVITYCOMMONWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customize_emoji_manager, LAYOUT_ACTIVITYCUSTOMIZEEMOJIMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customize_emoji_preview, LAYOUT_ACTIVITYCUSTOMIZEEMOJIPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dark_mode, LAYOUT_ACTIVITYDARKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_comment_detail, LAYOUT_ACTIVITYDYNAMICCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_details, LAYOUT_ACTIVITYDYNAMICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_name, LAYOUT_ACTIVITYEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fans_and_follow, LAYOUT_ACTIVITYFANSANDFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gif, LAYOUT_ACTIVITYGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_preview, LAYOUT_ACTIVITYGIFTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hst_ad_window, LAYOUT_ACTIVITYHSTADWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_improve_personal_info, LAYOUT_ACTIVITYIMPROVEPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_inventory, LAYOUT_ACTIVITYINFORMATIONINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_label, LAYOUT_ACTIVITYLABEL);
    // Worked example: R.layout.activity_login is stored with value 20. Later, getDataBinder reads
    // 20 back for that id and jumps to case LAYOUT_ACTIVITYLOGIN. R.layout.activity_login_select
    // on the next line is stored with 21, so the two never share a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_select, LAYOUT_ACTIVITYLOGINSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_detail, LAYOUT_ACTIVITYMINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collect, LAYOUT_ACTIVITYMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_history, LAYOUT_ACTIVITYMYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_like, LAYOUT_ACTIVITYMYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_painter, LAYOUT_ACTIVITYPAINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_painter_creativity, LAYOUT_ACTIVITYPAINTERCREATIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_score_window, LAYOUT_ACTIVITYSCOREWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_img_history, LAYOUT_ACTIVITYSEARCHIMGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_picture_preview, LAYOUT_ACTIVITYSEARCHPICTUREPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_picture_result, LAYOUT_ACTIVITYSEARCHPICTURERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_section, LAYOUT_ACTIVITYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_layout_works, LAYOUT_ACTIVITYSETTINGLAYOUTWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_txc_webview, LAYOUT_ACTIVITYTXCWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unlock_content, LAYOUT_ACTIVITYUNLOCKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unlocked_window, LAYOUT_ACTIVITYUNLOCKEDWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setting, LAYOUT_ACTIVITYUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_customize_emoji, LAYOUT_ACTIVITYVIEWCUSTOMIZEEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_big_img, LAYOUT_ACTIVITYWORKBIGIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_detail, LAYOUT_ACTIVITYWORKDETAIL);
    // From here the puts cover the dialog_, dislike_ and download_ layouts, numbers 49 through 55.
    // SparseIntArray keeps its keys sorted on its own, so the order of these puts does not affect
    // lookups; it simply follows the constants' numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_ad_hint, LAYOUT_DIALOGCLOSEADHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_donate, LAYOUT_DIALOGDONATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift, LAYOUT_DIALOGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_diamond, LAYOUT_DIALOGRECEIVEDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_picture_hint, LAYOUT_DIALOGSEARCHPICTUREHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dislike_work_window, LAYOUT_DISLIKEWORKWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_picture_window, LAYOUT_DOWNLOADPICTUREWINDOW);
    // The fragment_ puts begin here with 56. Each R.layout name is the file name of a layout
    // resource, and the matching constant is that name upper-cased with its underscores removed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_zone, LAYOUT_FRAGMENTAIZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_zone_works, LAYOUT_FRAGMENTAIZONEWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_works, LAYOUT_FRAGMENTALLWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_big_image, LAYOUT_FRAGMENTBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_article, LAYOUT_FRAGMENTCOLLECTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_folder, LAYOUT_FRAGMENTCOLLECTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_work, LAYOUT_FRAGMENTCOLLECTWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customize_emoji, LAYOUT_FRAGMENTCUSTOMIZEEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_work, LAYOUT_FRAGMENTDATEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_base, LAYOUT_FRAGMENTDYNAMICBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emoji, LAYOUT_FRAGMENTEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filters_work, LAYOUT_FRAGMENTFILTERSWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot, LAYOUT_FRAGMENTHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_level_card, LAYOUT_FRAGMENTLEVELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_observe, LAYOUT_FRAGMENTOBSERVE);
    // The resource name fragment_observeuser has no underscore between its last two words, unlike
    // fragment_recommend_user below. The constant, the tag literal and
    // FragmentObserveuserBindingImpl all follow that spelling, so a text search for observe_user
    // finds only the item_ layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_observeuser, LAYOUT_FRAGMENTOBSERVEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_painter, LAYOUT_FRAGMENTPAINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent, LAYOUT_FRAGMENTRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_user, LAYOUT_FRAGMENTRECOMMENDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_section, LAYOUT_FRAGMENTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showcase, LAYOUT_FRAGMENTSHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_base, LAYOUT_FRAGMENTUSERBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_card, LAYOUT_FRAGMENTVIPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work, LAYOUT_FRAGMENTWORK);
    // The item_ puts begin here with 86 and run without a break to 144 at item_work_details.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_style, LAYOUT_ITEMAISTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_style_window, LAYOUT_ITEMAISTYLEWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_work_info_detail, LAYOUT_ITEMAIWORKINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect, LAYOUT_ITEMCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_children, LAYOUT_ITEMCOLLECTCHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_folder, LAYOUT_ITEMCOLLECTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_work, LAYOUT_ITEMCOLLECTWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection, LAYOUT_ITEMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_bottom, LAYOUT_ITEMCOMMENTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_details_title, LAYOUT_ITEMCOMMENTDETAILSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_head, LAYOUT_ITEMCOMMENTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_reply, LAYOUT_ITEMCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_work, LAYOUT_ITEMCOMMONWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customize_emoji, LAYOUT_ITEMCUSTOMIZEEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customize_manage_emoji, LAYOUT_ITEMCUSTOMIZEMANAGEEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_work, LAYOUT_ITEMDATEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_work, LAYOUT_ITEMDETAILWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_donate, LAYOUT_ITEMDONATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_picture, LAYOUT_ITEMDOWNLOADPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_children_comment, LAYOUT_ITEMDYNAMICCHILDRENCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_comment, LAYOUT_ITEMDYNAMICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_comment_details, LAYOUT_ITEMDYNAMICCOMMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_details, LAYOUT_ITEMDYNAMICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_img, LAYOUT_ITEMDYNAMICIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_observer, LAYOUT_ITEMDYNAMICOBSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_input, LAYOUT_ITEMEMOJIINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fans_follow, LAYOUT_ITEMFANSFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_children, LAYOUT_ITEMFILTERCHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_function, LAYOUT_ITEMFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guess_like_head, LAYOUT_ITEMGUESSLIKEHEAD);
    // The resource, constant, tag and class all keep the spelling sketlon as it stands. Renaming
    // the layout file would change R.layout.item_image_sketlon, and then all four of those would
    // have to change together, plus the reverse entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_sketlon, LAYOUT_ITEMIMAGESKETLON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img, LAYOUT_ITEMIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_search, LAYOUT_ITEMLABELSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_title, LAYOUT_ITEMLABELTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_works_hint, LAYOUT_ITEMLAYOUTWORKSHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_ai_style, LAYOUT_ITEMLISTAISTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_ai_style_config, LAYOUT_ITEMLISTAISTYLECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_date_work, LAYOUT_ITEMNEWDATEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_observe_recommend_user, LAYOUT_ITEMOBSERVERECOMMENDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_observe_user, LAYOUT_ITEMOBSERVEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_label, LAYOUT_ITEMRECOMMENDLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_work, LAYOUT_ITEMRECOMMENDWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview, LAYOUT_ITEMRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_relevant_search, LAYOUT_ITEMRELEVANTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_about, LAYOUT_ITEMSEARCHABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_img_history, LAYOUT_ITEMSEARCHIMGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_painter, LAYOUT_ITEMSEARCHPAINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_reminder_user, LAYOUT_ITEMSELECTREMINDERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_label, LAYOUT_ITEMSELECTEDLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_color, LAYOUT_ITEMTEXTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unlocked, LAYOUT_ITEMUNLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unlocked_head, LAYOUT_ITEMUNLOCKEDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_work, LAYOUT_ITEMUSERWORK);
    // item_work_detail (143) and item_work_details (144) are two distinct layouts with two
    // distinct binding classes. Swapping the two constants here would bind each view with the
    // other layout's class, and the tag check in the switch would then throw for both.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_detail, LAYOUT_ITEMWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_details, LAYOUT_ITEMWORKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_unlocked_dialog, LAYOUT_PACKAGEUNLOCKEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_unlocked_item, LAYOUT_PACKAGEUNLOCKEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refresh_header, LAYOUT_REFRESHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teem_mode_window, LAYOUT_TEEMMODEWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_dialog, LAYOUT_WEBVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_window_emoji_input, LAYOUT_WEBWINDOWEMOJIINPUT);
    // window_aiwork_info_detail writes aiwork as one word, while item_ai_work_info_detail splits
    // it. They are separate layouts, numbers 151 and 88, and neither tag matches the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_aiwork_info_detail, LAYOUT_WINDOWAIWORKINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_collect_folder, LAYOUT_WINDOWCOLLECTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_collect_folder_edit, LAYOUT_WINDOWCOLLECTFOLDEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_comment_convention, LAYOUT_WINDOWCOMMENTCONVENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_delete_and_report, LAYOUT_WINDOWDELETEANDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_emoji_input, LAYOUT_WINDOWEMOJIINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_function_bottom, LAYOUT_WINDOWFUNCTIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_select_reminder_user, LAYOUT_WINDOWSELECTREMINDERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_share_chu_zhan, LAYOUT_WINDOWSHARECHUZHAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_share_photo, LAYOUT_WINDOWSHAREPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_share_web_photo, LAYOUT_WINDOWSHAREWEBPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_style_filter, LAYOUT_WINDOWSTYLEFILTER);
    // After this last put the array holds 163 entries, one per constant. Layout resources in one
    // package get distinct R.layout ids, so no put above overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_use_info, LAYOUT_WINDOWUSEINFO);
  }

  /**
   * Builds the binding object for a root view inflated from layoutId. The path runs from the
   * R.layout id to an internal number through INTERNAL_LAYOUT_ID_LOOKUP, then to a check that the
   * view carries a tag, then into a switch on that number. In the switch, each case accepts
   * exactly one tag string and constructs one binding class from the given component and view. Ids
   * not in the table give null. A mapped id with a missing or mismatched tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this class never registered comes back as 0, the SparseIntArray default. For example,
    // the id of a layout that belongs to a library yields 0 and skips straight to the null return
    // at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are internal numbers, so this single test is the whole "is this layout
    // ours" check; no separate contains call is needed.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped, so unmapped layouts need no
      // tag at all. view must be non-null, because getTag is called on it directly.
      final Object tag = view.getTag();
      // Throwing here, rather than returning null, keeps a mapped layout with an untagged root
      // from looking the same as a layout this class does not know.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case block either returns a new binding or throws, so no case falls into the next
      // one, even without break statements. A number with no case would leave the switch and reach
      // the null return. That does not happen for the 163 numbers the table stores, because each
      // has a case.
      switch(localizedLayoutId) {
        // The cases follow the same numeric order as the constants, although the switch does not
        // depend on order. Worked path: getDataBinder(component, root,
        // R.layout.activity_article_detail) looks up 1 and lands here. With the root's tag equal
        // to the literal below, it returns a new ActivityArticleDetailBindingImpl built from
        // component and root.
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          // The literal is the receiver of equals, so a tag of any type is compared without a
          // cast. A String with the same characters matches. Any other object fails, including a
          // CharSequence that is not a String, and falls through to the throw.
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          // Reached when the tag exists but holds something else, such as the tag of another
          // layout. The message joins the received tag by string concatenation, which calls its
          // toString, so the offending value appears in the exception text.
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIGIMG: {
          if ("layout/activity_big_img_0".equals(tag)) {
            return new ActivityBigImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_img is invalid. Received: " + tag);
        }
        // activity_collect and activity_collect_info are separate layouts. Because the check is
        // exact equality, the tag "layout/activity_collect_info_0" fails in this case instead of
        // matching as a prefix, and this case then throws.
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTINFO: {
          if ("layout/activity_collect_info_0".equals(tag)) {
            return new ActivityCollectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONWORK: {
          if ("layout/activity_common_work_0".equals(tag)) {
            return new ActivityCommonWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMIZEEMOJIMANAGER: {
          if ("layout/activity_customize_emoji_manager_0".equals(tag)) {
            return new ActivityCustomizeEmojiManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customize_emoji_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMIZEEMOJIPREVIEW: {
          if ("layout/activity_customize_emoji_preview_0".equals(tag)) {
            return new ActivityCustomizeEmojiPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customize_emoji_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDARKMODE: {
          if ("layout/activity_dark_mode_0".equals(tag)) {
            return new ActivityDarkModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dark_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICCOMMENTDETAIL: {
          if ("layout/activity_dynamic_comment_detail_0".equals(tag)) {
            return new ActivityDynamicCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICDETAILS: {
          if ("layout/activity_dynamic_details_0".equals(tag)) {
            return new ActivityDynamicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNAME: {
          if ("layout/activity_edit_name_0".equals(tag)) {
            return new ActivityEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANSANDFOLLOW: {
          if ("layout/activity_fans_and_follow_0".equals(tag)) {
            return new ActivityFansAndFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans_and_follow is invalid. Received: " + tag);
        }
        // activity_gif (14) and activity_gift_preview (15) sit next to each other by name only.
        // Each case checks its own literal, so a root meant for one is never built as the other.
        case  LAYOUT_ACTIVITYGIF: {
          if ("layout/activity_gif_0".equals(tag)) {
            return new ActivityGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTPREVIEW: {
          if ("layout/activity_gift_preview_0".equals(tag)) {
            return new ActivityGiftPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSTADWINDOW: {
          if ("layout/activity_hst_ad_window_0".equals(tag)) {
            return new ActivityHstAdWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hst_ad_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPROVEPERSONALINFO: {
          if ("layout/activity_improve_personal_info_0".equals(tag)) {
            return new ActivityImprovePersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_improve_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONINVENTORY: {
          if ("layout/activity_information_inventory_0".equals(tag)) {
            return new ActivityInformationInventoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_inventory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABEL: {
          if ("layout/activity_label_0".equals(tag)) {
            return new ActivityLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_label is invalid. Received: " + tag);
        }
        // Worked path for number 20: the static block stored 20 for R.layout.activity_login, so
        // the switch jumps here. A root tagged exactly "layout/activity_login_0" gets an
        // ActivityLoginBindingImpl. A root tagged "layout/activity_login_select_0" would throw
        // below, even though that tag is the valid one for number 21.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSELECT: {
          if ("layout/activity_login_select_0".equals(tag)) {
            return new ActivityLoginSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_select is invalid. Received: " + tag);
        }
        // activity_main follows the same rule as every other case. The tag must end in _0 exactly
        // as written, and a root carrying any other suffix reaches the throw rather than a
        // binding.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEDETAIL: {
          if ("layout/activity_mine_detail_0".equals(tag)) {
            return new ActivityMineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECT: {
          if ("layout/activity_my_collect_0".equals(tag)) {
            return new ActivityMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYHISTORY: {
          if ("layout/activity_my_history_0".equals(tag)) {
            return new ActivityMyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYLIKE: {
          if ("layout/activity_my_like_0".equals(tag)) {
            return new ActivityMyLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTER: {
          if ("layout/activity_painter_0".equals(tag)) {
            return new ActivityPainterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_painter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTERCREATIVITY: {
          if ("layout/activity_painter_creativity_0".equals(tag)) {
            return new ActivityPainterCreativityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_painter_creativity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCOREWINDOW: {
          if ("layout/activity_score_window_0".equals(tag)) {
            return new ActivityScoreWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHIMGHISTORY: {
          if ("layout/activity_search_img_history_0".equals(tag)) {
            return new ActivitySearchImgHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_img_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPICTUREPREVIEW: {
          if ("layout/activity_search_picture_preview_0".equals(tag)) {
            return new ActivitySearchPicturePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_picture_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPICTURERESULT: {
          if ("layout/activity_search_picture_result_0".equals(tag)) {
            return new ActivitySearchPictureResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_picture_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECTION: {
          if ("layout/activity_section_0".equals(tag)) {
            return new ActivitySectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGLAYOUTWORKS: {
          if ("layout/activity_setting_layout_works_0".equals(tag)) {
            return new ActivitySettingLayoutWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_layout_works is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        // activity_txc_webview (38) and activity_webview (46) have separate cases, classes and
        // tags. The exact-match check keeps either one from being accepted as the other.
        case  LAYOUT_ACTIVITYTXCWEBVIEW: {
          if ("layout/activity_txc_webview_0".equals(tag)) {
            return new ActivityTxcWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_txc_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNLOCKCONTENT: {
          if ("layout/activity_unlock_content_0".equals(tag)) {
            return new ActivityUnlockContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unlock_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNLOCKEDWINDOW: {
          if ("layout/activity_unlocked_window_0".equals(tag)) {
            return new ActivityUnlockedWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unlocked_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSER: {
          if ("layout/activity_user_0".equals(tag)) {
            return new ActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTING: {
          if ("layout/activity_user_setting_0".equals(tag)) {
            return new ActivityUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWCUSTOMIZEEMOJI: {
          if ("layout/activity_view_customize_emoji_0".equals(tag)) {
            return new ActivityViewCustomizeEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_customize_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // activity_work_big_img (47), activity_big_img (2) and fragment_big_image (60) are three
        // distinct layouts. Each tag literal names only its own file.
        case  LAYOUT_ACTIVITYWORKBIGIMG: {
          if ("layout/activity_work_big_img_0".equals(tag)) {
            return new ActivityWorkBigImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_big_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKDETAIL: {
          if ("layout/activity_work_detail_0".equals(tag)) {
            return new ActivityWorkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_detail is invalid. Received: " + tag);
        }
        // The dialog_ cases start here with 49. They work exactly like the activity cases: one
        // tag, one class, otherwise a throw.
        case  LAYOUT_DIALOGCLOSEADHINT: {
          if ("layout/dialog_close_ad_hint_0".equals(tag)) {
            return new DialogCloseAdHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_close_ad_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDONATE: {
          if ("layout/dialog_donate_0".equals(tag)) {
            return new DialogDonateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_donate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFT: {
          if ("layout/dialog_gift_0".equals(tag)) {
            return new DialogGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECEIVEDIAMOND: {
          if ("layout/dialog_receive_diamond_0".equals(tag)) {
            return new DialogReceiveDiamondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_diamond is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHPICTUREHINT: {
          if ("layout/dialog_search_picture_hint_0".equals(tag)) {
            return new DialogSearchPictureHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_picture_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DISLIKEWORKWINDOW: {
          if ("layout/dislike_work_window_0".equals(tag)) {
            return new DislikeWorkWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dislike_work_window is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADPICTUREWINDOW: {
          if ("layout/download_picture_window_0".equals(tag)) {
            return new DownloadPictureWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_picture_window is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIZONE: {
          if ("layout/fragment_ai_zone_0".equals(tag)) {
            return new FragmentAiZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIZONEWORKS: {
          if ("layout/fragment_ai_zone_works_0".equals(tag)) {
            return new FragmentAiZoneWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_zone_works is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLWORKS: {
          if ("layout/fragment_all_works_0".equals(tag)) {
            return new FragmentAllWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_works is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLE: {
          if ("layout/fragment_article_0".equals(tag)) {
            return new FragmentArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIGIMAGE: {
          if ("layout/fragment_big_image_0".equals(tag)) {
            return new FragmentBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_big_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTARTICLE: {
          if ("layout/fragment_collect_article_0".equals(tag)) {
            return new FragmentCollectArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTFOLDER: {
          if ("layout/fragment_collect_folder_0".equals(tag)) {
            return new FragmentCollectFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTWORK: {
          if ("layout/fragment_collect_work_0".equals(tag)) {
            return new FragmentCollectWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMIZEEMOJI: {
          if ("layout/fragment_customize_emoji_0".equals(tag)) {
            return new FragmentCustomizeEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customize_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATEWORK: {
          if ("layout/fragment_date_work_0".equals(tag)) {
            return new FragmentDateWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_work is invalid. Received: " + tag);
        }
        // fragment_dynamic (66) and fragment_dynamic_base (67) are separate cases. A root inflated
        // from fragment_dynamic_base but looked up under R.layout.fragment_dynamic would fail this
        // equality test and throw.
        case  LAYOUT_FRAGMENTDYNAMIC: {
          if ("layout/fragment_dynamic_0".equals(tag)) {
            return new FragmentDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICBASE: {
          if ("layout/fragment_dynamic_base_0".equals(tag)) {
            return new FragmentDynamicBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOJI: {
          if ("layout/fragment_emoji_0".equals(tag)) {
            return new FragmentEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERSWORK: {
          if ("layout/fragment_filters_work_0".equals(tag)) {
            return new FragmentFiltersWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filters_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOT: {
          if ("layout/fragment_hot_0".equals(tag)) {
            return new FragmentHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEVELCARD: {
          if ("layout/fragment_level_card_0".equals(tag)) {
            return new FragmentLevelCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_level_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBSERVE: {
          if ("layout/fragment_observe_0".equals(tag)) {
            return new FragmentObserveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_observe is invalid. Received: " + tag);
        }
        // The tag literal spells observeuser as one word, matching the resource name.
        // "layout/fragment_observe_user_0" would be rejected here and is not a key in the reverse
        // table.
        case  LAYOUT_FRAGMENTOBSERVEUSER: {
          if ("layout/fragment_observeuser_0".equals(tag)) {
            return new FragmentObserveuserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_observeuser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAINTER: {
          if ("layout/fragment_painter_0".equals(tag)) {
            return new FragmentPainterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_painter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENT: {
          if ("layout/fragment_recent_0".equals(tag)) {
            return new FragmentRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDUSER: {
          if ("layout/fragment_recommend_user_0".equals(tag)) {
            return new FragmentRecommendUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECTION: {
          if ("layout/fragment_section_0".equals(tag)) {
            return new FragmentSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWCASE: {
          if ("layout/fragment_showcase_0".equals(tag)) {
            return new FragmentShowcaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_showcase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERBASE: {
          if ("layout/fragment_user_base_0".equals(tag)) {
            return new FragmentUserBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPCARD: {
          if ("layout/fragment_vip_card_0".equals(tag)) {
            return new FragmentVipCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORK: {
          if ("layout/fragment_work_0".equals(tag)) {
            return new FragmentWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work is invalid. Received: " + tag);
        }
        // The item_ cases start at 86. Together with the fragment and activity cases before them,
        // they make up most of the switch, and each still returns only its own class.
        case  LAYOUT_ITEMAISTYLE: {
          if ("layout/item_ai_style_0".equals(tag)) {
            return new ItemAiStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAISTYLEWINDOW: {
          if ("layout/item_ai_style_window_0".equals(tag)) {
            return new ItemAiStyleWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_style_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIWORKINFODETAIL: {
          if ("layout/item_ai_work_info_detail_0".equals(tag)) {
            return new ItemAiWorkInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_work_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        // item_collect, item_collect_children, item_collect_folder, item_collect_work and
        // item_collection occupy 91 through 95. The exact tag test keeps every one of them apart
        // from the others, even though they share a prefix.
        case  LAYOUT_ITEMCOLLECT: {
          if ("layout/item_collect_0".equals(tag)) {
            return new ItemCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTCHILDREN: {
          if ("layout/item_collect_children_0".equals(tag)) {
            return new ItemCollectChildrenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_children is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTFOLDER: {
          if ("layout/item_collect_folder_0".equals(tag)) {
            return new ItemCollectFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTWORK: {
          if ("layout/item_collect_work_0".equals(tag)) {
            return new ItemCollectWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTION: {
          if ("layout/item_collection_0".equals(tag)) {
            return new ItemCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTBOTTOM: {
          if ("layout/item_comment_bottom_0".equals(tag)) {
            return new ItemCommentBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTDETAILSTITLE: {
          if ("layout/item_comment_details_title_0".equals(tag)) {
            return new ItemCommentDetailsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_details_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTHEAD: {
          if ("layout/item_comment_head_0".equals(tag)) {
            return new ItemCommentHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTREPLY: {
          if ("layout/item_comment_reply_0".equals(tag)) {
            return new ItemCommentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONWORK: {
          if ("layout/item_common_work_0".equals(tag)) {
            return new ItemCommonWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMIZEEMOJI: {
          if ("layout/item_customize_emoji_0".equals(tag)) {
            return new ItemCustomizeEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customize_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMIZEMANAGEEMOJI: {
          if ("layout/item_customize_manage_emoji_0".equals(tag)) {
            return new ItemCustomizeManageEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customize_manage_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATEWORK: {
          if ("layout/item_date_work_0".equals(tag)) {
            return new ItemDateWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILWORK: {
          if ("layout/item_detail_work_0".equals(tag)) {
            return new ItemDetailWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDONATE: {
          if ("layout/item_donate_0".equals(tag)) {
            return new ItemDonateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_donate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADPICTURE: {
          if ("layout/item_download_picture_0".equals(tag)) {
            return new ItemDownloadPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_picture is invalid. Received: " + tag);
        }
        // item_dynamic_children_comment, item_dynamic_comment and item_dynamic_comment_details are
        // three layouts, 108 to 110. Each case requires its own full tag.
        case  LAYOUT_ITEMDYNAMICCHILDRENCOMMENT: {
          if ("layout/item_dynamic_children_comment_0".equals(tag)) {
            return new ItemDynamicChildrenCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_children_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICCOMMENT: {
          if ("layout/item_dynamic_comment_0".equals(tag)) {
            return new ItemDynamicCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICCOMMENTDETAILS: {
          if ("layout/item_dynamic_comment_details_0".equals(tag)) {
            return new ItemDynamicCommentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_comment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICDETAILS: {
          if ("layout/item_dynamic_details_0".equals(tag)) {
            return new ItemDynamicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICIMG: {
          if ("layout/item_dynamic_img_0".equals(tag)) {
            return new ItemDynamicImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICOBSERVER: {
          if ("layout/item_dynamic_observer_0".equals(tag)) {
            return new ItemDynamicObserverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_observer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJIINPUT: {
          if ("layout/item_emoji_input_0".equals(tag)) {
            return new ItemEmojiInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoji_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFANSFOLLOW: {
          if ("layout/item_fans_follow_0".equals(tag)) {
            return new ItemFansFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fans_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERCHILDREN: {
          if ("layout/item_filter_children_0".equals(tag)) {
            return new ItemFilterChildrenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_children is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUNCTION: {
          if ("layout/item_function_0".equals(tag)) {
            return new ItemFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUESSLIKEHEAD: {
          if ("layout/item_guess_like_head_0".equals(tag)) {
            return new ItemGuessLikeHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guess_like_head is invalid. Received: " + tag);
        }
        // The literal must read item_image_sketlon exactly. The equality test ignores nothing, so
        // a tag that differs by any character reaches the throw.
        case  LAYOUT_ITEMIMAGESKETLON: {
          if ("layout/item_image_sketlon_0".equals(tag)) {
            return new ItemImageSketlonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_sketlon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMG: {
          if ("layout/item_img_0".equals(tag)) {
            return new ItemImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELSEARCH: {
          if ("layout/item_label_search_0".equals(tag)) {
            return new ItemLabelSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELTITLE: {
          if ("layout/item_label_title_0".equals(tag)) {
            return new ItemLabelTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTWORKSHINT: {
          if ("layout/item_layout_works_hint_0".equals(tag)) {
            return new ItemLayoutWorksHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_works_hint is invalid. Received: " + tag);
        }
        // item_list_ai_style (125) and item_list_ai_style_config (126) are distinct from
        // item_ai_style (86) and item_ai_style_window (87). Each of the four has its own case.
        case  LAYOUT_ITEMLISTAISTYLE: {
          if ("layout/item_list_ai_style_0".equals(tag)) {
            return new ItemListAiStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_ai_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTAISTYLECONFIG: {
          if ("layout/item_list_ai_style_config_0".equals(tag)) {
            return new ItemListAiStyleConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_ai_style_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWDATEWORK: {
          if ("layout/item_new_date_work_0".equals(tag)) {
            return new ItemNewDateWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_date_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOBSERVERECOMMENDUSER: {
          if ("layout/item_observe_recommend_user_0".equals(tag)) {
            return new ItemObserveRecommendUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_observe_recommend_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOBSERVEUSER: {
          if ("layout/item_observe_user_0".equals(tag)) {
            return new ItemObserveUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_observe_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDLABEL: {
          if ("layout/item_recommend_label_0".equals(tag)) {
            return new ItemRecommendLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDWORK: {
          if ("layout/item_recommend_work_0".equals(tag)) {
            return new ItemRecommendWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERVIEW: {
          if ("layout/item_recyclerview_0".equals(tag)) {
            return new ItemRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELEVANTSEARCH: {
          if ("layout/item_relevant_search_0".equals(tag)) {
            return new ItemRelevantSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_relevant_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHABOUT: {
          if ("layout/item_search_about_0".equals(tag)) {
            return new ItemSearchAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHIMGHISTORY: {
          if ("layout/item_search_img_history_0".equals(tag)) {
            return new ItemSearchImgHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_img_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHPAINTER: {
          if ("layout/item_search_painter_0".equals(tag)) {
            return new ItemSearchPainterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_painter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTREMINDERUSER: {
          if ("layout/item_select_reminder_user_0".equals(tag)) {
            return new ItemSelectReminderUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_reminder_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDLABEL: {
          if ("layout/item_selected_label_0".equals(tag)) {
            return new ItemSelectedLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTCOLOR: {
          if ("layout/item_text_color_0".equals(tag)) {
            return new ItemTextColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNLOCKED: {
          if ("layout/item_unlocked_0".equals(tag)) {
            return new ItemUnlockedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unlocked is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNLOCKEDHEAD: {
          if ("layout/item_unlocked_head_0".equals(tag)) {
            return new ItemUnlockedHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unlocked_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERWORK: {
          if ("layout/item_user_work_0".equals(tag)) {
            return new ItemUserWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKDETAIL: {
          if ("layout/item_work_detail_0".equals(tag)) {
            return new ItemWorkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_detail is invalid. Received: " + tag);
        }
        // item_work_details differs from the case just above only by a trailing s, and the tags
        // differ the same way. A root tagged for item_work_detail, arriving here, throws.
        case  LAYOUT_ITEMWORKDETAILS: {
          if ("layout/item_work_details_0".equals(tag)) {
            return new ItemWorkDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGEUNLOCKEDDIALOG: {
          if ("layout/package_unlocked_dialog_0".equals(tag)) {
            return new PackageUnlockedDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_unlocked_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGEUNLOCKEDITEM: {
          if ("layout/package_unlocked_item_0".equals(tag)) {
            return new PackageUnlockedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_unlocked_item is invalid. Received: " + tag);
        }
        // refresh_header is handled exactly like the other layouts: the root must carry its tag,
        // or this case throws.
        case  LAYOUT_REFRESHHEADER: {
          if ("layout/refresh_header_0".equals(tag)) {
            return new RefreshHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refresh_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TEEMMODEWINDOW: {
          if ("layout/teem_mode_window_0".equals(tag)) {
            return new TeemModeWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teem_mode_window is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWDIALOG: {
          if ("layout/web_view_dialog_0".equals(tag)) {
            return new WebViewDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBWINDOWEMOJIINPUT: {
          if ("layout/web_window_emoji_input_0".equals(tag)) {
            return new WebWindowEmojiInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_window_emoji_input is invalid. Received: " + tag);
        }
        // This tag keeps aiwork as one word. A tag copied from item_ai_work_info_detail would not
        // match and would throw.
        case  LAYOUT_WINDOWAIWORKINFODETAIL: {
          if ("layout/window_aiwork_info_detail_0".equals(tag)) {
            return new WindowAiworkInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_aiwork_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWCOLLECTFOLDER: {
          if ("layout/window_collect_folder_0".equals(tag)) {
            return new WindowCollectFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_collect_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWCOLLECTFOLDEREDIT: {
          if ("layout/window_collect_folder_edit_0".equals(tag)) {
            return new WindowCollectFolderEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_collect_folder_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWCOMMENTCONVENTION: {
          if ("layout/window_comment_convention_0".equals(tag)) {
            return new WindowCommentConventionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_comment_convention is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWDELETEANDREPORT: {
          if ("layout/window_delete_and_report_0".equals(tag)) {
            return new WindowDeleteAndReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_delete_and_report is invalid. Received: " + tag);
        }
        // window_emoji_input (156), web_window_emoji_input (150) and item_emoji_input (114) are
        // three layouts. Only the exact literal below is accepted here.
        case  LAYOUT_WINDOWEMOJIINPUT: {
          if ("layout/window_emoji_input_0".equals(tag)) {
            return new WindowEmojiInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_emoji_input is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWFUNCTIONBOTTOM: {
          if ("layout/window_function_bottom_0".equals(tag)) {
            return new WindowFunctionBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_function_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWSELECTREMINDERUSER: {
          if ("layout/window_select_reminder_user_0".equals(tag)) {
            return new WindowSelectReminderUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_select_reminder_user is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWSHARECHUZHAN: {
          if ("layout/window_share_chu_zhan_0".equals(tag)) {
            return new WindowShareChuZhanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_share_chu_zhan is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWSHAREPHOTO: {
          if ("layout/window_share_photo_0".equals(tag)) {
            return new WindowSharePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_share_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWSHAREWEBPHOTO: {
          if ("layout/window_share_web_photo_0".equals(tag)) {
            return new WindowShareWebPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_share_web_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWSTYLEFILTER: {
          if ("layout/window_style_filter_0".equals(tag)) {
            return new WindowStyleFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_style_filter is invalid. Received: " + tag);
        }
        // The final case, 163. After it the switch ends, and any value not matched above would
        // continue to the null return.
        case  LAYOUT_WINDOWUSEINFO: {
          if ("layout/window_use_info_0".equals(tag)) {
            return new WindowUseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_use_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id maps to 0, that is, when it is not one of this class's
    // layouts. A null result gives no binding rather than an error, which leaves such ids to any
    // other mapper the caller consults, such as the one from collectDependencies.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views. It returns null for a null or
   * empty array before doing any lookup, and it reads the tag only from the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning early here also avoids indexing views[0] on an empty array, which would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view method. An unmapped id gives 0 and goes straight to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is consulted. views[0] must be non-null, since getTag is
      // called on it directly.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a mapped layout with an untagged first view throws rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so a mapped layout whose first view is tagged passes
      // through unchanged and the method returns null. Every layout listed in this class gets its
      // binding only through the single-view getDataBinder.
      switch(localizedLayoutId) {
      }
    }
    // Reached by all three paths that do not throw: an unmapped id, and a mapped id with a tagged
    // first view.
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: it turns a tag string into the R.layout id of the
   * layout that carries it. Worked example: "layout/fragment_home_0" gives R.layout.fragment_home,
   * while "layout/fragment_home" without the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. Touching InnerLayoutIdLookup.sKeys is what
    // first initializes that holder class, so a null tag never triggers building the map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block and fills all
    // 163 entries. Later calls reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Without it, a missing key would unbox null and throw
    // NullPointerException. A found Integer is unboxed to the int R.layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a name for a small int id in InnerBrLookup. For example, 13 gives "viewModel" and 0
   * gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so ids outside 0 through 14 come
    // back as null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers whose layouts are not covered here. The list holds a single mapper,
   * from androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on every call, so a caller that changes the returned list does not
    // affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The fully qualified name is required because the simple name DataBinderMapperImpl here
    // refers to this class itself. The added object is a distinct class from the base adapters
    // package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The result holds exactly one mapper. An empty list would leave any layout in that package
    // with no mapper from this source.
    return result;
  }

  /**
   * A holder class: Java initializes a nested static class on the first access to one of its
   * static members. This table is therefore built on the first call to convertBrIdToString, not
   * when the outer class loads. Class initialization also runs only once, even when several
   * threads make that first call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 15 matches the fifteen keys, 0 through 14, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 maps to "_all". The remaining names follow in alphabetical order with ids 1 to 14, so
      // an id's value depends on where its name sorts among the others.
      sKeys.put(0, "_all");
      // Each put is an int-to-name pair. Adding a name in the middle of the alphabet would move
      // every later id by one, and the name for an old number would change with it.
      sKeys.put(1, "code");
      sKeys.put(2, "etStr");
      sKeys.put(3, "loginWay");
      sKeys.put(4, "phone");
      sKeys.put(5, "present");
      sKeys.put(6, "presenter");
      sKeys.put(7, "showGetPainter");
      sKeys.put(8, "showOtherLogin");
      sKeys.put(9, "showWindow");
      sKeys.put(10, "stringUtil");
      sKeys.put(11, "useOld");
      sKeys.put(12, "view");
      sKeys.put(13, "viewModel");
      // "vm" sorts after "viewModel" and "view", which places it last at 14 and makes 14 the
      // highest id this table answers.
      sKeys.put(14, "vm");
    }
  }

  /**
   * A second holder class, initialized on the first access to its sKeys from getLayoutId. Its keys
   * must equal the tag literals tested in getDataBinder, character for character, or the two
   * directions disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 163 up to a table of 256 buckets. With the default load factor
     * of 0.75, that table holds up to 192 entries before resizing, so the 163 puts below never
     * trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(163);

    static {
      // Each entry maps a tag string to the R.layout id of the layout it tags. This is the reverse
      // of the pairing in getDataBinder, where R.layout.activity_article_detail leads to a check
      // for this same string.
      sKeys.put("layout/activity_article_detail_0", com.pellerex.hst.R.layout.activity_article_detail);
      sKeys.put("layout/activity_big_img_0", com.pellerex.hst.R.layout.activity_big_img);
      sKeys.put("layout/activity_collect_0", com.pellerex.hst.R.layout.activity_collect);
      sKeys.put("layout/activity_collect_info_0", com.pellerex.hst.R.layout.activity_collect_info);
      sKeys.put("layout/activity_comment_0", com.pellerex.hst.R.layout.activity_comment);
      sKeys.put("layout/activity_common_work_0", com.pellerex.hst.R.layout.activity_common_work);
      sKeys.put("layout/activity_customize_emoji_manager_0", com.pellerex.hst.R.layout.activity_customize_emoji_manager);
      sKeys.put("layout/activity_customize_emoji_preview_0", com.pellerex.hst.R.layout.activity_customize_emoji_preview);
      sKeys.put("layout/activity_dark_mode_0", com.pellerex.hst.R.layout.activity_dark_mode);
      sKeys.put("layout/activity_dynamic_comment_detail_0", com.pellerex.hst.R.layout.activity_dynamic_comment_detail);
      sKeys.put("layout/activity_dynamic_details_0", com.pellerex.hst.R.layout.activity_dynamic_details);
      sKeys.put("layout/activity_edit_name_0", com.pellerex.hst.R.layout.activity_edit_name);
      sKeys.put("layout/activity_fans_and_follow_0", com.pellerex.hst.R.layout.activity_fans_and_follow);
      sKeys.put("layout/activity_gif_0", com.pellerex.hst.R.layout.activity_gif);
      sKeys.put("layout/activity_gift_preview_0", com.pellerex.hst.R.layout.activity_gift_preview);
      sKeys.put("layout/activity_hst_ad_window_0", com.pellerex.hst.R.layout.activity_hst_ad_window);
      sKeys.put("layout/activity_improve_personal_info_0", com.pellerex.hst.R.layout.activity_improve_personal_info);
      sKeys.put("layout/activity_information_inventory_0", com.pellerex.hst.R.layout.activity_information_inventory);
      sKeys.put("layout/activity_label_0", com.pellerex.hst.R.layout.activity_label);
      sKeys.put("layout/activity_login_0", com.pellerex.hst.R.layout.activity_login);
      sKeys.put("layout/activity_login_select_0", com.pellerex.hst.R.layout.activity_login_select);
      sKeys.put("layout/activity_main_0", com.pellerex.hst.R.layout.activity_main);
      sKeys.put("layout/activity_mine_detail_0", com.pellerex.hst.R.layout.activity_mine_detail);
      sKeys.put("layout/activity_my_collect_0", com.pellerex.hst.R.layout.activity_my_collect);
      sKeys.put("layout/activity_my_history_0", com.pellerex.hst.R.layout.activity_my_history);
      sKeys.put("layout/activity_my_like_0", com.pellerex.hst.R.layout.activity_my_like);
      sKeys.put("layout/activity_painter_0", com.pellerex.hst.R.layout.activity_painter);
      sKeys.put("layout/activity_painter_creativity_0", com.pellerex.hst.R.layout.activity_painter_creativity);
      sKeys.put("layout/activity_preview_0", com.pellerex.hst.R.layout.activity_preview);
      sKeys.put("layout/activity_score_window_0", com.pellerex.hst.R.layout.activity_score_window);
      sKeys.put("layout/activity_search_0", com.pellerex.hst.R.layout.activity_search);
      sKeys.put("layout/activity_search_img_history_0", com.pellerex.hst.R.layout.activity_search_img_history);
      sKeys.put("layout/activity_search_picture_preview_0", com.pellerex.hst.R.layout.activity_search_picture_preview);
      sKeys.put("layout/activity_search_picture_result_0", com.pellerex.hst.R.layout.activity_search_picture_result);
      sKeys.put("layout/activity_section_0", com.pellerex.hst.R.layout.activity_section);
      sKeys.put("layout/activity_setting_layout_works_0", com.pellerex.hst.R.layout.activity_setting_layout_works);
      sKeys.put("layout/activity_test_0", com.pellerex.hst.R.layout.activity_test);
      sKeys.put("layout/activity_txc_webview_0", com.pellerex.hst.R.layout.activity_txc_webview);
      sKeys.put("layout/activity_unlock_content_0", com.pellerex.hst.R.layout.activity_unlock_content);
      sKeys.put("layout/activity_unlocked_window_0", com.pellerex.hst.R.layout.activity_unlocked_window);
      sKeys.put("layout/activity_user_0", com.pellerex.hst.R.layout.activity_user);
      sKeys.put("layout/activity_user_info_0", com.pellerex.hst.R.layout.activity_user_info);
      sKeys.put("layout/activity_user_setting_0", com.pellerex.hst.R.layout.activity_user_setting);
      sKeys.put("layout/activity_video_play_0", com.pellerex.hst.R.layout.activity_video_play);
      sKeys.put("layout/activity_view_customize_emoji_0", com.pellerex.hst.R.layout.activity_view_customize_emoji);
      sKeys.put("layout/activity_webview_0", com.pellerex.hst.R.layout.activity_webview);
      sKeys.put("layout/activity_work_big_img_0", com.pellerex.hst.R.layout.activity_work_big_img);
      sKeys.put("layout/activity_work_detail_0", com.pellerex.hst.R.layout.activity_work_detail);
      // The reverse entries follow the same name order as the constants. For HashMap that order
      // has no effect on lookups; only the key strings themselves matter.
      sKeys.put("layout/dialog_close_ad_hint_0", com.pellerex.hst.R.layout.dialog_close_ad_hint);
      sKeys.put("layout/dialog_donate_0", com.pellerex.hst.R.layout.dialog_donate);
      sKeys.put("layout/dialog_gift_0", com.pellerex.hst.R.layout.dialog_gift);
      sKeys.put("layout/dialog_receive_diamond_0", com.pellerex.hst.R.layout.dialog_receive_diamond);
      sKeys.put("layout/dialog_search_picture_hint_0", com.pellerex.hst.R.layout.dialog_search_picture_hint);
      sKeys.put("layout/dislike_work_window_0", com.pellerex.hst.R.layout.dislike_work_window);
      sKeys.put("layout/download_picture_window_0", com.pellerex.hst.R.layout.download_picture_window);
      sKeys.put("layout/fragment_ai_zone_0", com.pellerex.hst.R.layout.fragment_ai_zone);
      sKeys.put("layout/fragment_ai_zone_works_0", com.pellerex.hst.R.layout.fragment_ai_zone_works);
      sKeys.put("layout/fragment_all_works_0", com.pellerex.hst.R.layout.fragment_all_works);
      sKeys.put("layout/fragment_article_0", com.pellerex.hst.R.layout.fragment_article);
      sKeys.put("layout/fragment_big_image_0", com.pellerex.hst.R.layout.fragment_big_image);
      sKeys.put("layout/fragment_collect_article_0", com.pellerex.hst.R.layout.fragment_collect_article);
      sKeys.put("layout/fragment_collect_folder_0", com.pellerex.hst.R.layout.fragment_collect_folder);
      sKeys.put("layout/fragment_collect_work_0", com.pellerex.hst.R.layout.fragment_collect_work);
      sKeys.put("layout/fragment_customize_emoji_0", com.pellerex.hst.R.layout.fragment_customize_emoji);
      sKeys.put("layout/fragment_date_work_0", com.pellerex.hst.R.layout.fragment_date_work);
      sKeys.put("layout/fragment_dynamic_0", com.pellerex.hst.R.layout.fragment_dynamic);
      sKeys.put("layout/fragment_dynamic_base_0", com.pellerex.hst.R.layout.fragment_dynamic_base);
      sKeys.put("layout/fragment_emoji_0", com.pellerex.hst.R.layout.fragment_emoji);
      sKeys.put("layout/fragment_filters_work_0", com.pellerex.hst.R.layout.fragment_filters_work);
      sKeys.put("layout/fragment_home_0", com.pellerex.hst.R.layout.fragment_home);
      sKeys.put("layout/fragment_hot_0", com.pellerex.hst.R.layout.fragment_hot);
      sKeys.put("layout/fragment_level_card_0", com.pellerex.hst.R.layout.fragment_level_card);
      sKeys.put("layout/fragment_mine_0", com.pellerex.hst.R.layout.fragment_mine);
      sKeys.put("layout/fragment_observe_0", com.pellerex.hst.R.layout.fragment_observe);
      // This key spells observeuser as one word, matching the literal in the fragment_observeuser
      // case. A tag with observe_user looks up nothing and getLayoutId returns 0.
      sKeys.put("layout/fragment_observeuser_0", com.pellerex.hst.R.layout.fragment_observeuser);
      sKeys.put("layout/fragment_painter_0", com.pellerex.hst.R.layout.fragment_painter);
      sKeys.put("layout/fragment_recent_0", com.pellerex.hst.R.layout.fragment_recent);
      sKeys.put("layout/fragment_recommend_0", com.pellerex.hst.R.layout.fragment_recommend);
      sKeys.put("layout/fragment_recommend_user_0", com.pellerex.hst.R.layout.fragment_recommend_user);
      sKeys.put("layout/fragment_section_0", com.pellerex.hst.R.layout.fragment_section);
      sKeys.put("layout/fragment_showcase_0", com.pellerex.hst.R.layout.fragment_showcase);
      sKeys.put("layout/fragment_user_base_0", com.pellerex.hst.R.layout.fragment_user_base);
      sKeys.put("layout/fragment_vip_card_0", com.pellerex.hst.R.layout.fragment_vip_card);
      sKeys.put("layout/fragment_web_0", com.pellerex.hst.R.layout.fragment_web);
      sKeys.put("layout/fragment_work_0", com.pellerex.hst.R.layout.fragment_work);
      sKeys.put("layout/item_ai_style_0", com.pellerex.hst.R.layout.item_ai_style);
      sKeys.put("layout/item_ai_style_window_0", com.pellerex.hst.R.layout.item_ai_style_window);
      sKeys.put("layout/item_ai_work_info_detail_0", com.pellerex.hst.R.layout.item_ai_work_info_detail);
      sKeys.put("layout/item_article_0", com.pellerex.hst.R.layout.item_article);
      sKeys.put("layout/item_banner_0", com.pellerex.hst.R.layout.item_banner);
      sKeys.put("layout/item_collect_0", com.pellerex.hst.R.layout.item_collect);
      sKeys.put("layout/item_collect_children_0", com.pellerex.hst.R.layout.item_collect_children);
      sKeys.put("layout/item_collect_folder_0", com.pellerex.hst.R.layout.item_collect_folder);
      sKeys.put("layout/item_collect_work_0", com.pellerex.hst.R.layout.item_collect_work);
      sKeys.put("layout/item_collection_0", com.pellerex.hst.R.layout.item_collection);
      sKeys.put("layout/item_comment_0", com.pellerex.hst.R.layout.item_comment);
      sKeys.put("layout/item_comment_bottom_0", com.pellerex.hst.R.layout.item_comment_bottom);
      sKeys.put("layout/item_comment_details_title_0", com.pellerex.hst.R.layout.item_comment_details_title);
      sKeys.put("layout/item_comment_head_0", com.pellerex.hst.R.layout.item_comment_head);
      sKeys.put("layout/item_comment_reply_0", com.pellerex.hst.R.layout.item_comment_reply);
      sKeys.put("layout/item_common_work_0", com.pellerex.hst.R.layout.item_common_work);
      sKeys.put("layout/item_customize_emoji_0", com.pellerex.hst.R.layout.item_customize_emoji);
      sKeys.put("layout/item_customize_manage_emoji_0", com.pellerex.hst.R.layout.item_customize_manage_emoji);
      sKeys.put("layout/item_date_work_0", com.pellerex.hst.R.layout.item_date_work);
      sKeys.put("layout/item_detail_work_0", com.pellerex.hst.R.layout.item_detail_work);
      sKeys.put("layout/item_donate_0", com.pellerex.hst.R.layout.item_donate);
      sKeys.put("layout/item_download_picture_0", com.pellerex.hst.R.layout.item_download_picture);
      sKeys.put("layout/item_dynamic_children_comment_0", com.pellerex.hst.R.layout.item_dynamic_children_comment);
      sKeys.put("layout/item_dynamic_comment_0", com.pellerex.hst.R.layout.item_dynamic_comment);
      sKeys.put("layout/item_dynamic_comment_details_0", com.pellerex.hst.R.layout.item_dynamic_comment_details);
      sKeys.put("layout/item_dynamic_details_0", com.pellerex.hst.R.layout.item_dynamic_details);
      sKeys.put("layout/item_dynamic_img_0", com.pellerex.hst.R.layout.item_dynamic_img);
      sKeys.put("layout/item_dynamic_observer_0", com.pellerex.hst.R.layout.item_dynamic_observer);
      sKeys.put("layout/item_emoji_input_0", com.pellerex.hst.R.layout.item_emoji_input);
      sKeys.put("layout/item_fans_follow_0", com.pellerex.hst.R.layout.item_fans_follow);
      sKeys.put("layout/item_filter_0", com.pellerex.hst.R.layout.item_filter);
      sKeys.put("layout/item_filter_children_0", com.pellerex.hst.R.layout.item_filter_children);
      sKeys.put("layout/item_function_0", com.pellerex.hst.R.layout.item_function);
      sKeys.put("layout/item_guess_like_head_0", com.pellerex.hst.R.layout.item_guess_like_head);
      // The key "layout/item_image_sketlon_0" has to stay identical to the literal in that
      // layout's case. Otherwise getLayoutId would return an id whose binding then fails the tag
      // test.
      sKeys.put("layout/item_image_sketlon_0", com.pellerex.hst.R.layout.item_image_sketlon);
      sKeys.put("layout/item_img_0", com.pellerex.hst.R.layout.item_img);
      sKeys.put("layout/item_label_search_0", com.pellerex.hst.R.layout.item_label_search);
      sKeys.put("layout/item_label_title_0", com.pellerex.hst.R.layout.item_label_title);
      sKeys.put("layout/item_layout_works_hint_0", com.pellerex.hst.R.layout.item_layout_works_hint);
      sKeys.put("layout/item_list_ai_style_0", com.pellerex.hst.R.layout.item_list_ai_style);
      sKeys.put("layout/item_list_ai_style_config_0", com.pellerex.hst.R.layout.item_list_ai_style_config);
      sKeys.put("layout/item_new_date_work_0", com.pellerex.hst.R.layout.item_new_date_work);
      sKeys.put("layout/item_observe_recommend_user_0", com.pellerex.hst.R.layout.item_observe_recommend_user);
      sKeys.put("layout/item_observe_user_0", com.pellerex.hst.R.layout.item_observe_user);
      sKeys.put("layout/item_recommend_label_0", com.pellerex.hst.R.layout.item_recommend_label);
      sKeys.put("layout/item_recommend_work_0", com.pellerex.hst.R.layout.item_recommend_work);
      sKeys.put("layout/item_recyclerview_0", com.pellerex.hst.R.layout.item_recyclerview);
      sKeys.put("layout/item_relevant_search_0", com.pellerex.hst.R.layout.item_relevant_search);
      sKeys.put("layout/item_search_about_0", com.pellerex.hst.R.layout.item_search_about);
      sKeys.put("layout/item_search_img_history_0", com.pellerex.hst.R.layout.item_search_img_history);
      sKeys.put("layout/item_search_painter_0", com.pellerex.hst.R.layout.item_search_painter);
      sKeys.put("layout/item_select_reminder_user_0", com.pellerex.hst.R.layout.item_select_reminder_user);
      sKeys.put("layout/item_selected_label_0", com.pellerex.hst.R.layout.item_selected_label);
      sKeys.put("layout/item_text_color_0", com.pellerex.hst.R.layout.item_text_color);
      sKeys.put("layout/item_unlocked_0", com.pellerex.hst.R.layout.item_unlocked);
      sKeys.put("layout/item_unlocked_head_0", com.pellerex.hst.R.layout.item_unlocked_head);
      sKeys.put("layout/item_user_work_0", com.pellerex.hst.R.layout.item_user_work);
      sKeys.put("layout/item_work_detail_0", com.pellerex.hst.R.layout.item_work_detail);
      // item_work_detail and item_work_details appear as two keys on adjacent lines. A duplicated
      // key would make the second put overwrite the first, and one layout would then be
      // unreachable by tag.
      sKeys.put("layout/item_work_details_0", com.pellerex.hst.R.layout.item_work_details);
      sKeys.put("layout/package_unlocked_dialog_0", com.pellerex.hst.R.layout.package_unlocked_dialog);
      sKeys.put("layout/package_unlocked_item_0", com.pellerex.hst.R.layout.package_unlocked_item);
      sKeys.put("layout/refresh_header_0", com.pellerex.hst.R.layout.refresh_header);
      sKeys.put("layout/teem_mode_window_0", com.pellerex.hst.R.layout.teem_mode_window);
      sKeys.put("layout/web_view_dialog_0", com.pellerex.hst.R.layout.web_view_dialog);
      sKeys.put("layout/web_window_emoji_input_0", com.pellerex.hst.R.layout.web_window_emoji_input);
      sKeys.put("layout/window_aiwork_info_detail_0", com.pellerex.hst.R.layout.window_aiwork_info_detail);
      sKeys.put("layout/window_collect_folder_0", com.pellerex.hst.R.layout.window_collect_folder);
      sKeys.put("layout/window_collect_folder_edit_0", com.pellerex.hst.R.layout.window_collect_folder_edit);
      sKeys.put("layout/window_comment_convention_0", com.pellerex.hst.R.layout.window_comment_convention);
      sKeys.put("layout/window_delete_and_report_0", com.pellerex.hst.R.layout.window_delete_and_report);
      sKeys.put("layout/window_emoji_input_0", com.pellerex.hst.R.layout.window_emoji_input);
      sKeys.put("layout/window_function_bottom_0", com.pellerex.hst.R.layout.window_function_bottom);
      sKeys.put("layout/window_select_reminder_user_0", com.pellerex.hst.R.layout.window_select_reminder_user);
      sKeys.put("layout/window_share_chu_zhan_0", com.pellerex.hst.R.layout.window_share_chu_zhan);
      sKeys.put("layout/window_share_photo_0", com.pellerex.hst.R.layout.window_share_photo);
      sKeys.put("layout/window_share_web_photo_0", com.pellerex.hst.R.layout.window_share_web_photo);
      sKeys.put("layout/window_style_filter_0", com.pellerex.hst.R.layout.window_style_filter);
      // The last of 163 entries. With no duplicate keys the map ends up holding all 163, one per
      // layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/window_use_info_0", com.pellerex.hst.R.layout.window_use_info);
    }
  }
}
