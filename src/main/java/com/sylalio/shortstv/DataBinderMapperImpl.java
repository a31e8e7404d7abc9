/*
 * Turns an Android layout resource id plus an inflated root view into the matching ViewDataBinding
 * instance, and answers the reverse lookups that the data binding library asks of a mapper. A
 * layout id is first translated through a static SparseIntArray into a compact internal id from 1
 * to 57. That id then falls into one of two blocks of fifty, and each block has its own switch
 * that checks the root view's tag string before constructing the binding. Two nested tables,
 * filled on first access, map tag strings back to layout ids and binding variable ids back to
 * their names. Every layout appears in four places (a constant, a lookup entry, a switch case and
 * a tag entry), and these must stay in agreement.
 */
package com.sylalio.shortstv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.databinding.ActivityAccountActivationBindingImpl;
import com.sylalio.shortstv.databinding.ActivityDashboardBindingImpl;
import com.sylalio.shortstv.databinding.ActivityDirectvBindingImpl;
import com.sylalio.shortstv.databinding.ActivityDtvAccountRegistrationBindingImpl;
import com.sylalio.shortstv.databinding.ActivityForgotPasswordBindingImpl;
import com.sylalio.shortstv.databinding.ActivityForgotPasswordSuccessBindingImpl;
import com.sylalio.shortstv.databinding.ActivityIncorrectEmailBindingImpl;
import com.sylalio.shortstv.databinding.ActivityIncorrectEmailVideoBindingImpl;
import com.sylalio.shortstv.databinding.ActivityLibraryBindingImpl;
import com.sylalio.shortstv.databinding.ActivityLoginBindingImpl;
import com.sylalio.shortstv.databinding.ActivityMyChannelsBindingImpl;
import com.sylalio.shortstv.databinding.ActivityMyShortsTvBindingImpl;
import com.sylalio.shortstv.databinding.ActivityOnboardingBindingImpl;
import com.sylalio.shortstv.databinding.ActivitySelectTvOperatorBindingImpl;
import com.sylalio.shortstv.databinding.ActivitySplashBindingImpl;
import com.sylalio.shortstv.databinding.ActivityTermsOfUseBindingImpl;
import com.sylalio.shortstv.databinding.DescriptorLayoutBindingImpl;
import com.sylalio.shortstv.databinding.DialogNavigationBindingImpl;
import com.sylalio.shortstv.databinding.DialogOnBoardingBindingImpl;
import com.sylalio.shortstv.databinding.ExoplayerControlsDevBindingImpl;
import com.sylalio.shortstv.databinding.ExoplayerControlsHomeBindingImpl;
import com.sylalio.shortstv.databinding.ExoplayerControlsPromoBindingImpl;
import com.sylalio.shortstv.databinding.FragmentAddNewProfileBindingImpl;
import com.sylalio.shortstv.databinding.FragmentAppLanguageBindingImpl;
import com.sylalio.shortstv.databinding.FragmentChangePasswordBindingImpl;
import com.sylalio.shortstv.databinding.FragmentCreateAccountBindingImpl;
import com.sylalio.shortstv.databinding.FragmentCreateMyChannelBindingImpl;
import com.sylalio.shortstv.databinding.FragmentHomeBindingImpl;
import com.sylalio.shortstv.databinding.FragmentInitBindingImpl;
import com.sylalio.shortstv.databinding.FragmentLibraryBindingImpl;
import com.sylalio.shortstv.databinding.FragmentLibraryDetailBindingImpl;
import com.sylalio.shortstv.databinding.FragmentMyChannelSearchBindingImpl;
import com.sylalio.shortstv.databinding.FragmentMyShortstvBindingImpl;
import com.sylalio.shortstv.databinding.FragmentMychannelsBindingImpl;
import com.sylalio.shortstv.databinding.FragmentOnboardingBindingImpl;
import com.sylalio.shortstv.databinding.FragmentPlanSelectionBindingImpl;
import com.sylalio.shortstv.databinding.FragmentPlaylistDetailBindingImpl;
import com.sylalio.shortstv.databinding.FragmentProfileAgeRangeBindingImpl;
import com.sylalio.shortstv.databinding.FragmentProfileBindingImpl;
import com.sylalio.shortstv.databinding.FragmentProfileDetailsBindingImpl;
import com.sylalio.shortstv.databinding.FragmentProfileManageBindingImpl;
import com.sylalio.shortstv.databinding.FragmentProfileSwitchBindingImpl;
import com.sylalio.shortstv.databinding.FragmentRegionUnavailableBindingImpl;
import com.sylalio.shortstv.databinding.FragmentResetPinBindingImpl;
import com.sylalio.shortstv.databinding.FragmentResubscribeBindingImpl;
import com.sylalio.shortstv.databinding.FragmentSearchVideoPlayerBindingImpl;
import com.sylalio.shortstv.databinding.FragmentSettingsBindingImpl;
import com.sylalio.shortstv.databinding.FragmentSubtitlesLanguageBindingImpl;
import com.sylalio.shortstv.databinding.FragmentSuccessSubscriptionBindingImpl;
import com.sylalio.shortstv.databinding.FragmentUpdateProfileBindingImpl;
import com.sylalio.shortstv.databinding.FragmentVerifyPinBindingImpl;
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBindingImpl;
import com.sylalio.shortstv.databinding.FragmentWatchLaterBindingImpl;
import com.sylalio.shortstv.databinding.ItemInfoPageBindingImpl;
import com.sylalio.shortstv.databinding.ItemPlanBindingImpl;
import com.sylalio.shortstv.databinding.ItemSubscriptionBindingImpl;
import com.sylalio.shortstv.databinding.ItemUserDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. All state is static and filled in class
 * initializers, so instances hold no fields of their own and any number of them behave
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. An internal id of 0 would be indistinguishable from a miss in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTACTIVATION = 1;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYDIRECTV = 3;

  private static final int LAYOUT_ACTIVITYDTVACCOUNTREGISTRATION = 4;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDSUCCESS = 6;

  private static final int LAYOUT_ACTIVITYINCORRECTEMAIL = 7;

  private static final int LAYOUT_ACTIVITYINCORRECTEMAILVIDEO = 8;

  private static final int LAYOUT_ACTIVITYLIBRARY = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMYCHANNELS = 11;

  private static final int LAYOUT_ACTIVITYMYSHORTSTV = 12;

  private static final int LAYOUT_ACTIVITYONBOARDING = 13;

  private static final int LAYOUT_ACTIVITYSELECTTVOPERATOR = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYTERMSOFUSE = 16;

  private static final int LAYOUT_DESCRIPTORLAYOUT = 17;

  private static final int LAYOUT_DIALOGNAVIGATION = 18;

  private static final int LAYOUT_DIALOGONBOARDING = 19;

  private static final int LAYOUT_EXOPLAYERCONTROLSDEV = 20;

  private static final int LAYOUT_EXOPLAYERCONTROLSHOME = 21;

  private static final int LAYOUT_EXOPLAYERCONTROLSPROMO = 22;

  private static final int LAYOUT_FRAGMENTADDNEWPROFILE = 23;

  private static final int LAYOUT_FRAGMENTAPPLANGUAGE = 24;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 25;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 26;

  private static final int LAYOUT_FRAGMENTCREATEMYCHANNEL = 27;

  private static final int LAYOUT_FRAGMENTHOME = 28;

  private static final int LAYOUT_FRAGMENTINIT = 29;

  private static final int LAYOUT_FRAGMENTLIBRARY = 30;

  private static final int LAYOUT_FRAGMENTLIBRARYDETAIL = 31;

  /**
   * The value 34 is declared before 32 and 33, yet it is numbered after them. The ids follow the
   * sorted layout file names, and fragment_my_channel_search and fragment_my_shortstv sort before
   * fragment_mychannels because the underscore (0x5F) comes before the letter c (0x63). Only
   * uniqueness and the 1 to 57 range matter to the dispatch code.
   */
  private static final int LAYOUT_FRAGMENTMYCHANNELS = 34;

  private static final int LAYOUT_FRAGMENTMYCHANNELSEARCH = 32;

  private static final int LAYOUT_FRAGMENTMYSHORTSTV = 33;

  private static final int LAYOUT_FRAGMENTONBOARDING = 35;

  private static final int LAYOUT_FRAGMENTPLANSELECTION = 36;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAIL = 37;

  private static final int LAYOUT_FRAGMENTPROFILE = 38;

  private static final int LAYOUT_FRAGMENTPROFILEAGERANGE = 39;

  private static final int LAYOUT_FRAGMENTPROFILEDETAILS = 40;

  private static final int LAYOUT_FRAGMENTPROFILEMANAGE = 41;

  private static final int LAYOUT_FRAGMENTPROFILESWITCH = 42;

  private static final int LAYOUT_FRAGMENTREGIONUNAVAILABLE = 43;

  private static final int LAYOUT_FRAGMENTRESETPIN = 44;

  private static final int LAYOUT_FRAGMENTRESUBSCRIBE = 45;

  private static final int LAYOUT_FRAGMENTSEARCHVIDEOPLAYER = 46;

  private static final int LAYOUT_FRAGMENTSETTINGS = 47;

  private static final int LAYOUT_FRAGMENTSUBTITLESLANGUAGE = 48;

  private static final int LAYOUT_FRAGMENTSUCCESSSUBSCRIPTION = 49;

  /**
   * This is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_FRAGMENTUPDATEPROFILE = 50;

  /**
   * This is the first id routed to internalGetViewDataBinding1, since (51 - 1) / 50 is 1.
   */
  private static final int LAYOUT_FRAGMENTVERIFYPIN = 51;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 52;

  private static final int LAYOUT_FRAGMENTWATCHLATER = 53;

  private static final int LAYOUT_ITEMINFOPAGE = 54;

  private static final int LAYOUT_ITEMPLAN = 55;

  private static final int LAYOUT_ITEMSUBSCRIPTION = 56;

  /**
   * This is the highest internal id, and the capacity of 57 given to the two layout tables matches
   * this count. A new layout would take 58 and land in the second block, which covers ids up to
   * 100.
   */
  private static final int LAYOUT_ITEMUSERDATA = 57;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The constructor argument
   * 57 only presizes storage; the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // If a layout is left out here, getDataBinder returns null for it even when a switch case
    // exists. If the same resource key were put twice, only the last internal id would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_activation, LAYOUT_ACTIVITYACCOUNTACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_directv, LAYOUT_ACTIVITYDIRECTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtv_account_registration, LAYOUT_ACTIVITYDTVACCOUNTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password_success, LAYOUT_ACTIVITYFORGOTPASSWORDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incorrect_email, LAYOUT_ACTIVITYINCORRECTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incorrect_email_video, LAYOUT_ACTIVITYINCORRECTEMAILVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_library, LAYOUT_ACTIVITYLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_channels, LAYOUT_ACTIVITYMYCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_shorts_tv, LAYOUT_ACTIVITYMYSHORTSTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_tv_operator, LAYOUT_ACTIVITYSELECTTVOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_of_use, LAYOUT_ACTIVITYTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.descriptor_layout, LAYOUT_DESCRIPTORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_navigation, LAYOUT_DIALOGNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_on_boarding, LAYOUT_DIALOGONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exoplayer_controls_dev, LAYOUT_EXOPLAYERCONTROLSDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exoplayer_controls_home, LAYOUT_EXOPLAYERCONTROLSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exoplayer_controls_promo, LAYOUT_EXOPLAYERCONTROLSPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_profile, LAYOUT_FRAGMENTADDNEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_language, LAYOUT_FRAGMENTAPPLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_account, LAYOUT_FRAGMENTCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_my_channel, LAYOUT_FRAGMENTCREATEMYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_init, LAYOUT_FRAGMENTINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_detail, LAYOUT_FRAGMENTLIBRARYDETAIL);
    // These three entries are in internal-id order, 32, 33 and then 34, which is why the constant
    // declared first among them is put last.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_channel_search, LAYOUT_FRAGMENTMYCHANNELSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_shortstv, LAYOUT_FRAGMENTMYSHORTSTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mychannels, LAYOUT_FRAGMENTMYCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_selection, LAYOUT_FRAGMENTPLANSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_detail, LAYOUT_FRAGMENTPLAYLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_age_range, LAYOUT_FRAGMENTPROFILEAGERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_details, LAYOUT_FRAGMENTPROFILEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_manage, LAYOUT_FRAGMENTPROFILEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_switch, LAYOUT_FRAGMENTPROFILESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_region_unavailable, LAYOUT_FRAGMENTREGIONUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_pin, LAYOUT_FRAGMENTRESETPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resubscribe, LAYOUT_FRAGMENTRESUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_video_player, LAYOUT_FRAGMENTSEARCHVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subtitles_language, LAYOUT_FRAGMENTSUBTITLESLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success_subscription, LAYOUT_FRAGMENTSUCCESSSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_profile, LAYOUT_FRAGMENTUPDATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_pin, LAYOUT_FRAGMENTVERIFYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watch_later, LAYOUT_FRAGMENTWATCHLATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_page, LAYOUT_ITEMINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan, LAYOUT_ITEMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription, LAYOUT_ITEMSUBSCRIPTION);
    // This is the last entry, so the table now holds 57 pairs, one for each constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_data, LAYOUT_ITEMUSERDATA);
  }

  /**
   * Builds the binding for internal ids 1 through 50, after getDataBinder has already made sure
   * the tag is non-null. It returns a new binding when the tag matches and throws when it does
   * not. It returns null only for an id that has no case here.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case compares the tag with one fixed string and constructs exactly one binding class.
    // The order of the cases has no effect, because Java jumps straight to the matching label.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACCOUNTACTIVATION: {
        // Because equals is called on the string literal, a tag of another type, such as an
        // Integer, simply fails the comparison instead of throwing a ClassCastException.
        if ("layout/activity_account_activation_0".equals(tag)) {
          return new ActivityAccountActivationBindingImpl(component, view);
        }
        // A differing tag means the layout id and the view do not pair up as this table expects.
        // The message includes the received tag so the view's actual layout can be identified.
        throw new IllegalArgumentException("The tag for activity_account_activation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIRECTV: {
        if ("layout/activity_directv_0".equals(tag)) {
          return new ActivityDirectvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_directv is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTVACCOUNTREGISTRATION: {
        if ("layout/activity_dtv_account_registration_0".equals(tag)) {
          return new ActivityDtvAccountRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtv_account_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORDSUCCESS: {
        if ("layout/activity_forgot_password_success_0".equals(tag)) {
          return new ActivityForgotPasswordSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCORRECTEMAIL: {
        if ("layout/activity_incorrect_email_0".equals(tag)) {
          return new ActivityIncorrectEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incorrect_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCORRECTEMAILVIDEO: {
        if ("layout/activity_incorrect_email_video_0".equals(tag)) {
          return new ActivityIncorrectEmailVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incorrect_email_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIBRARY: {
        if ("layout/activity_library_0".equals(tag)) {
          return new ActivityLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_library is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCHANNELS: {
        if ("layout/activity_my_channels_0".equals(tag)) {
          return new ActivityMyChannelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_channels is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSHORTSTV: {
        if ("layout/activity_my_shorts_tv_0".equals(tag)) {
          return new ActivityMyShortsTvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_shorts_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTTVOPERATOR: {
        if ("layout/activity_select_tv_operator_0".equals(tag)) {
          return new ActivitySelectTvOperatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_tv_operator is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMSOFUSE: {
        if ("layout/activity_terms_of_use_0".equals(tag)) {
          return new ActivityTermsOfUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_of_use is invalid. Received: " + tag);
      }
      case  LAYOUT_DESCRIPTORLAYOUT: {
        if ("layout/descriptor_layout_0".equals(tag)) {
          return new DescriptorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for descriptor_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNAVIGATION: {
        if ("layout/dialog_navigation_0".equals(tag)) {
          return new DialogNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGONBOARDING: {
        if ("layout/dialog_on_boarding_0".equals(tag)) {
          return new DialogOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_EXOPLAYERCONTROLSDEV: {
        if ("layout/exoplayer_controls_dev_0".equals(tag)) {
          return new ExoplayerControlsDevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exoplayer_controls_dev is invalid. Received: " + tag);
      }
      case  LAYOUT_EXOPLAYERCONTROLSHOME: {
        if ("layout/exoplayer_controls_home_0".equals(tag)) {
          return new ExoplayerControlsHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exoplayer_controls_home is invalid. Received: " + tag);
      }
      case  LAYOUT_EXOPLAYERCONTROLSPROMO: {
        if ("layout/exoplayer_controls_promo_0".equals(tag)) {
          return new ExoplayerControlsPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exoplayer_controls_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDNEWPROFILE: {
        if ("layout/fragment_add_new_profile_0".equals(tag)) {
          return new FragmentAddNewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_new_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLANGUAGE: {
        if ("layout/fragment_app_language_0".equals(tag)) {
          return new FragmentAppLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEACCOUNT: {
        if ("layout/fragment_create_account_0".equals(tag)) {
          return new FragmentCreateAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEMYCHANNEL: {
        if ("layout/fragment_create_my_channel_0".equals(tag)) {
          return new FragmentCreateMyChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_my_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINIT: {
        if ("layout/fragment_init_0".equals(tag)) {
          return new FragmentInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_init is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARY: {
        if ("layout/fragment_library_0".equals(tag)) {
          return new FragmentLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARYDETAIL: {
        if ("layout/fragment_library_detail_0".equals(tag)) {
          return new FragmentLibraryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_detail is invalid. Received: " + tag);
      }
      // This case for id 32 and the next one for 33 come before the case for 34. They follow the
      // numeric values of the constants rather than their declaration order.
      case  LAYOUT_FRAGMENTMYCHANNELSEARCH: {
        if ("layout/fragment_my_channel_search_0".equals(tag)) {
          return new FragmentMyChannelSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_channel_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSHORTSTV: {
        if ("layout/fragment_my_shortstv_0".equals(tag)) {
          return new FragmentMyShortstvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_shortstv is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCHANNELS: {
        if ("layout/fragment_mychannels_0".equals(tag)) {
          return new FragmentMychannelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mychannels is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDING: {
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new FragmentOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLANSELECTION: {
        if ("layout/fragment_plan_selection_0".equals(tag)) {
          return new FragmentPlanSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLISTDETAIL: {
        if ("layout/fragment_playlist_detail_0".equals(tag)) {
          return new FragmentPlaylistDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEAGERANGE: {
        if ("layout/fragment_profile_age_range_0".equals(tag)) {
          return new FragmentProfileAgeRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_age_range is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEDETAILS: {
        if ("layout/fragment_profile_details_0".equals(tag)) {
          return new FragmentProfileDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEMANAGE: {
        if ("layout/fragment_profile_manage_0".equals(tag)) {
          return new FragmentProfileManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILESWITCH: {
        if ("layout/fragment_profile_switch_0".equals(tag)) {
          return new FragmentProfileSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGIONUNAVAILABLE: {
        if ("layout/fragment_region_unavailable_0".equals(tag)) {
          return new FragmentRegionUnavailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_region_unavailable is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPIN: {
        if ("layout/fragment_reset_pin_0".equals(tag)) {
          return new FragmentResetPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESUBSCRIBE: {
        if ("layout/fragment_resubscribe_0".equals(tag)) {
          return new FragmentResubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resubscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHVIDEOPLAYER: {
        if ("layout/fragment_search_video_player_0".equals(tag)) {
          return new FragmentSearchVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBTITLESLANGUAGE: {
        if ("layout/fragment_subtitles_language_0".equals(tag)) {
          return new FragmentSubtitlesLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subtitles_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUCCESSSUBSCRIPTION: {
        if ("layout/fragment_success_subscription_0".equals(tag)) {
          return new FragmentSuccessSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_success_subscription is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this block; ids 51 to 57 are handled by
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTUPDATEPROFILE: {
        if ("layout/fragment_update_profile_0".equals(tag)) {
          return new FragmentUpdateProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_profile is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above. Through getDataBinder only ids 1 to 50
    // arrive here, and every one of them has a case.
    return null;
  }

  /**
   * Covers ids 51 to 57, fragment_verify_pin through item_user_data, with the same per-case rules
   * as internalGetViewDataBinding0. Ids up to 100 fit in this block. Beyond that, a third method
   * and a matching case in getDataBinder's switch would be needed.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTVERIFYPIN: {
        if ("layout/fragment_verify_pin_0".equals(tag)) {
          return new FragmentVerifyPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPLAYER: {
        if ("layout/fragment_video_player_0".equals(tag)) {
          return new FragmentVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATCHLATER: {
        if ("layout/fragment_watch_later_0".equals(tag)) {
          return new FragmentWatchLaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watch_later is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFOPAGE: {
        if ("layout/item_info_page_0".equals(tag)) {
          return new ItemInfoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAN: {
        if ("layout/item_plan_0".equals(tag)) {
          return new ItemPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTION: {
        if ("layout/item_subscription_0".equals(tag)) {
          return new ItemSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
      }
      // Id 57 is the highest assigned; a layout added after it would take 58 and get its case in
      // this switch.
      case  LAYOUT_ITEMUSERDATA: {
        if ("layout/item_user_data_0".equals(tag)) {
          return new ItemUserDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_data is invalid. Received: " + tag);
      }
    }
    // Returned for ids outside 51 to 57, which getDataBinder never routes here.
    return null;
  }

  /**
   * This is the entry point for a single root view: it translates layoutId, requires a tag on the
   * view and hands off to a block method. For a known layout, view must be non-null because getTag
   * is called on it. Layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP yield null rather than an
   * exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that the static block never put comes back as 0, the SparseIntArray default.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are known layouts. For 0 the whole block is skipped and null is returned
    // without touching view.
    if(internalId > 0) {
      Object tag = view.getTag();
        // Every expected tag is a non-null string. A missing tag is therefore reported here with
        // its own message before dispatch, instead of as a mismatch inside a switch.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Integer division splits ids into blocks of fifty. Id 1 gives 0/50 = 0 and id 50 gives
        // 49/50 = 0, so both go to the first method. Id 51 gives 50/50 = 1 and id 57 gives 56/50 =
        // 1, so both go to the second. Subtracting 1 first is what keeps 50 in the first block,
        // since 50/50 alone would be 1.
        switch((internalId - 1) / 50) {
          case 0: {
            return internalGetViewDataBinding0(component, view, internalId, tag);
          }
          case 1: {
            return internalGetViewDataBinding1(component, view, internalId, tag);
          }
        }
    }
    // Unknown layout ids end here. With ids capped at 57, only blocks 0 and 1 can occur, so the
    // switch above always returns or throws for a known id.
    return null;
  }

  /**
   * Handles a layout that hands over several root views; only views[0] is ever inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload; 0 means the layout is not one of the
    // 57.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // For a known layout, an untagged first view is rejected with the same message as in the
      // single-view path.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null, whether or not the layout is known, so no
    // binding is built from a view array here.
    return null;
  }

  /**
   * Maps a root tag string such as layout/fragment_home_0 back to its R.layout id. It returns 0
   * when the tag is null or not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // This test runs before InnerLayoutIdLookup is touched, so a null tag does not even trigger
    // that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first call that gets here initializes InnerLayoutIdLookup and fills its 57 entries;
    // later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null avoids a NullPointerException from auto-unboxing an absent value into the
    // int return type.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id in InnerBrLookup. Ids 0 to 6 are defined, and any
   * other id returns null, the SparseArray default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the other mappers this one depends on: a single instance of the library's base
   * adapters mapper, freshly created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names by numeric id. As a nested class, its static block runs on first
   * access to sKeys from convertBrIdToString, not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is _all. Ids 1 to 6 follow the alphabetical order of their names, from config to vm.
      sKeys.put(0, "_all");
      sKeys.put(1, "config");
      sKeys.put(2, "item");
      sKeys.put(3, "listener");
      sKeys.put(4, "successType");
      sKeys.put(5, "viewModel");
      // Id 6 is the highest, which matches the capacity of 7 given to the array.
      sKeys.put(6, "vm");
    }
  }

  /**
   * Keyed by the exact tag string each switch case compares against, and valued by the R.layout id
   * rather than the internal id. Each key must equal the literal in its corresponding case, or
   * getLayoutId and getDataBinder would disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 57 is only an initial size hint; the HashMap grows and rehashes if more
     * entries are put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each tag here is the same string literal that the matching switch case in getDataBinder's
      // block methods compares against.
      sKeys.put("layout/activity_account_activation_0", com.sylalio.shortstv.R.layout.activity_account_activation);
      sKeys.put("layout/activity_dashboard_0", com.sylalio.shortstv.R.layout.activity_dashboard);
      sKeys.put("layout/activity_directv_0", com.sylalio.shortstv.R.layout.activity_directv);
      sKeys.put("layout/activity_dtv_account_registration_0", com.sylalio.shortstv.R.layout.activity_dtv_account_registration);
      sKeys.put("layout/activity_forgot_password_0", com.sylalio.shortstv.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_forgot_password_success_0", com.sylalio.shortstv.R.layout.activity_forgot_password_success);
      sKeys.put("layout/activity_incorrect_email_0", com.sylalio.shortstv.R.layout.activity_incorrect_email);
      sKeys.put("layout/activity_incorrect_email_video_0", com.sylalio.shortstv.R.layout.activity_incorrect_email_video);
      sKeys.put("layout/activity_library_0", com.sylalio.shortstv.R.layout.activity_library);
      sKeys.put("layout/activity_login_0", com.sylalio.shortstv.R.layout.activity_login);
      sKeys.put("layout/activity_my_channels_0", com.sylalio.shortstv.R.layout.activity_my_channels);
      sKeys.put("layout/activity_my_shorts_tv_0", com.sylalio.shortstv.R.layout.activity_my_shorts_tv);
      sKeys.put("layout/activity_onboarding_0", com.sylalio.shortstv.R.layout.activity_onboarding);
      sKeys.put("layout/activity_select_tv_operator_0", com.sylalio.shortstv.R.layout.activity_select_tv_operator);
      sKeys.put("layout/activity_splash_0", com.sylalio.shortstv.R.layout.activity_splash);
      sKeys.put("layout/activity_terms_of_use_0", com.sylalio.shortstv.R.layout.activity_terms_of_use);
      sKeys.put("layout/descriptor_layout_0", com.sylalio.shortstv.R.layout.descriptor_layout);
      sKeys.put("layout/dialog_navigation_0", com.sylalio.shortstv.R.layout.dialog_navigation);
      sKeys.put("layout/dialog_on_boarding_0", com.sylalio.shortstv.R.layout.dialog_on_boarding);
      sKeys.put("layout/exoplayer_controls_dev_0", com.sylalio.shortstv.R.layout.exoplayer_controls_dev);
      sKeys.put("layout/exoplayer_controls_home_0", com.sylalio.shortstv.R.layout.exoplayer_controls_home);
      sKeys.put("layout/exoplayer_controls_promo_0", com.sylalio.shortstv.R.layout.exoplayer_controls_promo);
      sKeys.put("layout/fragment_add_new_profile_0", com.sylalio.shortstv.R.layout.fragment_add_new_profile);
      sKeys.put("layout/fragment_app_language_0", com.sylalio.shortstv.R.layout.fragment_app_language);
      sKeys.put("layout/fragment_change_password_0", com.sylalio.shortstv.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_create_account_0", com.sylalio.shortstv.R.layout.fragment_create_account);
      sKeys.put("layout/fragment_create_my_channel_0", com.sylalio.shortstv.R.layout.fragment_create_my_channel);
      sKeys.put("layout/fragment_home_0", com.sylalio.shortstv.R.layout.fragment_home);
      sKeys.put("layout/fragment_init_0", com.sylalio.shortstv.R.layout.fragment_init);
      sKeys.put("layout/fragment_library_0", com.sylalio.shortstv.R.layout.fragment_library);
      sKeys.put("layout/fragment_library_detail_0", com.sylalio.shortstv.R.layout.fragment_library_detail);
      sKeys.put("layout/fragment_my_channel_search_0", com.sylalio.shortstv.R.layout.fragment_my_channel_search);
      sKeys.put("layout/fragment_my_shortstv_0", com.sylalio.shortstv.R.layout.fragment_my_shortstv);
      // Insertion order has no effect on a HashMap; this entry just keeps the sorted order of the
      // file names used elsewhere.
      sKeys.put("layout/fragment_mychannels_0", com.sylalio.shortstv.R.layout.fragment_mychannels);
      sKeys.put("layout/fragment_onboarding_0", com.sylalio.shortstv.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_plan_selection_0", com.sylalio.shortstv.R.layout.fragment_plan_selection);
      sKeys.put("layout/fragment_playlist_detail_0", com.sylalio.shortstv.R.layout.fragment_playlist_detail);
      sKeys.put("layout/fragment_profile_0", com.sylalio.shortstv.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_age_range_0", com.sylalio.shortstv.R.layout.fragment_profile_age_range);
      sKeys.put("layout/fragment_profile_details_0", com.sylalio.shortstv.R.layout.fragment_profile_details);
      sKeys.put("layout/fragment_profile_manage_0", com.sylalio.shortstv.R.layout.fragment_profile_manage);
      sKeys.put("layout/fragment_profile_switch_0", com.sylalio.shortstv.R.layout.fragment_profile_switch);
      sKeys.put("layout/fragment_region_unavailable_0", com.sylalio.shortstv.R.layout.fragment_region_unavailable);
      sKeys.put("layout/fragment_reset_pin_0", com.sylalio.shortstv.R.layout.fragment_reset_pin);
      sKeys.put("layout/fragment_resubscribe_0", com.sylalio.shortstv.R.layout.fragment_resubscribe);
      sKeys.put("layout/fragment_search_video_player_0", com.sylalio.shortstv.R.layout.fragment_search_video_player);
      sKeys.put("layout/fragment_settings_0", com.sylalio.shortstv.R.layout.fragment_settings);
      sKeys.put("layout/fragment_subtitles_language_0", com.sylalio.shortstv.R.layout.fragment_subtitles_language);
      sKeys.put("layout/fragment_success_subscription_0", com.sylalio.shortstv.R.layout.fragment_success_subscription);
      sKeys.put("layout/fragment_update_profile_0", com.sylalio.shortstv.R.layout.fragment_update_profile);
      sKeys.put("layout/fragment_verify_pin_0", com.sylalio.shortstv.R.layout.fragment_verify_pin);
      sKeys.put("layout/fragment_video_player_0", com.sylalio.shortstv.R.layout.fragment_video_player);
      sKeys.put("layout/fragment_watch_later_0", com.sylalio.shortstv.R.layout.fragment_watch_later);
      sKeys.put("layout/item_info_page_0", com.sylalio.shortstv.R.layout.item_info_page);
      sKeys.put("layout/item_plan_0", com.sylalio.shortstv.R.layout.item_plan);
      sKeys.put("layout/item_subscription_0", com.sylalio.shortstv.R.layout.item_subscription);
      // This is the last of the 57 tags. A new layout needs an entry here as well as its constant,
      // its static-block put and its switch case.
      sKeys.put("layout/item_user_data_0", com.sylalio.shortstv.R.layout.item_user_data);
    }
  }
}
