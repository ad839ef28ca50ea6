/*
 * Robolectric tests of the wish-list section for both account kinds: an investor's list of
 * startups and a startup owner's list of investors. Each test signs in, opens the favourites
 * drawer item, waits for the rows to load and taps a row's remove button. It then checks the shown
 * rows with texts and the favourites held for that user in the server store. Refusals are caused
 * by removing a user from the store, and the refused row must come back.
 */
package com.norbebex.africa2019.wishlist;

import android.support.v7.widget.RecyclerView;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.main.startups.details.StartupDetailsActivity;
import com.norbebex.africa2019.presentation.main.wish_list.investor.InvestorWishlistFragment;
import com.norbebex.africa2019.presentation.main.wish_list.startup.StartupWishlistFragment;
import com.norbebex.africa2019.testing.AppTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.ServerRule;

import static com.norbebex.africa2019.profile.Screens.follow;
import static com.norbebex.africa2019.profile.Screens.openSection;
import static com.norbebex.africa2019.profile.Screens.returnResult;
import static com.norbebex.africa2019.profile.Screens.rowWithText;
import static com.norbebex.africa2019.profile.Screens.section;
import static com.norbebex.africa2019.profile.Screens.texts;
import static com.norbebex.africa2019.testing.AppTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WishListTest {

    @Rule
    public ServerRule server = new ServerRule();

    private MainActivity main;

    /** The investor's wish list holds startups: Kofi Mensah (Agriculture) and Leila Mansour (Energy). */
    private RecyclerView openInvestorsWishList() throws Exception {
        // Removing Kofi Mensah takes "2" out of this investor's favourites and leaves "9", which
        // the refusal tests tie to Leila Mansour.
        AppTesting.signIn("investor@example.com", "Investor#1");
        main = openSection(R.id.nav_favorite);
        assertTrue(section(main) instanceof StartupWishlistFragment);
        RecyclerView list = section(main).getView().findViewById(R.id.startups_recycler);
        // Rows appear only after the list answer comes back, so the row count is polled.
        until(() -> list.getChildCount() == 2);
        return list;
    }

    @Test
    public void investorRemovesAStartupFromTheWishList() throws Exception {
        RecyclerView list = openInvestorsWishList();
        assertTrue(texts(rowWithText(list, "Kofi Mensah")).contains("Agriculture"));

        // A second tap while the row goes away removes nothing more.
        android.view.View remove = rowWithText(list, "Kofi Mensah").findViewById(R.id.remove_btn);
        // Both taps happen before the looper runs, so the second lands on a row whose removal is
        // already under way.
        remove.performClick();
        remove.performClick();

        until(() -> list.getChildCount() == 1 && !server.store().users.get("1").favourites.contains("2"));
        // Favourites go from "2" and "9" to exactly "9": the two taps remove one entry.
        assertEquals(Arrays.asList("9"), Arrays.asList(server.store().users.get("1").favourites.toArray()));
        assertTrue(texts(list).contains("Leila Mansour"));
    }

    @Test
    public void startupOwnerRemovesAnInvestorFromTheWishList() throws Exception {
        // A startup account gets the investor list instead, in its own fragment and recycler.
        AppTesting.signIn("startup@example.com", "Startup#1");
        main = openSection(R.id.nav_favorite);
        assertTrue(section(main) instanceof InvestorWishlistFragment);
        RecyclerView list = section(main).getView().findViewById(R.id.investors_recycler);
        until(() -> texts(list).containsAll(Arrays.asList("Amina Diallo", "Omar Haddad")));

        rowWithText(list, "Amina Diallo").findViewById(R.id.remove_btn).performClick();

        // Removing Amina Diallo takes "1" out of user "2"'s favourites and leaves one row.
        until(() -> list.getChildCount() == 1 && !server.store().users.get("2").favourites.contains("1"));
        assertTrue(texts(list).contains("Omar Haddad"));
    }

    @Test
    public void refusedRemovalPutsTheRowBack() throws Exception {
        RecyclerView list = openInvestorsWishList();
        // With user "9" gone from the store, the server refuses the removal of Leila Mansour's
        // row.
        synchronized (server.store()) {
            server.store().users.remove("9");
        }

        rowWithText(list, "Leila Mansour").findViewById(R.id.remove_btn).performClick();

        // Passes only once the list is back to two rows with her among them.
        until(() -> list.getChildCount() == 2 && texts(list).contains("Leila Mansour"));
    }

    @Test
    public void refusedRemovalAfterALaterOnePutsTheRowBack() throws Exception {
        RecyclerView list = openInvestorsWishList();
        synchronized (server.store()) {
            server.store().users.remove("9");
        }

        // The refused removal is sent first and the accepted one second, so the row put back must
        // be Leila's even though the list changed in between.
        rowWithText(list, "Leila Mansour").findViewById(R.id.remove_btn).performClick();
        rowWithText(list, "Kofi Mensah").findViewById(R.id.remove_btn).performClick();

        until(() -> list.getChildCount() == 1 && texts(list).contains("Leila Mansour")
                && !server.store().users.get("1").favourites.contains("2"));
    }

    @Test
    public void unwishingInTheDetailsDropsTheRow() throws Exception {
        RecyclerView list = openInvestorsWishList();
        // Tapping the row opens the details screen, which follow builds from the intent the main
        // screen started.
        rowWithText(list, "Kofi Mensah").performClick();
        StartupDetailsActivity details = follow(main, StartupDetailsActivity.class);

        details.findViewById(R.id.wishlist_btn).performClick();
        // Waits for the server change and for the wish-list progress bar to hide, so the details
        // screen is done before going back.
        until(() -> !server.store().users.get("1").favourites.contains("2")
                && details.findViewById(R.id.wishlist_pb).getVisibility() != android.view.View.VISIBLE);
        // Going back sets the details screen's result; returnResult hands it to the main screen,
        // which must then drop the row.
        details.onBackPressed();
        returnResult(main, details);

        until(() -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("Leila Mansour"));
    }
}
