/*
 * Holds string constants that name app screens (first group) and user actions (second group).
 * Referring to a field instead of typing the literal keeps each value in one place. The values are
 * mostly lowercase words joined by underscores, but a few differ from their field names. The class
 * has only static fields, so it is used without creating an instance.
 */
package com.norbebex.africa2019;

public class AnalyticsTags {
    // screens
    public static final String SPLASH = "splash";
    public static final String LOGIN_TAG = "login";
    public static final String SIGN_UP = "sign_up";
    /**
     * The value sent is "forget_password", not the field name's wording, so anything matching on
     * the string must use this exact spelling.
     */
    public static final String FORGOT_PASSWORD = "forget_password";
    public static final String HOME = "home";
    public static final String PICK_INTERESTS = "pick_interests";
    public static final String  ATTENDEES= "attendees";
    public static final String  ATTENDEE_DETAILS= "attendee_details";
    public static final String  INVESTORS= "investors";
    public static final String  INVESTOR_DETAILS = "investor_details";
    public static final String  MEETINGS = "meetings";
    /**
     * Both the field name and its value are spelled "calender"; code matching on the text must use
     * that spelling.
     */
    public static final String  CALENDER = "calender";
    public static final String  AGENDA = "agenda";
    public static final String AGENDA_DETAILS = "agenda_details";
    public static final String  STARTUPS= "startups";
    public static final String  STARTUP_DETAILS = "startup_details";
    public static final String  MESSAGES= "messages";
    public static final String  INBOX = "inbox";
    public static final String  INFORMATION = "information";
    public static final String  PARTNERS = "partners";
    public static final String  NOTIFICATIONS = "notifications";
    public static final String  SETTINGS = "settings";
    public static final String  INFORMATION_DETAILS = "information_details";
    public static final String  ABOUT = "about";

    // actions
    public static final String COMPLETE_PROFILE_TAG = "complete_profile";
    public static final String SKIP_COMPLETE_PROFILE = "skip_complete_profile";
    public static final String UPLOAD_IMAGE = "upload_image";
    public static final String ADD_PHONE_NUMBER = "add_phone_number";
    public static final String ADD_TIME_RANGE_TAG = "add_time_range";
    public static final String DOWNLOAD_AGENDA = "download_agenda";
    public static final String MEETING_WITH = "meeting_with";
    public static final String VIEW_MESSAGES_WITH = "view_messages_with";
    public static final String DELETE_TIME_SLOTS = "delete_time_slots";
    public static final String SEND_MESSAGE_TO = "send_message_to";
    public static final String VIEW_STARTUP= "view_startup";
    public static final String VOTE= "vote";
    public static final String VIEW_AGENDA_SESSION= "view_agenda_session";
    public static final String VIEW_ATTENDEE= "view_attendee";
    public static final String VIEW_INVESTOR_DETAILS= "view_investor_details";
    public static final String VIEW_INFORMATION = "view_information";
    /**
     * This value and the next one use spaces instead of underscores, unlike the other action
     * values, so exact string matches must keep the spaces.
     */
    public static final String VIEW_PROFILE = "view profile";
    public static final String VIEW_PARTNER_SITE = "view partner site";
    public static final String MASTER_PLAN = "master_plan";
    public static final String RATE_STARTUP = "rate_startup";
    public static final String CHANGE_PASSWORD = "change_password";

}
