/*
 * Checks the vote section of a signed-in main screen. Clicking the vote frame on Ada Eze's row
 * must add startup 11 to user 1's votes in the store and switch the row's label to the un-vote
 * text. A second click must undo both. A second test squeezes the list so rows are rebound while
 * scrolling, and checks that each bound row keeps its industry label visible. voteText reads the
 * label of Ada Eze's row, and votes returns a copy of the store's vote set.
 */
package com.norbebex.africa2019.people;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.testing.AppTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServerRule;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VoteTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aVoteForAStartupIsGivenAndTakenBack() throws Exception {
        MainActivity main = People.signedInMain("investor@example.com", "Investor#1");
        main.addVote();
        Fragment fragment = AppTesting.section(main);
        RecyclerView list = fragment.getView().findViewById(R.id.startups_recycler);
        AppTesting.until(() -> People.rows(list, R.id.startup_name).size() == 4);
        // Before any click the row offers a vote, compared against the app's own string.
        assertEquals(main.getString(R.string.vote), voteText(list));

        People.row(list, R.id.startup_name, "Ada Eze").findViewById(R.id.vote_frame).performClick();
        // The store and the label are waited on together, so a label change alone does not pass.
        AppTesting.until(() -> votes().contains("11") && main.getString(R.string.un_vote).equals(voteText(list)));

        People.row(list, R.id.startup_name, "Ada Eze").findViewById(R.id.vote_frame).performClick();
        AppTesting.until(() -> !votes().contains("11") && main.getString(R.string.vote).equals(voteText(list)));
    }

    @Test
    public void aRowScrolledOffAStartupWithoutIndustryShowsTheIndustryOfTheNextOne() throws Exception {
        MainActivity main = People.signedInMain("investor@example.com", "Investor#1");
        RecyclerView list;
        // One pixel high and keeping no rows aside, so each row scrolled off is bound again to the
        // next one.
        synchronized (server.store()) {
            // User 2 loses its industry. The loop below exempts only the Kofi Mensah row from
            // showing one.
            server.store().users.get("2").industryId = null;
            main.addVote();
            list = AppTesting.section(main).getView().findViewById(R.id.startups_recycler);
            list.getLayoutParams().height = 1;
            list.setItemViewCacheSize(0);
            list.requestLayout();
        }
        AppTesting.until(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        // Forty steps of 8 pixels scroll up to 320 pixels. After each step pending work runs, and
        // then every row currently laid out is checked.
        for (int i = 0; i < 40; i++) {
            list.scrollBy(0, 8);
            AppTesting.until(() -> true);
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                if (!"Kofi Mensah".equals(((TextView) row.findViewById(R.id.startup_name)).getText().toString()))
                    assertEquals(View.VISIBLE, row.findViewById(R.id.industry_tv).getVisibility());
            }
        }
    }

    private String voteText(RecyclerView list) {
        View row = People.row(list, R.id.startup_name, "Ada Eze");
        return ((TextView) row.findViewById(R.id.vote)).getText().toString();
    }

    private java.util.Set<String> votes() {
        synchronized (server.store()) {
            // Copies the set while holding the lock, so callers compare against a snapshot rather
            // than the live list.
            return new java.util.HashSet<>(server.store().users.get("1").votes);
        }
    }
}
