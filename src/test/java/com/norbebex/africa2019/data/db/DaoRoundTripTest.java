/*
 * Checks that each DAO of A1SDatabase stores rows that read back with their fields intact through
 * the LiveData from loadInBackground. Each test builds a fresh in-memory database, inserts
 * entities, and waits in awaitList until the observed list satisfies a Check. The investor,
 * startup and agenda tests then update one row and wait for the already observed LiveData to
 * follow. The last test also requires that inserting a country whose id already exists replaces
 * the stored row.
 */
package com.norbebex.africa2019.data.db;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.persistence.room.Room;
import android.os.Looper;

import com.google.gson.Gson;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.AgendaItemDb;
import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.entities.EventDate;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.entities.partners.PartnerCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Writes through each DAO of the hand-kept A1SDatabase_Impl and reads back through the LiveData
 * the repositories observe.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoRoundTripTest {

    private A1SDatabase db;

    @Before
    public void openDatabase() {
        // Kept in memory so each test starts empty and nothing stays on disk. Main-thread queries
        // are allowed because the inserts and updates run directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), A1SDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void closeDatabase() {
        // Closed after each test so the next @Before builds a new, empty database.
        db.close();
    }

    /**
     * Observes until the list satisfies the check; Room computes on its own thread and posts to
     * the main looper.
     */
    private static <T> List<T> awaitList(LiveData<List<T>> liveData, Check<List<T>> check) throws InterruptedException {
        // Holds the newest value at index 0. onChanged runs on the main looper, which this thread
        // drives itself through idle, so the list needs no locking.
        final List<List<T>> latest = new ArrayList<>();
        Observer<List<T>> observer = new Observer<List<T>>() {
            @Override
            public void onChanged(List<T> value) {
                latest.add(0, value);
            }
        };
        // observeForever makes the LiveData active, which starts Room's query. Removing the
        // observer in finally stops it, even when the wait fails.
        liveData.observeForever(observer);
        try {
            // Up to 500 rounds of 10 ms, about five seconds. Each round first runs the main
            // looper's posted work so that pending onChanged calls arrive.
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                // Only the newest value is tested, so an earlier list that has since been replaced
                // cannot pass the check.
                if (!latest.isEmpty() && check.holds(latest.get(0))) return latest.get(0);
                Thread.sleep(10);
            }
            // fail throws an AssertionError, so the return after it only ends the method formally.
            fail("LiveData never showed the expected rows; last: " + (latest.isEmpty() ? "nothing" : new Gson().toJson(latest.get(0))));
            return null;
        } finally {
            liveData.removeObserver(observer);
        }
    }

    /**
     * Holds the condition awaitList waits for; each test supplies one as an anonymous class.
     */
    private interface Check<V> {
        boolean holds(V value);
    }

    /**
     * Sets only id and title, the two Industry fields the tests compare.
     */
    private static Industry industry(String id, String title) {
        Industry industry = new Industry();
        industry.setId(id);
        industry.setTitle(title);
        return industry;
    }

    @Test
    public void investorsKeepInterestsAndPagesAndTheObservedListFollowsAFavouriteChange() throws Exception {
        Investor investor = new Investor();
        investor.setId("7");
        investor.setName("Ada");
        investor.setCompany("Fund One");
        investor.setType("Investor");
        // Starts at 0 so that the later updateFavorite to 1 is a visible change.
        investor.setFavourite("0");
        investor.setInterestList(Arrays.asList(industry("1", "Energy"), industry("2", "Health")));
        // The page count of 3 and the two interests are checked on read-back, so the investor
        // table must store both.
        investor.setTotalNumberPage(3);
        db.investorDao().insertAll(Collections.singletonList(investor));

        LiveData<List<Investor>> investors = db.investorDao().loadInBackground();
        Investor loaded = awaitList(investors, new Check<List<Investor>>() {
            @Override
            public boolean holds(List<Investor> value) {
                return value.size() == 1;
            }
        }).get(0);
        assertEquals("Ada", loaded.getName());
        assertEquals("Fund One", loaded.getCompany());
        assertEquals("Investor", loaded.getType());
        assertEquals(3, loaded.getTotalNumberPage());
        // The interests must keep their insertion order: id 1, then id 2.
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(loaded.getInterestList().get(0).getId(), loaded.getInterestList().get(1).getId()));
        assertEquals("Health", loaded.getInterestList().get(1).getTitle());
        // Email was never set and must read back as null.
        assertNull(loaded.getEmail());

        // Updates row 7 in place; the already observed investors LiveData must deliver the new
        // favourite without another load call.
        db.investorDao().updateFavorite("7", "1");
        awaitList(investors, new Check<List<Investor>>() {
            @Override
            public boolean holds(List<Investor> value) {
                return value.size() == 1 && "1".equals(value.get(0).getFavourite());
            }
        });
    }

    @Test
    public void startupsKeepTheirIndustryAndTheObservedListFollowsAFavouriteChange() throws Exception {
        Startup startup = new Startup();
        startup.setId("s1");
        startup.setName("Solar Co");
        startup.setIndustry(industry("1", "Energy"));
        startup.setRate("4");
        startup.setWebsite("http://solar.example");
        startup.setFavourite("1");
        // The second startup has no industry, rate or website, so a row with those fields unset
        // must load as well.
        Startup other = new Startup();
        other.setId("s2");
        other.setName("Other");
        other.setFavourite("0");
        db.startupDao().insertAll(Arrays.asList(startup, other));

        LiveData<List<Startup>> startups = db.startupDao().loadInBackground();
        List<Startup> loaded = awaitList(startups, new Check<List<Startup>>() {
            @Override
            public boolean holds(List<Startup> value) {
                return value.size() == 2;
            }
        });
        // The test assumes no row order from the DAO and picks s1 by its id.
        Startup first = loaded.get(0).getId().equals("s1") ? loaded.get(0) : loaded.get(1);
        assertEquals("Energy", first.getIndustry().getTitle());
        assertEquals("4", first.getRate());
        assertEquals("http://solar.example", first.getWebsite());

        // After s1 is set to 0, both rows must read 0, because s2 was inserted with 0.
        db.startupDao().updateFavorite("s1", "0");
        awaitList(startups, new Check<List<Startup>>() {
            @Override
            public boolean holds(List<Startup> value) {
                for (Startup s : value)
                    if (!"0".equals(s.getFavourite())) return false;
                return value.size() == 2;
            }
        });
    }

    @Test
    public void agendaComesBackAsTheSameDaysAndFollowsACalendarChange() throws Exception {
        // Two days holding 2 and 1 items; fromSectionedDates must flatten them into the 3 rows the
        // check below waits for.
        List<SectionedDate<AgendaItem>> days = Arrays.asList(
                new SectionedDate<>("d1", "2019-11-21", Arrays.asList(
                        new AgendaItem("a1", "Opening", "09:00", "10:00", "t1", "0", "2019-11-21"),
                        new AgendaItem("a2", "Panel", "10:00", "11:00", "t2", "1", "2019-11-21"))),
                new SectionedDate<>("d2", "2019-11-22", Collections.singletonList(
                        new AgendaItem("a3", "Closing", "16:00", "17:00", "t1", "0", "2019-11-22"))));
        db.agendaDao().insertAll(AgendaItemDb.fromSectionedDates(days));

        LiveData<List<AgendaItemDb>> agenda = db.agendaDao().loadInBackground();
        List<AgendaItemDb> rows = awaitList(agenda, new Check<List<AgendaItemDb>>() {
            @Override
            public boolean holds(List<AgendaItemDb> value) {
                return value.size() == 3;
            }
        });
        // mapToSectionedFrom regroups the rows by day: 3 rows over d1 and d2 give 2 days, with d1
        // holding 2 items.
        List<SectionedDate<AgendaItem>> mapped = AgendaItemDb.mapToSectionedFrom(rows);
        assertEquals(2, mapped.size());
        for (SectionedDate<AgendaItem> day : mapped) {
            if (day.getId().equals("d1")) {
                assertEquals("2019-11-21", day.getDateString());
                assertEquals(2, day.getListData().size());
            } else {
                assertEquals("d2", day.getId());
                assertEquals("Closing", day.getListData().get(0).getTitle());
                assertEquals("16:00", day.getListData().get(0).getTimeFrom());
            }
        }

        // Marks a1 as added to the calendar. The wait passes once a1's row reads 1 and keeps
        // waiting if a1 is missing.
        db.agendaDao().updateAddedToCalendar("a1", "1");
        awaitList(agenda, new Check<List<AgendaItemDb>>() {
            @Override
            public boolean holds(List<AgendaItemDb> value) {
                for (AgendaItemDb row : value)
                    if (row.getId().equals("a1")) return "1".equals(row.getAddedToCalender());
                return false;
            }
        });
    }

    @Test
    public void listTablesReplaceRowsWithTheSameIdAndReadBackEveryColumn() throws Exception {
        Country country = new Country();
        country.setId("20");
        country.setName("Old name");
        Country renamed = new Country();
        renamed.setId("20");
        renamed.setName("Kenya");
        renamed.setImage("flag_ke.png");
        // Inserting id 20 twice must leave a single row holding the second insert's name and
        // image.
        db.countryDao().insertCountries(Collections.singletonList(country));
        db.countryDao().insertCountries(Collections.singletonList(renamed));
        List<Country> countries = awaitList(db.countryDao().loadInBackground(), new Check<List<Country>>() {
            @Override
            public boolean holds(List<Country> value) {
                return value.size() == 1;
            }
        });
        assertEquals("Kenya", countries.get(0).getName());
        assertEquals("flag_ke.png", countries.get(0).getImage());

        db.industryDao().insertAll(Arrays.asList(industry("1", "Energy"), industry("2", "Health")));
        List<Industry> industries = awaitList(db.industryDao().loadInBackground(), new Check<List<Industry>>() {
            @Override
            public boolean holds(List<Industry> value) {
                return value.size() == 2;
            }
        });
        // The test assumes no order here either: whichever industry comes first must carry the
        // title that matches its id.
        assertEquals(industries.get(0).getId().equals("1") ? "Energy" : "Health", industries.get(0).getTitle());

        EventDate date = new EventDate();
        date.setId("d1");
        date.setDate("2019-11-21");
        db.eventDatesDao().insertAll(Collections.singletonList(date));
        List<EventDate> dates = awaitList(db.eventDatesDao().loadInBackground(), new Check<List<EventDate>>() {
            @Override
            public boolean holds(List<EventDate> value) {
                return value.size() == 1;
            }
        });
        assertEquals("d1", dates.get(0).getId());
        assertEquals(date.getDate(), dates.get(0).getDate());

        // Built from JSON so that partnerList is filled; the nested partner's name and website
        // must survive storage and read back.
        PartnerCategory category = new Gson().fromJson(
                "{\"id\":\"p1\",\"title\":\"Gold\",\"partnerList\":[{\"name\":\"Bank\",\"image\":\"partner1.png\",\"website\":\"http://bank.example\",\"category\":\"Gold\"}]}",
                PartnerCategory.class);
        db.partnersDao().insertAll(Collections.singletonList(category));
        List<PartnerCategory> categories = awaitList(db.partnersDao().loadInBackground(), new Check<List<PartnerCategory>>() {
            @Override
            public boolean holds(List<PartnerCategory> value) {
                return value.size() == 1;
            }
        });
        assertEquals("Gold", categories.get(0).getTitle());
        assertEquals("Bank", categories.get(0).getPartnerList().get(0).getName());
        assertEquals("http://bank.example", categories.get(0).getPartnerList().get(0).getWebsite());
    }
}
