/*
 * Declares the app's Retrofit HTTP API: each method maps one server script to a typed Call, and
 * Retrofit builds the implementation when the interface is passed to its create method. All but
 * one endpoint is a POST whose single argument is a request body object serialized as the JSON
 * payload. Each POST reply is parsed into an ApiResponse wrapping the declared payload type. The
 * constants hold an address for the API scripts and one for uploaded files, from which two fixed
 * file URLs are built. The only GET method downloads a file from a URL given at call time.
 */
package com.norbebex.africa2019.data.network;

import com.norbebex.africa2019.data.add_time_range.models.AddTimeRangeRequestBody;
import com.norbebex.africa2019.data.add_to_wish_list.models.AddToWishListRequestBody;
import com.norbebex.africa2019.data.agenda.model.AddToCalendarRequestBody;
import com.norbebex.africa2019.data.agenda.model.AgendaRequestBody;
import com.norbebex.africa2019.data.allow_notification.models.AllowNotificationRequestBody;
import com.norbebex.africa2019.data.attendee.models.AttndeeRequestBody;
import com.norbebex.africa2019.data.attendee.models.SpeakerAgendaItemsRequestBody;
import com.norbebex.africa2019.data.calender.models.CalenderRequestBody;
import com.norbebex.africa2019.data.change_language.models.ChangeLanguageRequestBody;
import com.norbebex.africa2019.data.change_password.models.ChangePasswordRequestBody;
import com.norbebex.africa2019.data.chat.models.InboxRequestBody;
import com.norbebex.africa2019.data.chat.models.MessageByIdRequestBody;
import com.norbebex.africa2019.data.chat.models.MessageRequestBody;
import com.norbebex.africa2019.data.chat.models.SendMessageRequestBody;
import com.norbebex.africa2019.data.complete_your_profile.model.CompletedProfileRequestBody;
import com.norbebex.africa2019.data.country.model.CountriesRequestBody;
import com.norbebex.africa2019.data.delete_time_slot.model.DeleteTimeSlotRequestBody;
import com.norbebex.africa2019.data.edit_general.models.EditGeneralRequestBody;
import com.norbebex.africa2019.data.edit_interests.models.EditInterestsRequestBody;
import com.norbebex.africa2019.data.event_dates.models.EventDatesRequestBody;
import com.norbebex.africa2019.data.feedback.models.FeedbackReqBody;
import com.norbebex.africa2019.data.forgotPassword.models.ForgotPasswordRequestBody;
import com.norbebex.africa2019.data.gallery.models.Data;
import com.norbebex.africa2019.data.gallery.models.GalleryRequestBody;
import com.norbebex.africa2019.data.happning_now.models.HappeningNowRequestBody;
import com.norbebex.africa2019.data.industries.models.IndustriesRequestBody;
import com.norbebex.africa2019.data.information.models.InformationRequestBody;
import com.norbebex.africa2019.data.interestes.model.InterestesRequestBody;
import com.norbebex.africa2019.data.investor.models.InvestorsRequestBody;
import com.norbebex.africa2019.data.login.models.LoginRequestBody;
import com.norbebex.africa2019.data.meetings.model.MeetingsRequestBody;
import com.norbebex.africa2019.data.meetings_request.model.MeetingRequestRequestBody;
import com.norbebex.africa2019.data.meetings_request.model.RespondMeetingRequestBody;
import com.norbebex.africa2019.data.network.base.ApiResponse;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;
import com.norbebex.africa2019.data.next_on_calender.models.NextOnCalenderRequestBody;
import com.norbebex.africa2019.data.notification.model.NotificationRequestBody;
import com.norbebex.africa2019.data.partners.models.PartnersRequestBody;
import com.norbebex.africa2019.data.rate.model.RateRequestBody;
import com.norbebex.africa2019.data.relevant_investors.model.RelevantInvestorRequestBody;
import com.norbebex.africa2019.data.relevent_startups.models.RelevantStartupRequestBody;
import com.norbebex.africa2019.data.schedule_meeting.models.ScheduleMeetingRequestBody;
import com.norbebex.africa2019.data.sign_up.models.SignUpRequestBody;
import com.norbebex.africa2019.data.speakers.models.AgendaSpeakersRequestBody;
import com.norbebex.africa2019.data.startup.model.StartupRequestBody;
import com.norbebex.africa2019.data.time_slots.model.TimeSlotsRequestBody;
import com.norbebex.africa2019.data.track.models.TracksRequestBody;
import com.norbebex.africa2019.data.unread.models.UnReadRequestBody;
import com.norbebex.africa2019.data.updateToken.models.UpdateTokenRequestBody;
import com.norbebex.africa2019.data.vote.models.VoteRequestBody;
import com.norbebex.africa2019.data.vote.models.VoteStartupsRequestBody;
import com.norbebex.africa2019.data.wish_list.models.WishListRequestBody;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.Attendee;
import com.norbebex.africa2019.entities.CalenderItem;
import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.entities.EditedImage;
import com.norbebex.africa2019.entities.EventDate;
import com.norbebex.africa2019.entities.InboxItem;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.Information;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.entities.Meeting;
import com.norbebex.africa2019.entities.MeetingRequest;
import com.norbebex.africa2019.entities.Message;
import com.norbebex.africa2019.entities.Notification;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.entities.TimeSlot;
import com.norbebex.africa2019.entities.Track;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.entities.UserType;
import com.norbebex.africa2019.entities.VoteStartup;
import com.norbebex.africa2019.entities.partners.PartnerCategory;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Each method returns an unexecuted Call. Nothing is sent until the caller runs execute() or
 * enqueue(), and a Call object can run only once, so a retry needs clone().
 */
public interface A1SApiInterface {
    /**
     * Interface fields are implicitly public static final. The trailing slash matters if this is
     * used as a Retrofit base URL: relative paths such as signup.php are resolved against it, and
     * without the slash its last segment would be dropped.
     */
    String BASE_URL = "https://203.0.113.10/Africa2019_app/mobileApp/";
    /**
     * Folder for uploaded files. The two constants below append a file name to it, so changing
     * this moves both.
     */
    String IMAGE_URL = "http://203.0.113.10/Africa2019_app/uploads/";
    /**
     * A compile-time constant made of IMAGE_URL followed directly by the file name, so IMAGE_URL
     * must keep its trailing slash for the path to end in uploads/agenda_pdf.pdf.
     */
    String AGENDA_PDF_URL = IMAGE_URL + "agenda_pdf.pdf";
    String MASTER_PLAN_URL = IMAGE_URL + "masterplan.jpg";

    /**
     * A relative path with no leading slash, so the script name is appended to the base URL's
     * path. With a leading slash it would instead resolve from the host root.
     */
    @POST("signup.php")
    Call<ApiResponse<User>> requestSignUp(@Body SignUpRequestBody requestBody);

    /**
     * With a Gson converter, Object as the payload type makes whatever data comes back parse into
     * generic maps, lists, numbers or strings, so only the ApiResponse wrapper is typed. The other
     * action endpoints returning ApiResponse<Object> behave the same way.
     */
    @POST("changeLanguage.php")
    Call<ApiResponse<Object>> requestLanguageChange(@Body ChangeLanguageRequestBody requestBody);

    /**
     * Takes the plain BaseRequestBody, so only the base class fields are sent, such as the
     * language its subclasses pass to its constructor.
     */
    @POST("getTypesList.php")
    Call<ApiResponse<List<UserType>>> requestUserTypes(@Body BaseRequestBody body);

    @POST("getCountriesList.php")
    Call<ApiResponse<List<Country>>> requestCountries(@Body CountriesRequestBody body);

    @POST("getInterestList.php")
    Call<ApiResponse<List<Industry>>> requestIndustries(@Body IndustriesRequestBody body);

    /**
     * Same Industry payload as requestIndustries but from a different script and with a different
     * body type.
     */
    @POST("getInterestByUserID.php")
    Call<ApiResponse<List<Industry>>> requestInterests(@Body InterestesRequestBody body);

    @POST("completeProfile.php")
    Call<ApiResponse<User>> sendCompleteProfileData(@Body CompletedProfileRequestBody requestBody);

    @POST("getPartners.php")
    Call<ApiResponse<List<PartnerCategory>>> requestPartners(@Body PartnersRequestBody body);

    @POST("getInformationList.php")
    Call<ApiResponse<List<Information>>> requestInformation(@Body InformationRequestBody body);

    @POST("getEventDates.php")
    Call<ApiResponse<List<EventDate>>> requestEventDates(@Body EventDatesRequestBody body);

    /**
     * The reply is a list of SectionedDate groups, each holding TimeSlot items. Retrofit reads
     * this full generic type from the method signature so the converter can build the nested
     * lists.
     */
    @POST("getTimeSlots.php")
    Call<ApiResponse<List<SectionedDate<TimeSlot>>>> requestTimeSlots(@Body TimeSlotsRequestBody body);

    @POST("changeToken.php")
    Call<ApiResponse<Object>> changeToken(@Body UpdateTokenRequestBody body);

    @POST("getAgenda.php")
    Call<ApiResponse<List<SectionedDate<AgendaItem>>>> requestAgenda(@Body AgendaRequestBody body);

    /**
     * Returns an ApiResponse<Object>, so success or failure is read from the wrapper alone.
     */
    @POST("addToCalendar.php")
    Call<ApiResponse<Object>> requestAddToCalendar(@Body AddToCalendarRequestBody body);

    /**
     * Like signup, the reply payload is parsed as a User.
     */
    @POST("login.php")
    Call<ApiResponse<User>> requestLogin(@Body LoginRequestBody body);

    @POST("getAttendees.php")
    Call<ApiResponse<List<Attendee>>> requestAttendees(@Body AttndeeRequestBody body);

    /**
     * Speakers are parsed as Attendee, the same element type that requestAttendees returns.
     */
    @POST("getAgendaSpeakers.php")
    Call<ApiResponse<List<Attendee>>> requestAgendaSpeakers(@Body AgendaSpeakersRequestBody body);

    /**
     * Returns flat AgendaItem lists, unlike requestAgenda, whose items are grouped into
     * SectionedDate sections.
     */
    @POST("getSpeakerAgendaItems.php")
    Call<ApiResponse<List<AgendaItem>>> requestSpeakerAgendaItems(@Body SpeakerAgendaItemsRequestBody body);

    @POST("sendMessage.php")
    Call<ApiResponse<Object>> requestSendMessage(@Body SendMessageRequestBody body);

    @POST("getInboxMessageByUserIds.php")
    Call<ApiResponse<List<Message>>> requestMessages(@Body MessageRequestBody body);

    /**
     * Returns a single Message rather than a list, so a reply whose data is a JSON array would
     * fail to parse here.
     */
    @POST("getMessageByID.php")
    Call<ApiResponse<Message>> requestMessageById(@Body MessageByIdRequestBody body);

    @POST("getInbox.php")
    Call<ApiResponse<List<InboxItem>>> requestInbox(@Body InboxRequestBody body);

    @POST("getInvestors.php")
    Call<ApiResponse<List<Investor>>> requestInvestors(@Body InvestorsRequestBody requestBody);

    /**
     * Same body type as requestInvestors but a different script. Both replies are parsed as
     * Investor lists.
     */
    @POST("getAttendeesWithFilter.php")
    Call<ApiResponse<List<Investor>>> requestPagintaionInvestors(@Body InvestorsRequestBody requestBody);

    @POST("getCalenderList.php")
    Call<ApiResponse<List<SectionedDate<CalenderItem>>>> requestCalender(@Body CalenderRequestBody requestBody);

    /**
     * A single CalenderItem, unlike requestCalender's sectioned list.
     */
    @POST("NextOnCalendar.php")
    Call<ApiResponse<CalenderItem>> requestNextOnCalender(@Body NextOnCalenderRequestBody body);

    /**
     * The reply payload is EditedImage rather than User.
     */
    @POST("editProfile.php")
    Call<ApiResponse<EditedImage>> requestEditGeneral(@Body EditGeneralRequestBody body);

    @POST("editInterest.php")
    Call<ApiResponse<Object>> requestEditInterests(@Body EditInterestsRequestBody body);

    @POST("changePassword.php")
    Call<ApiResponse<Object>> requestChangePassword(@Body ChangePasswordRequestBody body);

    @POST("getTracks.php")
    Call<ApiResponse<List<Track>>> requestTracks(@Body TracksRequestBody body);

    @POST("getStartups.php")
    Call<ApiResponse<List<Startup>>> requestStartups(@Body StartupRequestBody body);

    @POST("AddToWishList.php")
    Call<ApiResponse<Object>> addToWishList(@Body AddToWishListRequestBody body);

    @POST("forgetPassword.php")
    Call<ApiResponse<Object>> requestPassowrdReset(@Body ForgotPasswordRequestBody body);

    /**
     * This method and the next post to the same script with the same body type. Only the declared
     * payload type differs, so the caller must pick the one that matches the items the server
     * returns, or parsing fails.
     */
    @POST("getWishlist.php")
    Call<ApiResponse<List<Investor>>> requestWishListInvestor(@Body WishListRequestBody body);

    @POST("getWishlist.php")
    Call<ApiResponse<List<Startup>>> requestWishListStartup(@Body WishListRequestBody body);

    /**
     * Returns only the wrapper. Any slot data has to be fetched again through requestTimeSlots.
     */
    @POST("addTimeRange.php")
    Call<ApiResponse<Object>> requestAddTimeRange(@Body AddTimeRangeRequestBody body);

    @POST("getNotificationList.php")
    Call<ApiResponse<List<Notification>>> requestNotifications(@Body NotificationRequestBody body);

    /**
     * This counter and the next share UnReadRequestBody and read data as an Integer, so the server
     * must send a whole number there.
     */
    @POST("getUnreadMessages.php")
    Call<ApiResponse<Integer>> requestUnreadInbox(@Body UnReadRequestBody body);

    @POST("getUnreadNotification.php")
    Call<ApiResponse<Integer>> requestUnreadNotifications(@Body UnReadRequestBody body);

    @POST("turnNotification.php")
    Call<ApiResponse<Object>> requestAllowNotification(@Body AllowNotificationRequestBody body);

    /**
     * This method and the next mirror each other: one body type per direction, with Investor or
     * Startup lists as the reply.
     */
    @POST("getRelevantInvestors.php")
    Call<ApiResponse<List<Investor>>> requestRelevantInvestors(@Body RelevantInvestorRequestBody body);

    @POST("getRelevantStartups.php")
    Call<ApiResponse<List<Startup>>> requestRelevantStartups(@Body RelevantStartupRequestBody body);

    /**
     * An action endpoint with an untyped payload, like the feedback, vote, rate and delete calls
     * below.
     */
    @POST("ScheduleMeeting.php")
    Call<ApiResponse<Object>> requestScheduleMeeting(@Body ScheduleMeetingRequestBody body);

    /**
     * Meetings come grouped into SectionedDate sections, as agenda, calendar and time-slot replies
     * do.
     */
    @POST("getMeetings.php")
    Call<ApiResponse<List<SectionedDate<Meeting>>>> requestMeetings(@Body MeetingsRequestBody body);

    /**
     * Sends MeetingRequestRequestBody, which carries only the language and user_id. The reply
     * groups MeetingRequest items into SectionedDate sections.
     */
    @POST("getRequestedMeetings.php")
    Call<ApiResponse<List<SectionedDate<MeetingRequest>>>> requestMeetingsRequests(@Body MeetingRequestRequestBody body);

    @POST("feedbackMeeting.php")
    Call<ApiResponse<Object>> requestFeedback(@Body FeedbackReqBody body);

    @POST("getVoteList.php")
    Call<ApiResponse<List<VoteStartup>>> requestVoteStartups(@Body VoteStartupsRequestBody body);

    /**
     * voteStartup.php takes VoteRequestBody, while the list call above takes
     * VoteStartupsRequestBody, so the two body types are not interchangeable.
     */
    @POST("voteStartup.php")
    Call<ApiResponse<Object>> requestVote(@Body VoteRequestBody body);

    @POST("rateStartup.php")
    Call<ApiResponse<Object>> requestAddRate(@Body RateRequestBody body);

    /**
     * Returns one AgendaItem, not a list.
     */
    @POST("getHappeningNow.php")
    Call<ApiResponse<AgendaItem>> requestHappeningNow(@Body HappeningNowRequestBody body);

    /**
     * The payload is the gallery package's Data class, referred to here by its simple name through
     * its import.
     */
    @POST("getGalleryList.php")
    Call<ApiResponse<Data>> requestGallery(@Body GalleryRequestBody body);

    @POST("deleteTimeSlots.php")
    Call<ApiResponse<Object>> requestDeleteTimeSlot(@Body DeleteTimeSlotRequestBody body);

    /**
     * Sends RespondMeetingRequestBody, whose fields go out under user_id, meeting_id, accepted and
     * attende_num. Only the wrapper of the reply is typed.
     */
    @POST("acceptMeeting.php")
    Call<ApiResponse<Object>> respondToMeetingRequest(@Body RespondMeetingRequestBody body);

    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);
}
