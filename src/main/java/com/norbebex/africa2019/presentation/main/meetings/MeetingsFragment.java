/*
 * Hosts a two-tab pager of incoming meeting requests and the user's meetings, and owns the
 * repository each tab reads from. Repos are built in onAttach from the app's component and
 * injected into each child as it attaches. onCreate then links them: every accepted-meeting value
 * the request repo emits is copied into the meetings repo's accepted-meeting holder. The order
 * onAttach, onAttachFragment, onCreate matters, since both later steps read the repos built in the
 * first.
 */
package com.norbebex.africa2019.presentation.main.meetings;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.meetings.MeetingsRepo;
import com.norbebex.africa2019.data.meetings_request.MeetingRequestRepo;
import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.entities.AcceptedMeeting;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.meetings.requested_meetings.MeetingRequestsFragment;
import com.norbebex.africa2019.presentation.main.meetings.user_meetings.UserMeetingsFragment;

/**
 * Meetings screen: one tab of incoming requests and one of the user's meetings. It owns both
 * repos, hands them to the tabs, and passes every accepted request on to the meetings list.
 */
public class MeetingsFragment extends MainNavigationFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;

    /**
     * Created anew on each onAttach; both tabs get the instance held here rather than building
     * their own.
     */
    private MeetingsRepo meetingsRepo;
    private MeetingRequestRepo meetingRequestRepo;

    public static MeetingsFragment newInstance() {
        return new MeetingsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built here, before any child (also a restored one) is attached and asks for its repo.
        AppComponent component = A1SApp.get(getActivity()).getComponent();
        meetingsRepo = new MeetingsRepo(component.a1SSharedPreference(), component.a1SApiInterface());
        meetingRequestRepo = new MeetingRequestRepo(component.a1SApiInterface(), component.a1SSharedPreference());
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Injection happens here and not in getItem because FragmentPagerAdapter only calls
        // getItem for tabs it cannot find in the child fragment manager. A child restored after
        // recreation skips getItem and gets its repo only here. Any other child type is left
        // without a repo.
        if (childFragment instanceof MeetingRequestsFragment) {
            ((MeetingRequestsFragment) childFragment).setRepo(meetingRequestRepo);
        } else if (childFragment instanceof UserMeetingsFragment) {
            ((UserMeetingsFragment) childFragment).setRepo(meetingsRepo);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With this fragment as lifecycle owner, the bridge only delivers while the fragment is at
        // least started and is removed when it is destroyed.
        meetingRequestRepo.getAcceptedMeeting().observe(this, new Observer<AcceptedMeeting>() {
            @Override
            public void onChanged(AcceptedMeeting acceptedMeeting) {
                // LiveData calls onChanged on the main thread, which setValue requires.
                meetingsRepo.getAcceptedMeeting().setValue(acceptedMeeting);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meetings_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child fragment manager ties the tab fragments to this fragment, so they are restored
        // with it and pass through onAttachFragment above.
        viewPager.setAdapter(new MeetingsPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_meetings);
    }

    @Override
    public Integer getMenuItem() {
        return R.id.nav_meetings;
    }

    /**
     * Position 0 is the request list and any other position is the user's meetings; getCount fixes
     * the pager at two pages.
     */
    private class MeetingsPagerAdapter extends FragmentPagerAdapter {

        MeetingsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) return MeetingRequestsFragment.newInstance();
            return UserMeetingsFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For example, position 0 gives the meeting_requests string and position 1 gives
            // my_meetings.
            return getString(position == 0 ? R.string.meeting_requests : R.string.my_meetings);
        }
    }
}
