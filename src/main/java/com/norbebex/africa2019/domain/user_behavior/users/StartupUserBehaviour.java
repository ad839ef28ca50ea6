/*
 * Supplies the fixed display rules for a startup account by overriding each UserBehaviour factory
 * with an anonymous subclass whose answers are constants. initMainBehaviours needs no input, but
 * the screen and list factories take its MainActivityBehaviors result as a constructor argument,
 * so it must exist before they are called. The home screen's relevant list is investors, and
 * favourites are enabled only on investor screens and in the relevant-investor list. Its flags are
 * the same as StartupOwnerUserBehaviour's except that interests are single-choice.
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
 * Has no fields. Every init method creates a new anonymous object, so repeated calls give separate
 * but identical behaviours.
 */
public class StartupUserBehaviour extends UserBehaviour {
    @Override
    protected MainActivityBehaviors initMainBehaviours() {
        // The complete-profile prompt is turned on; this is the only main-activity rule
        // overridden.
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
                // investor steers the home screen's relevant list towards investors, as for
                // startup owners.
                return RelevantListType.investor;
            }
        };
    }

    @Override
    protected StartupScreensBehaviour initStartupBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        // mainActivityBehaviors goes straight to the StartupScreensBehaviour constructor. Only the
        // protected scheduling hook is provided, and its use is up to the base type.
        return new StartupScreensBehaviour(mainActivityBehaviors) {
            @Override
            public boolean showFavorite() {
                // Favouriting startups is off here and in both startup lists, so a startup account
                // never favourites other startups in this class.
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
    protected InvestorScreenBehaviour initInvestorBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        // Investor screens enable favourites, scheduling and messaging together.
        return new InvestorScreenBehaviour(mainActivityBehaviors) {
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
                return true;
            }
        };
    }

    @Override
    protected MeetingsScreenBehavior initMeetingsBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        return new MeetingsScreenBehavior(mainActivityBehaviors) {
            @Override
            public boolean showMeetingsInternal() {
                // The single meetings hook returns true, enabling that content.
                return true;
            }
        };
    }

    @Override
    protected ProfileScreenBehaviour initProfileBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        // Both protected profile hooks return true, so interests and times can be edited.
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

    @Override
    protected StartupListBehaviour initStartupListBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        // The general startup list allows scheduling and messaging, without favourites.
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
        // In the relevant-startup list, favourites and messaging are off, so scheduling is the
        // only action left.
        return new ReleventStartupListBehaviour(mainActivityBehaviors) {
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
                // Messaging is false in both relevant lists, while it stays true on full screens
                // and general lists.
                return false;
            }
        };
    }

    @Override
    protected InvestorListBehaviour initInvestorListBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        // Favourites are off in the general investor list; only the relevant-investor list enables
        // them.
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
        return new RelevantInvestorListBehaviour(mainActivityBehaviors) {
            @Override
            public boolean showFavorite() {
                // true here and false in the general investor list, so list-level favouriting is
                // limited to relevant investors.
                return true;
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
                // single limits a startup to one interest, where the speaker and startup owner
                // roles both return multi. This is the only flag that separates this class from
                // StartupOwnerUserBehaviour.
                return SelectionType.single;
            }
        };
    }
}
