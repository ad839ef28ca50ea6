/*
 * Builds every screen's view model from one set of injected dependencies. The injector calls the
 * constructor once with all six objects, and ViewModelProvider then calls create with the
 * requested class. create runs a fixed chain of isAssignableFrom checks, constructs the first
 * match with the subset of dependencies its constructor takes, and throws for any class not
 * listed. Every view model built here receives the shared preference object. The executors are
 * only passed together with the database or one of its DAOs.
 */
package com.norbebex.africa2019.presentation;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.presentation.complete_profile.CompleteProfileVM;
import com.norbebex.africa2019.presentation.complete_profile.pick_interests.PickInterestVM;
import com.norbebex.africa2019.presentation.complete_profile.times.AddTimeSlotsVM;
import com.norbebex.africa2019.presentation.complete_profile.users_types.UserTypesVM;
import com.norbebex.africa2019.presentation.delete_time_slot.DeleteTimeSlotVM;
import com.norbebex.africa2019.presentation.dialog.feedback.FeedbackViewModel;
import com.norbebex.africa2019.presentation.forgot_password.ForgotPasswordViewModel;
import com.norbebex.africa2019.presentation.main.agenda.AgendaViewModel;
import com.norbebex.africa2019.presentation.main.agenda.details.AgendaDetailsVM;
import com.norbebex.africa2019.presentation.main.attendee.AttendeeViewModel;
import com.norbebex.africa2019.presentation.main.attendee.details.AttendeeDetailsViewModel;
import com.norbebex.africa2019.presentation.main.calender.CalenderViewModel;
import com.norbebex.africa2019.presentation.main.chat.inbox.InboxVM;
import com.norbebex.africa2019.presentation.main.chat.messages.MessageVM;
import com.norbebex.africa2019.presentation.main.home.HomeViewModel;
import com.norbebex.africa2019.presentation.main.information.InformationViewModel;
import com.norbebex.africa2019.presentation.main.investors.InvestorsViewModel;
import com.norbebex.africa2019.presentation.main.investors.details.InvestorDetailsViewModel;
import com.norbebex.africa2019.presentation.main.main.MainActivityVM;
import com.norbebex.africa2019.presentation.main.meetings.requested_meetings.MeetingRequestsViewModel;
import com.norbebex.africa2019.presentation.main.meetings.user_meetings.UserMeetingsViewModel;
import com.norbebex.africa2019.presentation.main.notification.NotificationViewModel;
import com.norbebex.africa2019.presentation.main.partners.PartnersViewModel;
import com.norbebex.africa2019.presentation.main.profile.ProfileViewModel;
import com.norbebex.africa2019.presentation.main.profile.edit_general.EditGeneralVM;
import com.norbebex.africa2019.presentation.main.profile.edit_interests.EditInterestsVM;
import com.norbebex.africa2019.presentation.main.profile.time_range.AddTimeRangeVM;
import com.norbebex.africa2019.presentation.main.settings.SettingsViewModel;
import com.norbebex.africa2019.presentation.main.settings.about.AboutViewModel;
import com.norbebex.africa2019.presentation.main.settings.language.ChangeLanguageViewModel;
import com.norbebex.africa2019.presentation.main.settings.password.ChangePasswordViewModel;
import com.norbebex.africa2019.presentation.main.startups.StartupsViewModel;
import com.norbebex.africa2019.presentation.main.startups.details.StartupDetailsViewModel;
import com.norbebex.africa2019.presentation.main.vote.VoteViewModel;
import com.norbebex.africa2019.presentation.main.wish_list.investor.InvestorWishlistVM;
import com.norbebex.africa2019.presentation.main.wish_list.startup.StartupWishListViewModel;
import com.norbebex.africa2019.presentation.pick_time_slot.PickTimeSlotViewModel;
import com.norbebex.africa2019.presentation.registration.login.LoginViewModel;
import com.norbebex.africa2019.presentation.registration.sign_up.SignUpViewModel;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * Overriding create replaces NewInstanceFactory's no-argument construction. ViewModelProvider
 * calls it only when its store holds no view model for the requested key, so each call here builds
 * a fresh instance.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Picasso picasso;

    /**
     * Passed on only to the login, sign-up, change-password and forgot-password view models.
     */
    private Context context;

    /**
     * Given to every view model below except the meeting-requests and user-meetings ones.
     */
    private A1SApiInterface a1SApiInterface;

    private A1SSharedPreference a1SSharedPreference;

    /**
     * Passed whole to each view model that uses it, except EditGeneralVM, which gets only its
     * country DAO.
     */
    private A1SDatabase a1SDatabase;
    /**
     * Handed out only together with the database or its DAO, never on its own.
     */
    private AppExecutors appExecutors;


    /**
     * The injector supplies all six dependencies here. The factory keeps them for its whole life
     * and passes the same references into each view model it builds.
     */
    @Inject
    public AppViewModelFactory(A1SApiInterface a1SApiInterface, Picasso picasso, Context context, A1SSharedPreference a1SSharedPreference, A1SDatabase a1SDatabase, AppExecutors appExecutors) {
        this.a1SApiInterface = a1SApiInterface;
        this.picasso = picasso;
        this.context = context;
        this.a1SSharedPreference = a1SSharedPreference;
        this.a1SDatabase = a1SDatabase;
        this.appExecutors = appExecutors;
    }

    /**
     * Maps a requested view model class to a new instance wired with the dependencies its
     * constructor expects.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Each check asks whether the listed class is modelClass or a subtype of it, so the new
        // object is always assignable to T and the unchecked cast holds. The first match wins: a
        // request for ViewModel.class itself matches this first test and yields a LoginViewModel.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(a1SApiInterface, context, a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(SignUpViewModel.class)) {
            // Argument order differs between constructors. Here the context comes second, while
            // AboutViewModel below starts with the executors, so follow the target constructor's
            // signature rather than a neighbouring line.
            return (T) new SignUpViewModel(a1SApiInterface, context, a1SSharedPreference, a1SDatabase, appExecutors);
        }
        if (modelClass.isAssignableFrom(InvestorsViewModel.class)) {
            return (T) new InvestorsViewModel(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        }
        if (modelClass.isAssignableFrom(InvestorDetailsViewModel.class)) {
            return (T) new InvestorDetailsViewModel(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        }
        if (modelClass.isAssignableFrom(StartupsViewModel.class)) {
            return (T) new StartupsViewModel(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        }
        if (modelClass.isAssignableFrom(StartupDetailsViewModel.class)) {
            return (T) new StartupDetailsViewModel(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        }
        if (modelClass.isAssignableFrom(CompleteProfileVM.class)) {
            return (T) new CompleteProfileVM(a1SApiInterface, a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(AddTimeSlotsVM.class)) {
            return (T) new AddTimeSlotsVM(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        }
        if (modelClass.isAssignableFrom(PickInterestVM.class)) {
            return (T) new PickInterestVM(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        }
        if (modelClass.isAssignableFrom(PickTimeSlotViewModel.class)) {
            return (T) new PickTimeSlotViewModel(a1SApiInterface, a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(MeetingRequestsViewModel.class)) {
            // These two take only the shared preferences, with no API interface, database or
            // executors.
            return (T) new MeetingRequestsViewModel(a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(UserMeetingsViewModel.class)) {
            return (T) new UserMeetingsViewModel(a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(AgendaViewModel.class)) {
            return (T) new AgendaViewModel(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        }
        if (modelClass.isAssignableFrom(StartupWishListViewModel.class)) {
            return (T) new StartupWishListViewModel(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        }
        if (modelClass.isAssignableFrom(InvestorWishlistVM.class)) {
            return (T) new InvestorWishlistVM(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        }

        // CalenderViewModel and several branches below need only the API interface and the
        // preferences.
        if (modelClass.isAssignableFrom(CalenderViewModel.class)) {
            return (T) new CalenderViewModel(a1SApiInterface, a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(NotificationViewModel.class)) {
            return (T) new NotificationViewModel(a1SApiInterface, a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(AboutViewModel.class)) {
            // The order here is executors, database, API interface, then preferences.
            return (T) new AboutViewModel(appExecutors, a1SDatabase, a1SApiInterface, a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            return (T) new SettingsViewModel(a1SApiInterface, a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(ProfileViewModel.class)) {
            // Preferences come first for this constructor, as they do for InformationViewModel,
            // MessageVM and MainActivityVM.
            return (T) new ProfileViewModel(a1SSharedPreference, a1SApiInterface);
        }
        if (modelClass.isAssignableFrom(EditInterestsVM.class)) {
            return (T) new EditInterestsVM(a1SApiInterface, a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(ChangeLanguageViewModel.class)) {
            return (T) new ChangeLanguageViewModel(a1SApiInterface, a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(ChangePasswordViewModel.class)) {
            // Context leads here, as it does in ForgotPasswordViewModel.
            return (T) new ChangePasswordViewModel(context, a1SApiInterface, a1SSharedPreference);
        }

        if (modelClass.isAssignableFrom(VoteViewModel.class)) {
            return (T) new VoteViewModel(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        }
        if (modelClass.isAssignableFrom(AddTimeRangeVM.class)) {
            return (T) new AddTimeRangeVM(a1SApiInterface, a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(EditGeneralVM.class)) {
            // Receives the country DAO taken from the database instead of the database itself.
            // countryDao is called each time this branch runs.
            return (T) new EditGeneralVM(a1SApiInterface, a1SSharedPreference, a1SDatabase.countryDao(), appExecutors);
        }
        if (modelClass.isAssignableFrom(DeleteTimeSlotVM.class)) {
            return (T) new DeleteTimeSlotVM(a1SApiInterface, a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            // Takes the executors before the database, the reverse of the pair order used by most
            // other branches.
            return (T) new HomeViewModel(a1SApiInterface, a1SSharedPreference, appExecutors, a1SDatabase);
        }
        if (modelClass.isAssignableFrom(PartnersViewModel.class)) {
            return (T) new PartnersViewModel(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        }
        if (modelClass.isAssignableFrom(InformationViewModel.class)) {
            return (T) new InformationViewModel(a1SSharedPreference, a1SApiInterface);
        }
        // The chat view models differ in order: InboxVM takes the API interface first, MessageVM
        // takes the preferences first.
        if (modelClass.isAssignableFrom(InboxVM.class)) {
            return (T) new InboxVM(a1SApiInterface, a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(MessageVM.class)) {
            return (T) new MessageVM(a1SSharedPreference, a1SApiInterface);
        }
        if (modelClass.isAssignableFrom(AttendeeViewModel.class)) {
            return (T) new AttendeeViewModel(a1SApiInterface, a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(AgendaDetailsVM.class)) {
            return (T) new AgendaDetailsVM(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        }
        if (modelClass.isAssignableFrom(AttendeeDetailsViewModel.class)) {
            return (T) new AttendeeDetailsViewModel(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        }
        if (modelClass.isAssignableFrom(MainActivityVM.class)) {
            return (T) new MainActivityVM(a1SSharedPreference, a1SApiInterface);
        }
        if (modelClass.isAssignableFrom(ForgotPasswordViewModel.class)) {
            return (T) new ForgotPasswordViewModel(context, a1SApiInterface, a1SSharedPreference);
        }
        if (modelClass.isAssignableFrom(FeedbackViewModel.class)) {
            return (T) new FeedbackViewModel(a1SApiInterface, a1SSharedPreference);
        }
        // A new view model needs its own branch before the final throw. Because the first match
        // wins, if one listed class ever extends another, the subclass branch must come after the
        // parent's, or a request for the parent would return the subclass.
        if (modelClass.isAssignableFrom(UserTypesVM.class)) {
            return (T) new UserTypesVM(a1SApiInterface, a1SSharedPreference);
        }
        // Reached for any class with no branch above, such as a new view model not yet wired here.
        // ViewModelProvider.get then fails with this message naming the class.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
