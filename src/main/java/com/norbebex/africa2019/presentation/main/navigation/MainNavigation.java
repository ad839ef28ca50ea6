/*
 * Declares the navigation actions a host offers to screens: one add method per destination, plus
 * setNavItemSelected for marking a menu item and addInformationDetails, which takes the
 * Information to show.
 */
package com.norbebex.africa2019.presentation.main.navigation;

import com.norbebex.africa2019.entities.Information;

public interface MainNavigation {

    void addCalender();

    void setNavItemSelected(int menuItem);

    void addAbout();

    void addAttendees();

    void addMeetings();

    void addProfile();

    void addNotification();

    void addHome();

    void addInbox();

    void addInformation();

    void addAgenda();

    void addPartners();

    void addStartups();

    void addSettings();

    void addVote();

    void addInformationDetails(Information information);

    void addInvestors();

    void addWishlist();

    void addMaserPlan();
}
