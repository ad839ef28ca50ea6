/*
 * Supplies the fixed display rules for a startup owner by overriding each UserBehaviour factory
 * with an anonymous subclass whose flags are constants. initMainBehaviours takes no argument,
 * while the screen and list factories need its MainActivityBehaviors result for their
 * constructors, so that object has to be created first. The rules mirror the speaker's with the
 * two sides swapped. The home screen's relevant list is investors, and favourites appear only on
 * investor screens and in the relevant-investor list. Every flag matches StartupUserBehaviour
 * except the interest selection type.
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
 * Keeps no state of its own. Each init call returns a fresh anonymous object built from constants.
 */
public class StartupOwnerUserBehaviour extends UserBehaviour {
    @Override
    protected MainActivityBehaviors initMainBehaviours() {
        // Returning true enables the complete-profile prompt; no other main-activity rule is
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
                // investor makes the home screen's relevant list show investors, the opposite of
                // the speaker's startup choice.
                return RelevantListType.investor;
            }
        };
    }

    @Override
    protected StartupScreensBehaviour initStartupBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        // The constructor receives mainActivityBehaviors as passed in. Only the protected
        // scheduling hook is supplied here, and the base type decides how it is used.
        return new StartupScreensBehaviour(mainActivityBehaviors) {
            @Override
            public boolean showFavorite() {
                // A startup owner cannot favourite startups: this is false here and in both
                // startup lists.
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
        // Investor screens turn favourites on, together with scheduling and messaging, because
        // investors are what this role is steered towards.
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
                // Enables the meetings content through the single overridden hook.
                return true;
            }
        };
    }

    @Override
    protected ProfileScreenBehaviour initProfileBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        // Both protected hooks return true, so interests and available times stay editable on the
        // profile.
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
        // The general startup list offers scheduling and messaging without favourites.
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
        // In the relevant-startup list, favourites and messaging are both false, leaving only
        // scheduling.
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
                // Messaging is hidden in both relevant lists, while full screens and general lists
                // keep it.
                return false;
            }
        };
    }

    @Override
    protected InvestorListBehaviour initInvestorListBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        // The general investor list hides favourites; the relevant-investor list below is where
        // this role favourites investors from a list.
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
                // true here, against false in the general investor list, so favouriting from a
                // list is possible only among relevant investors.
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
                // multi allows several interests; StartupUserBehaviour differs only here,
                // returning single.
                return SelectionType.multi;
            }
        };
    }
}
