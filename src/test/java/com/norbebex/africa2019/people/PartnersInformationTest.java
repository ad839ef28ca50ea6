/*
 * Signs in as the investor and opens three MainActivity sections, reading each from the fragment
 * AppTesting.section returns. The partners list is checked once normally and again after its view
 * is rebuilt, and a partner tap is expected to view that partner's site. The information list
 * opens its details inside the main screen. The master plan's image must load from the server.
 */
package com.norbebex.africa2019.people;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.piasy.biv.view.BigImageView;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.main.information.details.InformationDetailsFragment;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.testing.AppTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PartnersInformationTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void partnersShowByCategoryOnceAndATapOpensThePartnersSite() throws Exception {
        MainActivity main = People.signedInMain("investor@example.com", "Investor#1");
        main.addPartners();
        Fragment fragment = AppTesting.section(main);
        RecyclerView list = fragment.getView().findViewById(R.id.partners_recycler);
        // Waits until both category headings are bound.
        AppTesting.until(() -> People.rows(list, R.id.partner_category).size() == 2);
        assertEquals(Arrays.asList("Strategic partners", "Media partners"), People.rows(list, R.id.partner_category));
        // Five adapter items in all; the same count after the reattach below shows the rows are
        // not added a second time.
        assertEquals(5, list.getAdapter().getItemCount());

        // The section's view is made again (as when it comes back into view): its sections show once.
        main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // commitNow runs the detach and the attach at once, so getView below returns the rebuilt
        // view.
        main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        RecyclerView again = fragment.getView().findViewById(R.id.partners_recycler);
        // The rebuilt list fills again, from a new RecyclerView.
        AppTesting.until(() -> People.rows(again, R.id.partner_category).size() == 2);
        assertEquals(5, again.getAdapter().getItemCount());

        People.browserFor("https://tradebank.example.com");
        People.rows(again, R.id.partner_category);
        // The second child, which the assertion below expects to be this partner's row.
        again.getChildAt(1).performClick();
        // The next view intent the activity started carries the partner's address.
        assertEquals("https://tradebank.example.com", People.nextViewed(main).getData().toString());
    }

    @Test
    public void informationListOpensItsDetails() throws Exception {
        MainActivity main = People.signedInMain("investor@example.com", "Investor#1");
        main.addInformation();
        Fragment fragment = AppTesting.section(main);
        RecyclerView list = fragment.getView().findViewById(R.id.information_recycler);
        // The tap needs the "Venue" row to be bound first.
        AppTesting.until(() -> People.rows(list, R.id.information_title).contains("Venue"));

        People.row(list, R.id.information_title, "Venue").performClick();
        // The details replace the list as the main section without a new activity, and this
        // happens after the tap returns.
        AppTesting.until(() -> AppTesting.section(main) instanceof InformationDetailsFragment);
        Fragment details = AppTesting.section(main);
        assertEquals("Venue", ((TextView) details.getView().findViewById(R.id.information_title)).getText().toString());
        assertEquals("The forum is held in the conference centre, halls A to C.",
                ((TextView) details.getView().findViewById(R.id.information_description)).getText().toString());
    }

    @Test
    public void masterPlanShowsTheServersImage() throws Exception {
        MainActivity main = People.signedInMain("investor@example.com", "Investor#1");
        main.addMaserPlan();
        Fragment fragment = AppTesting.section(main);
        BigImageView plan = fragment.getView().findViewById(R.id.mBigImage);
        // BigImageView shows its image through its first child ImageView, whose drawable is set
        // once the server's image has loaded.
        AppTesting.until(() -> ((ImageView) plan.getChildAt(0)).getDrawable() != null);
        // A positive intrinsic width shows that a real image was decoded.
        assertTrue(((ImageView) plan.getChildAt(0)).getDrawable().getIntrinsicWidth() > 0);
    }
}
