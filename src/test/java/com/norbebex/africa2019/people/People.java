package com.norbebex.africa2019.people;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.main.filter.ExpandableFilterBottomSheet;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.testing.AppTesting;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the people tests share: a signed-in main screen, the section it shows, the rows a list
 * shows, and choosing items in the filter sheet the way a user ticks them.
 */
final class People {

    private People() {
    }

    static MainActivity signedInMain(String email, String password) throws Exception {
        AppTesting.signIn(email, password);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The texts of the given view in the rows the list has laid out, top to bottom. */
    static List<String> rows(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        list.requestLayout();
        return texts;
    }

    static View row(RecyclerView list, int textId, String text) {
        rows(list, textId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && view.getText().toString().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Whether a shown text view under root has this text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** Makes a browser installed for this address, so the app's link opener starts it. */
    static void browserFor(String url) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    /** The next started activity that views an address, skipping other started screens. */
    static Intent nextViewed(Activity activity) {
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity())
            if (Intent.ACTION_VIEW.equals(next.getAction())) return next;
        throw new AssertionError("no address was opened");
    }

    /** Ticks the items with these titles in the open filter sheet, then applies it. */
    static void chooseFilters(Fragment host, String... titles) {
        FragmentManager fm = host.getChildFragmentManager();
        AppTesting.until(() -> findSheet(fm) != null && findSheet(fm).getView() != null);
        View sheet = findSheet(fm).getView();
        ExpandableListView groups = sheet.findViewById(R.id.filter_expandable_list);
        ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        List<String> wanted = Arrays.asList(titles);
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View child = adapter.getChildView(g, c, false, null, groups);
                CheckBox check = child.findViewById(R.id.filter_check);
                if (wanted.contains(check.getText().toString()) != check.isChecked()) check.performClick();
            }
        }
        sheet.findViewById(R.id.filter_apply).performClick();
        AppTesting.until(() -> findSheet(fm) == null);
    }

    private static ExpandableFilterBottomSheet findSheet(FragmentManager fm) {
        for (Fragment f : fm.getFragments())
            if (f instanceof ExpandableFilterBottomSheet) return (ExpandableFilterBottomSheet) f;
        return null;
    }
}
