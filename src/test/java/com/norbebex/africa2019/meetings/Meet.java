package com.norbebex.africa2019.meetings;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norbebex.africa2019.data.chat.ChatRepo;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.testing.AppTesting;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What the meetings, chat and notification tests share: a signed-in main screen, its section, the
 * texts a list shows, and an open dialog fragment.
 */
final class Meet {

    private Meet() {
    }

    static MainActivity signedInMain(String email, String password) throws Exception {
        signIn(email, password);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void signIn(String email, String password) throws Exception {
        // The chat repo is a process-wide singleton holding the preferences of the app it was first
        // built in; each test's app is new, so the test's app must build its own.
        Field instance = ChatRepo.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        AppTesting.signIn(email, password);
    }

    /** The texts of the given view in the rows the list has laid out, top to bottom. */
    static List<String> rows(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null && text.isShown()) texts.add(text.getText().toString());
        }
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

    /** The dialog fragment shown under this tag once its view is up. */
    static DialogFragment dialog(FragmentActivity activity, String tag) {
        AppTesting.until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
