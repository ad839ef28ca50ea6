/*
 * Shows the about screen inside the main navigation. It inflates its layout, binds click handlers
 * with ButterKnife and opens outside web pages through LinkIntentUtil when the logo or a social
 * button is tapped. Bindings are made in onCreateView and released in onDestroyView, so the click
 * handlers only work while the view exists. The title comes from a string resource, and the menu
 * item reported to the navigation base class is 0.
 */
package com.norbebex.africa2019.presentation.main.settings.about;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.util.LinkIntentUtil;

public class AboutFragment extends MainNavigationFragment {

    private AboutViewModel mViewModel;
    /**
     * Set in onCreateView and released in onDestroyView, so it only holds bindings for the current
     * view.
     */
    Unbinder unbinder;
    private AppViewModelFactory appViewModelFactory;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gets the factory from the application component. This needs getActivity() to be
        // non-null, which holds once the fragment is attached.
        appViewModelFactory = A1SApp.
                get(getActivity()).
                getComponent().appViewModelFactory();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_fragment, container, false);
        // Binding has to follow inflation so the @OnClick methods attach to this view's widgets.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the view references so they do not outlive the destroyed view. This depends on
        // onCreateView having set unbinder first.
        unbinder.unbind();
    }

    @OnClick(R.id.call_us)
    public void onViewClicked() {
    }

    @OnClick(R.id.ic_logo)
    public void onIcClick() {
        LinkIntentUtil.openLink("http://app-maker.example/",getContext());
    }

    @Override
    public String getTitle() {
        return getString(R.string.about);
    }

    @Override
    public Integer getMenuItem() {
        // Reports 0 to the navigation base class as this screen's menu item.
        return 0;
    }

    @OnClick({R.id.facebook_btn, R.id.twitter_btn, R.id.instgram_btn,R.id.youtube_btn})
    public void onViewClicked(View view) {
        // One handler serves all four social buttons, and the view id picks the page to open. Any
        // id not listed falls through and does nothing.
        switch (view.getId()) {
            case R.id.facebook_btn:
                LinkIntentUtil.openLink("https://www.facebook.com/ExampleOrganizer/",getContext());
                break;
            case R.id.twitter_btn:
                LinkIntentUtil.openLink("https://twitter.com/exampleorganizer",getContext());
                break;
            case R.id.instgram_btn:
                LinkIntentUtil.openLink("https://www.instagram.com/exampleorganizer/",getContext());
                break;
            case R.id.youtube_btn:
                LinkIntentUtil.openLink("https://www.youtube.com/user/ExampleOrganizer",getContext());
                break;
        }
    }
}
