/*
 * Turns a layout resource id and an inflated root view into that layout's data binding object. It
 * also answers three side queries: the layout id for a tag string, the name for a numeric
 * binding-variable id, and the one other mapper to consult. getDataBinder translates the resource
 * id through INTERNAL_LAYOUT_ID_LOOKUP into a dense internal id and rejects views with no tag. It
 * then divides the id to pick one of four switch methods, each of which checks the view's tag
 * string before calling a binding constructor. All tables are static, filled once by static
 * initializers and only read afterwards, so instances carry no state of their own.
 */
package com.welraria.g2u;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.welraria.g2u.databinding.ActivityAccountBindBindingImpl;
import com.welraria.g2u.databinding.ActivityAdBindingImpl;
import com.welraria.g2u.databinding.ActivityAdHistoryBindingImpl;
import com.welraria.g2u.databinding.ActivityAddAnniversaryListBindingImpl;
import com.welraria.g2u.databinding.ActivityAddContactsBindingImpl;
import com.welraria.g2u.databinding.ActivityAddFriendBindingImpl;
import com.welraria.g2u.databinding.ActivityAlreadyBuyBindingImpl;
import com.welraria.g2u.databinding.ActivityAnniversaryListBindingImpl;
import com.welraria.g2u.databinding.ActivityAnniversaryManagementBindingImpl;
import com.welraria.g2u.databinding.ActivityBaseContainerBindingImpl;
import com.welraria.g2u.databinding.ActivityBrowserViewBindingImpl;
import com.welraria.g2u.databinding.ActivityCardCategoryBindingImpl;
import com.welraria.g2u.databinding.ActivityCardChoiceColorBindingImpl;
import com.welraria.g2u.databinding.ActivityCardVideoBindingImpl;
import com.welraria.g2u.databinding.ActivityCollectedBindingImpl;
import com.welraria.g2u.databinding.ActivityContactsSelectorBindingImpl;
import com.welraria.g2u.databinding.ActivityCountryCodeBindingImpl;
import com.welraria.g2u.databinding.ActivityCreateOrderBindingImpl;
import com.welraria.g2u.databinding.ActivityDraftBoxBindingImpl;
import com.welraria.g2u.databinding.ActivityFeedbackV3BindingImpl;
import com.welraria.g2u.databinding.ActivityFragmentContainerBindingImpl;
import com.welraria.g2u.databinding.ActivityFullscreenPlayerBindingImpl;
import com.welraria.g2u.databinding.ActivityG2uMediaSelectorBindingImpl;
import com.welraria.g2u.databinding.ActivityHomeBindingImpl;
import com.welraria.g2u.databinding.ActivityHomePageBindingImpl;
import com.welraria.g2u.databinding.ActivityInputMessageBindingImpl;
import com.welraria.g2u.databinding.ActivityLoginV3BindingImpl;
import com.welraria.g2u.databinding.ActivityMainV3BindingImpl;
import com.welraria.g2u.databinding.ActivityMessageCenterBindingImpl;
import com.welraria.g2u.databinding.ActivityMyCouponBindingImpl;
import com.welraria.g2u.databinding.ActivityPhoneBindBindingImpl;
import com.welraria.g2u.databinding.ActivityProfileBindingImpl;
import com.welraria.g2u.databinding.ActivityRechargeBindingImpl;
import com.welraria.g2u.databinding.ActivitySearchBindingImpl;
import com.welraria.g2u.databinding.ActivitySignPageBindingImpl;
import com.welraria.g2u.databinding.ActivitySmartRefreshListBindingImpl;
import com.welraria.g2u.databinding.ActivitySplashBindingImpl;
import com.welraria.g2u.databinding.ActivityTemplatePageBindingImpl;
import com.welraria.g2u.databinding.ActivityTemplatePageInviteBindingImpl;
import com.welraria.g2u.databinding.ActivityTimelineBindingImpl;
import com.welraria.g2u.databinding.ActivityTransactionRecordBindingImpl;
import com.welraria.g2u.databinding.ActivityUseCouponBindingImpl;
import com.welraria.g2u.databinding.ActivityVideoPlayBindingImpl;
import com.welraria.g2u.databinding.ActivityWalletBindingImpl;
import com.welraria.g2u.databinding.ActivityWelfareBindingImpl;
import com.welraria.g2u.databinding.DebugActivityBindingImpl;
import com.welraria.g2u.databinding.DebugItemButtonBindingImpl;
import com.welraria.g2u.databinding.DialogAnniversaryTypeBindingImpl;
import com.welraria.g2u.databinding.DialogBottomBindingImpl;
import com.welraria.g2u.databinding.DialogBottomChoicePicBindingImpl;
import com.welraria.g2u.databinding.DialogBottomNavigationBindingImpl;
import com.welraria.g2u.databinding.DialogCommentChoiceBindingImpl;
import com.welraria.g2u.databinding.DialogDearQrcodeBindingImpl;
import com.welraria.g2u.databinding.DialogEditorHelpBindingImpl;
import com.welraria.g2u.databinding.DialogFirstAgreementBindingImpl;
import com.welraria.g2u.databinding.DialogPhotoViewBindingImpl;
import com.welraria.g2u.databinding.DialogShareCardBindingImpl;
import com.welraria.g2u.databinding.DialogSharePopularBindingImpl;
import com.welraria.g2u.databinding.FragmentAdHistoryBindingImpl;
import com.welraria.g2u.databinding.FragmentAddAnniversaryListBindingImpl;
import com.welraria.g2u.databinding.FragmentAddContactsBindingImpl;
import com.welraria.g2u.databinding.FragmentAddFriendListBindingImpl;
import com.welraria.g2u.databinding.FragmentAddFriendRecommendBindingImpl;
import com.welraria.g2u.databinding.FragmentBaseLoadBindingImpl;
import com.welraria.g2u.databinding.FragmentCommentListBindingImpl;
import com.welraria.g2u.databinding.FragmentCountryCodeBindingImpl;
import com.welraria.g2u.databinding.FragmentCouponListBindingImpl;
import com.welraria.g2u.databinding.FragmentEditorAudioPanelBindingImpl;
import com.welraria.g2u.databinding.FragmentFilterPanelBindingImpl;
import com.welraria.g2u.databinding.FragmentHomeAttentionBindingImpl;
import com.welraria.g2u.databinding.FragmentHomeFindBindingImpl;
import com.welraria.g2u.databinding.FragmentHomeV3BindingImpl;
import com.welraria.g2u.databinding.FragmentMessageAnniversaryRemindBindingImpl;
import com.welraria.g2u.databinding.FragmentMessageCenterBindingImpl;
import com.welraria.g2u.databinding.FragmentMessageCenterNoticeBindingImpl;
import com.welraria.g2u.databinding.FragmentNormalListViewBindingImpl;
import com.welraria.g2u.databinding.FragmentPersonalCenterBindingImpl;
import com.welraria.g2u.databinding.FragmentSearchFriendBindingImpl;
import com.welraria.g2u.databinding.FragmentStoreBindingImpl;
import com.welraria.g2u.databinding.FragmentTimelineBindingImpl;
import com.welraria.g2u.databinding.FragmentUserworkListBindingImpl;
import com.welraria.g2u.databinding.IncludeLayoutDownloadStatusBindingImpl;
import com.welraria.g2u.databinding.ItemAdHistoryBindingImpl;
import com.welraria.g2u.databinding.ItemAdProfileBindingImpl;
import com.welraria.g2u.databinding.ItemAddFriendRecommendBindingImpl;
import com.welraria.g2u.databinding.ItemAddFriendRecommendUworkBindingImpl;
import com.welraria.g2u.databinding.ItemAlreadyBuyInfoBindingImpl;
import com.welraria.g2u.databinding.ItemAnniversaryListBindingImpl;
import com.welraria.g2u.databinding.ItemAnniversaryListCardBindingImpl;
import com.welraria.g2u.databinding.ItemAnniversaryListDateBindingImpl;
import com.welraria.g2u.databinding.ItemAnniversaryTypeBindingImpl;
import com.welraria.g2u.databinding.ItemAttentionUworkBindingImpl;
import com.welraria.g2u.databinding.ItemBucketListBindingImpl;
import com.welraria.g2u.databinding.ItemCardThemeBindingImpl;
import com.welraria.g2u.databinding.ItemCheckboxBindingImpl;
import com.welraria.g2u.databinding.ItemCheckedMediaBindingImpl;
import com.welraria.g2u.databinding.ItemCircleImageBindingImpl;
import com.welraria.g2u.databinding.ItemCommentBoxBindingImpl;
import com.welraria.g2u.databinding.ItemCountryCodeBindingImpl;
import com.welraria.g2u.databinding.ItemCouponListBindingImpl;
import com.welraria.g2u.databinding.ItemDraftBoxBindingImpl;
import com.welraria.g2u.databinding.ItemEditorAudioBindingImpl;
import com.welraria.g2u.databinding.ItemFriendRecommendBindingImpl;
import com.welraria.g2u.databinding.ItemHomeRecommendBindingImpl;
import com.welraria.g2u.databinding.ItemHomeTopicStoreBindingImpl;
import com.welraria.g2u.databinding.ItemImageBindingImpl;
import com.welraria.g2u.databinding.ItemMediaListBindingImpl;
import com.welraria.g2u.databinding.ItemMessageListBindingImpl;
import com.welraria.g2u.databinding.ItemMineMemoryViewholderBindingImpl;
import com.welraria.g2u.databinding.ItemMuseumViewBindingImpl;
import com.welraria.g2u.databinding.ItemMusicCategoryBindingImpl;
import com.welraria.g2u.databinding.ItemNotificationListBindingImpl;
import com.welraria.g2u.databinding.ItemPopularSocialDataBindingImpl;
import com.welraria.g2u.databinding.ItemRechargeAmountBindingImpl;
import com.welraria.g2u.databinding.ItemRecommendBindingImpl;
import com.welraria.g2u.databinding.ItemSimpleTextBindingImpl;
import com.welraria.g2u.databinding.ItemStickerGroupBindingImpl;
import com.welraria.g2u.databinding.ItemStickerGroupCircleBindingImpl;
import com.welraria.g2u.databinding.ItemStickerListBindingImpl;
import com.welraria.g2u.databinding.ItemTextBindingImpl;
import com.welraria.g2u.databinding.ItemThirdV3BindingImpl;
import com.welraria.g2u.databinding.ItemTimelineAdvertBindingImpl;
import com.welraria.g2u.databinding.ItemTimelineBindingImpl;
import com.welraria.g2u.databinding.ItemTransactionRecordBindingImpl;
import com.welraria.g2u.databinding.ItemTransactionRecordHeaderBindingImpl;
import com.welraria.g2u.databinding.ItemUserAttentionAdapterBindingImpl;
import com.welraria.g2u.databinding.ItemUserAttentionBindingImpl;
import com.welraria.g2u.databinding.ItemUserworkComment2BindingImpl;
import com.welraria.g2u.databinding.ItemUserworkCommentBindingImpl;
import com.welraria.g2u.databinding.ItemUserworkLinearBindingImpl;
import com.welraria.g2u.databinding.ItemUserworkVoteBindingImpl;
import com.welraria.g2u.databinding.ItemUworkImageBindingImpl;
import com.welraria.g2u.databinding.ItemWelfareActivityBindingImpl;
import com.welraria.g2u.databinding.ItemWelfareBindingImpl;
import com.welraria.g2u.databinding.LayoutAnniversaryBindingImpl;
import com.welraria.g2u.databinding.LayoutAnniversaryNotifyActionBindingImpl;
import com.welraria.g2u.databinding.LayoutBannerV3BindingImpl;
import com.welraria.g2u.databinding.LayoutCategoryBindingImpl;
import com.welraria.g2u.databinding.LayoutCommentPanelBindingImpl;
import com.welraria.g2u.databinding.LayoutCouponHeaderBindingImpl;
import com.welraria.g2u.databinding.LayoutEditorAudioListBindingImpl;
import com.welraria.g2u.databinding.LayoutEditorPanelTabBindingImpl;
import com.welraria.g2u.databinding.LayoutHomeAttentionHeaderBindingImpl;
import com.welraria.g2u.databinding.LayoutHomeBannerBindingImpl;
import com.welraria.g2u.databinding.LayoutHorizontalListBindingImpl;
import com.welraria.g2u.databinding.LayoutMusicChildEditorPanelBindingImpl;
import com.welraria.g2u.databinding.LayoutNormalRefreshRecyclrerViewBindingImpl;
import com.welraria.g2u.databinding.LayoutPersonActionBindingImpl;
import com.welraria.g2u.databinding.LayoutRedirectImagePageBindingImpl;
import com.welraria.g2u.databinding.LayoutSearchBarBindingImpl;
import com.welraria.g2u.databinding.LayoutSearchBindingImpl;
import com.welraria.g2u.databinding.LayoutSmartrefreshRecyclerBindingImpl;
import com.welraria.g2u.databinding.LayoutStickerListBindingImpl;
import com.welraria.g2u.databinding.LayoutToolbarDraftBoxBindingImpl;
import com.welraria.g2u.databinding.LayoutUserHeadBindingImpl;
import com.welraria.g2u.databinding.LayoutUserworkVoteNumberLinearBindingImpl;
import com.welraria.g2u.databinding.LayoutVoteButtonStyleBindingImpl;
import com.welraria.g2u.databinding.PopupBucketListBindingImpl;
import com.welraria.g2u.databinding.PopupStickerPreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids from com.welraria.g2u.R.layout to their binding classes in two steps.
 * First the resource id becomes a small internal id from 1 to 159. Then that internal id selects
 * the constructor. The internal ids are dense and ordered, so (id - 1) / 50 picks one of four
 * factory methods. Every constant, every lookup entry and every case must agree on that numbering.
 * Adding a layout takes four edits: a constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in
 * the factory method whose range covers the new id, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids begin at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "this layout has no binding". Giving any layout the id 0 would make
   * it unreachable. For this id, (1 - 1) / 50 = 0, so its case lives in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTBIND = 1;

  private static final int LAYOUT_ACTIVITYAD = 2;

  /**
   * Ids follow the order of the put calls in the static block and of the cases in the switch
   * methods, so activity_ad (2) comes right before activity_ad_history (3). Inserting a new layout
   * between them would renumber every later constant by one. That could push the last id of a
   * bucket, such as 50, across into the next bucket.
   */
  private static final int LAYOUT_ACTIVITYADHISTORY = 3;

  private static final int LAYOUT_ACTIVITYADDANNIVERSARYLIST = 4;

  private static final int LAYOUT_ACTIVITYADDCONTACTS = 5;

  private static final int LAYOUT_ACTIVITYADDFRIEND = 6;

  private static final int LAYOUT_ACTIVITYALREADYBUY = 7;

  private static final int LAYOUT_ACTIVITYANNIVERSARYLIST = 8;

  private static final int LAYOUT_ACTIVITYANNIVERSARYMANAGEMENT = 9;

  private static final int LAYOUT_ACTIVITYBASECONTAINER = 10;

  private static final int LAYOUT_ACTIVITYBROWSERVIEW = 11;

  private static final int LAYOUT_ACTIVITYCARDCATEGORY = 12;

  private static final int LAYOUT_ACTIVITYCARDCHOICECOLOR = 13;

  private static final int LAYOUT_ACTIVITYCARDVIDEO = 14;

  private static final int LAYOUT_ACTIVITYCOLLECTED = 15;

  private static final int LAYOUT_ACTIVITYCONTACTSSELECTOR = 16;

  private static final int LAYOUT_ACTIVITYCOUNTRYCODE = 17;

  private static final int LAYOUT_ACTIVITYCREATEORDER = 18;

  private static final int LAYOUT_ACTIVITYDRAFTBOX = 19;

  private static final int LAYOUT_ACTIVITYFEEDBACKV3 = 20;

  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 21;

  private static final int LAYOUT_ACTIVITYFULLSCREENPLAYER = 22;

  private static final int LAYOUT_ACTIVITYG2UMEDIASELECTOR = 23;

  /**
   * Worked example traced through this class: activity_home is 24. With integer division, (24 - 1)
   * / 50 = 23 / 50 = 0, so getDataBinder hands it to internalGetViewDataBinding0, whose case for
   * 24 checks for the tag layout/activity_home_0.
   */
  private static final int LAYOUT_ACTIVITYHOME = 24;

  private static final int LAYOUT_ACTIVITYHOMEPAGE = 25;

  private static final int LAYOUT_ACTIVITYINPUTMESSAGE = 26;

  private static final int LAYOUT_ACTIVITYLOGINV3 = 27;

  private static final int LAYOUT_ACTIVITYMAINV3 = 28;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 29;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 30;

  private static final int LAYOUT_ACTIVITYPHONEBIND = 31;

  private static final int LAYOUT_ACTIVITYPROFILE = 32;

  private static final int LAYOUT_ACTIVITYRECHARGE = 33;

  private static final int LAYOUT_ACTIVITYSEARCH = 34;

  private static final int LAYOUT_ACTIVITYSIGNPAGE = 35;

  private static final int LAYOUT_ACTIVITYSMARTREFRESHLIST = 36;

  private static final int LAYOUT_ACTIVITYSPLASH = 37;

  private static final int LAYOUT_ACTIVITYTEMPLATEPAGE = 38;

  private static final int LAYOUT_ACTIVITYTEMPLATEPAGEINVITE = 39;

  private static final int LAYOUT_ACTIVITYTIMELINE = 40;

  private static final int LAYOUT_ACTIVITYTRANSACTIONRECORD = 41;

  private static final int LAYOUT_ACTIVITYUSECOUPON = 42;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 43;

  private static final int LAYOUT_ACTIVITYWALLET = 44;

  private static final int LAYOUT_ACTIVITYWELFARE = 45;

  /**
   * Layouts whose names begin with debug_ are numbered in the same sequence as every other layout
   * and get no separate treatment anywhere in this class. 46 still falls in the first bucket
   * because (46 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DEBUGACTIVITY = 46;

  private static final int LAYOUT_DEBUGITEMBUTTON = 47;

  private static final int LAYOUT_DIALOGANNIVERSARYTYPE = 48;

  private static final int LAYOUT_DIALOGBOTTOM = 49;

  /**
   * 50 is the highest id served by the first switch method: (50 - 1) / 50 = 0. The boundary
   * between internalGetViewDataBinding0 and internalGetViewDataBinding1 therefore falls between
   * this layout and the next one.
   */
  private static final int LAYOUT_DIALOGBOTTOMCHOICEPIC = 50;

  /**
   * First id of the second bucket, since (51 - 1) / 50 = 1. If this id were moved into the first
   * bucket without moving its case, getDataBinder would call internalGetViewDataBinding0. That
   * method has no matching case and would return null instead of a binding.
   */
  private static final int LAYOUT_DIALOGBOTTOMNAVIGATION = 51;

  private static final int LAYOUT_DIALOGCOMMENTCHOICE = 52;

  private static final int LAYOUT_DIALOGDEARQRCODE = 53;

  private static final int LAYOUT_DIALOGEDITORHELP = 54;

  private static final int LAYOUT_DIALOGFIRSTAGREEMENT = 55;

  private static final int LAYOUT_DIALOGPHOTOVIEW = 56;

  private static final int LAYOUT_DIALOGSHARECARD = 57;

  private static final int LAYOUT_DIALOGSHAREPOPULAR = 58;

  private static final int LAYOUT_FRAGMENTADHISTORY = 59;

  private static final int LAYOUT_FRAGMENTADDANNIVERSARYLIST = 60;

  private static final int LAYOUT_FRAGMENTADDCONTACTS = 61;

  private static final int LAYOUT_FRAGMENTADDFRIENDLIST = 62;

  private static final int LAYOUT_FRAGMENTADDFRIENDRECOMMEND = 63;

  private static final int LAYOUT_FRAGMENTBASELOAD = 64;

  private static final int LAYOUT_FRAGMENTCOMMENTLIST = 65;

  private static final int LAYOUT_FRAGMENTCOUNTRYCODE = 66;

  private static final int LAYOUT_FRAGMENTCOUPONLIST = 67;

  private static final int LAYOUT_FRAGMENTEDITORAUDIOPANEL = 68;

  private static final int LAYOUT_FRAGMENTFILTERPANEL = 69;

  private static final int LAYOUT_FRAGMENTHOMEATTENTION = 70;

  private static final int LAYOUT_FRAGMENTHOMEFIND = 71;

  private static final int LAYOUT_FRAGMENTHOMEV3 = 72;

  private static final int LAYOUT_FRAGMENTMESSAGEANNIVERSARYREMIND = 73;

  private static final int LAYOUT_FRAGMENTMESSAGECENTER = 74;

  private static final int LAYOUT_FRAGMENTMESSAGECENTERNOTICE = 75;

  private static final int LAYOUT_FRAGMENTNORMALLISTVIEW = 76;

  private static final int LAYOUT_FRAGMENTPERSONALCENTER = 77;

  private static final int LAYOUT_FRAGMENTSEARCHFRIEND = 78;

  private static final int LAYOUT_FRAGMENTSTORE = 79;

  private static final int LAYOUT_FRAGMENTTIMELINE = 80;

  private static final int LAYOUT_FRAGMENTUSERWORKLIST = 81;

  /**
   * 82 gives (82 - 1) / 50 = 81 / 50 = 1, so this layout's case sits in
   * internalGetViewDataBinding1 between the fragment and item cases. The name prefix plays no part
   * in routing; only the number does.
   */
  private static final int LAYOUT_INCLUDELAYOUTDOWNLOADSTATUS = 82;

  private static final int LAYOUT_ITEMADHISTORY = 83;

  private static final int LAYOUT_ITEMADPROFILE = 84;

  private static final int LAYOUT_ITEMADDFRIENDRECOMMEND = 85;

  private static final int LAYOUT_ITEMADDFRIENDRECOMMENDUWORK = 86;

  private static final int LAYOUT_ITEMALREADYBUYINFO = 87;

  private static final int LAYOUT_ITEMANNIVERSARYLIST = 88;

  private static final int LAYOUT_ITEMANNIVERSARYLISTCARD = 89;

  private static final int LAYOUT_ITEMANNIVERSARYLISTDATE = 90;

  private static final int LAYOUT_ITEMANNIVERSARYTYPE = 91;

  private static final int LAYOUT_ITEMATTENTIONUWORK = 92;

  private static final int LAYOUT_ITEMBUCKETLIST = 93;

  private static final int LAYOUT_ITEMCARDTHEME = 94;

  private static final int LAYOUT_ITEMCHECKBOX = 95;

  private static final int LAYOUT_ITEMCHECKEDMEDIA = 96;

  private static final int LAYOUT_ITEMCIRCLEIMAGE = 97;

  private static final int LAYOUT_ITEMCOMMENTBOX = 98;

  private static final int LAYOUT_ITEMCOUNTRYCODE = 99;

  /**
   * Last id of the second bucket: (100 - 1) / 50 = 99 / 50 = 1, so item_coupon_list is the final
   * case of internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMCOUPONLIST = 100;

  /**
   * First id of the third bucket: (101 - 1) / 50 = 100 / 50 = 2, so item_draft_box is the first
   * case of internalGetViewDataBinding2 even though it is numbered right after item_coupon_list.
   */
  private static final int LAYOUT_ITEMDRAFTBOX = 101;

  private static final int LAYOUT_ITEMEDITORAUDIO = 102;

  private static final int LAYOUT_ITEMFRIENDRECOMMEND = 103;

  private static final int LAYOUT_ITEMHOMERECOMMEND = 104;

  private static final int LAYOUT_ITEMHOMETOPICSTORE = 105;

  private static final int LAYOUT_ITEMIMAGE = 106;

  private static final int LAYOUT_ITEMMEDIALIST = 107;

  private static final int LAYOUT_ITEMMESSAGELIST = 108;

  private static final int LAYOUT_ITEMMINEMEMORYVIEWHOLDER = 109;

  private static final int LAYOUT_ITEMMUSEUMVIEW = 110;

  private static final int LAYOUT_ITEMMUSICCATEGORY = 111;

  private static final int LAYOUT_ITEMNOTIFICATIONLIST = 112;

  private static final int LAYOUT_ITEMPOPULARSOCIALDATA = 113;

  private static final int LAYOUT_ITEMRECHARGEAMOUNT = 114;

  private static final int LAYOUT_ITEMRECOMMEND = 115;

  private static final int LAYOUT_ITEMSIMPLETEXT = 116;

  private static final int LAYOUT_ITEMSTICKERGROUP = 117;

  private static final int LAYOUT_ITEMSTICKERGROUPCIRCLE = 118;

  private static final int LAYOUT_ITEMSTICKERLIST = 119;

  private static final int LAYOUT_ITEMTEXT = 120;

  private static final int LAYOUT_ITEMTHIRDV3 = 121;

  private static final int LAYOUT_ITEMTIMELINE = 122;

  private static final int LAYOUT_ITEMTIMELINEADVERT = 123;

  private static final int LAYOUT_ITEMTRANSACTIONRECORD = 124;

  private static final int LAYOUT_ITEMTRANSACTIONRECORDHEADER = 125;

  private static final int LAYOUT_ITEMUSERATTENTION = 126;

  private static final int LAYOUT_ITEMUSERATTENTIONADAPTER = 127;

  /**
   * item_userwork_comment (128) and item_userwork_comment2 (129) are separate layouts with
   * separate binding classes and separate tags. The trailing 2 is part of the name, so the tag
   * checked for 129 is layout/item_userwork_comment2_0, not a second form of the tag for 128.
   */
  private static final int LAYOUT_ITEMUSERWORKCOMMENT = 128;

  private static final int LAYOUT_ITEMUSERWORKCOMMENT2 = 129;

  private static final int LAYOUT_ITEMUSERWORKLINEAR = 130;

  private static final int LAYOUT_ITEMUSERWORKVOTE = 131;

  private static final int LAYOUT_ITEMUWORKIMAGE = 132;

  private static final int LAYOUT_ITEMWELFARE = 133;

  private static final int LAYOUT_ITEMWELFAREACTIVITY = 134;

  private static final int LAYOUT_LAYOUTANNIVERSARY = 135;

  private static final int LAYOUT_LAYOUTANNIVERSARYNOTIFYACTION = 136;

  private static final int LAYOUT_LAYOUTBANNERV3 = 137;

  private static final int LAYOUT_LAYOUTCATEGORY = 138;

  private static final int LAYOUT_LAYOUTCOMMENTPANEL = 139;

  private static final int LAYOUT_LAYOUTCOUPONHEADER = 140;

  private static final int LAYOUT_LAYOUTEDITORAUDIOLIST = 141;

  /**
   * The one layout whose binding constructor takes a View array. It is handled by
   * internalGetViewDataBinding2, which wraps a single root view, and also by the View-array
   * overload of getDataBinder, which is the only place that overload builds anything.
   */
  private static final int LAYOUT_LAYOUTEDITORPANELTAB = 142;

  private static final int LAYOUT_LAYOUTHOMEATTENTIONHEADER = 143;

  private static final int LAYOUT_LAYOUTHOMEBANNER = 144;

  private static final int LAYOUT_LAYOUTHORIZONTALLIST = 145;

  private static final int LAYOUT_LAYOUTMUSICCHILDEDITORPANEL = 146;

  private static final int LAYOUT_LAYOUTNORMALREFRESHRECYCLRERVIEW = 147;

  private static final int LAYOUT_LAYOUTPERSONACTION = 148;

  private static final int LAYOUT_LAYOUTREDIRECTIMAGEPAGE = 149;

  /**
   * Last id of the third bucket: (150 - 1) / 50 = 149 / 50 = 2. The next constant, 151, yields 3
   * and moves to internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LAYOUTSEARCH = 150;

  /**
   * (151 - 1) / 50 = 3, so layout_search_bar opens the fourth and final bucket even though its
   * name continues the layout_ group that started in the third.
   */
  private static final int LAYOUT_LAYOUTSEARCHBAR = 151;

  private static final int LAYOUT_LAYOUTSMARTREFRESHRECYCLER = 152;

  private static final int LAYOUT_LAYOUTSTICKERLIST = 153;

  private static final int LAYOUT_LAYOUTTOOLBARDRAFTBOX = 154;

  private static final int LAYOUT_LAYOUTUSERHEAD = 155;

  private static final int LAYOUT_LAYOUTUSERWORKVOTENUMBERLINEAR = 156;

  private static final int LAYOUT_LAYOUTVOTEBUTTONSTYLE = 157;

  private static final int LAYOUT_POPUPBUCKETLIST = 158;

  /**
   * Highest internal id: (159 - 1) / 50 = 158 / 50 = 3. The fourth bucket covers 151 to 200 but
   * uses only 151 to 159, so 41 more ids fit before getDataBinder would need a case 4 and a fifth
   * switch method.
   */
  private static final int LAYOUT_POPUPSTICKERPREVIEW = 159;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The argument 159 is only
   * an initial capacity matching the number of layouts. SparseIntArray keeps its keys sorted and
   * finds them by binary search, and a resource id absent from the map reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(159);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. If two put calls used the same resource id, the later value would replace the
    // earlier one, leaving one layout with no route to its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_account_bind, LAYOUT_ACTIVITYACCOUNTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_ad_history, LAYOUT_ACTIVITYADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_add_anniversary_list, LAYOUT_ACTIVITYADDANNIVERSARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_add_contacts, LAYOUT_ACTIVITYADDCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_add_friend, LAYOUT_ACTIVITYADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_already_buy, LAYOUT_ACTIVITYALREADYBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_anniversary_list, LAYOUT_ACTIVITYANNIVERSARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_anniversary_management, LAYOUT_ACTIVITYANNIVERSARYMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_base_container, LAYOUT_ACTIVITYBASECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_browser_view, LAYOUT_ACTIVITYBROWSERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_card_category, LAYOUT_ACTIVITYCARDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_card_choice_color, LAYOUT_ACTIVITYCARDCHOICECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_card_video, LAYOUT_ACTIVITYCARDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_collected, LAYOUT_ACTIVITYCOLLECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_contacts_selector, LAYOUT_ACTIVITYCONTACTSSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_country_code, LAYOUT_ACTIVITYCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_create_order, LAYOUT_ACTIVITYCREATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_draft_box, LAYOUT_ACTIVITYDRAFTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_feedback_v3, LAYOUT_ACTIVITYFEEDBACKV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_fullscreen_player, LAYOUT_ACTIVITYFULLSCREENPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_g2u_media_selector, LAYOUT_ACTIVITYG2UMEDIASELECTOR);
    // Trace for activity_home: get(R.layout.activity_home) returns 24, and 24 leads to the case in
    // internalGetViewDataBinding0 that expects the tag layout/activity_home_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_home_page, LAYOUT_ACTIVITYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_input_message, LAYOUT_ACTIVITYINPUTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_login_v3, LAYOUT_ACTIVITYLOGINV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_main_v3, LAYOUT_ACTIVITYMAINV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_phone_bind, LAYOUT_ACTIVITYPHONEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_sign_page, LAYOUT_ACTIVITYSIGNPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_smart_refresh_list, LAYOUT_ACTIVITYSMARTREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_template_page, LAYOUT_ACTIVITYTEMPLATEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_template_page_invite, LAYOUT_ACTIVITYTEMPLATEPAGEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_timeline, LAYOUT_ACTIVITYTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_transaction_record, LAYOUT_ACTIVITYTRANSACTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_use_coupon, LAYOUT_ACTIVITYUSECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.activity_welfare, LAYOUT_ACTIVITYWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.debug_activity, LAYOUT_DEBUGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.debug_item_button, LAYOUT_DEBUGITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.dialog_anniversary_type, LAYOUT_DIALOGANNIVERSARYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.dialog_bottom_choice_pic, LAYOUT_DIALOGBOTTOMCHOICEPIC);
    // If this entry named a different constant, a dialog_bottom_navigation view would be routed to
    // another layout's case. That case's tag comparison would then fail and throw
    // IllegalArgumentException, so a mismatch between this table and the cases surfaces as an
    // exception rather than as a wrong binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.dialog_bottom_navigation, LAYOUT_DIALOGBOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.dialog_comment_choice, LAYOUT_DIALOGCOMMENTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.dialog_dear_qrcode, LAYOUT_DIALOGDEARQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.dialog_editor_help, LAYOUT_DIALOGEDITORHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.dialog_first_agreement, LAYOUT_DIALOGFIRSTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.dialog_photo_view, LAYOUT_DIALOGPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.dialog_share_card, LAYOUT_DIALOGSHARECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.dialog_share_popular, LAYOUT_DIALOGSHAREPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_ad_history, LAYOUT_FRAGMENTADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_add_anniversary_list, LAYOUT_FRAGMENTADDANNIVERSARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_add_contacts, LAYOUT_FRAGMENTADDCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_add_friend_list, LAYOUT_FRAGMENTADDFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_add_friend_recommend, LAYOUT_FRAGMENTADDFRIENDRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_base_load, LAYOUT_FRAGMENTBASELOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_comment_list, LAYOUT_FRAGMENTCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_country_code, LAYOUT_FRAGMENTCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_editor_audio_panel, LAYOUT_FRAGMENTEDITORAUDIOPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_filter_panel, LAYOUT_FRAGMENTFILTERPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_home_attention, LAYOUT_FRAGMENTHOMEATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_home_find, LAYOUT_FRAGMENTHOMEFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_home_v3, LAYOUT_FRAGMENTHOMEV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_message_anniversary_remind, LAYOUT_FRAGMENTMESSAGEANNIVERSARYREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_message_center, LAYOUT_FRAGMENTMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_message_center_notice, LAYOUT_FRAGMENTMESSAGECENTERNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_normal_list_view, LAYOUT_FRAGMENTNORMALLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_personal_center, LAYOUT_FRAGMENTPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_search_friend, LAYOUT_FRAGMENTSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_timeline, LAYOUT_FRAGMENTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.fragment_userwork_list, LAYOUT_FRAGMENTUSERWORKLIST);
    // If a layout's entry were absent here, get would return 0 for it, and getDataBinder would
    // return null without ever reading the view's tag. The omission would show up only as a null
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.include_layout_download_status, LAYOUT_INCLUDELAYOUTDOWNLOADSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_ad_history, LAYOUT_ITEMADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_ad_profile, LAYOUT_ITEMADPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_add_friend_recommend, LAYOUT_ITEMADDFRIENDRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_add_friend_recommend_uwork, LAYOUT_ITEMADDFRIENDRECOMMENDUWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_already_buy_info, LAYOUT_ITEMALREADYBUYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_anniversary_list, LAYOUT_ITEMANNIVERSARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_anniversary_list_card, LAYOUT_ITEMANNIVERSARYLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_anniversary_list_date, LAYOUT_ITEMANNIVERSARYLISTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_anniversary_type, LAYOUT_ITEMANNIVERSARYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_attention_uwork, LAYOUT_ITEMATTENTIONUWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_bucket_list, LAYOUT_ITEMBUCKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_card_theme, LAYOUT_ITEMCARDTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_checkbox, LAYOUT_ITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_checked_media, LAYOUT_ITEMCHECKEDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_circle_image, LAYOUT_ITEMCIRCLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_comment_box, LAYOUT_ITEMCOMMENTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_country_code, LAYOUT_ITEMCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_coupon_list, LAYOUT_ITEMCOUPONLIST);
    // From item_draft_box (101) through layout_search (150), entries in this table route to
    // internalGetViewDataBinding2 because (id - 1) / 50 = 2 for every id in that range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_draft_box, LAYOUT_ITEMDRAFTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_editor_audio, LAYOUT_ITEMEDITORAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_friend_recommend, LAYOUT_ITEMFRIENDRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_home_recommend, LAYOUT_ITEMHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_home_topic_store, LAYOUT_ITEMHOMETOPICSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_media_list, LAYOUT_ITEMMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_message_list, LAYOUT_ITEMMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_mine_memory_viewholder, LAYOUT_ITEMMINEMEMORYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_museum_view, LAYOUT_ITEMMUSEUMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_music_category, LAYOUT_ITEMMUSICCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_notification_list, LAYOUT_ITEMNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_popular_social_data, LAYOUT_ITEMPOPULARSOCIALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_recharge_amount, LAYOUT_ITEMRECHARGEAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_simple_text, LAYOUT_ITEMSIMPLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_sticker_group, LAYOUT_ITEMSTICKERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_sticker_group_circle, LAYOUT_ITEMSTICKERGROUPCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_sticker_list, LAYOUT_ITEMSTICKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_third_v3, LAYOUT_ITEMTHIRDV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_timeline, LAYOUT_ITEMTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_timeline_advert, LAYOUT_ITEMTIMELINEADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_transaction_record, LAYOUT_ITEMTRANSACTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_transaction_record_header, LAYOUT_ITEMTRANSACTIONRECORDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_user_attention, LAYOUT_ITEMUSERATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_user_attention_adapter, LAYOUT_ITEMUSERATTENTIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_userwork_comment, LAYOUT_ITEMUSERWORKCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_userwork_comment2, LAYOUT_ITEMUSERWORKCOMMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_userwork_linear, LAYOUT_ITEMUSERWORKLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_userwork_vote, LAYOUT_ITEMUSERWORKVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_uwork_image, LAYOUT_ITEMUWORKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_welfare, LAYOUT_ITEMWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.item_welfare_activity, LAYOUT_ITEMWELFAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_anniversary, LAYOUT_LAYOUTANNIVERSARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_anniversary_notify_action, LAYOUT_LAYOUTANNIVERSARYNOTIFYACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_banner_v3, LAYOUT_LAYOUTBANNERV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_category, LAYOUT_LAYOUTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_comment_panel, LAYOUT_LAYOUTCOMMENTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_coupon_header, LAYOUT_LAYOUTCOUPONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_editor_audio_list, LAYOUT_LAYOUTEDITORAUDIOLIST);
    // Maps to 142. The single-view and View-array overloads of getDataBinder both start from this
    // same entry, so both agree on which internal id the layout has.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_editor_panel_tab, LAYOUT_LAYOUTEDITORPANELTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_home_attention_header, LAYOUT_LAYOUTHOMEATTENTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_home_banner, LAYOUT_LAYOUTHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_horizontal_list, LAYOUT_LAYOUTHORIZONTALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_music_child_editor_panel, LAYOUT_LAYOUTMUSICCHILDEDITORPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_normal_refresh_recyclrer_view, LAYOUT_LAYOUTNORMALREFRESHRECYCLRERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_person_action, LAYOUT_LAYOUTPERSONACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_redirect_image_page, LAYOUT_LAYOUTREDIRECTIMAGEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    // From layout_search_bar (151) to the end of the table, every entry routes to
    // internalGetViewDataBinding3 because (id - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_search_bar, LAYOUT_LAYOUTSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_smartrefresh_recycler, LAYOUT_LAYOUTSMARTREFRESHRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_sticker_list, LAYOUT_LAYOUTSTICKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_toolbar_draft_box, LAYOUT_LAYOUTTOOLBARDRAFTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_user_head, LAYOUT_LAYOUTUSERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_userwork_vote_number_linear, LAYOUT_LAYOUTUSERWORKVOTENUMBERLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.layout_vote_button_style, LAYOUT_LAYOUTVOTEBUTTONSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.popup_bucket_list, LAYOUT_POPUPBUCKETLIST);
    // Last of 159 put calls, one per constant from 1 to 159. Each internal id appears exactly once
    // as a value, which the routing relies on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welraria.g2u.R.layout.popup_sticker_preview, LAYOUT_POPUPSTICKERPREVIEW);
  }

  /**
   * Builds the binding for internal ids 1 to 50, the range getDataBinder sends here when
   * (internalId - 1) / 50 is 0. Each case compares the view's tag with the one tag string its
   * layout carries. On a match it constructs that layout's binding from the component and the
   * single root view; otherwise it throws. An id outside 1 to 50 matches no case, and the method
   * returns null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Java does not allow two case labels with the same value in one switch, so duplicate
    // constants within a method are rejected. Nothing, however, stops a case from sitting in the
    // wrong method for its id, so the bucket arithmetic must be rechecked by hand whenever ids
    // change.
    switch(internalId) {
      // Each case is its own block ending in either a return or a throw, so control never falls
      // through into the next layout's case.
      case  LAYOUT_ACTIVITYACCOUNTBIND: {
        // The string literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer stored with setTag, simply compares unequal and leads to the exception below. A
        // null tag never arrives here because getDataBinder throws for it first.
        if ("layout/activity_account_bind_0".equals(tag)) {
          return new ActivityAccountBindBindingImpl(component, view);
        }
        // Reaching this throw means the resource id passed to getDataBinder and the tag on the
        // view name different layouts, or the tag was replaced after inflation. The message is
        // built by string concatenation, which turns the tag into text through String.valueOf, so
        // a non-String tag shows its toString result.
        throw new IllegalArgumentException("The tag for activity_account_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAD: {
        // Matching is exact equality, not a prefix test. A view tagged
        // layout/activity_ad_history_0 shares the start of this string but fails here, so asking
        // for activity_ad with a view inflated from activity_ad_history throws rather than
        // building the shorter layout's binding over the wrong views.
        if ("layout/activity_ad_0".equals(tag)) {
          return new ActivityAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADHISTORY: {
        if ("layout/activity_ad_history_0".equals(tag)) {
          return new ActivityAdHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ad_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDANNIVERSARYLIST: {
        if ("layout/activity_add_anniversary_list_0".equals(tag)) {
          return new ActivityAddAnniversaryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_anniversary_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCONTACTS: {
        if ("layout/activity_add_contacts_0".equals(tag)) {
          return new ActivityAddContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFRIEND: {
        if ("layout/activity_add_friend_0".equals(tag)) {
          // The tag compared is the one on the view passed in, and that same view is handed to the
          // constructor, so the check and the binding always refer to one root. Passing a
          // different view whose tag is missing or different fails before any binding is created.
          return new ActivityAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALREADYBUY: {
        if ("layout/activity_already_buy_0".equals(tag)) {
          return new ActivityAlreadyBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_already_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANNIVERSARYLIST: {
        if ("layout/activity_anniversary_list_0".equals(tag)) {
          return new ActivityAnniversaryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anniversary_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANNIVERSARYMANAGEMENT: {
        if ("layout/activity_anniversary_management_0".equals(tag)) {
          return new ActivityAnniversaryManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anniversary_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASECONTAINER: {
        if ("layout/activity_base_container_0".equals(tag)) {
          return new ActivityBaseContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROWSERVIEW: {
        if ("layout/activity_browser_view_0".equals(tag)) {
          return new ActivityBrowserViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browser_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDCATEGORY: {
        if ("layout/activity_card_category_0".equals(tag)) {
          return new ActivityCardCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDCHOICECOLOR: {
        if ("layout/activity_card_choice_color_0".equals(tag)) {
          return new ActivityCardChoiceColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_choice_color is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDVIDEO: {
        if ("layout/activity_card_video_0".equals(tag)) {
          return new ActivityCardVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTED: {
        if ("layout/activity_collected_0".equals(tag)) {
          return new ActivityCollectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collected is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTSSELECTOR: {
        if ("layout/activity_contacts_selector_0".equals(tag)) {
          return new ActivityContactsSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUNTRYCODE: {
        if ("layout/activity_country_code_0".equals(tag)) {
          return new ActivityCountryCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_country_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEORDER: {
        if ("layout/activity_create_order_0".equals(tag)) {
          return new ActivityCreateOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAFTBOX: {
        if ("layout/activity_draft_box_0".equals(tag)) {
          return new ActivityDraftBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_draft_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKV3: {
        if ("layout/activity_feedback_v3_0".equals(tag)) {
          // Suffixes such as v3 are part of the layout name and appear unchanged in the tag, the
          // constant name and the binding class name. Only the tag string takes part in the
          // runtime check.
          return new ActivityFeedbackV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
        if ("layout/activity_fragment_container_0".equals(tag)) {
          return new ActivityFragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLSCREENPLAYER: {
        if ("layout/activity_fullscreen_player_0".equals(tag)) {
          return new ActivityFullscreenPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fullscreen_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYG2UMEDIASELECTOR: {
        if ("layout/activity_g2u_media_selector_0".equals(tag)) {
          return new ActivityG2uMediaSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_g2u_media_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        // Final step of the activity_home trace: with the tag layout/activity_home_0 a new
        // ActivityHomeBindingImpl is returned. Nothing in this class caches bindings, so two calls
        // for the same view construct two separate instances.
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEPAGE: {
        if ("layout/activity_home_page_0".equals(tag)) {
          return new ActivityHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTMESSAGE: {
        if ("layout/activity_input_message_0".equals(tag)) {
          return new ActivityInputMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINV3: {
        if ("layout/activity_login_v3_0".equals(tag)) {
          return new ActivityLoginV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINV3: {
        if ("layout/activity_main_v3_0".equals(tag)) {
          return new ActivityMainV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new ActivityMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOUPON: {
        if ("layout/activity_my_coupon_0".equals(tag)) {
          return new ActivityMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEBIND: {
        if ("layout/activity_phone_bind_0".equals(tag)) {
          return new ActivityPhoneBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGE: {
        if ("layout/activity_recharge_0".equals(tag)) {
          return new ActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNPAGE: {
        if ("layout/activity_sign_page_0".equals(tag)) {
          return new ActivitySignPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTREFRESHLIST: {
        if ("layout/activity_smart_refresh_list_0".equals(tag)) {
          return new ActivitySmartRefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_refresh_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEMPLATEPAGE: {
        if ("layout/activity_template_page_0".equals(tag)) {
          return new ActivityTemplatePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_template_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEMPLATEPAGEINVITE: {
        if ("layout/activity_template_page_invite_0".equals(tag)) {
          return new ActivityTemplatePageInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_template_page_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMELINE: {
        if ("layout/activity_timeline_0".equals(tag)) {
          return new ActivityTimelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTIONRECORD: {
        if ("layout/activity_transaction_record_0".equals(tag)) {
          return new ActivityTransactionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSECOUPON: {
        if ("layout/activity_use_coupon_0".equals(tag)) {
          return new ActivityUseCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_use_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAY: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new ActivityVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLET: {
        if ("layout/activity_wallet_0".equals(tag)) {
          return new ActivityWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELFARE: {
        if ("layout/activity_welfare_0".equals(tag)) {
          return new ActivityWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welfare is invalid. Received: " + tag);
      }
      case  LAYOUT_DEBUGACTIVITY: {
        if ("layout/debug_activity_0".equals(tag)) {
          return new DebugActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for debug_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DEBUGITEMBUTTON: {
        if ("layout/debug_item_button_0".equals(tag)) {
          return new DebugItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for debug_item_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGANNIVERSARYTYPE: {
        if ("layout/dialog_anniversary_type_0".equals(tag)) {
          return new DialogAnniversaryTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_anniversary_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOM: {
        if ("layout/dialog_bottom_0".equals(tag)) {
          return new DialogBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMCHOICEPIC: {
        if ("layout/dialog_bottom_choice_pic_0".equals(tag)) {
          return new DialogBottomChoicePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_choice_pic is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. Through getDataBinder that cannot
    // happen for ids 1 to 50 while every constant in that range has a case; a missing case would
    // reach callers as a null binding, not as an exception.
    return null;
  }

  /**
   * Second bucket: internal ids 51 to 100, chosen when (internalId - 1) / 50 equals 1. For
   * example, item_coupon_list is 100, and 99 / 50 = 1 lands here, while item_draft_box at 101
   * gives 100 / 50 = 2 and goes to internalGetViewDataBinding2. The tag check, constructor call
   * and null fallthrough behave as in internalGetViewDataBinding0.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // dialog_bottom_navigation, id 51, is the first id of this bucket. Its tag string must equal
      // the key that InnerLayoutIdLookup stores for the same layout, so that getLayoutId and this
      // check agree on one spelling.
      case  LAYOUT_DIALOGBOTTOMNAVIGATION: {
        if ("layout/dialog_bottom_navigation_0".equals(tag)) {
          return new DialogBottomNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTCHOICE: {
        if ("layout/dialog_comment_choice_0".equals(tag)) {
          return new DialogCommentChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEARQRCODE: {
        if ("layout/dialog_dear_qrcode_0".equals(tag)) {
          return new DialogDearQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dear_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITORHELP: {
        if ("layout/dialog_editor_help_0".equals(tag)) {
          return new DialogEditorHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_editor_help is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFIRSTAGREEMENT: {
        if ("layout/dialog_first_agreement_0".equals(tag)) {
          return new DialogFirstAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_first_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHOTOVIEW: {
        if ("layout/dialog_photo_view_0".equals(tag)) {
          return new DialogPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photo_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARECARD: {
        if ("layout/dialog_share_card_0".equals(tag)) {
          return new DialogShareCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREPOPULAR: {
        if ("layout/dialog_share_popular_0".equals(tag)) {
          return new DialogSharePopularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_popular is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADHISTORY: {
        if ("layout/fragment_ad_history_0".equals(tag)) {
          return new FragmentAdHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ad_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDANNIVERSARYLIST: {
        if ("layout/fragment_add_anniversary_list_0".equals(tag)) {
          return new FragmentAddAnniversaryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_anniversary_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDCONTACTS: {
        if ("layout/fragment_add_contacts_0".equals(tag)) {
          return new FragmentAddContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDFRIENDLIST: {
        if ("layout/fragment_add_friend_list_0".equals(tag)) {
          return new FragmentAddFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDFRIENDRECOMMEND: {
        if ("layout/fragment_add_friend_recommend_0".equals(tag)) {
          return new FragmentAddFriendRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_friend_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASELOAD: {
        if ("layout/fragment_base_load_0".equals(tag)) {
          // Fragment layouts take the same single-root path as activity and item layouts. Nothing
          // in this method depends on what kind of screen or list inflated the view.
          return new FragmentBaseLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_load is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTLIST: {
        if ("layout/fragment_comment_list_0".equals(tag)) {
          return new FragmentCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUNTRYCODE: {
        if ("layout/fragment_country_code_0".equals(tag)) {
          return new FragmentCountryCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONLIST: {
        if ("layout/fragment_coupon_list_0".equals(tag)) {
          return new FragmentCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITORAUDIOPANEL: {
        if ("layout/fragment_editor_audio_panel_0".equals(tag)) {
          return new FragmentEditorAudioPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_editor_audio_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERPANEL: {
        if ("layout/fragment_filter_panel_0".equals(tag)) {
          return new FragmentFilterPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEATTENTION: {
        if ("layout/fragment_home_attention_0".equals(tag)) {
          return new FragmentHomeAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEFIND: {
        if ("layout/fragment_home_find_0".equals(tag)) {
          return new FragmentHomeFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_find is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEV3: {
        if ("layout/fragment_home_v3_0".equals(tag)) {
          return new FragmentHomeV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEANNIVERSARYREMIND: {
        if ("layout/fragment_message_anniversary_remind_0".equals(tag)) {
          return new FragmentMessageAnniversaryRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_anniversary_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGECENTER: {
        if ("layout/fragment_message_center_0".equals(tag)) {
          return new FragmentMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGECENTERNOTICE: {
        if ("layout/fragment_message_center_notice_0".equals(tag)) {
          return new FragmentMessageCenterNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_center_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNORMALLISTVIEW: {
        if ("layout/fragment_normal_list_view_0".equals(tag)) {
          return new FragmentNormalListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_normal_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALCENTER: {
        if ("layout/fragment_personal_center_0".equals(tag)) {
          return new FragmentPersonalCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHFRIEND: {
        if ("layout/fragment_search_friend_0".equals(tag)) {
          return new FragmentSearchFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORE: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new FragmentStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMELINE: {
        if ("layout/fragment_timeline_0".equals(tag)) {
          return new FragmentTimelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERWORKLIST: {
        if ("layout/fragment_userwork_list_0".equals(tag)) {
          return new FragmentUserworkListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_userwork_list is invalid. Received: " + tag);
      }
      // Included layouts such as this one are bound exactly like layouts inflated on their own.
      // The only requirements are the mapped resource id and a root whose tag is
      // layout/include_layout_download_status_0.
      case  LAYOUT_INCLUDELAYOUTDOWNLOADSTATUS: {
        if ("layout/include_layout_download_status_0".equals(tag)) {
          return new IncludeLayoutDownloadStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_layout_download_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADHISTORY: {
        if ("layout/item_ad_history_0".equals(tag)) {
          return new ItemAdHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADPROFILE: {
        if ("layout/item_ad_profile_0".equals(tag)) {
          return new ItemAdProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDFRIENDRECOMMEND: {
        if ("layout/item_add_friend_recommend_0".equals(tag)) {
          return new ItemAddFriendRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_friend_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDFRIENDRECOMMENDUWORK: {
        if ("layout/item_add_friend_recommend_uwork_0".equals(tag)) {
          return new ItemAddFriendRecommendUworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_friend_recommend_uwork is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALREADYBUYINFO: {
        if ("layout/item_already_buy_info_0".equals(tag)) {
          return new ItemAlreadyBuyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_already_buy_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANNIVERSARYLIST: {
        if ("layout/item_anniversary_list_0".equals(tag)) {
          return new ItemAnniversaryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anniversary_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANNIVERSARYLISTCARD: {
        if ("layout/item_anniversary_list_card_0".equals(tag)) {
          return new ItemAnniversaryListCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anniversary_list_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANNIVERSARYLISTDATE: {
        if ("layout/item_anniversary_list_date_0".equals(tag)) {
          return new ItemAnniversaryListDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anniversary_list_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANNIVERSARYTYPE: {
        if ("layout/item_anniversary_type_0".equals(tag)) {
          return new ItemAnniversaryTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anniversary_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTENTIONUWORK: {
        if ("layout/item_attention_uwork_0".equals(tag)) {
          return new ItemAttentionUworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attention_uwork is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUCKETLIST: {
        if ("layout/item_bucket_list_0".equals(tag)) {
          return new ItemBucketListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bucket_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDTHEME: {
        if ("layout/item_card_theme_0".equals(tag)) {
          return new ItemCardThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKBOX: {
        if ("layout/item_checkbox_0".equals(tag)) {
          return new ItemCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKEDMEDIA: {
        if ("layout/item_checked_media_0".equals(tag)) {
          return new ItemCheckedMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checked_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCIRCLEIMAGE: {
        if ("layout/item_circle_image_0".equals(tag)) {
          return new ItemCircleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_circle_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTBOX: {
        if ("layout/item_comment_box_0".equals(tag)) {
          return new ItemCommentBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTRYCODE: {
        if ("layout/item_country_code_0".equals(tag)) {
          return new ItemCountryCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONLIST: {
        if ("layout/item_coupon_list_0".equals(tag)) {
          return new ItemCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_list is invalid. Received: " + tag);
      }
    }
    // As in the first bucket, null here means an id in 51 to 100 lacks a case. Callers receive
    // null with no message pointing at the cause.
    return null;
  }

  /**
   * Third bucket: internal ids 101 to 150, reached when (internalId - 1) / 50 is 2. It differs
   * from the other switch methods in one case, layout_editor_panel_tab, whose binding class is
   * constructed from a View array rather than a single View.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // item_draft_box, id 101, opens this bucket because (101 - 1) / 50 = 2; the id before it,
      // 100, still gives 99 / 50 = 1 and is handled one method earlier.
      case  LAYOUT_ITEMDRAFTBOX: {
        if ("layout/item_draft_box_0".equals(tag)) {
          return new ItemDraftBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draft_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITORAUDIO: {
        if ("layout/item_editor_audio_0".equals(tag)) {
          return new ItemEditorAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_editor_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDRECOMMEND: {
        if ("layout/item_friend_recommend_0".equals(tag)) {
          return new ItemFriendRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMEND: {
        if ("layout/item_home_recommend_0".equals(tag)) {
          return new ItemHomeRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETOPICSTORE: {
        if ("layout/item_home_topic_store_0".equals(tag)) {
          return new ItemHomeTopicStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_topic_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIALIST: {
        if ("layout/item_media_list_0".equals(tag)) {
          return new ItemMediaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGELIST: {
        if ("layout/item_message_list_0".equals(tag)) {
          return new ItemMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEMEMORYVIEWHOLDER: {
        if ("layout/item_mine_memory_viewholder_0".equals(tag)) {
          return new ItemMineMemoryViewholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_memory_viewholder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMUSEUMVIEW: {
        if ("layout/item_museum_view_0".equals(tag)) {
          return new ItemMuseumViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_museum_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMUSICCATEGORY: {
        if ("layout/item_music_category_0".equals(tag)) {
          return new ItemMusicCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONLIST: {
        if ("layout/item_notification_list_0".equals(tag)) {
          return new ItemNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPULARSOCIALDATA: {
        if ("layout/item_popular_social_data_0".equals(tag)) {
          return new ItemPopularSocialDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_social_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGEAMOUNT: {
        if ("layout/item_recharge_amount_0".equals(tag)) {
          return new ItemRechargeAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMEND: {
        if ("layout/item_recommend_0".equals(tag)) {
          return new ItemRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLETEXT: {
        if ("layout/item_simple_text_0".equals(tag)) {
          return new ItemSimpleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKERGROUP: {
        if ("layout/item_sticker_group_0".equals(tag)) {
          return new ItemStickerGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKERGROUPCIRCLE: {
        if ("layout/item_sticker_group_circle_0".equals(tag)) {
          return new ItemStickerGroupCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_group_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKERLIST: {
        if ("layout/item_sticker_list_0".equals(tag)) {
          return new ItemStickerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXT: {
        if ("layout/item_text_0".equals(tag)) {
          return new ItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHIRDV3: {
        if ("layout/item_third_v3_0".equals(tag)) {
          return new ItemThirdV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_third_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMELINE: {
        if ("layout/item_timeline_0".equals(tag)) {
          return new ItemTimelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMELINEADVERT: {
        if ("layout/item_timeline_advert_0".equals(tag)) {
          return new ItemTimelineAdvertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timeline_advert is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTIONRECORD: {
        if ("layout/item_transaction_record_0".equals(tag)) {
          return new ItemTransactionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTIONRECORDHEADER: {
        if ("layout/item_transaction_record_header_0".equals(tag)) {
          return new ItemTransactionRecordHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_record_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERATTENTION: {
        if ("layout/item_user_attention_0".equals(tag)) {
          return new ItemUserAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERATTENTIONADAPTER: {
        if ("layout/item_user_attention_adapter_0".equals(tag)) {
          return new ItemUserAttentionAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_attention_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERWORKCOMMENT: {
        if ("layout/item_userwork_comment_0".equals(tag)) {
          return new ItemUserworkCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_userwork_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERWORKCOMMENT2: {
        if ("layout/item_userwork_comment2_0".equals(tag)) {
          // The class name carries the 2 from the layout name, ItemUserworkComment2BindingImpl,
          // distinct from ItemUserworkCommentBindingImpl built for id 128. A view from either
          // layout passed with the other's resource id fails the tag comparison.
          return new ItemUserworkComment2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_userwork_comment2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERWORKLINEAR: {
        if ("layout/item_userwork_linear_0".equals(tag)) {
          return new ItemUserworkLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_userwork_linear is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERWORKVOTE: {
        if ("layout/item_userwork_vote_0".equals(tag)) {
          return new ItemUserworkVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_userwork_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUWORKIMAGE: {
        if ("layout/item_uwork_image_0".equals(tag)) {
          return new ItemUworkImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_uwork_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWELFARE: {
        if ("layout/item_welfare_0".equals(tag)) {
          return new ItemWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWELFAREACTIVITY: {
        if ("layout/item_welfare_activity_0".equals(tag)) {
          return new ItemWelfareActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTANNIVERSARY: {
        if ("layout/layout_anniversary_0".equals(tag)) {
          return new LayoutAnniversaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_anniversary is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTANNIVERSARYNOTIFYACTION: {
        if ("layout/layout_anniversary_notify_action_0".equals(tag)) {
          return new LayoutAnniversaryNotifyActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_anniversary_notify_action is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANNERV3: {
        if ("layout/layout_banner_v3_0".equals(tag)) {
          return new LayoutBannerV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCATEGORY: {
        if ("layout/layout_category_0".equals(tag)) {
          return new LayoutCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMENTPANEL: {
        if ("layout/layout_comment_panel_0".equals(tag)) {
          return new LayoutCommentPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOUPONHEADER: {
        if ("layout/layout_coupon_header_0".equals(tag)) {
          return new LayoutCouponHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORAUDIOLIST: {
        if ("layout/layout_editor_audio_list_0".equals(tag)) {
          return new LayoutEditorAudioListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_editor_audio_list is invalid. Received: " + tag);
      }
      // Id 142 routes here because (142 - 1) / 50 = 141 / 50 = 2. This entry and the View-array
      // overload of getDataBinder test the same tag string, so a root tagged for
      // layout_editor_panel_tab passes either path.
      case  LAYOUT_LAYOUTEDITORPANELTAB: {
        if ("layout/layout_editor_panel_tab_0".equals(tag)) {
          // The constructor for this layout takes View[], so the one root view is wrapped in a
          // one-element array. The same constructor receives the caller's whole array when the
          // View-array overload is used instead.
          return new LayoutEditorPanelTabBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_editor_panel_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEATTENTIONHEADER: {
        if ("layout/layout_home_attention_header_0".equals(tag)) {
          return new LayoutHomeAttentionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_attention_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEBANNER: {
        if ("layout/layout_home_banner_0".equals(tag)) {
          return new LayoutHomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALLIST: {
        if ("layout/layout_horizontal_list_0".equals(tag)) {
          return new LayoutHorizontalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMUSICCHILDEDITORPANEL: {
        if ("layout/layout_music_child_editor_panel_0".equals(tag)) {
          return new LayoutMusicChildEditorPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_music_child_editor_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNORMALREFRESHRECYCLRERVIEW: {
        if ("layout/layout_normal_refresh_recyclrer_view_0".equals(tag)) {
          return new LayoutNormalRefreshRecyclrerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_normal_refresh_recyclrer_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPERSONACTION: {
        if ("layout/layout_person_action_0".equals(tag)) {
          return new LayoutPersonActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_person_action is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREDIRECTIMAGEPAGE: {
        if ("layout/layout_redirect_image_page_0".equals(tag)) {
          return new LayoutRedirectImagePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_redirect_image_page is invalid. Received: " + tag);
      }
      // layout_search, id 150, is the last case of this bucket since 149 / 50 = 2. Its tag differs
      // from layout_search_bar's only before the _0 suffix, and exact equality keeps the two
      // apart.
      case  LAYOUT_LAYOUTSEARCH: {
        if ("layout/layout_search_0".equals(tag)) {
          return new LayoutSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
      }
    }
    // Null for any id in 101 to 150 without a case, matching the other switch methods.
    return null;
  }

  /**
   * Fourth bucket: (151 - 1) / 50 = 3 and (200 - 1) / 50 = 3, so ids 151 to 200 all route here,
   * but only 151 to 159 have cases. Any id from 160 to 200 without a case added here returns null.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // layout_search_bar, id 151, is the smallest id for which (id - 1) / 50 gives 3.
      case  LAYOUT_LAYOUTSEARCHBAR: {
        if ("layout/layout_search_bar_0".equals(tag)) {
          return new LayoutSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTREFRESHRECYCLER: {
        if ("layout/layout_smartrefresh_recycler_0".equals(tag)) {
          return new LayoutSmartrefreshRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smartrefresh_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTICKERLIST: {
        if ("layout/layout_sticker_list_0".equals(tag)) {
          return new LayoutStickerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sticker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARDRAFTBOX: {
        if ("layout/layout_toolbar_draft_box_0".equals(tag)) {
          return new LayoutToolbarDraftBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_draft_box is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERHEAD: {
        if ("layout/layout_user_head_0".equals(tag)) {
          // The component argument is forwarded unchanged from getDataBinder to every constructor;
          // this class never reads or checks it itself.
          return new LayoutUserHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_head is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERWORKVOTENUMBERLINEAR: {
        if ("layout/layout_userwork_vote_number_linear_0".equals(tag)) {
          return new LayoutUserworkVoteNumberLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_userwork_vote_number_linear is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVOTEBUTTONSTYLE: {
        if ("layout/layout_vote_button_style_0".equals(tag)) {
          return new LayoutVoteButtonStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vote_button_style is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPBUCKETLIST: {
        if ("layout/popup_bucket_list_0".equals(tag)) {
          return new PopupBucketListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_bucket_list is invalid. Received: " + tag);
      }
      // popup_sticker_preview holds the highest id, 159, and is also the last put call in both
      // lookup tables. The capacities of 159 given to INTERNAL_LAYOUT_ID_LOOKUP and
      // InnerLayoutIdLookup match this count.
      case  LAYOUT_POPUPSTICKERPREVIEW: {
        if ("layout/popup_sticker_preview_0".equals(tag)) {
          return new PopupStickerPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sticker_preview is invalid. Received: " + tag);
      }
    }
    // Null for ids 151 to 200 that have no case, the end of the routing chain started in
    // getDataBinder.
    return null;
  }

  /**
   * Single-root entry point. It maps layoutId to an internal id, returns null when the layout has
   * no binding, requires the root view to carry a tag, and delegates to the switch method for the
   * id's block of 50. It returns a new binding object or null, throws IllegalArgumentException
   * when the tag names a different layout, and throws RuntimeException when the view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids, including ids of layouts that exist but have no entry in the table,
    // read back as 0, the SparseIntArray default for missing keys.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No constant is 0 or negative, so this test admits exactly the 159 mapped layouts. Without
    // it, an unknown id would compute (0 - 1) / 50 = 0 in Java, since integer division truncates
    // toward zero, and would reach internalGetViewDataBinding0, which would return null through
    // its fallthrough path.
    if(internalId > 0) {
      // The tag is read before a bucket is chosen. view must not be null: calling getTag on a null
      // reference throws NullPointerException before the missing-tag check can run.
      Object tag = view.getTag();
      // A missing tag is reported with RuntimeException, while a tag naming the wrong layout is
      // reported with IllegalArgumentException inside the switch methods. A caller catching only
      // IllegalArgumentException will not catch this one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the dense ids into blocks of 50: 1 and 50 give 0, 51 gives 1, 101
      // gives 2, and 159 gives 158 / 50 = 3. A result of 4 or more, which needs an id of 201 or
      // higher, matches no case, and control falls to the final return null.
      switch((internalId - 1) / 50) {
        // Each case returns directly, so exactly one switch method runs per call, and whatever it
        // produces, binding or null, becomes the result.
        case  0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case  2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case  3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached for layout ids with no entry in INTERNAL_LAYOUT_ID_LOOKUP and for bucket numbers
    // with no case. On the unmapped path the tag is never inspected, so an untagged view with an
    // unknown layout id yields null, not an exception.
    return null;
  }

  /**
   * Multi-root variant. Only layout_editor_panel_tab (142) is built here. For every other mapped
   * layout it returns null even when the tag is valid, but only after confirming that views[0] has
   * a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout lookup, so views[0] below is always
    // within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the 142 this method switches on is the
    // same number internalGetViewDataBinding2 switches on.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first root's tag is read; the tags of views[1] onward are not examined here. A
      // null views[0] would throw NullPointerException at getTag.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch uses the internal id directly instead of the (internalId - 1) / 50 bucketing,
      // because a single case needs no split. A second multi-root layout would need its own case
      // here as well as its own constant.
      switch(internalId) {
        case  LAYOUT_LAYOUTEDITORPANELTAB: {
          if ("layout/layout_editor_panel_tab_0".equals(tag)) {
            return new LayoutEditorPanelTabBindingImpl(component, views);
          }
          // Same exception type and message as the single-view path, so both entry points report a
          // tag mismatch for this layout identically.
          throw new IllegalArgumentException("The tag for layout_editor_panel_tab is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unmapped layout ids and for every mapped id other than 142. For a mapped id, an
    // untagged first root has already thrown above instead of reaching this line.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id through InnerLayoutIdLookup. For
   * example, layout/activity_home_0 returns R.layout.activity_home, which getDataBinder would then
   * map to internal id 24. A string not among the 159 keys, or null, returns 0, the same "no
   * layout" value INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also accept null and return null. Returning here additionally means a null
    // tag never touches InnerLayoutIdLookup and so never triggers its class initialization.
    if (tag == null) {
      return 0;
    }
    // Keys include the layout/ prefix and the _0 suffix, so a bare name such as activity_home is
    // not found and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test comes before the
    // conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered under a numeric id in InnerBrLookup, for ids 0 to 23.
   * SparseArray.get returns null for any other id, and that null is passed straight to the caller
   * rather than replaced by a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult besides this one: exactly one, from the library's
   * baseAdapters package. Both the mapper and the ArrayList are new on every call, so a caller
   * changing the list cannot affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a static nested class, it is initialized
   * on the first read of sKeys, which in this class happens only in convertBrIdToString, so the
   * table is not built until that method is first called.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the numeric variable ids and values their names. SparseArray stores the keys sorted
     * and looks them up by binary search, so reads stay cheap without boxing the int keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Id 0 maps to _all, and ids 1 to 23 each name one binding variable. The numbering is not
      // alphabetical, so these numbers must be read from this table and cannot be inferred from
      // the names.
      sKeys.put(0, "_all");
      sKeys.put(1, "cardData");
      sKeys.put(2, "dataBean");
      sKeys.put(3, "dateText");
      sKeys.put(4, "item");
      sKeys.put(5, "presenter");
      sKeys.put(6, "data");
      sKeys.put(7, "isAnniversary");
      // Names are stored with their exact spelling, underscores included, and convertBrIdToString
      // returns them unchanged. is_new sits next to camel-case names such as isAnniversary, and
      // neither form is converted to the other.
      sKeys.put(8, "is_new");
      sKeys.put(9, "typeName");
      sKeys.put(10, "anniversaryName");
      sKeys.put(11, "title");
      sKeys.put(12, "tagName");
      sKeys.put(13, "priority");
      sKeys.put(14, "dateAfterText");
      sKeys.put(15, "fragment");
      sKeys.put(16, "is_hot");
      sKeys.put(17, "checked");
      sKeys.put(18, "model");
      sKeys.put(19, "comment");
      sKeys.put(20, "favorite_num");
      sKeys.put(21, "user");
      sKeys.put(22, "isCollected");
      // actionName at 23 is the highest id; convertBrIdToString(24) finds no entry and returns
      // null.
      sKeys.put(23, "actionName");
    }
  }

  /**
   * Holds the tag-to-resource-id table read by getLayoutId. Its keys are the same strings the
   * switch cases compare tags against, and its values are R.layout ids, not the internal ids 1 to
   * 159, so its output feeds INTERNAL_LAYOUT_ID_LOOKUP rather than the switch methods. It is
   * initialized on first use, here the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per layout, 159 in all. HashMap matches String keys with equals, so a tag must
     * agree character for character, including case, to be found.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(159);

    static {
      // Round trip for the first layout: getLayoutId(layout/activity_account_bind_0) returns
      // R.layout.activity_account_bind, INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and
      // internalGetViewDataBinding0 checks the same tag again before constructing the binding.
      sKeys.put("layout/activity_account_bind_0", com.welraria.g2u.R.layout.activity_account_bind);
      sKeys.put("layout/activity_ad_0", com.welraria.g2u.R.layout.activity_ad);
      sKeys.put("layout/activity_ad_history_0", com.welraria.g2u.R.layout.activity_ad_history);
      sKeys.put("layout/activity_add_anniversary_list_0", com.welraria.g2u.R.layout.activity_add_anniversary_list);
      sKeys.put("layout/activity_add_contacts_0", com.welraria.g2u.R.layout.activity_add_contacts);
      sKeys.put("layout/activity_add_friend_0", com.welraria.g2u.R.layout.activity_add_friend);
      sKeys.put("layout/activity_already_buy_0", com.welraria.g2u.R.layout.activity_already_buy);
      sKeys.put("layout/activity_anniversary_list_0", com.welraria.g2u.R.layout.activity_anniversary_list);
      sKeys.put("layout/activity_anniversary_management_0", com.welraria.g2u.R.layout.activity_anniversary_management);
      sKeys.put("layout/activity_base_container_0", com.welraria.g2u.R.layout.activity_base_container);
      sKeys.put("layout/activity_browser_view_0", com.welraria.g2u.R.layout.activity_browser_view);
      sKeys.put("layout/activity_card_category_0", com.welraria.g2u.R.layout.activity_card_category);
      sKeys.put("layout/activity_card_choice_color_0", com.welraria.g2u.R.layout.activity_card_choice_color);
      sKeys.put("layout/activity_card_video_0", com.welraria.g2u.R.layout.activity_card_video);
      sKeys.put("layout/activity_collected_0", com.welraria.g2u.R.layout.activity_collected);
      sKeys.put("layout/activity_contacts_selector_0", com.welraria.g2u.R.layout.activity_contacts_selector);
      sKeys.put("layout/activity_country_code_0", com.welraria.g2u.R.layout.activity_country_code);
      sKeys.put("layout/activity_create_order_0", com.welraria.g2u.R.layout.activity_create_order);
      sKeys.put("layout/activity_draft_box_0", com.welraria.g2u.R.layout.activity_draft_box);
      sKeys.put("layout/activity_feedback_v3_0", com.welraria.g2u.R.layout.activity_feedback_v3);
      sKeys.put("layout/activity_fragment_container_0", com.welraria.g2u.R.layout.activity_fragment_container);
      sKeys.put("layout/activity_fullscreen_player_0", com.welraria.g2u.R.layout.activity_fullscreen_player);
      sKeys.put("layout/activity_g2u_media_selector_0", com.welraria.g2u.R.layout.activity_g2u_media_selector);
      sKeys.put("layout/activity_home_0", com.welraria.g2u.R.layout.activity_home);
      sKeys.put("layout/activity_home_page_0", com.welraria.g2u.R.layout.activity_home_page);
      sKeys.put("layout/activity_input_message_0", com.welraria.g2u.R.layout.activity_input_message);
      sKeys.put("layout/activity_login_v3_0", com.welraria.g2u.R.layout.activity_login_v3);
      sKeys.put("layout/activity_main_v3_0", com.welraria.g2u.R.layout.activity_main_v3);
      sKeys.put("layout/activity_message_center_0", com.welraria.g2u.R.layout.activity_message_center);
      sKeys.put("layout/activity_my_coupon_0", com.welraria.g2u.R.layout.activity_my_coupon);
      sKeys.put("layout/activity_phone_bind_0", com.welraria.g2u.R.layout.activity_phone_bind);
      sKeys.put("layout/activity_profile_0", com.welraria.g2u.R.layout.activity_profile);
      sKeys.put("layout/activity_recharge_0", com.welraria.g2u.R.layout.activity_recharge);
      sKeys.put("layout/activity_search_0", com.welraria.g2u.R.layout.activity_search);
      sKeys.put("layout/activity_sign_page_0", com.welraria.g2u.R.layout.activity_sign_page);
      sKeys.put("layout/activity_smart_refresh_list_0", com.welraria.g2u.R.layout.activity_smart_refresh_list);
      sKeys.put("layout/activity_splash_0", com.welraria.g2u.R.layout.activity_splash);
      sKeys.put("layout/activity_template_page_0", com.welraria.g2u.R.layout.activity_template_page);
      sKeys.put("layout/activity_template_page_invite_0", com.welraria.g2u.R.layout.activity_template_page_invite);
      sKeys.put("layout/activity_timeline_0", com.welraria.g2u.R.layout.activity_timeline);
      sKeys.put("layout/activity_transaction_record_0", com.welraria.g2u.R.layout.activity_transaction_record);
      sKeys.put("layout/activity_use_coupon_0", com.welraria.g2u.R.layout.activity_use_coupon);
      sKeys.put("layout/activity_video_play_0", com.welraria.g2u.R.layout.activity_video_play);
      sKeys.put("layout/activity_wallet_0", com.welraria.g2u.R.layout.activity_wallet);
      sKeys.put("layout/activity_welfare_0", com.welraria.g2u.R.layout.activity_welfare);
      sKeys.put("layout/debug_activity_0", com.welraria.g2u.R.layout.debug_activity);
      sKeys.put("layout/debug_item_button_0", com.welraria.g2u.R.layout.debug_item_button);
      sKeys.put("layout/dialog_anniversary_type_0", com.welraria.g2u.R.layout.dialog_anniversary_type);
      sKeys.put("layout/dialog_bottom_0", com.welraria.g2u.R.layout.dialog_bottom);
      sKeys.put("layout/dialog_bottom_choice_pic_0", com.welraria.g2u.R.layout.dialog_bottom_choice_pic);
      sKeys.put("layout/dialog_bottom_navigation_0", com.welraria.g2u.R.layout.dialog_bottom_navigation);
      sKeys.put("layout/dialog_comment_choice_0", com.welraria.g2u.R.layout.dialog_comment_choice);
      sKeys.put("layout/dialog_dear_qrcode_0", com.welraria.g2u.R.layout.dialog_dear_qrcode);
      sKeys.put("layout/dialog_editor_help_0", com.welraria.g2u.R.layout.dialog_editor_help);
      sKeys.put("layout/dialog_first_agreement_0", com.welraria.g2u.R.layout.dialog_first_agreement);
      sKeys.put("layout/dialog_photo_view_0", com.welraria.g2u.R.layout.dialog_photo_view);
      sKeys.put("layout/dialog_share_card_0", com.welraria.g2u.R.layout.dialog_share_card);
      sKeys.put("layout/dialog_share_popular_0", com.welraria.g2u.R.layout.dialog_share_popular);
      sKeys.put("layout/fragment_ad_history_0", com.welraria.g2u.R.layout.fragment_ad_history);
      sKeys.put("layout/fragment_add_anniversary_list_0", com.welraria.g2u.R.layout.fragment_add_anniversary_list);
      sKeys.put("layout/fragment_add_contacts_0", com.welraria.g2u.R.layout.fragment_add_contacts);
      sKeys.put("layout/fragment_add_friend_list_0", com.welraria.g2u.R.layout.fragment_add_friend_list);
      sKeys.put("layout/fragment_add_friend_recommend_0", com.welraria.g2u.R.layout.fragment_add_friend_recommend);
      sKeys.put("layout/fragment_base_load_0", com.welraria.g2u.R.layout.fragment_base_load);
      sKeys.put("layout/fragment_comment_list_0", com.welraria.g2u.R.layout.fragment_comment_list);
      sKeys.put("layout/fragment_country_code_0", com.welraria.g2u.R.layout.fragment_country_code);
      sKeys.put("layout/fragment_coupon_list_0", com.welraria.g2u.R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_editor_audio_panel_0", com.welraria.g2u.R.layout.fragment_editor_audio_panel);
      sKeys.put("layout/fragment_filter_panel_0", com.welraria.g2u.R.layout.fragment_filter_panel);
      sKeys.put("layout/fragment_home_attention_0", com.welraria.g2u.R.layout.fragment_home_attention);
      sKeys.put("layout/fragment_home_find_0", com.welraria.g2u.R.layout.fragment_home_find);
      sKeys.put("layout/fragment_home_v3_0", com.welraria.g2u.R.layout.fragment_home_v3);
      sKeys.put("layout/fragment_message_anniversary_remind_0", com.welraria.g2u.R.layout.fragment_message_anniversary_remind);
      sKeys.put("layout/fragment_message_center_0", com.welraria.g2u.R.layout.fragment_message_center);
      sKeys.put("layout/fragment_message_center_notice_0", com.welraria.g2u.R.layout.fragment_message_center_notice);
      sKeys.put("layout/fragment_normal_list_view_0", com.welraria.g2u.R.layout.fragment_normal_list_view);
      sKeys.put("layout/fragment_personal_center_0", com.welraria.g2u.R.layout.fragment_personal_center);
      sKeys.put("layout/fragment_search_friend_0", com.welraria.g2u.R.layout.fragment_search_friend);
      sKeys.put("layout/fragment_store_0", com.welraria.g2u.R.layout.fragment_store);
      sKeys.put("layout/fragment_timeline_0", com.welraria.g2u.R.layout.fragment_timeline);
      sKeys.put("layout/fragment_userwork_list_0", com.welraria.g2u.R.layout.fragment_userwork_list);
      sKeys.put("layout/include_layout_download_status_0", com.welraria.g2u.R.layout.include_layout_download_status);
      sKeys.put("layout/item_ad_history_0", com.welraria.g2u.R.layout.item_ad_history);
      sKeys.put("layout/item_ad_profile_0", com.welraria.g2u.R.layout.item_ad_profile);
      sKeys.put("layout/item_add_friend_recommend_0", com.welraria.g2u.R.layout.item_add_friend_recommend);
      sKeys.put("layout/item_add_friend_recommend_uwork_0", com.welraria.g2u.R.layout.item_add_friend_recommend_uwork);
      sKeys.put("layout/item_already_buy_info_0", com.welraria.g2u.R.layout.item_already_buy_info);
      sKeys.put("layout/item_anniversary_list_0", com.welraria.g2u.R.layout.item_anniversary_list);
      sKeys.put("layout/item_anniversary_list_card_0", com.welraria.g2u.R.layout.item_anniversary_list_card);
      sKeys.put("layout/item_anniversary_list_date_0", com.welraria.g2u.R.layout.item_anniversary_list_date);
      sKeys.put("layout/item_anniversary_type_0", com.welraria.g2u.R.layout.item_anniversary_type);
      sKeys.put("layout/item_attention_uwork_0", com.welraria.g2u.R.layout.item_attention_uwork);
      sKeys.put("layout/item_bucket_list_0", com.welraria.g2u.R.layout.item_bucket_list);
      sKeys.put("layout/item_card_theme_0", com.welraria.g2u.R.layout.item_card_theme);
      sKeys.put("layout/item_checkbox_0", com.welraria.g2u.R.layout.item_checkbox);
      sKeys.put("layout/item_checked_media_0", com.welraria.g2u.R.layout.item_checked_media);
      sKeys.put("layout/item_circle_image_0", com.welraria.g2u.R.layout.item_circle_image);
      sKeys.put("layout/item_comment_box_0", com.welraria.g2u.R.layout.item_comment_box);
      sKeys.put("layout/item_country_code_0", com.welraria.g2u.R.layout.item_country_code);
      sKeys.put("layout/item_coupon_list_0", com.welraria.g2u.R.layout.item_coupon_list);
      sKeys.put("layout/item_draft_box_0", com.welraria.g2u.R.layout.item_draft_box);
      sKeys.put("layout/item_editor_audio_0", com.welraria.g2u.R.layout.item_editor_audio);
      sKeys.put("layout/item_friend_recommend_0", com.welraria.g2u.R.layout.item_friend_recommend);
      sKeys.put("layout/item_home_recommend_0", com.welraria.g2u.R.layout.item_home_recommend);
      sKeys.put("layout/item_home_topic_store_0", com.welraria.g2u.R.layout.item_home_topic_store);
      sKeys.put("layout/item_image_0", com.welraria.g2u.R.layout.item_image);
      sKeys.put("layout/item_media_list_0", com.welraria.g2u.R.layout.item_media_list);
      sKeys.put("layout/item_message_list_0", com.welraria.g2u.R.layout.item_message_list);
      sKeys.put("layout/item_mine_memory_viewholder_0", com.welraria.g2u.R.layout.item_mine_memory_viewholder);
      sKeys.put("layout/item_museum_view_0", com.welraria.g2u.R.layout.item_museum_view);
      sKeys.put("layout/item_music_category_0", com.welraria.g2u.R.layout.item_music_category);
      sKeys.put("layout/item_notification_list_0", com.welraria.g2u.R.layout.item_notification_list);
      sKeys.put("layout/item_popular_social_data_0", com.welraria.g2u.R.layout.item_popular_social_data);
      sKeys.put("layout/item_recharge_amount_0", com.welraria.g2u.R.layout.item_recharge_amount);
      sKeys.put("layout/item_recommend_0", com.welraria.g2u.R.layout.item_recommend);
      sKeys.put("layout/item_simple_text_0", com.welraria.g2u.R.layout.item_simple_text);
      sKeys.put("layout/item_sticker_group_0", com.welraria.g2u.R.layout.item_sticker_group);
      sKeys.put("layout/item_sticker_group_circle_0", com.welraria.g2u.R.layout.item_sticker_group_circle);
      sKeys.put("layout/item_sticker_list_0", com.welraria.g2u.R.layout.item_sticker_list);
      sKeys.put("layout/item_text_0", com.welraria.g2u.R.layout.item_text);
      sKeys.put("layout/item_third_v3_0", com.welraria.g2u.R.layout.item_third_v3);
      sKeys.put("layout/item_timeline_0", com.welraria.g2u.R.layout.item_timeline);
      sKeys.put("layout/item_timeline_advert_0", com.welraria.g2u.R.layout.item_timeline_advert);
      sKeys.put("layout/item_transaction_record_0", com.welraria.g2u.R.layout.item_transaction_record);
      sKeys.put("layout/item_transaction_record_header_0", com.welraria.g2u.R.layout.item_transaction_record_header);
      sKeys.put("layout/item_user_attention_0", com.welraria.g2u.R.layout.item_user_attention);
      sKeys.put("layout/item_user_attention_adapter_0", com.welraria.g2u.R.layout.item_user_attention_adapter);
      sKeys.put("layout/item_userwork_comment_0", com.welraria.g2u.R.layout.item_userwork_comment);
      sKeys.put("layout/item_userwork_comment2_0", com.welraria.g2u.R.layout.item_userwork_comment2);
      sKeys.put("layout/item_userwork_linear_0", com.welraria.g2u.R.layout.item_userwork_linear);
      sKeys.put("layout/item_userwork_vote_0", com.welraria.g2u.R.layout.item_userwork_vote);
      sKeys.put("layout/item_uwork_image_0", com.welraria.g2u.R.layout.item_uwork_image);
      sKeys.put("layout/item_welfare_0", com.welraria.g2u.R.layout.item_welfare);
      sKeys.put("layout/item_welfare_activity_0", com.welraria.g2u.R.layout.item_welfare_activity);
      sKeys.put("layout/layout_anniversary_0", com.welraria.g2u.R.layout.layout_anniversary);
      sKeys.put("layout/layout_anniversary_notify_action_0", com.welraria.g2u.R.layout.layout_anniversary_notify_action);
      sKeys.put("layout/layout_banner_v3_0", com.welraria.g2u.R.layout.layout_banner_v3);
      sKeys.put("layout/layout_category_0", com.welraria.g2u.R.layout.layout_category);
      sKeys.put("layout/layout_comment_panel_0", com.welraria.g2u.R.layout.layout_comment_panel);
      sKeys.put("layout/layout_coupon_header_0", com.welraria.g2u.R.layout.layout_coupon_header);
      sKeys.put("layout/layout_editor_audio_list_0", com.welraria.g2u.R.layout.layout_editor_audio_list);
      // layout_editor_panel_tab has an ordinary entry here like every other layout, so getLayoutId
      // resolves its tag the same way whichever getDataBinder overload is used afterwards.
      sKeys.put("layout/layout_editor_panel_tab_0", com.welraria.g2u.R.layout.layout_editor_panel_tab);
      sKeys.put("layout/layout_home_attention_header_0", com.welraria.g2u.R.layout.layout_home_attention_header);
      sKeys.put("layout/layout_home_banner_0", com.welraria.g2u.R.layout.layout_home_banner);
      sKeys.put("layout/layout_horizontal_list_0", com.welraria.g2u.R.layout.layout_horizontal_list);
      sKeys.put("layout/layout_music_child_editor_panel_0", com.welraria.g2u.R.layout.layout_music_child_editor_panel);
      sKeys.put("layout/layout_normal_refresh_recyclrer_view_0", com.welraria.g2u.R.layout.layout_normal_refresh_recyclrer_view);
      sKeys.put("layout/layout_person_action_0", com.welraria.g2u.R.layout.layout_person_action);
      sKeys.put("layout/layout_redirect_image_page_0", com.welraria.g2u.R.layout.layout_redirect_image_page);
      sKeys.put("layout/layout_search_0", com.welraria.g2u.R.layout.layout_search);
      sKeys.put("layout/layout_search_bar_0", com.welraria.g2u.R.layout.layout_search_bar);
      sKeys.put("layout/layout_smartrefresh_recycler_0", com.welraria.g2u.R.layout.layout_smartrefresh_recycler);
      sKeys.put("layout/layout_sticker_list_0", com.welraria.g2u.R.layout.layout_sticker_list);
      sKeys.put("layout/layout_toolbar_draft_box_0", com.welraria.g2u.R.layout.layout_toolbar_draft_box);
      sKeys.put("layout/layout_user_head_0", com.welraria.g2u.R.layout.layout_user_head);
      sKeys.put("layout/layout_userwork_vote_number_linear_0", com.welraria.g2u.R.layout.layout_userwork_vote_number_linear);
      sKeys.put("layout/layout_vote_button_style_0", com.welraria.g2u.R.layout.layout_vote_button_style);
      sKeys.put("layout/popup_bucket_list_0", com.welraria.g2u.R.layout.popup_bucket_list);
      // Last of the 159 keys. A put with a key already present would overwrite silently, so two
      // layouts sharing one tag string would leave one of them unresolvable through getLayoutId.
      sKeys.put("layout/popup_sticker_preview_0", com.welraria.g2u.R.layout.popup_sticker_preview);
    }
  }
}
