/*
 * Turns a view inflated from a layout into the binding object for that layout, and maps layout
 * tags back to layout resource ids. getDataBinder first reduces an R.layout resource id to a small
 * local number through layoutIds. It then switches on that number, checks the root view's tag
 * against the exact string for that layout, and constructs the matching binding class. getLayoutId
 * goes the other way, from a tag string to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. layoutIds, the switch cases and
 * InnerLayoutIdLookup each list the same 69 layouts, and a layout missing from any of them makes
 * these lookups disagree.
 */
package com.live.fox;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.databinding.ActivityAccountSecurityBindingImpl;
import com.live.fox.databinding.ActivityAgentWithdrawalNewBindingImpl;
import com.live.fox.databinding.ActivityChatDetailBindingImpl;
import com.live.fox.databinding.ActivityEdituserinfoBindingImpl;
import com.live.fox.databinding.ActivityFansWithFollowBindingImpl;
import com.live.fox.databinding.ActivityLoginDeviceMangerBindingImpl;
import com.live.fox.databinding.ActivityMsgBindingImpl;
import com.live.fox.databinding.ActivityMsgDetailBindingImpl;
import com.live.fox.databinding.ActivityMyGradeBindingImpl;
import com.live.fox.databinding.ActivityProxyExchangeBindingImpl;
import com.live.fox.databinding.ActivityTestBindingImpl;
import com.live.fox.databinding.ActivityYongjinNewBbBindingImpl;
import com.live.fox.databinding.BottomLayoutLianmaiVoiceTypesBindingImpl;
import com.live.fox.databinding.DailogSelectPhotoBindingImpl;
import com.live.fox.databinding.DialogAppCustomBindingImpl;
import com.live.fox.databinding.DialogBigSpinNoFreeTimesBindingImpl;
import com.live.fox.databinding.DialogBigSpinRecordsBindingImpl;
import com.live.fox.databinding.DialogBigSpinRulesBindingImpl;
import com.live.fox.databinding.DialogBigSpinWinBindingImpl;
import com.live.fox.databinding.DialogMsgConfirmDeleteBindingImpl;
import com.live.fox.databinding.FragAgentWithdrawListBindingImpl;
import com.live.fox.databinding.FragmentCsNewBindingImpl;
import com.live.fox.databinding.FragmentHomeAggregateBindingImpl;
import com.live.fox.databinding.ItemAgentWithdrawRecordBindingImpl;
import com.live.fox.databinding.ItemAgentWithdrawRecordTitleBindingImpl;
import com.live.fox.databinding.ItemAgentYjbbBindingImpl;
import com.live.fox.databinding.ItemBigSpinRecordBindingImpl;
import com.live.fox.databinding.ItemChatDetailReceiveBindingImpl;
import com.live.fox.databinding.ItemChatDetailSendBindingImpl;
import com.live.fox.databinding.ItemCsBannerBindingImpl;
import com.live.fox.databinding.ItemCsFb2GameHotBindingImpl;
import com.live.fox.databinding.ItemCsFbGameHotBindingImpl;
import com.live.fox.databinding.ItemCsGameFbContainerBindingImpl;
import com.live.fox.databinding.ItemCsGameHotBindingImpl;
import com.live.fox.databinding.ItemCsGameHotCpBindingImpl;
import com.live.fox.databinding.ItemCsGameTopBindingImpl;
import com.live.fox.databinding.ItemDeviceMangerInfoBindingImpl;
import com.live.fox.databinding.ItemFansNewBindingImpl;
import com.live.fox.databinding.ItemFbBallBindingImpl;
import com.live.fox.databinding.ItemFollowNewBindingImpl;
import com.live.fox.databinding.ItemLianmaiVoiceTypeBindingImpl;
import com.live.fox.databinding.ItemLiveRoomGameFourBindingImpl;
import com.live.fox.databinding.ItemLiveRoomGameTwoBigBindingImpl;
import com.live.fox.databinding.ItemLiveRoomGameTwoBindingImpl;
import com.live.fox.databinding.ItemMsgNoticeEtBindingImpl;
import com.live.fox.databinding.ItemMsgSystemBindingImpl;
import com.live.fox.databinding.ItemMsgSystemEditBindingImpl;
import com.live.fox.databinding.ItemMsgUserBindingImpl;
import com.live.fox.databinding.ItemMsgUserEditBindingImpl;
import com.live.fox.databinding.ItemTest1BindingImpl;
import com.live.fox.databinding.ItemTestBindingImpl;
import com.live.fox.databinding.ItemVipGradeBindingImpl;
import com.live.fox.databinding.LayoutFansContainerBindingImpl;
import com.live.fox.databinding.LayoutFollowContainerBindingImpl;
import com.live.fox.databinding.LayoutMsgNoticeContainerBindingImpl;
import com.live.fox.databinding.LayoutMsgSystemContainerBindingImpl;
import com.live.fox.databinding.LayoutMsgUserContainerBindingImpl;
import com.live.fox.databinding.LayoutRecycleViewWithRefreshBindingImpl;
import com.live.fox.databinding.LayoutRecyclerViewNewBindingImpl;
import com.live.fox.databinding.LayoutTestBindingImpl;
import com.live.fox.databinding.LoginActivityBindingImpl;
import com.live.fox.databinding.LoginByphoneFragmentBindingImpl;
import com.live.fox.databinding.LoginBypwdFragmentBindingImpl;
import com.live.fox.databinding.LoginFindpwdFragmentBindingImpl;
import com.live.fox.databinding.LoginResetpwdFragmentBindingImpl;
import com.live.fox.databinding.MainActivityNewBindingImpl;
import com.live.fox.databinding.MainBottomTabNewBindingImpl;
import com.live.fox.databinding.ModifyuserinfoFragmentBindingImpl;
import com.live.fox.databinding.ViewBigSpinBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resources to their generated data binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 69 with no gaps, one per layout in layoutIds. Numbering starts at
   * 1 because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0
   * as an unknown layout. A layout given the number 0 could never be bound.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 1;

  private static final int LAYOUT_ACTIVITYAGENTWITHDRAWALNEW = 2;

  private static final int LAYOUT_ACTIVITYCHATDETAIL = 3;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 4;

  private static final int LAYOUT_ACTIVITYFANSWITHFOLLOW = 5;

  private static final int LAYOUT_ACTIVITYLOGINDEVICEMANGER = 6;

  private static final int LAYOUT_ACTIVITYMSG = 7;

  private static final int LAYOUT_ACTIVITYMSGDETAIL = 8;

  private static final int LAYOUT_ACTIVITYMYGRADE = 9;

  private static final int LAYOUT_ACTIVITYPROXYEXCHANGE = 10;

  private static final int LAYOUT_ACTIVITYTEST = 11;

  private static final int LAYOUT_ACTIVITYYONGJINNEWBB = 12;

  private static final int LAYOUT_BOTTOMLAYOUTLIANMAIVOICETYPES = 13;

  private static final int LAYOUT_DAILOGSELECTPHOTO = 14;

  private static final int LAYOUT_DIALOGAPPCUSTOM = 15;

  private static final int LAYOUT_DIALOGBIGSPINNOFREETIMES = 16;

  private static final int LAYOUT_DIALOGBIGSPINRECORDS = 17;

  private static final int LAYOUT_DIALOGBIGSPINRULES = 18;

  private static final int LAYOUT_DIALOGBIGSPINWIN = 19;

  private static final int LAYOUT_DIALOGMSGCONFIRMDELETE = 20;

  private static final int LAYOUT_FRAGAGENTWITHDRAWLIST = 21;

  private static final int LAYOUT_FRAGMENTCSNEW = 22;

  private static final int LAYOUT_FRAGMENTHOMEAGGREGATE = 23;

  private static final int LAYOUT_ITEMAGENTWITHDRAWRECORD = 24;

  private static final int LAYOUT_ITEMAGENTWITHDRAWRECORDTITLE = 25;

  private static final int LAYOUT_ITEMAGENTYJBB = 26;

  private static final int LAYOUT_ITEMBIGSPINRECORD = 27;

  private static final int LAYOUT_ITEMCHATDETAILRECEIVE = 28;

  private static final int LAYOUT_ITEMCHATDETAILSEND = 29;

  private static final int LAYOUT_ITEMCSBANNER = 30;

  private static final int LAYOUT_ITEMCSFB2GAMEHOT = 31;

  private static final int LAYOUT_ITEMCSFBGAMEHOT = 32;

  private static final int LAYOUT_ITEMCSGAMEFBCONTAINER = 33;

  private static final int LAYOUT_ITEMCSGAMEHOT = 34;

  private static final int LAYOUT_ITEMCSGAMEHOTCP = 35;

  private static final int LAYOUT_ITEMCSGAMETOP = 36;

  private static final int LAYOUT_ITEMDEVICEMANGERINFO = 37;

  private static final int LAYOUT_ITEMFANSNEW = 38;

  private static final int LAYOUT_ITEMFBBALL = 39;

  private static final int LAYOUT_ITEMFOLLOWNEW = 40;

  private static final int LAYOUT_ITEMLIANMAIVOICETYPE = 41;

  private static final int LAYOUT_ITEMLIVEROOMGAMEFOUR = 42;

  private static final int LAYOUT_ITEMLIVEROOMGAMETWO = 43;

  private static final int LAYOUT_ITEMLIVEROOMGAMETWOBIG = 44;

  private static final int LAYOUT_ITEMMSGNOTICEET = 45;

  private static final int LAYOUT_ITEMMSGSYSTEM = 46;

  private static final int LAYOUT_ITEMMSGSYSTEMEDIT = 47;

  private static final int LAYOUT_ITEMMSGUSER = 48;

  private static final int LAYOUT_ITEMMSGUSEREDIT = 49;

  /**
   * 50 is the last number handled by the first switch in getDataBinder. Numbers from 51 up are
   * reached only through the second switch, behind the check localizedLayoutId > 50.
   */
  private static final int LAYOUT_ITEMTEST = 50;

  /**
   * ITEMTEST1 opens the second range. Example: R.layout.item_test1 maps to 51, matches no case in
   * the first switch, passes 51 > 50, and is matched in the second switch.
   */
  private static final int LAYOUT_ITEMTEST1 = 51;

  private static final int LAYOUT_ITEMVIPGRADE = 52;

  private static final int LAYOUT_LAYOUTFANSCONTAINER = 53;

  private static final int LAYOUT_LAYOUTFOLLOWCONTAINER = 54;

  private static final int LAYOUT_LAYOUTMSGNOTICECONTAINER = 55;

  private static final int LAYOUT_LAYOUTMSGSYSTEMCONTAINER = 56;

  private static final int LAYOUT_LAYOUTMSGUSERCONTAINER = 57;

  private static final int LAYOUT_LAYOUTRECYCLEVIEWWITHREFRESH = 58;

  private static final int LAYOUT_LAYOUTRECYCLERVIEWNEW = 59;

  private static final int LAYOUT_LAYOUTTEST = 60;

  private static final int LAYOUT_LOGINACTIVITY = 61;

  private static final int LAYOUT_LOGINBYPHONEFRAGMENT = 62;

  private static final int LAYOUT_LOGINBYPWDFRAGMENT = 63;

  private static final int LAYOUT_LOGINFINDPWDFRAGMENT = 64;

  private static final int LAYOUT_LOGINRESETPWDFRAGMENT = 65;

  private static final int LAYOUT_MAINACTIVITYNEW = 66;

  private static final int LAYOUT_MAINBOTTOMTABNEW = 67;

  private static final int LAYOUT_MODIFYUSERINFOFRAGMENT = 68;

  /**
   * 69 is the highest number and equals the capacity given to layoutIds and to
   * InnerLayoutIdLookup.sKeys. A new layout would take 70 and need a put in layoutIds, a put in
   * InnerLayoutIdLookup and a case in the second switch of getDataBinder.
   */
  private static final int LAYOUT_VIEWBIGSPIN = 69;

  /**
   * Maps each R.layout resource id to its local number. It is static, so all instances share one
   * table, filled once by the static block below when the class first loads. The capacity of 69
   * matches the number of puts, so the backing arrays need not grow during that block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(69);

  static {
    // Keys are resource ids, not the small numbers, so get does a binary search over the sorted
    // keys inside SparseIntArray rather than indexing an array. Each layout appears once; putting
    // the same resource id twice would keep only the later number.
    layoutIds.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    layoutIds.put(R.layout.activity_agent_withdrawal_new, LAYOUT_ACTIVITYAGENTWITHDRAWALNEW);
    layoutIds.put(R.layout.activity_chat_detail, LAYOUT_ACTIVITYCHATDETAIL);
    layoutIds.put(R.layout.activity_edituserinfo, LAYOUT_ACTIVITYEDITUSERINFO);
    layoutIds.put(R.layout.activity_fans_with_follow, LAYOUT_ACTIVITYFANSWITHFOLLOW);
    layoutIds.put(R.layout.activity_login_device_manger, LAYOUT_ACTIVITYLOGINDEVICEMANGER);
    layoutIds.put(R.layout.activity_msg, LAYOUT_ACTIVITYMSG);
    layoutIds.put(R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
    layoutIds.put(R.layout.activity_my_grade, LAYOUT_ACTIVITYMYGRADE);
    layoutIds.put(R.layout.activity_proxy_exchange, LAYOUT_ACTIVITYPROXYEXCHANGE);
    layoutIds.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    layoutIds.put(R.layout.activity_yongjin_new_bb, LAYOUT_ACTIVITYYONGJINNEWBB);
    layoutIds.put(R.layout.bottom_layout_lianmai_voice_types, LAYOUT_BOTTOMLAYOUTLIANMAIVOICETYPES);
    layoutIds.put(R.layout.dailog_select_photo, LAYOUT_DAILOGSELECTPHOTO);
    layoutIds.put(R.layout.dialog_app_custom, LAYOUT_DIALOGAPPCUSTOM);
    layoutIds.put(R.layout.dialog_big_spin_no_free_times, LAYOUT_DIALOGBIGSPINNOFREETIMES);
    layoutIds.put(R.layout.dialog_big_spin_records, LAYOUT_DIALOGBIGSPINRECORDS);
    layoutIds.put(R.layout.dialog_big_spin_rules, LAYOUT_DIALOGBIGSPINRULES);
    layoutIds.put(R.layout.dialog_big_spin_win, LAYOUT_DIALOGBIGSPINWIN);
    layoutIds.put(R.layout.dialog_msg_confirm_delete, LAYOUT_DIALOGMSGCONFIRMDELETE);
    layoutIds.put(R.layout.frag_agent_withdraw_list, LAYOUT_FRAGAGENTWITHDRAWLIST);
    layoutIds.put(R.layout.fragment_cs_new, LAYOUT_FRAGMENTCSNEW);
    layoutIds.put(R.layout.fragment_home_aggregate, LAYOUT_FRAGMENTHOMEAGGREGATE);
    layoutIds.put(R.layout.item_agent_withdraw_record, LAYOUT_ITEMAGENTWITHDRAWRECORD);
    layoutIds.put(R.layout.item_agent_withdraw_record_title, LAYOUT_ITEMAGENTWITHDRAWRECORDTITLE);
    layoutIds.put(R.layout.item_agent_yjbb, LAYOUT_ITEMAGENTYJBB);
    layoutIds.put(R.layout.item_big_spin_record, LAYOUT_ITEMBIGSPINRECORD);
    layoutIds.put(R.layout.item_chat_detail_receive, LAYOUT_ITEMCHATDETAILRECEIVE);
    layoutIds.put(R.layout.item_chat_detail_send, LAYOUT_ITEMCHATDETAILSEND);
    layoutIds.put(R.layout.item_cs_banner, LAYOUT_ITEMCSBANNER);
    layoutIds.put(R.layout.item_cs_fb_2_game_hot, LAYOUT_ITEMCSFB2GAMEHOT);
    layoutIds.put(R.layout.item_cs_fb_game_hot, LAYOUT_ITEMCSFBGAMEHOT);
    layoutIds.put(R.layout.item_cs_game_fb_container, LAYOUT_ITEMCSGAMEFBCONTAINER);
    layoutIds.put(R.layout.item_cs_game_hot, LAYOUT_ITEMCSGAMEHOT);
    layoutIds.put(R.layout.item_cs_game_hot_cp, LAYOUT_ITEMCSGAMEHOTCP);
    layoutIds.put(R.layout.item_cs_game_top, LAYOUT_ITEMCSGAMETOP);
    layoutIds.put(R.layout.item_device_manger_info, LAYOUT_ITEMDEVICEMANGERINFO);
    layoutIds.put(R.layout.item_fans_new, LAYOUT_ITEMFANSNEW);
    layoutIds.put(R.layout.item_fb_ball, LAYOUT_ITEMFBBALL);
    layoutIds.put(R.layout.item_follow_new, LAYOUT_ITEMFOLLOWNEW);
    layoutIds.put(R.layout.item_lianmai_voice_type, LAYOUT_ITEMLIANMAIVOICETYPE);
    layoutIds.put(R.layout.item_live_room_game_four, LAYOUT_ITEMLIVEROOMGAMEFOUR);
    layoutIds.put(R.layout.item_live_room_game_two, LAYOUT_ITEMLIVEROOMGAMETWO);
    layoutIds.put(R.layout.item_live_room_game_two_big, LAYOUT_ITEMLIVEROOMGAMETWOBIG);
    layoutIds.put(R.layout.item_msg_notice_et, LAYOUT_ITEMMSGNOTICEET);
    layoutIds.put(R.layout.item_msg_system, LAYOUT_ITEMMSGSYSTEM);
    layoutIds.put(R.layout.item_msg_system_edit, LAYOUT_ITEMMSGSYSTEMEDIT);
    layoutIds.put(R.layout.item_msg_user, LAYOUT_ITEMMSGUSER);
    layoutIds.put(R.layout.item_msg_user_edit, LAYOUT_ITEMMSGUSEREDIT);
    layoutIds.put(R.layout.item_test, LAYOUT_ITEMTEST);
    layoutIds.put(R.layout.item_test1, LAYOUT_ITEMTEST1);
    layoutIds.put(R.layout.item_vip_grade, LAYOUT_ITEMVIPGRADE);
    layoutIds.put(R.layout.layout_fans_container, LAYOUT_LAYOUTFANSCONTAINER);
    layoutIds.put(R.layout.layout_follow_container, LAYOUT_LAYOUTFOLLOWCONTAINER);
    layoutIds.put(R.layout.layout_msg_notice_container, LAYOUT_LAYOUTMSGNOTICECONTAINER);
    layoutIds.put(R.layout.layout_msg_system_container, LAYOUT_LAYOUTMSGSYSTEMCONTAINER);
    layoutIds.put(R.layout.layout_msg_user_container, LAYOUT_LAYOUTMSGUSERCONTAINER);
    layoutIds.put(R.layout.layout_recycle_view_with_refresh, LAYOUT_LAYOUTRECYCLEVIEWWITHREFRESH);
    layoutIds.put(R.layout.layout_recycler_view_new, LAYOUT_LAYOUTRECYCLERVIEWNEW);
    layoutIds.put(R.layout.layout_test, LAYOUT_LAYOUTTEST);
    layoutIds.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    layoutIds.put(R.layout.login_byphone_fragment, LAYOUT_LOGINBYPHONEFRAGMENT);
    layoutIds.put(R.layout.login_bypwd_fragment, LAYOUT_LOGINBYPWDFRAGMENT);
    layoutIds.put(R.layout.login_findpwd_fragment, LAYOUT_LOGINFINDPWDFRAGMENT);
    layoutIds.put(R.layout.login_resetpwd_fragment, LAYOUT_LOGINRESETPWDFRAGMENT);
    layoutIds.put(R.layout.main_activity_new, LAYOUT_MAINACTIVITYNEW);
    layoutIds.put(R.layout.main_bottom_tab_new, LAYOUT_MAINBOTTOMTABNEW);
    layoutIds.put(R.layout.modifyuserinfo_fragment, LAYOUT_MODIFYUSERINFOFRAGMENT);
    // The puts run in the same order as the constants, but SparseIntArray keeps its keys sorted
    // itself, so the order of these puts has no effect on lookups.
    layoutIds.put(R.layout.view_big_spin, LAYOUT_VIEWBIGSPIN);
  }

  /**
   * Lists the mappers for the library modules whose layouts this mapper does not know. Layouts
   * from those modules are resolved by them, not here. A new list is built on every call, and its
   * capacity of 2 fits the two entries exactly.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Each call also creates new instances of both mappers, so repeated calls return distinct
    // mapper objects, not shared ones.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Instantiating these classes requires both libraries at run time; if either class cannot be
    // loaded, this call fails with NoClassDefFoundError instead of returning a shorter list.
    result.add(new com.drake.engine.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view, given the R.layout id it was inflated from. The id goes
   * through layoutIds to a local number, and 0 means the layout is not one of the 69 here, so the
   * method returns null without reading the tag. For a known layout the root view's tag must be
   * the exact string for that layout, or an exception is thrown. A view and a layoutId that do not
   * belong together therefore fail at once instead of producing the wrong binding class. component
   * is passed unchanged to the binding's constructor.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_vip_grade yields 52, while a resource id absent from the table yields
    // 0, and the method goes straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. view must not be null here, since getTag is
      // called on it directly.
      final Object tag = view.getTag();
      // A known layout with no tag throws RuntimeException before any case is chosen. That differs
      // from the IllegalArgumentException each case throws for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers local numbers 1 to 50, each of which has a case. Every case either returns a new
      // binding or throws, so no number in that range reaches the second switch; numbers 51 to 69
      // match nothing here and fall through to the check below.
      switch(localizedLayoutId) {
        // Every case follows this pattern. The literal's equals is called with the tag, so a tag
        // of another type, or a String that differs in any character, fails and the case throws.
        // Example: R.layout.activity_account_security gives 1, and the tag
        // "layout/activity_account_security_0" returns a new ActivityAccountSecurityBindingImpl,
        // while the tag of any other layout throws.
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          if ("layout/activity_account_security_0".equals(tag)) {
            // A new binding object is created on each call and nothing is cached in this class, so
            // two calls for the same view yield two binding objects.
            return new ActivityAccountSecurityBindingImpl(component, view);
          }
          // The message concatenates the received tag, so a tag that is not a String shows up
          // through its toString value, which helps tell which view was passed.
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGENTWITHDRAWALNEW: {
          if ("layout/activity_agent_withdrawal_new_0".equals(tag)) {
            return new ActivityAgentWithdrawalNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agent_withdrawal_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATDETAIL: {
          if ("layout/activity_chat_detail_0".equals(tag)) {
            return new ActivityChatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if ("layout/activity_edituserinfo_0".equals(tag)) {
            return new ActivityEdituserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edituserinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANSWITHFOLLOW: {
          if ("layout/activity_fans_with_follow_0".equals(tag)) {
            return new ActivityFansWithFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans_with_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINDEVICEMANGER: {
          if ("layout/activity_login_device_manger_0".equals(tag)) {
            return new ActivityLoginDeviceMangerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_device_manger is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSG: {
          if ("layout/activity_msg_0".equals(tag)) {
            return new ActivityMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
        }
        // activity_msg (7) and activity_msg_detail (8) have tags that share a prefix, but equals
        // compares whole strings, so the tag of one never satisfies the case of the other.
        case  LAYOUT_ACTIVITYMSGDETAIL: {
          if ("layout/activity_msg_detail_0".equals(tag)) {
            return new ActivityMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGRADE: {
          if ("layout/activity_my_grade_0".equals(tag)) {
            return new ActivityMyGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROXYEXCHANGE: {
          if ("layout/activity_proxy_exchange_0".equals(tag)) {
            return new ActivityProxyExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proxy_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYONGJINNEWBB: {
          if ("layout/activity_yongjin_new_bb_0".equals(tag)) {
            return new ActivityYongjinNewBbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yongjin_new_bb is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMLAYOUTLIANMAIVOICETYPES: {
          if ("layout/bottom_layout_lianmai_voice_types_0".equals(tag)) {
            return new BottomLayoutLianmaiVoiceTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_layout_lianmai_voice_types is invalid. Received: " + tag);
        }
        // The name is spelled dailog_select_photo alike in R.layout, in the tag literal, in the
        // message and in the binding class. The tag literal must match the InnerLayoutIdLookup key
        // exactly for getLayoutId and this case to agree.
        case  LAYOUT_DAILOGSELECTPHOTO: {
          if ("layout/dailog_select_photo_0".equals(tag)) {
            return new DailogSelectPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_select_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPCUSTOM: {
          if ("layout/dialog_app_custom_0".equals(tag)) {
            return new DialogAppCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBIGSPINNOFREETIMES: {
          if ("layout/dialog_big_spin_no_free_times_0".equals(tag)) {
            return new DialogBigSpinNoFreeTimesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_big_spin_no_free_times is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBIGSPINRECORDS: {
          if ("layout/dialog_big_spin_records_0".equals(tag)) {
            return new DialogBigSpinRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_big_spin_records is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBIGSPINRULES: {
          if ("layout/dialog_big_spin_rules_0".equals(tag)) {
            return new DialogBigSpinRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_big_spin_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBIGSPINWIN: {
          if ("layout/dialog_big_spin_win_0".equals(tag)) {
            return new DialogBigSpinWinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_big_spin_win is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMSGCONFIRMDELETE: {
          if ("layout/dialog_msg_confirm_delete_0".equals(tag)) {
            return new DialogMsgConfirmDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_msg_confirm_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGAGENTWITHDRAWLIST: {
          if ("layout/frag_agent_withdraw_list_0".equals(tag)) {
            return new FragAgentWithdrawListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_agent_withdraw_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCSNEW: {
          if ("layout/fragment_cs_new_0".equals(tag)) {
            return new FragmentCsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cs_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEAGGREGATE: {
          if ("layout/fragment_home_aggregate_0".equals(tag)) {
            return new FragmentHomeAggregateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_aggregate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTWITHDRAWRECORD: {
          if ("layout/item_agent_withdraw_record_0".equals(tag)) {
            return new ItemAgentWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTWITHDRAWRECORDTITLE: {
          if ("layout/item_agent_withdraw_record_title_0".equals(tag)) {
            return new ItemAgentWithdrawRecordTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_withdraw_record_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTYJBB: {
          if ("layout/item_agent_yjbb_0".equals(tag)) {
            return new ItemAgentYjbbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_yjbb is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIGSPINRECORD: {
          if ("layout/item_big_spin_record_0".equals(tag)) {
            return new ItemBigSpinRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_big_spin_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATDETAILRECEIVE: {
          if ("layout/item_chat_detail_receive_0".equals(tag)) {
            return new ItemChatDetailReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_detail_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATDETAILSEND: {
          if ("layout/item_chat_detail_send_0".equals(tag)) {
            return new ItemChatDetailSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_detail_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCSBANNER: {
          if ("layout/item_cs_banner_0".equals(tag)) {
            return new ItemCsBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_banner is invalid. Received: " + tag);
        }
        // item_cs_fb_2_game_hot (31) and item_cs_fb_game_hot (32) are separate layouts whose tags
        // differ only by "_2". A tag from one passed with the other's layoutId throws here rather
        // than building the other binding class.
        case  LAYOUT_ITEMCSFB2GAMEHOT: {
          if ("layout/item_cs_fb_2_game_hot_0".equals(tag)) {
            return new ItemCsFb2GameHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_fb_2_game_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCSFBGAMEHOT: {
          if ("layout/item_cs_fb_game_hot_0".equals(tag)) {
            return new ItemCsFbGameHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_fb_game_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCSGAMEFBCONTAINER: {
          if ("layout/item_cs_game_fb_container_0".equals(tag)) {
            return new ItemCsGameFbContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_game_fb_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCSGAMEHOT: {
          if ("layout/item_cs_game_hot_0".equals(tag)) {
            return new ItemCsGameHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_game_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCSGAMEHOTCP: {
          if ("layout/item_cs_game_hot_cp_0".equals(tag)) {
            return new ItemCsGameHotCpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_game_hot_cp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCSGAMETOP: {
          if ("layout/item_cs_game_top_0".equals(tag)) {
            return new ItemCsGameTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_game_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEMANGERINFO: {
          if ("layout/item_device_manger_info_0".equals(tag)) {
            return new ItemDeviceMangerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_manger_info is invalid. Received: " + tag);
        }
        // item_fans_new (38) and item_follow_new (40) are separate layouts with their own binding
        // classes. Numbers follow the alphabetical order of the names, which puts item_fb_ball at
        // 39 between them.
        case  LAYOUT_ITEMFANSNEW: {
          if ("layout/item_fans_new_0".equals(tag)) {
            return new ItemFansNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fans_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFBBALL: {
          if ("layout/item_fb_ball_0".equals(tag)) {
            return new ItemFbBallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fb_ball is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWNEW: {
          if ("layout/item_follow_new_0".equals(tag)) {
            return new ItemFollowNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIANMAIVOICETYPE: {
          if ("layout/item_lianmai_voice_type_0".equals(tag)) {
            return new ItemLianmaiVoiceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lianmai_voice_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEROOMGAMEFOUR: {
          if ("layout/item_live_room_game_four_0".equals(tag)) {
            return new ItemLiveRoomGameFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_room_game_four is invalid. Received: " + tag);
        }
        // Tag "layout/item_live_room_game_two_0" fits only number 43. The tag of
        // item_live_room_game_two_big (44) is longer, and equals on whole strings keeps the two
        // apart.
        case  LAYOUT_ITEMLIVEROOMGAMETWO: {
          if ("layout/item_live_room_game_two_0".equals(tag)) {
            return new ItemLiveRoomGameTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_room_game_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEROOMGAMETWOBIG: {
          if ("layout/item_live_room_game_two_big_0".equals(tag)) {
            return new ItemLiveRoomGameTwoBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_room_game_two_big is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGNOTICEET: {
          if ("layout/item_msg_notice_et_0".equals(tag)) {
            return new ItemMsgNoticeEtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_notice_et is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGSYSTEM: {
          if ("layout/item_msg_system_0".equals(tag)) {
            return new ItemMsgSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_system is invalid. Received: " + tag);
        }
        // Each message list item comes in a plain and an edit form, such as item_msg_system (46)
        // and item_msg_system_edit (47), each with its own tag and binding class, so the edit form
        // cannot be bound with the plain form's layoutId.
        case  LAYOUT_ITEMMSGSYSTEMEDIT: {
          if ("layout/item_msg_system_edit_0".equals(tag)) {
            return new ItemMsgSystemEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_system_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGUSER: {
          if ("layout/item_msg_user_0".equals(tag)) {
            return new ItemMsgUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGUSEREDIT: {
          if ("layout/item_msg_user_edit_0".equals(tag)) {
            return new ItemMsgUserEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_user_edit is invalid. Received: " + tag);
        }
        // item_test is the last case of the first switch, number 50. Its tag differs from
        // item_test1's only by the final digit before "_0", and the whole-string comparison keeps
        // them separate.
        case  LAYOUT_ITEMTEST: {
          if ("layout/item_test_0".equals(tag)) {
            return new ItemTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
        }
      }
      // Reached only for numbers the first switch did not match, which, given the cases above, are
      // 51 to 69. A layout numbered 50 or below with a case only in this block would never reach
      // it and would fall through to null.
      if(localizedLayoutId > 50) {
        switch(localizedLayoutId) {
          // Example: R.layout.item_test1 gives 51, matches no case in the first switch, passes 51
          // > 50, and lands here, where the tag "layout/item_test1_0" yields a new
          // ItemTest1BindingImpl.
          case  LAYOUT_ITEMTEST1: {
            if ("layout/item_test1_0".equals(tag)) {
              return new ItemTest1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_test1 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVIPGRADE: {
            if ("layout/item_vip_grade_0".equals(tag)) {
              return new ItemVipGradeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_vip_grade is invalid. Received: " + tag);
          }
          // The fans, follow and message container layouts (53 to 57) each have their own case,
          // binding class and tag, though their names differ only in the middle word.
          case  LAYOUT_LAYOUTFANSCONTAINER: {
            if ("layout/layout_fans_container_0".equals(tag)) {
              return new LayoutFansContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_fans_container is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFOLLOWCONTAINER: {
            if ("layout/layout_follow_container_0".equals(tag)) {
              return new LayoutFollowContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_follow_container is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMSGNOTICECONTAINER: {
            if ("layout/layout_msg_notice_container_0".equals(tag)) {
              return new LayoutMsgNoticeContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_msg_notice_container is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMSGSYSTEMCONTAINER: {
            if ("layout/layout_msg_system_container_0".equals(tag)) {
              return new LayoutMsgSystemContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_msg_system_container is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMSGUSERCONTAINER: {
            if ("layout/layout_msg_user_container_0".equals(tag)) {
              return new LayoutMsgUserContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_msg_user_container is invalid. Received: " + tag);
          }
          // layout_recycle_view_with_refresh (58) and layout_recycler_view_new (59) are distinct
          // layouts despite the near names, and each accepts only its own tag.
          case  LAYOUT_LAYOUTRECYCLEVIEWWITHREFRESH: {
            if ("layout/layout_recycle_view_with_refresh_0".equals(tag)) {
              return new LayoutRecycleViewWithRefreshBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycle_view_with_refresh is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTRECYCLERVIEWNEW: {
            if ("layout/layout_recycler_view_new_0".equals(tag)) {
              return new LayoutRecyclerViewNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_view_new is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTEST: {
            if ("layout/layout_test_0".equals(tag)) {
              return new LayoutTestBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_test is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINACTIVITY: {
            if ("layout/login_activity_0".equals(tag)) {
              return new LoginActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINBYPHONEFRAGMENT: {
            if ("layout/login_byphone_fragment_0".equals(tag)) {
              return new LoginByphoneFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_byphone_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINBYPWDFRAGMENT: {
            if ("layout/login_bypwd_fragment_0".equals(tag)) {
              return new LoginBypwdFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_bypwd_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINFINDPWDFRAGMENT: {
            if ("layout/login_findpwd_fragment_0".equals(tag)) {
              return new LoginFindpwdFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_findpwd_fragment is invalid. Received: " + tag);
          }
          // The four login fragment layouts, numbered 62 to 65, are told apart only by their tags,
          // so a fragment view inflated from one of them must be passed with that same layout id.
          case  LAYOUT_LOGINRESETPWDFRAGMENT: {
            if ("layout/login_resetpwd_fragment_0".equals(tag)) {
              return new LoginResetpwdFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_resetpwd_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_MAINACTIVITYNEW: {
            if ("layout/main_activity_new_0".equals(tag)) {
              return new MainActivityNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for main_activity_new is invalid. Received: " + tag);
          }
          case  LAYOUT_MAINBOTTOMTABNEW: {
            if ("layout/main_bottom_tab_new_0".equals(tag)) {
              return new MainBottomTabNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for main_bottom_tab_new is invalid. Received: " + tag);
          }
          case  LAYOUT_MODIFYUSERINFOFRAGMENT: {
            if ("layout/modifyuserinfo_fragment_0".equals(tag)) {
              return new ModifyuserinfoFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modifyuserinfo_fragment is invalid. Received: " + tag);
          }
          // 69, the highest number, closes the second switch. A number above 69 that reached here
          // would match no case and end in the final return null.
          case  LAYOUT_VIEWBIGSPIN: {
            if ("layout/view_big_spin_0".equals(tag)) {
              return new ViewBigSpinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_big_spin is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached when layoutIds has no entry for layoutId, so the local number is 0. Null signals
    // that this mapper does not know the layout. Per collectDependencies, such layouts belong to
    // the mappers it lists, not to this one.
    return null;
  }

  /**
   * Builds a binding for a layout inflated into several root views. None of the 69 layouts here is
   * handled in this form. An empty array or an unknown layout returns null, and a known layout
   * whose first view has no tag throws. A known layout whose first view does have a tag still
   * returns null. A null array throws NullPointerException at views.length.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot index past the end of an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the variable name for a BR id, for example "item" for BR.item. Ids that are not in
   * InnerBrLookup give null, because SparseArray.get returns null for a missing key. The key is
   * the BR constant itself, not a number from 1 to 69.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Reverses the tag check in getDataBinder. Given "layout/item_fans_new_0" it returns
   * R.layout.item_fans_new. A null tag returns 0 before the map is touched, and a tag that is not
   * in InnerLayoutIdLookup also returns 0, so 0 means unknown, as it does in layoutIds. The result
   * is the resource id, not the local number from 1 to 69.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for a missing tag, and the null check stops that null from being unboxed to
    // int, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds one tag string per layout, each the same literal that the matching case of getDataBinder
   * accepts, so a tag read from a view can be turned back into its R.layout id. As a nested class
   * it is initialized on first use of sKeys, not when the outer class loads.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 69, HashMap rounds its table up to 128 buckets. At the default
     * load factor of 0.75 it resizes only past 96 entries, so the 69 puts below fit without a
     * resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Each key is "layout/", the layout name and "_0", matching the tag literal in getDataBinder
      // character for character. A key that differed from that literal would make getLayoutId and
      // getDataBinder disagree about the same view.
      sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
      sKeys.put("layout/activity_agent_withdrawal_new_0", R.layout.activity_agent_withdrawal_new);
      sKeys.put("layout/activity_chat_detail_0", R.layout.activity_chat_detail);
      sKeys.put("layout/activity_edituserinfo_0", R.layout.activity_edituserinfo);
      sKeys.put("layout/activity_fans_with_follow_0", R.layout.activity_fans_with_follow);
      sKeys.put("layout/activity_login_device_manger_0", R.layout.activity_login_device_manger);
      sKeys.put("layout/activity_msg_0", R.layout.activity_msg);
      sKeys.put("layout/activity_msg_detail_0", R.layout.activity_msg_detail);
      sKeys.put("layout/activity_my_grade_0", R.layout.activity_my_grade);
      sKeys.put("layout/activity_proxy_exchange_0", R.layout.activity_proxy_exchange);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_yongjin_new_bb_0", R.layout.activity_yongjin_new_bb);
      sKeys.put("layout/bottom_layout_lianmai_voice_types_0", R.layout.bottom_layout_lianmai_voice_types);
      sKeys.put("layout/dailog_select_photo_0", R.layout.dailog_select_photo);
      sKeys.put("layout/dialog_app_custom_0", R.layout.dialog_app_custom);
      sKeys.put("layout/dialog_big_spin_no_free_times_0", R.layout.dialog_big_spin_no_free_times);
      sKeys.put("layout/dialog_big_spin_records_0", R.layout.dialog_big_spin_records);
      sKeys.put("layout/dialog_big_spin_rules_0", R.layout.dialog_big_spin_rules);
      sKeys.put("layout/dialog_big_spin_win_0", R.layout.dialog_big_spin_win);
      sKeys.put("layout/dialog_msg_confirm_delete_0", R.layout.dialog_msg_confirm_delete);
      sKeys.put("layout/frag_agent_withdraw_list_0", R.layout.frag_agent_withdraw_list);
      sKeys.put("layout/fragment_cs_new_0", R.layout.fragment_cs_new);
      sKeys.put("layout/fragment_home_aggregate_0", R.layout.fragment_home_aggregate);
      sKeys.put("layout/item_agent_withdraw_record_0", R.layout.item_agent_withdraw_record);
      sKeys.put("layout/item_agent_withdraw_record_title_0", R.layout.item_agent_withdraw_record_title);
      sKeys.put("layout/item_agent_yjbb_0", R.layout.item_agent_yjbb);
      sKeys.put("layout/item_big_spin_record_0", R.layout.item_big_spin_record);
      sKeys.put("layout/item_chat_detail_receive_0", R.layout.item_chat_detail_receive);
      sKeys.put("layout/item_chat_detail_send_0", R.layout.item_chat_detail_send);
      sKeys.put("layout/item_cs_banner_0", R.layout.item_cs_banner);
      sKeys.put("layout/item_cs_fb_2_game_hot_0", R.layout.item_cs_fb_2_game_hot);
      sKeys.put("layout/item_cs_fb_game_hot_0", R.layout.item_cs_fb_game_hot);
      sKeys.put("layout/item_cs_game_fb_container_0", R.layout.item_cs_game_fb_container);
      sKeys.put("layout/item_cs_game_hot_0", R.layout.item_cs_game_hot);
      sKeys.put("layout/item_cs_game_hot_cp_0", R.layout.item_cs_game_hot_cp);
      sKeys.put("layout/item_cs_game_top_0", R.layout.item_cs_game_top);
      sKeys.put("layout/item_device_manger_info_0", R.layout.item_device_manger_info);
      sKeys.put("layout/item_fans_new_0", R.layout.item_fans_new);
      sKeys.put("layout/item_fb_ball_0", R.layout.item_fb_ball);
      sKeys.put("layout/item_follow_new_0", R.layout.item_follow_new);
      sKeys.put("layout/item_lianmai_voice_type_0", R.layout.item_lianmai_voice_type);
      sKeys.put("layout/item_live_room_game_four_0", R.layout.item_live_room_game_four);
      sKeys.put("layout/item_live_room_game_two_0", R.layout.item_live_room_game_two);
      sKeys.put("layout/item_live_room_game_two_big_0", R.layout.item_live_room_game_two_big);
      sKeys.put("layout/item_msg_notice_et_0", R.layout.item_msg_notice_et);
      sKeys.put("layout/item_msg_system_0", R.layout.item_msg_system);
      sKeys.put("layout/item_msg_system_edit_0", R.layout.item_msg_system_edit);
      sKeys.put("layout/item_msg_user_0", R.layout.item_msg_user);
      sKeys.put("layout/item_msg_user_edit_0", R.layout.item_msg_user_edit);
      sKeys.put("layout/item_test_0", R.layout.item_test);
      sKeys.put("layout/item_test1_0", R.layout.item_test1);
      sKeys.put("layout/item_vip_grade_0", R.layout.item_vip_grade);
      sKeys.put("layout/layout_fans_container_0", R.layout.layout_fans_container);
      sKeys.put("layout/layout_follow_container_0", R.layout.layout_follow_container);
      sKeys.put("layout/layout_msg_notice_container_0", R.layout.layout_msg_notice_container);
      sKeys.put("layout/layout_msg_system_container_0", R.layout.layout_msg_system_container);
      sKeys.put("layout/layout_msg_user_container_0", R.layout.layout_msg_user_container);
      sKeys.put("layout/layout_recycle_view_with_refresh_0", R.layout.layout_recycle_view_with_refresh);
      sKeys.put("layout/layout_recycler_view_new_0", R.layout.layout_recycler_view_new);
      sKeys.put("layout/layout_test_0", R.layout.layout_test);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/login_byphone_fragment_0", R.layout.login_byphone_fragment);
      sKeys.put("layout/login_bypwd_fragment_0", R.layout.login_bypwd_fragment);
      sKeys.put("layout/login_findpwd_fragment_0", R.layout.login_findpwd_fragment);
      sKeys.put("layout/login_resetpwd_fragment_0", R.layout.login_resetpwd_fragment);
      sKeys.put("layout/main_activity_new_0", R.layout.main_activity_new);
      sKeys.put("layout/main_bottom_tab_new_0", R.layout.main_bottom_tab_new);
      sKeys.put("layout/modifyuserinfo_fragment_0", R.layout.modifyuserinfo_fragment);
      // Lists the same 69 layouts as layoutIds. A layout present here but absent from layoutIds
      // would get a resource id from getLayoutId while getDataBinder returned null for it.
      sKeys.put("layout/view_big_spin_0", R.layout.view_big_spin);
    }
  }

  /** The names of the BR ids (com.live.fox.BR) the app's layouts use as variables. */
  private static final class InnerBrLookup {
    /**
     * Capacity 7 fits the 7 entries below exactly. SparseArray keeps its keys sorted and finds
     * them by binary search, and a BR id put twice would keep only the later name.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(7);

    static {
      // _all is listed like any variable, so convertBrIdToString(BR._all) returns "_all" rather
      // than null.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.loginPageType, "loginPageType");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.v, "v");
      sKeys.put(BR.view, "view");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }
}
