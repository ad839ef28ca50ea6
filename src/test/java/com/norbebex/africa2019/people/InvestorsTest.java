/*
 * Signs in as the startup user and drives the investors section of MainActivity against the
 * ServerRule. It covers paging on scroll, server-side search and filters, and the details screen
 * with its wish-list toggle. The list is made short so that scrolling triggers each page. Some
 * store changes are made under the store's lock before sign-in, so the app sees them from the
 * start.
 */
package com.norbebex.africa2019.people;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.main.investors.PaginationInvestorsFragment;
import com.norbebex.africa2019.presentation.main.investors.details.InvestorDetailsActivity;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.testing.AppTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InvestorsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void investorsSectionPagesOnScrollAndSearchesAndFiltersOnTheServer() throws Exception {
        MainActivity main = People.signedInMain("startup@example.com", "Startup#1");
        Fragment fragment;
        // The filter sheet opened before the server answers still offers the lists once they arrive.
        synchronized (server.store()) {
            // Holding the store's lock keeps the server's answers waiting while the section is
            // added and the filter sheet is opened and closed, so the sheet is built before any
            // lists arrive.
            main.addInvestors();
            fragment = AppTesting.section(main);
            fragment.getView().findViewById(R.id.filter_icon).performClick();
            // No names given, so the sheet is closed with nothing chosen.
            People.chooseFilters(fragment);
        }
        assertTrue(fragment instanceof PaginationInvestorsFragment);
        RecyclerView list = fragment.getView().findViewById(R.id.investors_recycler);
        // The first page holds five investors.
        AppTesting.until(() -> list.getAdapter().getItemCount() == 5);
        List<String> firstPage = People.rows(list, R.id.investor_tv_name);

        // A short list, so the next page waits for the user to scroll to its end.
        list.getLayoutParams().height = 200;
        list.requestLayout();
        // The scrolls below are only meaningful once the new height has been laid out.
        AppTesting.until(() -> list.getHeight() == 200);
        // Scrolling far past the end reaches the bottom, which asks for the second page.
        list.scrollBy(0, 5000);
        // Moving at the bottom while the page is on its way asks for no further page.
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        // The second page brings the count to ten.
        AppTesting.until(() -> list.getAdapter().getItemCount() == 10);
        // After half a second the count is still ten, so the small moves at the bottom did not ask
        // for a page twice.
        AppTesting.settle(500);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 5000);
        // The last page adds three, for thirteen in all.
        AppTesting.until(() -> list.getAdapter().getItemCount() == 13);
        // This name must not appear among the listed investors.
        assertFalse(People.rows(list, R.id.investor_tv_name).contains("Kofi Mensah"));

        EditText search = fragment.getView().findViewById(R.id.search_edittxt);
        search.setText("Nile");
        // "Nile" is not part of "Omar Haddad", so the server's search matches on more than the
        // name.
        AppTesting.until(() -> People.rows(list, R.id.investor_tv_name).equals(Collections.singletonList("Omar Haddad")));
        search.setText("");
        // Clearing the search goes back to the first page of five.
        AppTesting.until(() -> list.getAdapter().getItemCount() == 5);

        fragment.getView().findViewById(R.id.filter_icon).performClick();
        People.chooseFilters(fragment, "Kenya", "Investor");
        // Country and type filters combine, leaving a single investor.
        AppTesting.until(() -> People.rows(list, R.id.investor_tv_name).equals(Collections.singletonList("Wanjiru Kamau")));

        // Clearing the sheet brings back the unfiltered first page.
        fragment.getView().findViewById(R.id.filter_icon).performClick();
        People.chooseFilters(fragment);
        // Compared with the names saved from the first page before any search or filter.
        AppTesting.until(() -> People.rows(list, R.id.investor_tv_name).equals(firstPage));
    }

    @Test
    public void investorDetailsShowInterestsAndTakeTheInvestorOffAndOnTheWishList() throws Exception {
        synchronized (server.store()) {
            // Before sign-in, investor "6" is already on user "2"'s wish list and has no company,
            // so the app loads both facts.
            server.store().users.get("2").favourites.add("6");
            server.store().users.get("6").company = null;
        }
        MainActivity main = People.signedInMain("startup@example.com", "Startup#1");
        main.addInvestors();
        Fragment fragment = AppTesting.section(main);
        RecyclerView list = fragment.getView().findViewById(R.id.investors_recycler);
        AppTesting.until(() -> People.rows(list, R.id.investor_tv_name).contains("Omar Haddad"));
        // An investor without a company shows the title alone.
        assertTrue(People.rows(list, R.id.investor_tv_company).contains("Managing director"));
        People.row(list, R.id.investor_tv_name, "Omar Haddad").performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        InvestorDetailsActivity details = Robolectric.buildActivity(InvestorDetailsActivity.class, opened).setup().get();
        // The details screen also shows the title alone.
        assertEquals("Managing director", ((TextView) details.findViewById(R.id.investor_tv_company)).getText().toString());
        RecyclerView interests = details.findViewById(R.id.interests_recycler);
        // The investor's interests appear as tags, in this order.
        assertEquals(Arrays.asList("Fintech", "Health"), People.rows(interests, R.id.tag_tv));

        // The investor is already on the wish list, so the first tap removes him on the server.
        details.findViewById(R.id.wishlist_btn).performClick();
        AppTesting.until(() -> {
            synchronized (server.store()) {
                return !server.store().users.get("2").favourites.contains("6");
            }
        });
        // Waits for the progress indicator to hide, so the second tap is not made while the first
        // request is still running.
        AppTesting.until(() -> details.findViewById(R.id.wishlist_pb).getVisibility() != android.view.View.VISIBLE);
        details.findViewById(R.id.wishlist_btn).performClick();
        // The second tap puts the investor back on the wish list.
        AppTesting.until(() -> {
            synchronized (server.store()) {
                return server.store().users.get("2").favourites.contains("6");
            }
        });
    }
}
