/*
 * Shows the settings screen: rows that open the language and password screens or the about page,
 * and a switch for push notifications. The switch starts from the stored preference. Each user
 * change is shown at once and sent to the server through SettingsViewModel. It is saved in shared
 * preferences and Firebase topic subscriptions only on success, while a failed request flips the
 * switch back. Dependencies come from the app component in onCreate, views are bound in
 * onCreateView, and the toggle is wired in onActivityCreated once both exist.
 */
package com.norbebex.africa2019.presentation.main.settings;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.messaging.FirebaseMessaging;
import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.domain.resourceHandler.SimpleActionStatusHandler;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.settings.language.ChangeLanguageActivity;
import com.norbebex.africa2019.presentation.main.settings.password.ChangePasswordActivity;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingsFragment extends MainNavigationFragment {

    private SettingsViewModel mViewModel;
    Unbinder unbinder;
    @BindView(R.id.change_language)
    ConstraintLayout changeLanguage;
    @BindView(R.id.notification_toggle)
    SwitchButton notificationToggle;
    @BindView(R.id.change_password)
    ConstraintLayout changePassword;
    @BindView(R.id.about)
    ConstraintLayout about;
    @BindView(R.id.notifications)
    ConstraintLayout notifications;
    private AppViewModelFactory appViewModelFactory;
    private A1SSharedPreference a1SSharedPreference;

    @Override
    public void onResume() {
        super.onResume();
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken here, before any view exists, because onActivityCreated and the switch listener
        // both need them.
        appViewModelFactory = A1SApp.get(getActivity()).getComponent().appViewModelFactory();
        a1SSharedPreference = A1SApp.get(getActivity()).getComponent().a1SSharedPreference();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so it lives as long as the fragment rather than its activity.
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(SettingsViewModel.class);
        initToggle();
    }

    private void initToggle() {
        boolean allowingNotifications = a1SSharedPreference.isAllowingNotifications();
        if(allowingNotifications) toggleStateOn();
        else toggleStateOff();
        // setCheckedNoEvent shows the stored state without firing a listener, and it runs before
        // the listener is set anyway, so opening the screen never sends a request.
        notificationToggle.setCheckedNoEvent(allowingNotifications);
        notificationToggle.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                        // The colour changes before the request, so the switch looks done at once;
                        // the failure check below undoes both the check and the colour.
                        if (isChecked){
                            toggleStateOn();
                            // Stays unclickable until the handler's doUsual makes it clickable
                            // again.
                            notificationToggle.setClickable(false);
                            mViewModel.allowNotification(isChecked).observe(SettingsFragment.this, new Observer<Resource<Object>>() {
                                SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                                    @Override
                                    public void onSuccess() {
                                        FirebaseMessaging.getInstance().subscribeToTopic("General");
                                        Toast.makeText(getContext(), R.string.success_notification_on, Toast.LENGTH_SHORT).show();
                                        FirebaseMessaging.getInstance().subscribeToTopic("general");
                                        // The preference is written only here, so after a failure
                                        // it still holds the earlier choice, and onViewClicked
                                        // toggles from that.
                                        a1SSharedPreference.setAllowNotifications(isChecked);
                                    }

                                    @Override
                                    public void doUsual() {
                                        notificationToggle.setClickable(true);
                                    }
                                };
                                @Override
                                public void onChanged(Resource<Object> objectResource) {
                                    simpleActionStatusHandler.checkResource(objectResource, getView());
                                    // toggleNoEvent flips the switch back without calling this
                                    // listener again, so the revert does not start a turn-off
                                    // request.
                                    if(objectResource.status == Resource.Status.ERROR
                                            || objectResource.status == Resource.Status.CONNECTION_ERROR) {
                                        notificationToggle.toggleNoEvent();
                                        toggleStateOff();
                                    }

                                }
                            });
                        }else{
                            // Same steps as the turn-on branch with the colours and topic calls
                            // reversed; a failure here restores the on state.
                            toggleStateOff();
                            notificationToggle.setClickable(false);
                            mViewModel.allowNotification(isChecked).observe(SettingsFragment.this, new Observer<Resource<Object>>() {
                                SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                                    @Override
                                    public void onSuccess() {
                                        FirebaseMessaging.getInstance().unsubscribeFromTopic("General");
                                        FirebaseMessaging.getInstance().unsubscribeFromTopic("general");
                                        Toast.makeText(getContext(), R.string.success_notifications_off, Toast.LENGTH_SHORT).show();
                                        a1SSharedPreference.setAllowNotifications(isChecked);
                                    }

                                    @Override
                                    public void doUsual() {
                                        notificationToggle.setClickable(true);
                                    }
                                };
                                @Override
                                public void onChanged(Resource<Object> objectResource) {
                                    simpleActionStatusHandler.checkResource(objectResource, getView());
                                    if(objectResource.status == Resource.Status.ERROR
                                            || objectResource.status == Resource.Status.CONNECTION_ERROR) {
                                        notificationToggle.toggleNoEvent();
                                        toggleStateOn();
                                    }
                                }
                            });
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings once the view is gone; the view fields are valid only
        // between onCreateView and here, and the next onCreateView binds them again.
        unbinder.unbind();
    }

    private void toggleStateOn(){
        notificationToggle.setBackColorRes(R.color.colorAccent);
    }
    /**
     * Only the switch's back colour changes here; its checked state is set separately.
     */
    private void toggleStateOff(){
        notificationToggle.setBackColorRes(R.color.darkGrey);
    }
    @OnClick({R.id.change_language, R.id.change_password, R.id.about, R.id.notification_toggle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_language:
                startActivity(new Intent(getContext(), ChangeLanguageActivity.class));
                break;
            case R.id.change_password:
                startActivity(new Intent(getContext(), ChangePasswordActivity.class));
                break;
            case R.id.about:
                mainNavigation.addAbout();
                break;
            case R.id.notification_toggle:
                // Sets the switch to the opposite of the stored preference, not of its shown
                // state. Unlike the NoEvent calls, setChecked fires the listener above when the
                // state changes, and so sends the request.
                notificationToggle.setChecked(!a1SSharedPreference.isAllowingNotifications());
                break;
        }
    }

    /**
     * Supplies the title string and the navigation menu item id for this screen.
     */
    @Override
    public String getTitle() {
        return getString(R.string.nav_settings);
    }

    @Override
    public Integer getMenuItem() {
        return R.id.nav_settings;
    }
}
