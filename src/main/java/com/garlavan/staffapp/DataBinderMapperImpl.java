/*
 * Maps Android layout resource ids and root-view tags to the binding classes that the androidx
 * data binding library uses to wrap inflated views. A static SparseIntArray turns each R.layout id
 * into a private index from 1 to 78. getDataBinder switches on that index, checks the root view's
 * tag against the expected "layout/<name>_0" literal and constructs the matching binding, throwing
 * when the tag is absent or different. getLayoutId works the other way, from tag string back to
 * R.layout id, through a HashMap in a nested class, and convertBrIdToString reads a four-entry
 * SparseArray of names. Every table is static, filled once when its class initializes and only
 * read afterwards.
 */
package com.garlavan.staffapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.databinding.ActivityAddDepartmentBindingImpl;
import com.garlavan.staffapp.databinding.ActivityAddNewLocationBindingImpl;
import com.garlavan.staffapp.databinding.ActivityAttendanceDrawerBindingImpl;
import com.garlavan.staffapp.databinding.ActivityCalendarDetailBindingImpl;
import com.garlavan.staffapp.databinding.ActivityChangePasswordBindingImpl;
import com.garlavan.staffapp.databinding.ActivityCommunityBindingImpl;
import com.garlavan.staffapp.databinding.ActivityCoordinatorListBindingImpl;
import com.garlavan.staffapp.databinding.ActivityCreateAnnouncementBindingImpl;
import com.garlavan.staffapp.databinding.ActivityCreateDowBindingImpl;
import com.garlavan.staffapp.databinding.ActivityCreateNewEventBindingImpl;
import com.garlavan.staffapp.databinding.ActivityEventLocationBindingImpl;
import com.garlavan.staffapp.databinding.ActivityEventRecurrenceBindingImpl;
import com.garlavan.staffapp.databinding.ActivityForgotPasswordBindingImpl;
import com.garlavan.staffapp.databinding.ActivityForgotPasswordSentBindingImpl;
import com.garlavan.staffapp.databinding.ActivityImagesPreviewBindingImpl;
import com.garlavan.staffapp.databinding.ActivityLoginBindingImpl;
import com.garlavan.staffapp.databinding.ActivityMainAttendanceBindingImpl;
import com.garlavan.staffapp.databinding.ActivityMainBindingImpl;
import com.garlavan.staffapp.databinding.ActivityMainParticipantsBindingImpl;
import com.garlavan.staffapp.databinding.ActivityMainResidentSelectBindingImpl;
import com.garlavan.staffapp.databinding.ActivityMessageBindingImpl;
import com.garlavan.staffapp.databinding.ActivityParticipantSelectBindingImpl;
import com.garlavan.staffapp.databinding.ActivityResidentSelectBindingImpl;
import com.garlavan.staffapp.databinding.ActivityResidentsBindingImpl;
import com.garlavan.staffapp.databinding.ActivityResidentsListBindingImpl;
import com.garlavan.staffapp.databinding.ActivitySplashBindingImpl;
import com.garlavan.staffapp.databinding.ActivityUserTermsBindingImpl;
import com.garlavan.staffapp.databinding.ActivityVideoPlayerBindingImpl;
import com.garlavan.staffapp.databinding.AnnouncementBodyBindingImpl;
import com.garlavan.staffapp.databinding.AnnouncementImageBindingImpl;
import com.garlavan.staffapp.databinding.AnnouncementPdfViewBindingImpl;
import com.garlavan.staffapp.databinding.AppBarMainBindingImpl;
import com.garlavan.staffapp.databinding.AppToolbarBindingImpl;
import com.garlavan.staffapp.databinding.AttendaceExpandableViewBindingImpl;
import com.garlavan.staffapp.databinding.AttendanceDialogBindingImpl;
import com.garlavan.staffapp.databinding.AttendanceParentItemBindingImpl;
import com.garlavan.staffapp.databinding.AttendanceParticipationItemBindingImpl;
import com.garlavan.staffapp.databinding.AttendanceTabBindingImpl;
import com.garlavan.staffapp.databinding.ChipViewBindingImpl;
import com.garlavan.staffapp.databinding.CommunityItemViewBindingImpl;
import com.garlavan.staffapp.databinding.ComposerViewBindingImpl;
import com.garlavan.staffapp.databinding.ContentMainBindingImpl;
import com.garlavan.staffapp.databinding.ConversationViewBindingImpl;
import com.garlavan.staffapp.databinding.CoordinateItemViewBindingImpl;
import com.garlavan.staffapp.databinding.CustomSearchviewBindingImpl;
import com.garlavan.staffapp.databinding.DepartmentItemViewBindingImpl;
import com.garlavan.staffapp.databinding.DowItemViewBindingImpl;
import com.garlavan.staffapp.databinding.DowTextBindingImpl;
import com.garlavan.staffapp.databinding.FilePreviewItemAddBindingImpl;
import com.garlavan.staffapp.databinding.FilterActionViewBindingImpl;
import com.garlavan.staffapp.databinding.FilterGroupViewBindingImpl;
import com.garlavan.staffapp.databinding.FilterItemViewBindingImpl;
import com.garlavan.staffapp.databinding.FragmentAllAttendanceBindingImpl;
import com.garlavan.staffapp.databinding.FragmentAnnouncementsBindingImpl;
import com.garlavan.staffapp.databinding.FragmentCalendarDetailBindingImpl;
import com.garlavan.staffapp.databinding.FragmentCalendarHomeBindingImpl;
import com.garlavan.staffapp.databinding.FragmentMainMessagesBindingImpl;
import com.garlavan.staffapp.databinding.ImagePreviewItemBindingImpl;
import com.garlavan.staffapp.databinding.ListHeaderParticipantsBindingImpl;
import com.garlavan.staffapp.databinding.ListItemBlankBindingImpl;
import com.garlavan.staffapp.databinding.ListItemEventBindingImpl;
import com.garlavan.staffapp.databinding.ListItemHeaderSectionBindingImpl;
import com.garlavan.staffapp.databinding.ListItemHeaderSectionNoPaddingBindingImpl;
import com.garlavan.staffapp.databinding.ListItemLoadingBindingImpl;
import com.garlavan.staffapp.databinding.ListItemMessageLeftBindingImpl;
import com.garlavan.staffapp.databinding.ListItemMessageRightBindingImpl;
import com.garlavan.staffapp.databinding.NavFilterCalendarBindingImpl;
import com.garlavan.staffapp.databinding.NavHeaderMainBindingImpl;
import com.garlavan.staffapp.databinding.NewMessagesRowBindingImpl;
import com.garlavan.staffapp.databinding.QuickAttendanceItemBindingImpl;
import com.garlavan.staffapp.databinding.RecurrenceDialogBindingImpl;
import com.garlavan.staffapp.databinding.RecurrenceItemViewBindingImpl;
import com.garlavan.staffapp.databinding.ResidentItemViewBindingImpl;
import com.garlavan.staffapp.databinding.SimpleResidentItemBindingImpl;
import com.garlavan.staffapp.databinding.SimpleTextViewBindingImpl;
import com.garlavan.staffapp.databinding.ToolbarAttendanceActionsBindingImpl;
import com.garlavan.staffapp.databinding.ToolbarTransparentBindingImpl;
import com.garlavan.staffapp.databinding.WeekTextViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four tables describe each layout and must agree: the LAYOUT_ constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, its switch case with a tag literal, and its tag key in
 * InnerLayoutIdLookup. If a layout is added to some of these but not all, getDataBinder returns
 * null for it (no put, or no case) or getLayoutId returns 0 for its tag (no key), with no error
 * raised anywhere.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder treats any value above 0 as a known layout, so a layout given index 0 would look
   * exactly like an unknown id and would never be bound.
   */
  private static final int LAYOUT_ACTIVITYADDDEPARTMENT = 1;

  /**
   * Each index is one more than the previous one, following the alphabetical order of the layout
   * names. The value only has to be unique and positive: it is used only as the value stored in
   * INTERNAL_LAYOUT_ID_LOOKUP and as a switch label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYADDNEWLOCATION = 2;

  private static final int LAYOUT_ACTIVITYATTENDANCEDRAWER = 3;

  private static final int LAYOUT_ACTIVITYCALENDARDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYCOMMUNITY = 6;

  private static final int LAYOUT_ACTIVITYCOORDINATORLIST = 7;

  private static final int LAYOUT_ACTIVITYCREATEANNOUNCEMENT = 8;

  private static final int LAYOUT_ACTIVITYCREATEDOW = 9;

  private static final int LAYOUT_ACTIVITYCREATENEWEVENT = 10;

  private static final int LAYOUT_ACTIVITYEVENTLOCATION = 11;

  private static final int LAYOUT_ACTIVITYEVENTRECURRENCE = 12;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 13;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDSENT = 14;

  private static final int LAYOUT_ACTIVITYIMAGESPREVIEW = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  /**
   * activity_main and each layout whose name begins with activity_main_ get their own index.
   * getDataBinder compares whole tag strings with equals, so a shared prefix never lets one of
   * these layouts pass for another.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMAINATTENDANCE = 18;

  private static final int LAYOUT_ACTIVITYMAINPARTICIPANTS = 19;

  private static final int LAYOUT_ACTIVITYMAINRESIDENTSELECT = 20;

  private static final int LAYOUT_ACTIVITYMESSAGE = 21;

  private static final int LAYOUT_ACTIVITYPARTICIPANTSELECT = 22;

  private static final int LAYOUT_ACTIVITYRESIDENTSELECT = 23;

  private static final int LAYOUT_ACTIVITYRESIDENTS = 24;

  private static final int LAYOUT_ACTIVITYRESIDENTSLIST = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYUSERTERMS = 27;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 28;

  private static final int LAYOUT_ANNOUNCEMENTBODY = 29;

  private static final int LAYOUT_ANNOUNCEMENTIMAGE = 30;

  private static final int LAYOUT_ANNOUNCEMENTPDFVIEW = 31;

  private static final int LAYOUT_APPBARMAIN = 32;

  private static final int LAYOUT_APPTOOLBAR = 33;

  /**
   * The constant keeps the layout resource's spelling letter for letter. The case tag literal and
   * the InnerLayoutIdLookup key spell it the same way, and a change to only one of those two
   * strings would make the two lookups disagree.
   */
  private static final int LAYOUT_ATTENDACEEXPANDABLEVIEW = 34;

  private static final int LAYOUT_ATTENDANCEDIALOG = 35;

  private static final int LAYOUT_ATTENDANCEPARENTITEM = 36;

  private static final int LAYOUT_ATTENDANCEPARTICIPATIONITEM = 37;

  private static final int LAYOUT_ATTENDANCETAB = 38;

  private static final int LAYOUT_CHIPVIEW = 39;

  private static final int LAYOUT_COMMUNITYITEMVIEW = 40;

  private static final int LAYOUT_COMPOSERVIEW = 41;

  private static final int LAYOUT_CONTENTMAIN = 42;

  private static final int LAYOUT_CONVERSATIONVIEW = 43;

  private static final int LAYOUT_COORDINATEITEMVIEW = 44;

  private static final int LAYOUT_CUSTOMSEARCHVIEW = 45;

  private static final int LAYOUT_DEPARTMENTITEMVIEW = 46;

  private static final int LAYOUT_DOWITEMVIEW = 47;

  private static final int LAYOUT_DOWTEXT = 48;

  private static final int LAYOUT_FILEPREVIEWITEMADD = 49;

  private static final int LAYOUT_FILTERACTIONVIEW = 50;

  private static final int LAYOUT_FILTERGROUPVIEW = 51;

  private static final int LAYOUT_FILTERITEMVIEW = 52;

  private static final int LAYOUT_FRAGMENTALLATTENDANCE = 53;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTS = 54;

  private static final int LAYOUT_FRAGMENTCALENDARDETAIL = 55;

  private static final int LAYOUT_FRAGMENTCALENDARHOME = 56;

  private static final int LAYOUT_FRAGMENTMAINMESSAGES = 57;

  private static final int LAYOUT_IMAGEPREVIEWITEM = 58;

  private static final int LAYOUT_LISTHEADERPARTICIPANTS = 59;

  private static final int LAYOUT_LISTITEMBLANK = 60;

  private static final int LAYOUT_LISTITEMEVENT = 61;

  private static final int LAYOUT_LISTITEMHEADERSECTION = 62;

  private static final int LAYOUT_LISTITEMHEADERSECTIONNOPADDING = 63;

  private static final int LAYOUT_LISTITEMLOADING = 64;

  private static final int LAYOUT_LISTITEMMESSAGELEFT = 65;

  private static final int LAYOUT_LISTITEMMESSAGERIGHT = 66;

  private static final int LAYOUT_NAVFILTERCALENDAR = 67;

  private static final int LAYOUT_NAVHEADERMAIN = 68;

  private static final int LAYOUT_NEWMESSAGESROW = 69;

  private static final int LAYOUT_QUICKATTENDANCEITEM = 70;

  private static final int LAYOUT_RECURRENCEDIALOG = 71;

  private static final int LAYOUT_RECURRENCEITEMVIEW = 72;

  private static final int LAYOUT_RESIDENTITEMVIEW = 73;

  private static final int LAYOUT_SIMPLERESIDENTITEM = 74;

  private static final int LAYOUT_SIMPLETEXTVIEW = 75;

  private static final int LAYOUT_TOOLBARATTENDANCEACTIONS = 76;

  private static final int LAYOUT_TOOLBARTRANSPARENT = 77;

  /**
   * The highest index, 78, equals the number of layouts. It is also the initial capacity given to
   * both lookup tables below and the number of cases in getDataBinder's switch.
   */
  private static final int LAYOUT_WEEKTEXTVIEW = 78;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ index. The field sits above the static
   * block that fills it, since Java runs static initializers in source order. A capacity of 78
   * lets all of the block's puts fit without the internal arrays growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Each put maps one R.layout id to its index. SparseIntArray keeps keys sorted and finds them
    // by binary search, so put order does not affect lookups, and a second put for the same key
    // would replace the earlier index rather than add an entry. Example: R.layout.activity_login
    // is stored with value 16, so getDataBinder reads 16 for that id and jumps to the
    // activity_login case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_department, LAYOUT_ACTIVITYADDDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_location, LAYOUT_ACTIVITYADDNEWLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_drawer, LAYOUT_ACTIVITYATTENDANCEDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_detail, LAYOUT_ACTIVITYCALENDARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community, LAYOUT_ACTIVITYCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coordinator_list, LAYOUT_ACTIVITYCOORDINATORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_announcement, LAYOUT_ACTIVITYCREATEANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_dow, LAYOUT_ACTIVITYCREATEDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_new_event, LAYOUT_ACTIVITYCREATENEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_location, LAYOUT_ACTIVITYEVENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_recurrence, LAYOUT_ACTIVITYEVENTRECURRENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password_sent, LAYOUT_ACTIVITYFORGOTPASSWORDSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_images_preview, LAYOUT_ACTIVITYIMAGESPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // activity_main is stored with 17, and the separate activity_main_attendance id on the next
    // line is stored with 18. A view inflated from either layout therefore reaches its own case
    // and its own binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_attendance, LAYOUT_ACTIVITYMAINATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_participants, LAYOUT_ACTIVITYMAINPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_resident_select, LAYOUT_ACTIVITYMAINRESIDENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_participant_select, LAYOUT_ACTIVITYPARTICIPANTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resident_select, LAYOUT_ACTIVITYRESIDENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_residents, LAYOUT_ACTIVITYRESIDENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_residents_list, LAYOUT_ACTIVITYRESIDENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_terms, LAYOUT_ACTIVITYUSERTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_body, LAYOUT_ANNOUNCEMENTBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_image, LAYOUT_ANNOUNCEMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_pdf_view, LAYOUT_ANNOUNCEMENTPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_toolbar, LAYOUT_APPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendace_expandable_view, LAYOUT_ATTENDACEEXPANDABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_dialog, LAYOUT_ATTENDANCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_parent_item, LAYOUT_ATTENDANCEPARENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_participation_item, LAYOUT_ATTENDANCEPARTICIPATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_tab, LAYOUT_ATTENDANCETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chip_view, LAYOUT_CHIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_view, LAYOUT_COMMUNITYITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.composer_view, LAYOUT_COMPOSERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_view, LAYOUT_CONVERSATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coordinate_item_view, LAYOUT_COORDINATEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_searchview, LAYOUT_CUSTOMSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.department_item_view, LAYOUT_DEPARTMENTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dow_item_view, LAYOUT_DOWITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dow_text, LAYOUT_DOWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_preview_item_add, LAYOUT_FILEPREVIEWITEMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_action_view, LAYOUT_FILTERACTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_group_view, LAYOUT_FILTERGROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item_view, LAYOUT_FILTERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_attendance, LAYOUT_FRAGMENTALLATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcements, LAYOUT_FRAGMENTANNOUNCEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_detail, LAYOUT_FRAGMENTCALENDARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_home, LAYOUT_FRAGMENTCALENDARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_messages, LAYOUT_FRAGMENTMAINMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_preview_item, LAYOUT_IMAGEPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_participants, LAYOUT_LISTHEADERPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_blank, LAYOUT_LISTITEMBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_header_section, LAYOUT_LISTITEMHEADERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_header_section_no_padding, LAYOUT_LISTITEMHEADERSECTIONNOPADDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_loading, LAYOUT_LISTITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_message_left, LAYOUT_LISTITEMMESSAGELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_message_right, LAYOUT_LISTITEMMESSAGERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_filter_calendar, LAYOUT_NAVFILTERCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_messages_row, LAYOUT_NEWMESSAGESROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_attendance_item, LAYOUT_QUICKATTENDANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recurrence_dialog, LAYOUT_RECURRENCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recurrence_item_view, LAYOUT_RECURRENCEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resident_item_view, LAYOUT_RESIDENTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_resident_item, LAYOUT_SIMPLERESIDENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_text_view, LAYOUT_SIMPLETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_attendance_actions, LAYOUT_TOOLBARATTENDANCEACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_transparent, LAYOUT_TOOLBARTRANSPARENT);
    // This is the 78th put, so the table holds exactly as many entries as there are LAYOUT_
    // constants. For a layout id that is never put here, getDataBinder returns null without
    // reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.week_text_view, LAYOUT_WEEKTEXTVIEW);
  }

  /**
   * Builds the binding object for a single root view. The layout id is first turned into a local
   * index, and ids missing from the table yield 0, so the method returns null at once without
   * touching the view. For a known id, the root view's tag must be non-null and must equal the
   * exact literal in that layout's case; only then is the matching BindingImpl constructed from
   * the component and the view. Every known index has a case that returns a binding or throws, so
   * a null result means the id was unknown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, which is why 0 stands for unknown
    // here and why the indices start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indices are known layouts. Example: for R.layout.chip_view the lookup yields
    // 39, the branch is taken and the switch jumps to the chip_view case. For an id absent from
    // the table the lookup yields 0 and control goes straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and held in a final local, so every comparison and every error
      // message below uses the same value. A null view passed with a known layout id fails here
      // with NullPointerException. With an unknown id the view is never dereferenced.
      final Object tag = view.getTag();
      // A missing tag is reported as a RuntimeException before any case runs. As a result, the
      // per-case IllegalArgumentException messages only ever show a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal and passes the tag in. A tag of another type,
      // such as an Integer, therefore never matches and leads to that case's
      // IllegalArgumentException rather than a ClassCastException.
      switch(localizedLayoutId) {
        // The layout id picks the case, and the tag must confirm the same layout. Example: a view
        // tagged "layout/activity_add_department_0" passed with R.layout.activity_add_department
        // reaches index 1 and yields an ActivityAddDepartmentBindingImpl.
        case  LAYOUT_ACTIVITYADDDEPARTMENT: {
          if ("layout/activity_add_department_0".equals(tag)) {
            return new ActivityAddDepartmentBindingImpl(component, view);
          }
          // Reached when the tag is non-null but different. Example: the tag
          // "layout/activity_login_0" passed with the add-department layout id lands here. The
          // message appends the received tag by string concatenation, which calls its toString.
          throw new IllegalArgumentException("The tag for activity_add_department is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNEWLOCATION: {
          if ("layout/activity_add_new_location_0".equals(tag)) {
            return new ActivityAddNewLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_new_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDANCEDRAWER: {
          if ("layout/activity_attendance_drawer_0".equals(tag)) {
            return new ActivityAttendanceDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_drawer is invalid. Received: " + tag);
        }
        // activity_calendar_detail and fragment_calendar_detail are different layouts with
        // different indices and binding classes. Their tag literals differ, so a fragment view
        // passed with the activity's id throws here instead of being bound to the wrong class.
        case  LAYOUT_ACTIVITYCALENDARDETAIL: {
          if ("layout/activity_calendar_detail_0".equals(tag)) {
            return new ActivityCalendarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITY: {
          if ("layout/activity_community_0".equals(tag)) {
            return new ActivityCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOORDINATORLIST: {
          if ("layout/activity_coordinator_list_0".equals(tag)) {
            return new ActivityCoordinatorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coordinator_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEANNOUNCEMENT: {
          if ("layout/activity_create_announcement_0".equals(tag)) {
            return new ActivityCreateAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEDOW: {
          if ("layout/activity_create_dow_0".equals(tag)) {
            return new ActivityCreateDowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_dow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATENEWEVENT: {
          if ("layout/activity_create_new_event_0".equals(tag)) {
            return new ActivityCreateNewEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_new_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTLOCATION: {
          if ("layout/activity_event_location_0".equals(tag)) {
            return new ActivityEventLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTRECURRENCE: {
          if ("layout/activity_event_recurrence_0".equals(tag)) {
            return new ActivityEventRecurrenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_recurrence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORDSENT: {
          if ("layout/activity_forgot_password_sent_0".equals(tag)) {
            return new ActivityForgotPasswordSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGESPREVIEW: {
          if ("layout/activity_images_preview_0".equals(tag)) {
            return new ActivityImagesPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_images_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Matches only "layout/activity_main_0". A view tagged "layout/activity_main_attendance_0"
        // that arrives with the activity_main id throws, because equals compares whole strings,
        // not prefixes.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINATTENDANCE: {
          if ("layout/activity_main_attendance_0".equals(tag)) {
            return new ActivityMainAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINPARTICIPANTS: {
          if ("layout/activity_main_participants_0".equals(tag)) {
            return new ActivityMainParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_participants is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINRESIDENTSELECT: {
          if ("layout/activity_main_resident_select_0".equals(tag)) {
            return new ActivityMainResidentSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_resident_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARTICIPANTSELECT: {
          if ("layout/activity_participant_select_0".equals(tag)) {
            return new ActivityParticipantSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_participant_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESIDENTSELECT: {
          if ("layout/activity_resident_select_0".equals(tag)) {
            return new ActivityResidentSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resident_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESIDENTS: {
          if ("layout/activity_residents_0".equals(tag)) {
            return new ActivityResidentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_residents is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESIDENTSLIST: {
          if ("layout/activity_residents_list_0".equals(tag)) {
            return new ActivityResidentsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_residents_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERTERMS: {
          if ("layout/activity_user_terms_0".equals(tag)) {
            return new ActivityUserTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTBODY: {
          if ("layout/announcement_body_0".equals(tag)) {
            return new AnnouncementBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_body is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTIMAGE: {
          if ("layout/announcement_image_0".equals(tag)) {
            return new AnnouncementImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTPDFVIEW: {
          if ("layout/announcement_pdf_view_0".equals(tag)) {
            return new AnnouncementPdfViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_pdf_view is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTOOLBAR: {
          if ("layout/app_toolbar_0".equals(tag)) {
            return new AppToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDACEEXPANDABLEVIEW: {
          if ("layout/attendace_expandable_view_0".equals(tag)) {
            return new AttendaceExpandableViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendace_expandable_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDANCEDIALOG: {
          if ("layout/attendance_dialog_0".equals(tag)) {
            return new AttendanceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDANCEPARENTITEM: {
          if ("layout/attendance_parent_item_0".equals(tag)) {
            return new AttendanceParentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_parent_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDANCEPARTICIPATIONITEM: {
          if ("layout/attendance_participation_item_0".equals(tag)) {
            return new AttendanceParticipationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_participation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDANCETAB: {
          if ("layout/attendance_tab_0".equals(tag)) {
            return new AttendanceTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_CHIPVIEW: {
          if ("layout/chip_view_0".equals(tag)) {
            return new ChipViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chip_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYITEMVIEW: {
          if ("layout/community_item_view_0".equals(tag)) {
            return new CommunityItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSERVIEW: {
          if ("layout/composer_view_0".equals(tag)) {
            return new ComposerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for composer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONVIEW: {
          if ("layout/conversation_view_0".equals(tag)) {
            return new ConversationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COORDINATEITEMVIEW: {
          if ("layout/coordinate_item_view_0".equals(tag)) {
            return new CoordinateItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coordinate_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSEARCHVIEW: {
          if ("layout/custom_searchview_0".equals(tag)) {
            return new CustomSearchviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_searchview is invalid. Received: " + tag);
        }
        case  LAYOUT_DEPARTMENTITEMVIEW: {
          if ("layout/department_item_view_0".equals(tag)) {
            return new DepartmentItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for department_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWITEMVIEW: {
          if ("layout/dow_item_view_0".equals(tag)) {
            return new DowItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dow_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWTEXT: {
          if ("layout/dow_text_0".equals(tag)) {
            return new DowTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dow_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEPREVIEWITEMADD: {
          if ("layout/file_preview_item_add_0".equals(tag)) {
            return new FilePreviewItemAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_preview_item_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERACTIONVIEW: {
          if ("layout/filter_action_view_0".equals(tag)) {
            return new FilterActionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_action_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERGROUPVIEW: {
          if ("layout/filter_group_view_0".equals(tag)) {
            return new FilterGroupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_group_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERITEMVIEW: {
          if ("layout/filter_item_view_0".equals(tag)) {
            return new FilterItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_item_view is invalid. Received: " + tag);
        }
        // Fragment layouts go through the same single-view path as activity and item layouts.
        // Nothing in the lookup treats them differently: they are told apart only by index and tag
        // literal.
        case  LAYOUT_FRAGMENTALLATTENDANCE: {
          if ("layout/fragment_all_attendance_0".equals(tag)) {
            return new FragmentAllAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENTS: {
          if ("layout/fragment_announcements_0".equals(tag)) {
            return new FragmentAnnouncementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDARDETAIL: {
          if ("layout/fragment_calendar_detail_0".equals(tag)) {
            return new FragmentCalendarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDARHOME: {
          if ("layout/fragment_calendar_home_0".equals(tag)) {
            return new FragmentCalendarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMESSAGES: {
          if ("layout/fragment_main_messages_0".equals(tag)) {
            return new FragmentMainMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEPREVIEWITEM: {
          if ("layout/image_preview_item_0".equals(tag)) {
            return new ImagePreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTHEADERPARTICIPANTS: {
          if ("layout/list_header_participants_0".equals(tag)) {
            return new ListHeaderParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_header_participants is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBLANK: {
          if ("layout/list_item_blank_0".equals(tag)) {
            return new ListItemBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEVENT: {
          if ("layout/list_item_event_0".equals(tag)) {
            return new ListItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHEADERSECTION: {
          if ("layout/list_item_header_section_0".equals(tag)) {
            return new ListItemHeaderSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_header_section is invalid. Received: " + tag);
        }
        // This layout is distinct from list_item_header_section. It has its own index, 63, and its
        // own binding class, and its tag only equals its own literal, so the longer name is never
        // confused with the shorter one.
        case  LAYOUT_LISTITEMHEADERSECTIONNOPADDING: {
          if ("layout/list_item_header_section_no_padding_0".equals(tag)) {
            return new ListItemHeaderSectionNoPaddingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_header_section_no_padding is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLOADING: {
          if ("layout/list_item_loading_0".equals(tag)) {
            return new ListItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_loading is invalid. Received: " + tag);
        }
        // The left and right message rows are two layouts with two binding classes. A row inflated
        // from list_item_message_left but passed with the right layout's id fails the tag test in
        // the right case and throws IllegalArgumentException.
        case  LAYOUT_LISTITEMMESSAGELEFT: {
          if ("layout/list_item_message_left_0".equals(tag)) {
            return new ListItemMessageLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_message_left is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMESSAGERIGHT: {
          if ("layout/list_item_message_right_0".equals(tag)) {
            return new ListItemMessageRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_message_right is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVFILTERCALENDAR: {
          if ("layout/nav_filter_calendar_0".equals(tag)) {
            return new NavFilterCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_filter_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWMESSAGESROW: {
          if ("layout/new_messages_row_0".equals(tag)) {
            return new NewMessagesRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_messages_row is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKATTENDANCEITEM: {
          if ("layout/quick_attendance_item_0".equals(tag)) {
            return new QuickAttendanceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_attendance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECURRENCEDIALOG: {
          if ("layout/recurrence_dialog_0".equals(tag)) {
            return new RecurrenceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recurrence_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RECURRENCEITEMVIEW: {
          if ("layout/recurrence_item_view_0".equals(tag)) {
            return new RecurrenceItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recurrence_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RESIDENTITEMVIEW: {
          if ("layout/resident_item_view_0".equals(tag)) {
            return new ResidentItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resident_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLERESIDENTITEM: {
          if ("layout/simple_resident_item_0".equals(tag)) {
            return new SimpleResidentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_resident_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLETEXTVIEW: {
          if ("layout/simple_text_view_0".equals(tag)) {
            return new SimpleTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARATTENDANCEACTIONS: {
          if ("layout/toolbar_attendance_actions_0".equals(tag)) {
            return new ToolbarAttendanceActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_attendance_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARTRANSPARENT: {
          if ("layout/toolbar_transparent_0".equals(tag)) {
            return new ToolbarTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_transparent is invalid. Received: " + tag);
        }
        // This is the last of the 78 cases. The switch has no default, so an index without a case
        // would fall out of the switch to the final return null. With the present tables that does
        // not happen, because every index from 1 to 78 has a case.
        case  LAYOUT_WEEKTEXTVIEW: {
          if ("layout/week_text_view_0".equals(tag)) {
            return new WeekTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for week_text_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // index returns or throws inside the switch. Callers get null, not an exception, for such ids.
    return null;
  }

  /**
   * Overload that takes an array of views instead of one view. A null or empty array returns null
   * before any lookup. For a known layout id, the first view's tag must be non-null, as in the
   * single-view form. The switch has no cases, so every call that gets past the tag check ends in
   * return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot throw on a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the other views in the array are not examined by
      // this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This is the same null-tag rule as in the single-view overload, applied only to views[0].
        // It runs only when the layout id is known.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: maps a tag string such as "layout/chip_view_0" to
   * R.layout.chip_view through InnerLayoutIdLookup. A null tag, or a string that is not a key,
   * gives 0, so 0 means the tag names none of this mapper's layouts. The first call that reaches
   * the map lookup also triggers initialization of InnerLayoutIdLookup, filling its map before the
   * lookup runs.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early on null, so no lookup is done for it. HashMap would accept a null key and just
    // find no entry, which would also end in 0.
    if (tag == null) {
      return 0;
    }
    // Held as Integer rather than int because HashMap.get returns null for a missing key. Unboxing
    // that null directly would throw NullPointerException, which the conditional below prevents.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: "layout/activity_splash_0" finds R.layout.activity_splash and returns it unboxed.
    // "layout/activity_splash_1" finds nothing, so 0 is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks localId up in InnerBrLookup's table. Ids 0 to 3 each give a name; any other id, negative
   * or above 3, gives null, because SparseArray.get returns null for a missing key. No exception
   * is thrown for unknown ids. The first call here is what initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 3 returns "viewModel" and localId 4 returns null. The value is passed back
    // as is, so callers must handle null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one further mapper, the androidx base adapters mapper,
   * also created fresh here. Because the list is new each time, changing it cannot affect later
   * calls. Its initial capacity of 1 matches its single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class name is fully qualified because it has the same simple name, DataBinderMapperImpl,
    // as the class being declared. An import of it would clash with that declaration.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class so it is built on first use. Java initializes a
   * nested static class only when the class is first referenced, and in the code here that happens
   * only in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 equals the number of entries put below, so no growth happens while filling.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Key 0 maps to "_all". SparseArray keeps keys sorted, so the order of these puts does not
      // affect lookups, and the keys 0 to 3 leave no gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "eventViewModel");
      sKeys.put(2, "loginViewModel");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, read only by getLayoutId. Like InnerBrLookup, it
   * is filled when the nested class is first referenced. Its 78 keys are exactly the tag literals
   * tested in getDataBinder's cases, each paired with the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to that case's index.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 78 equals the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

    static {
      // Example round trip: getLayoutId("layout/activity_add_department_0") returns
      // R.layout.activity_add_department. Passing that id to getDataBinder, with a view carrying
      // the same tag, reaches index 1 and constructs ActivityAddDepartmentBindingImpl.
      sKeys.put("layout/activity_add_department_0", R.layout.activity_add_department);
      sKeys.put("layout/activity_add_new_location_0", R.layout.activity_add_new_location);
      sKeys.put("layout/activity_attendance_drawer_0", R.layout.activity_attendance_drawer);
      sKeys.put("layout/activity_calendar_detail_0", R.layout.activity_calendar_detail);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_community_0", R.layout.activity_community);
      sKeys.put("layout/activity_coordinator_list_0", R.layout.activity_coordinator_list);
      sKeys.put("layout/activity_create_announcement_0", R.layout.activity_create_announcement);
      sKeys.put("layout/activity_create_dow_0", R.layout.activity_create_dow);
      sKeys.put("layout/activity_create_new_event_0", R.layout.activity_create_new_event);
      sKeys.put("layout/activity_event_location_0", R.layout.activity_event_location);
      sKeys.put("layout/activity_event_recurrence_0", R.layout.activity_event_recurrence);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_forgot_password_sent_0", R.layout.activity_forgot_password_sent);
      sKeys.put("layout/activity_images_preview_0", R.layout.activity_images_preview);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // The activity_main key and the activity_main_attendance key on the next line are separate
      // whole strings. HashMap matches the full key, so neither lookup can return the other's
      // layout id.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_attendance_0", R.layout.activity_main_attendance);
      sKeys.put("layout/activity_main_participants_0", R.layout.activity_main_participants);
      sKeys.put("layout/activity_main_resident_select_0", R.layout.activity_main_resident_select);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_participant_select_0", R.layout.activity_participant_select);
      sKeys.put("layout/activity_resident_select_0", R.layout.activity_resident_select);
      sKeys.put("layout/activity_residents_0", R.layout.activity_residents);
      sKeys.put("layout/activity_residents_list_0", R.layout.activity_residents_list);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_terms_0", R.layout.activity_user_terms);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/announcement_body_0", R.layout.announcement_body);
      sKeys.put("layout/announcement_image_0", R.layout.announcement_image);
      sKeys.put("layout/announcement_pdf_view_0", R.layout.announcement_pdf_view);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/app_toolbar_0", R.layout.app_toolbar);
      // This key uses the same spelling as the tag literal in the attendace_expandable_view case
      // of getDataBinder. If the two strings ever differ, getLayoutId returns 0 for a tag that
      // getDataBinder accepts.
      sKeys.put("layout/attendace_expandable_view_0", R.layout.attendace_expandable_view);
      sKeys.put("layout/attendance_dialog_0", R.layout.attendance_dialog);
      sKeys.put("layout/attendance_parent_item_0", R.layout.attendance_parent_item);
      sKeys.put("layout/attendance_participation_item_0", R.layout.attendance_participation_item);
      sKeys.put("layout/attendance_tab_0", R.layout.attendance_tab);
      sKeys.put("layout/chip_view_0", R.layout.chip_view);
      sKeys.put("layout/community_item_view_0", R.layout.community_item_view);
      sKeys.put("layout/composer_view_0", R.layout.composer_view);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/conversation_view_0", R.layout.conversation_view);
      sKeys.put("layout/coordinate_item_view_0", R.layout.coordinate_item_view);
      sKeys.put("layout/custom_searchview_0", R.layout.custom_searchview);
      sKeys.put("layout/department_item_view_0", R.layout.department_item_view);
      sKeys.put("layout/dow_item_view_0", R.layout.dow_item_view);
      sKeys.put("layout/dow_text_0", R.layout.dow_text);
      sKeys.put("layout/file_preview_item_add_0", R.layout.file_preview_item_add);
      sKeys.put("layout/filter_action_view_0", R.layout.filter_action_view);
      sKeys.put("layout/filter_group_view_0", R.layout.filter_group_view);
      sKeys.put("layout/filter_item_view_0", R.layout.filter_item_view);
      sKeys.put("layout/fragment_all_attendance_0", R.layout.fragment_all_attendance);
      sKeys.put("layout/fragment_announcements_0", R.layout.fragment_announcements);
      sKeys.put("layout/fragment_calendar_detail_0", R.layout.fragment_calendar_detail);
      sKeys.put("layout/fragment_calendar_home_0", R.layout.fragment_calendar_home);
      sKeys.put("layout/fragment_main_messages_0", R.layout.fragment_main_messages);
      sKeys.put("layout/image_preview_item_0", R.layout.image_preview_item);
      sKeys.put("layout/list_header_participants_0", R.layout.list_header_participants);
      sKeys.put("layout/list_item_blank_0", R.layout.list_item_blank);
      sKeys.put("layout/list_item_event_0", R.layout.list_item_event);
      sKeys.put("layout/list_item_header_section_0", R.layout.list_item_header_section);
      sKeys.put("layout/list_item_header_section_no_padding_0", R.layout.list_item_header_section_no_padding);
      sKeys.put("layout/list_item_loading_0", R.layout.list_item_loading);
      sKeys.put("layout/list_item_message_left_0", R.layout.list_item_message_left);
      sKeys.put("layout/list_item_message_right_0", R.layout.list_item_message_right);
      sKeys.put("layout/nav_filter_calendar_0", R.layout.nav_filter_calendar);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/new_messages_row_0", R.layout.new_messages_row);
      sKeys.put("layout/quick_attendance_item_0", R.layout.quick_attendance_item);
      sKeys.put("layout/recurrence_dialog_0", R.layout.recurrence_dialog);
      sKeys.put("layout/recurrence_item_view_0", R.layout.recurrence_item_view);
      sKeys.put("layout/resident_item_view_0", R.layout.resident_item_view);
      sKeys.put("layout/simple_resident_item_0", R.layout.simple_resident_item);
      sKeys.put("layout/simple_text_view_0", R.layout.simple_text_view);
      sKeys.put("layout/toolbar_attendance_actions_0", R.layout.toolbar_attendance_actions);
      sKeys.put("layout/toolbar_transparent_0", R.layout.toolbar_transparent);
      // Last of the 78 entries. A repeated key anywhere in this block would replace the earlier
      // value rather than add one, leaving the map with fewer entries than the switch has cases.
      sKeys.put("layout/week_text_view_0", R.layout.week_text_view);
    }
  }
}
