/*
 * Supplies the fixed display rules for a speaker by overriding each UserBehaviour factory hook
 * with an anonymous subclass whose answers are constants. initMainBehaviours takes no argument,
 * while every screen and list factory here needs a MainActivityBehaviors for its constructor, so
 * the main-activity object has to be built before them. Speakers lean towards startups rather than
 * investors. The home screen's relevant list is startups, and favourites are shown only on startup
 * screens and in the relevant-startup list.
 */
package com.norbebex.africa2019.domain.user_behavior.users;

import com.norbebex.africa2019.domain.user_behavior.UserBehaviour;
import com.norbebex.africa2019.domain.user_behavior.behaviours.HomeScreenBehavior;
import com.norbebex.africa2019.domain.user_behavior.behaviours.InterestesBehavior;
import com.norbebex.africa2019.domain.user_behavior.behaviours.InvestorListBehaviour;
import com.norbebex.africa2019.domain.user_behavior.behaviours.InvestorScreenBehaviour;
import com.norbebex.africa2019.domain.user_behavior.behaviours.MainActivityBehaviors;
import com.norbebex.africa2019.domain.user_behavior.behaviours.MeetingsScreenBehavior;
import com.norbebex.africa2019.domain.user_behavior.behaviours.ProfileScreenBehaviour;
import com.norbebex.africa2019.domain.user_behavior.behaviours.RelevantInvestorListBehaviour;
import com.norbebex.africa2019.domain.user_behavior.behaviours.ReleventStartupListBehaviour;
import com.norbebex.africa2019.domain.user_behavior.behaviours.StartupListBehaviour;
import com.norbebex.africa2019.domain.user_behavior.behaviours.StartupScreensBehaviour;
import com.norbebex.africa2019.domain.user_behavior.behaviours.VoteScreenBehavior;

/**
 * Holds no fields. Each init method builds a new anonymous object, so calling one twice gives two
 * distinct instances that answer the same way.
 */
public class SpeakerUserBehaviour extends UserBehaviour {
    @Override
    protected MainActivityBehaviors initMainBehaviours() {
        // Overrides only showCompleteProfile, returning true, so the complete-profile prompt is
        // enabled for this role.
        return new MainActivityBehaviors() {
            @Override
            public boolean showCompleteProfile() {
                return true;
            }
        };
    }

    @Override
    protected HomeScreenBehavior initHomeBehaviours() {
        return new HomeScreenBehavior() {
            @Override
            public RelevantListType getRelevantListType() {
                // Choosing startup here, where both startup roles choose investor, decides which
                // kind of entry the home screen's relevant list is built from.
                return RelevantListType.startup;
            }
        };
    }

    @Override
    protected StartupScreensBehaviour initStartupBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        // mainActivityBehaviors is handed to the StartupScreensBehaviour constructor unchanged.
        // This class supplies only the protected schedule-meeting hook; whatever the base type
        // does with that hook is left to it.
        return new StartupScreensBehaviour(mainActivityBehaviors) {
            @Override
            public boolean showFavorite() {
                // Favourites are on for full startup screens but off on the general startup list
                // below, so a speaker favourites a startup from its screen or from the
                // relevant-startup list.
                return true;
            }

            @Override
            protected boolean showScheduleMeetingInternally() {
                return true;
            }

            @Override
            public boolean showMessage() {
                return true;
            }
        };
    }

    @Override
    protected InvestorScreenBehaviour initInvestorBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        return new InvestorScreenBehaviour(mainActivityBehaviors) {
            @Override
            public boolean showFavorite() {
                // Investor screens hide favourites for speakers, while scheduling and messaging
                // stay on.
                return false;
            }

            @Override
            protected boolean showScheduleMeetingInternally() {
                return true;
            }

            @Override
            public boolean showMessage() {
                return true;
            }
        };
    }

    @Override
    protected MeetingsScreenBehavior initMeetingsBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        // showMeetingsInternal is the only override; returning true enables the meetings content
        // for this role.
        return new MeetingsScreenBehavior(mainActivityBehaviors) {
            @Override
            public boolean showMeetingsInternal() {
                return true;
            }
        };
    }

    @Override
    protected ProfileScreenBehaviour initProfileBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        // Both protected profile hooks return true, allowing interests and times to be edited.
        return new ProfileScreenBehaviour(mainActivityBehaviors) {
            @Override
            protected boolean showEditInterestInternally() {
                return true;
            }

            @Override
            protected boolean showEditTimesInternally() {
                return true;
            }
        };
    }

    @Override
    protected VoteScreenBehavior initVoteBehaviours() {
        return new VoteScreenBehavior() {
            @Override
            public boolean showVote() {
                return true;
            }
        };
    }

    /**
     * The general startup list keeps scheduling and messaging but drops favourites, unlike the
     * relevant-startup list.
     */
    @Override
    protected StartupListBehaviour initStartupListBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        return new StartupListBehaviour(mainActivityBehaviors) {
            @Override
            public boolean showFavorite() {
                return false;
            }

            @Override
            protected boolean showScheduleMeetingInternally() {
                return true;
            }

            @Override
            public boolean showMessage() {
                return true;
            }
        };
    }

    @Override
    protected ReleventStartupListBehaviour initReleventStartupListBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        // The relevant-startup list is the reverse of the general list: favourites are shown and
        // messaging is hidden.
        return new ReleventStartupListBehaviour(mainActivityBehaviors) {
            @Override
            public boolean showFavorite() {
                return true;
            }

            @Override
            protected boolean showScheduleMeetingInternally() {
                return true;
            }

            @Override
            public boolean showMessage() {
                // Messaging is false in both relevant lists, while it is true on every full screen
                // and general list in this class.
                return false;
            }
        };
    }

    @Override
    protected InvestorListBehaviour initInvestorListBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        return new InvestorListBehaviour(mainActivityBehaviors) {
            @Override
            public boolean showFavorite() {
                return false;
            }

            @Override
            protected boolean showScheduleMeetingInternally() {
                return true;
            }

            @Override
            public boolean showMessage() {
                return true;
            }
        };
    }

    @Override
    protected RelevantInvestorListBehaviour initRelevantInvestorListBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        // Of the three list actions, only scheduling remains enabled here; favourites and
        // messaging are both off.
        return new RelevantInvestorListBehaviour(mainActivityBehaviors) {
            @Override
            public boolean showFavorite() {
                return false;
            }

            @Override
            protected boolean showScheduleMeetingInternally() {
                return true;
            }

            @Override
            public boolean showMessage() {
                return false;
            }
        };
    }

    @Override
    protected InterestesBehavior initInterestesBehavior() {
        return new InterestesBehavior() {
            @Override
            public SelectionType getSelectionType() {
                // multi lets a speaker pick several interests, as StartupOwnerUserBehaviour does,
                // whereas StartupUserBehaviour returns single.
                return SelectionType.multi;
            }
        };
    }
}
