/*
 * Checks the list filters and searches on hand-built entities: AgendaFilter by track,
 * InvestorFilter and StartupFilter by country then by interest or industry, and AttendeeFilter by
 * user type, plus the name and company searches. Helpers fill only the fields these filters read,
 * and ids() reduces any result list to its ids. Because each assertion compares ordered lists, the
 * filters must also keep the input order.
 */
package com.norbebex.africa2019.domain;

import com.google.gson.Gson;
import com.norbebex.africa2019.domain.filter.AgendaFilter;
import com.norbebex.africa2019.domain.filter.AttendeeFilter;
import com.norbebex.africa2019.domain.filter.InvestorFilter;
import com.norbebex.africa2019.domain.filter.StartupFilter;
import com.norbebex.africa2019.domain.mapper.SectionedItemFlatWrapper;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.Attendee;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    /**
     * The id is what the filters match on, whether a track, country or industry id; the third
     * argument is left null.
     */
    private static FilterItem item(String id, String title) {
        return new FilterItem(id, title, null);
    }

    /**
     * Reduces a result list to ids, whatever the element type.
     */
    private static List<String> ids(List<?> items) {
        List<String> ids = new ArrayList<>();
        for (Object o : items) {
            // Anything other than an Investor, Startup or Attendee is cast as a wrapped agenda
            // item, so any other type fails with a ClassCastException.
            if (o instanceof Investor) ids.add(((Investor) o).getId());
            else if (o instanceof Startup) ids.add(((Startup) o).getId());
            else if (o instanceof Attendee) ids.add(((Attendee) o).getId());
            else ids.add(((SectionedItemFlatWrapper<AgendaItem>) o).getT().getId());
        }
        return ids;
    }

    private static Industry industry(String id, String title) {
        Industry industry = new Industry();
        industry.setId(id);
        industry.setTitle(title);
        return industry;
    }

    /**
     * The company is the name plus a suffix, so a search term found in the name is also found in
     * the company.
     */
    private static Investor investor(String id, String name, String countryId, Industry... interests) {
        Investor investor = new Investor();
        investor.setId(id);
        investor.setName(name);
        investor.setCompany(name + " Capital");
        investor.setCountryId(countryId);
        investor.setInterestList(Arrays.asList(interests));
        return investor;
    }

    /**
     * The industry may be null, which startup 4 below uses.
     */
    private static Startup startup(String id, String name, String countryId, Industry industry) {
        Startup startup = new Startup();
        startup.setId(id);
        startup.setName(name);
        startup.setCompany(name + " Ltd");
        startup.setCountryId(countryId);
        startup.setIndustry(industry);
        return startup;
    }

    @Test
    public void agendaFilterKeepsSessionsOfTheChosenTracks() {
        List<SectionedItemFlatWrapper<AgendaItem>> sessions = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            // Tracks by index: 1 gives t1, 2 gives t2, 3 gives t3 and 4 gives t2.
            String track = i % 2 == 0 ? "t2" : "t" + i;
            sessions.add(new SectionedItemFlatWrapper<>("d1", "2019-11-21",
                    new AgendaItem("s" + i, "Session " + i, "09:00", "10:00", track, "0", "2019-11-21")));
        }

        // With tracks t2 and t3 chosen, s2, s3 and s4 stay and s1 (t1) is dropped.
        List<SectionedItemFlatWrapper<AgendaItem>> filtered = new AgendaFilter()
                .filterAgenda(sessions, Arrays.asList(item("t2", "Finance"), item("t3", "Energy")));

        assertEquals(Arrays.asList("s2", "s3", "s4"), ids(filtered));
    }

    @Test
    public void investorFilterNarrowsByCountryThenByInterest() {
        Industry fintech = industry("i1", "Fintech");
        Industry health = industry("i2", "Health");
        List<Investor> investors = Arrays.asList(
                investor("1", "Amina", "eg", fintech),
                investor("2", "Bola", "eg", health),
                investor("3", "Chidi", "ke", fintech),
                investor("4", "Dawit", "ng", fintech));
        // An empty list for either category means that category does not narrow the result.
        List<FilterItem> none = Collections.emptyList();
        List<FilterItem> countries = Arrays.asList(item("eg", "Egypt"), item("ke", "Kenya"));

        // Countries eg and ke with no interest chosen keep investors 1, 2 and 3 and drop 4 (ng).
        assertEquals(Arrays.asList("1", "2", "3"), ids(new InvestorFilter().filterInvestors(investors, countries, none)));
        // Adding interest i1 keeps 1 and 3 from that set; investor 2 holds only i2.
        assertEquals(Arrays.asList("1", "3"),
                ids(new InvestorFilter().filterInvestors(investors, countries, Collections.singletonList(item("i1", "Fintech")))));
        // With no country chosen, the interest filter alone runs over all four, and only investor
        // 2 has i2.
        assertEquals(Arrays.asList("2"),
                ids(new InvestorFilter().filterInvestors(investors, none, Collections.singletonList(item("i2", "Health")))));
        // The search ignores case: "CHI" matches only investor 3's name.
        assertEquals(Arrays.asList("3"), ids(new InvestorFilter().searchInvestors(investors, "CHI")));
    }

    @Test
    public void investorMatchingSeveralChosenFiltersIsListedOnce() {
        Industry fintech = industry("i1", "Fintech");
        Industry health = industry("i2", "Health");
        List<Investor> investors = Arrays.asList(investor("1", "Amina", "eg", fintech, health), investor("2", "Bola", "ke", health));

        // All three items go in the interest list, including country id eg, which matches no
        // interest. Investor 1 holds both i1 and i2 yet is listed once, and investor 2 matches i2
        // alone, so matching any one chosen interest is enough.
        assertEquals(Arrays.asList("1", "2"), ids(new InvestorFilter().filterInvestors(investors, Collections.<FilterItem>emptyList(),
                Arrays.asList(item("i1", "Fintech"), item("i2", "Health"), item("eg", "Egypt")))));
    }

    @Test
    public void startupFilterNarrowsByCountryThenByIndustryId() {
        Industry fintech = industry("i1", "Fintech");
        // Startup 4 has no industry; it must survive a country-only filter and be left out,
        // without failing, under an industry filter.
        List<Startup> startups = Arrays.asList(
                startup("1", "Pay", "eg", fintech),
                startup("2", "Care", "eg", industry("i2", "Health")),
                startup("3", "Wallet", "ke", fintech),
                startup("4", "Nothing", "eg", null));
        List<FilterItem> fintechOnly = Collections.singletonList(item("i1", "Fintech"));

        // Egypt alone keeps 1, 2 and 4, including the startup with no industry.
        assertEquals(Arrays.asList("1", "2", "4"),
                ids(new StartupFilter().filterStartups(startups, Collections.singletonList(item("eg", "Egypt")), Collections.<FilterItem>emptyList())));
        // Egypt plus i1 keeps only startup 1.
        assertEquals(Arrays.asList("1"),
                ids(new StartupFilter().filterStartups(startups, Collections.singletonList(item("eg", "Egypt")), fintechOnly)));
        // No country chosen: startups 1 and 3 from both countries match i1.
        assertEquals(Arrays.asList("1", "3"),
                ids(new StartupFilter().filterStartups(startups, Collections.<FilterItem>emptyList(), fintechOnly)));
        // Lower-case "wall" finds startup 3, so the startup search also ignores case.
        assertEquals(Arrays.asList("3"), ids(new StartupFilter().searchStartups(startups, "wall")));
    }

    @Test
    public void attendeeFilterKeepsChosenTypesAndSearchesNameAndCompany() {
        Gson gson = new Gson();
        // Attendees are built from JSON, so their type field is set from its string form.
        List<Attendee> attendees = Arrays.asList(
                gson.fromJson("{\"id\":\"1\",\"name\":\"Amina\",\"company\":\"Nile Ventures\",\"type\":\"Investor\"}", Attendee.class),
                gson.fromJson("{\"id\":\"2\",\"name\":\"Bola\",\"company\":\"Lagos Media\",\"type\":\"Media\"}", Attendee.class),
                gson.fromJson("{\"id\":\"3\",\"name\":\"Chidi\",\"company\":\"Acme\",\"type\":\"Startup\"}", Attendee.class));
        AttendeeFilter filter = new AttendeeFilter();

        // Only the chosen types Investor and Startup stay; the Media attendee goes.
        assertEquals(Arrays.asList("1", "3"),
                ids(filter.filterAttendees(attendees, Arrays.asList(User.UserTypes.Investor, User.UserTypes.Startup))));
        // The search covers the company: "lagos" hits only attendee 2's company.
        assertEquals(Arrays.asList("2"), ids(filter.searchAttendees(attendees, "lagos")));
        // It covers the name too: "chi" hits only attendee 3.
        assertEquals(Arrays.asList("3"), ids(filter.searchAttendees(attendees, "chi")));
        // Unlike the investor and startup filters, an empty type list here keeps nobody.
        assertTrue(filter.filterAttendees(attendees, Collections.<User.UserTypes>emptyList()).isEmpty());
    }
}
