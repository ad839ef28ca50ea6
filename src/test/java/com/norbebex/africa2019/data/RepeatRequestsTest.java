/*
 * Signs in as the investor and drives the repositories against the server from ServerRule. Between
 * requests it changes that server's Store, then uses until to wait for the LiveData to show the
 * change. Most tests keep the LiveData from the first call and expect the repeated call to update
 * that same object; the event-dates test observes the new LiveData instead. One test holds
 * Retrofit callbacks in a list so it can deliver answers out of order, and the last checks that a
 * finished rating request leaves no observers.
 */
package com.norbebex.africa2019.data;

import android.arch.lifecycle.LiveData;
import android.os.Parcelable;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.agenda.AgendaRepo;
import com.norbebex.africa2019.data.calender.CalenderRepo;
import com.norbebex.africa2019.data.event_dates.EventDatesRepo;
import com.norbebex.africa2019.data.feedback.FeedbackRepo;
import com.norbebex.africa2019.data.feedback.models.FeedbackReqBody;
import com.norbebex.africa2019.data.meetings.MeetingsRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.rate.RateRepo;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.speakers.SpeakersRepo;
import com.norbebex.africa2019.data.time_slots.TimeSlotsRepo;
import com.norbebex.africa2019.data.wish_list.investor.WishListInvestorRepo;
import com.norbebex.africa2019.data.wish_list.startup.WishListStartupRepo;
import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.Attendee;
import com.norbebex.africa2019.entities.CalenderItem;
import com.norbebex.africa2019.entities.EventDate;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.entities.Meeting;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.entities.TimeSlot;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.ServerRule;
import standin.Store;

import static com.norbebex.africa2019.testing.AppTesting.signIn;
import static com.norbebex.africa2019.testing.AppTesting.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/**
 * The repositories as the screens use them, asked again: each request shows the server's answer
 * to that request, and a finished request leaves nothing observing.
 */
@RunWith(RobolectricTestRunner.class)
public class RepeatRequestsTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    private A1SApiInterface api;
    private A1SSharedPreference preference;
    private AppComponent component;
    private Store.User investor;

    @Before
    public void signInAsInvestor() throws Exception {
        signIn("investor@example.com", "Investor#1");
        component = A1SApp.get(RuntimeEnvironment.getApplication()).getComponent();
        api = component.a1SApiInterface();
        preference = component.a1SSharedPreference();
        // The investor's Store record is kept so the tests can change its favourites and calendar
        // directly on the server side.
        investor = serverRule.store().userByEmail("investor@example.com");
    }

    /**
     * Adds an empty observer so the LiveData is active; the tests then read its value through
     * getValue instead of inside the callback.
     */
    private static <T> LiveData<Resource<T>> observed(LiveData<Resource<T>> live) {
        live.observeForever(resource -> {
        });
        return live;
    }

    private static int size(LiveData<? extends Resource<? extends List<?>>> live) {
        Resource<? extends List<?>> resource = live.getValue();
        // -1 means no answer yet or one that failed, so waiting for >= 0 means waiting for a
        // successful list. For example, a LOADING resource gives -1 and a SUCCESS with 3 items
        // gives 3.
        return resource == null || resource.status != Resource.Status.SUCCESS ? -1 : resource.data.size();
    }

    private static <T extends Parcelable> int rows(LiveData<Resource<List<SectionedDate<T>>>> live) {
        if (size(live) < 0) return -1;
        int rows = 0;
        // Counts items across all days, because a change can add an item to a day that already
        // exists. Two days with 2 and 1 items give 3.
        for (SectionedDate<T> day : live.getValue().data) rows += day.getListData().size();
        return rows;
    }

    @Test
    public void wishListsAskedAgainShowTheNewFavourite() {
        WishListInvestorRepo investors = new WishListInvestorRepo(api, preference);
        WishListStartupRepo startups = new WishListStartupRepo(api, preference);
        LiveData<Resource<List<Investor>>> investorList = observed(investors.requestWishList());
        LiveData<Resource<List<Startup>>> startupList = observed(startups.requestWishList());
        // Both lists must succeed first, so that before holds the server's count and not -1.
        until(() -> size(investorList) >= 0 && size(startupList) >= 0);
        int before = size(investorList);

        // The Store is changed under its own lock so the edit does not interleave with the server
        // reading it.
        synchronized (serverRule.store()) {
            investor.favourites.add(serverRule.store().userByEmail("ada@example.com").id);
        }
        // The return values are dropped: the new answers have to reach investorList and
        // startupList, the LiveData from the first calls.
        investors.requestWishList();
        startups.requestWishList();
        // One added favourite id must grow both lists by one; each is compared with the investor
        // list's starting count.
        until(() -> size(investorList) == before + 1 && size(startupList) == before + 1);
    }

    @Test
    public void calendarAndMeetingsAskedTwiceAtOnceAndAgainLaterShowTheChange() {
        CalenderRepo calendar = new CalenderRepo(preference, api);
        MeetingsRepo meetings = new MeetingsRepo(preference, api);
        LiveData<Resource<List<SectionedDate<CalenderItem>>>> calendarDays = observed(calendar.getCalender());
        LiveData<Resource<List<SectionedDate<Meeting>>>> meetingDays = observed(meetings.requestMeetings());
        // Asking again before the first answers arrive checks that two requests in flight still
        // settle on a result.
        calendar.getCalender();
        meetings.requestMeetings();
        until(() -> rows(calendarDays) >= 0 && rows(meetingDays) >= 0);
        int calendarBefore = rows(calendarDays);
        int meetingsBefore = rows(meetingDays);

        synchronized (serverRule.store()) {
            // Adds session 3 to the calendar and accepts the meeting that user 6 sent to the
            // investor. The calendar gains at least one row, and the meetings gain exactly one.
            investor.calendar.add("3");
            for (Store.Meeting meeting : serverRule.store().meetings.values())
                if ("6".equals(meeting.senderId) && investor.id.equals(meeting.receiverId)) meeting.accepted = true;
        }
        calendar.getCalender();
        meetings.requestMeetings();
        until(() -> rows(calendarDays) > calendarBefore && rows(meetingDays) == meetingsBefore + 1);
    }

    @Test
    public void feedbackSentAgainAfterARefusalGetsItsOwnAnswer() {
        FeedbackRepo feedback = new FeedbackRepo(api, preference);
        LiveData<Resource<Object>> answer = observed(feedback.attemptFeedback(new FeedbackReqBody(investor.id, "en", "none", "Good", "5", "0")));
        // The first body names no met meeting, and the test expects the server to refuse it with
        // ERROR.
        until(() -> answer.getValue().status == Resource.Status.ERROR);

        // Looks for an accepted meeting the investor sent; if there are several, the last one
        // found is used.
        String met = null;
        for (Store.Meeting meeting : serverRule.store().meetings.values())
            if (meeting.accepted && investor.id.equals(meeting.senderId)) met = meeting.id;
        // The answer to this second call has to appear in answer, the first call's LiveData, and
        // replace its ERROR with SUCCESS.
        feedback.attemptFeedback(new FeedbackReqBody(investor.id, "en", met, "Good", "5", "0"));
        until(() -> answer.getValue().status == Resource.Status.SUCCESS);
    }

    @Test
    public void eventDatesAndAgendaAskedAgainShowTheChange() {
        // These two repositories also read the app database, so they get its DAOs and a new
        // AppExecutors.
        EventDatesRepo eventDates = new EventDatesRepo(new AppExecutors(), component.a1sDatabase().eventDatesDao(), api, preference);
        LiveData<Resource<List<EventDate>>> dates = observed(eventDates.requestEventDates());
        until(() -> size(dates) >= 0);
        int before = size(dates);
        AgendaRepo agenda = new AgendaRepo(api, preference, component.a1sDatabase(), new AppExecutors());
        LiveData<Resource<List<SectionedDate<AgendaItem>>>> first = observed(agenda.getAgenda());
        until(() -> rows(first) >= 0);

        synchronized (serverRule.store()) {
            // Adds date id 4 and retitles session 1, so both the date count and the agenda
            // contents change.
            serverRule.store().eventDates.put("4", "2019-12-01");
            serverRule.store().sessions.get("1").title = "Opening, moved";
        }
        // Unlike the other tests, the LiveData returned by the second calls are observed and
        // checked here.
        LiveData<Resource<List<EventDate>>> again = observed(eventDates.requestEventDates());
        LiveData<Resource<List<SectionedDate<AgendaItem>>>> agendaAgain = observed(agenda.getAgenda());
        // rows(agendaAgain) > 0 ensures a successful, non-empty value before titleOf reads its
        // data.
        until(() -> size(again) == before + 1 && rows(agendaAgain) > 0
                && "Opening, moved".equals(titleOf(agendaAgain.getValue().data, "1")));
    }

    private static String titleOf(List<SectionedDate<AgendaItem>> days, String id) {
        for (SectionedDate<AgendaItem> day : days)
            for (AgendaItem item : day.getListData()) if (id.equals(item.getId())) return item.getTitle();
        return null;
    }

    @Test
    public void aLateAnswerToAnOlderRequestDoesNotReplaceTheNewerOne() {
        // Answers are handed to the repositories in the order the test runs them.
        List<Runnable> answers = new CopyOnWriteArrayList<>();
        // Same server path, but every response callback is added to answers instead of being
        // posted to the main thread. The test therefore decides when, and in what order, each
        // answer is delivered.
        A1SApiInterface held = new Retrofit.Builder()
                .baseUrl(serverRule.server().baseUrl() + "Africa2019_app/mobileApp/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(answers::add)
                .build().create(A1SApiInterface.class);
        SpeakersRepo speakers = new SpeakersRepo(held, preference);
        TimeSlotsRepo timeSlots = new TimeSlotsRepo(held, preference);

        LiveData<Resource<List<Attendee>>> sessionSpeakers = observed(speakers.getSpeakers("1"));
        LiveData<Resource<List<SectionedDate<TimeSlot>>>> slots = observed(timeSlots.getTimeSlots("1"));
        // Both first requests must have answered before the second pair is sent, so the second
        // pair's callbacks land at indexes 2 and 3, in either order.
        until(() -> answers.size() == 2);
        speakers.getSpeakers("2");
        timeSlots.getTimeSlots("6");
        until(() -> answers.size() == 4);
        // The newer answers are delivered first, and the Resource objects they set are kept for
        // comparison.
        answers.get(2).run();
        answers.get(3).run();
        Resource<?> newerSpeakers = sessionSpeakers.getValue();
        Resource<?> newerSlots = slots.getValue();
        // The older answers now arrive late; assertSame requires each LiveData to still hold the
        // exact Resource set by the newer answer.
        answers.get(0).run();
        answers.get(1).run();

        assertSame(newerSpeakers, sessionSpeakers.getValue());
        assertSame(newerSlots, slots.getValue());
    }

    @Test
    public void ratingLeavesNoObserverBehind() {
        LiveData<Resource<Object>> rate = new RateRepo(api, preference).requestAddRate("2", 4);
        // Waits only until the request leaves LOADING, whether it ends in success or error. The
        // test never observes rate itself, so any observer still attached was added by the
        // repository.
        until(() -> rate.getValue().status != Resource.Status.LOADING);

        assertFalse(rate.hasObservers());
    }
}
