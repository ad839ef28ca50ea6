/*
 * Gives participant users their fixed answer for each UserBehaviour hook through anonymous
 * subclasses; UserBehaviourProvidor also returns this class for eight other user types. The values
 * match InvestorUserBehaviour, except that relevant investors cannot be favorited here. With a
 * profile check that returns true, like the one built here, every gated action comes down to its
 * hook, and each of those hooks returns true. Favorites appear only on the startup screen and the
 * relevant startup list. Messaging appears on every list and screen except the two relevant lists.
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

public class ParticipantUserBehaviour extends UserBehaviour{
    @Override
    protected MainActivityBehaviors initMainBehaviours() {
        // The profile is always treated as complete, so passing this object to the gated
        // behaviours never blocks an action.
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
                // The home screen's relevant list holds startups.
                return RelevantListType.startup;
            }
        };
    }

    @Override
    protected StartupScreensBehaviour initStartupBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        // Startup screens allow favoriting, messaging and meeting scheduling; scheduling still
        // passes through the profile check first.
        return new StartupScreensBehaviour(mainActivityBehaviors) {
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
    protected InvestorScreenBehaviour initInvestorBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        return new InvestorScreenBehaviour(mainActivityBehaviors) {
            @Override
            public boolean showFavorite() {
                // Investors cannot be favorited from their screen. Paired with the startup screen
                // above, a FavoriteScreenBehavior would resolve to startup.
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
        return new MeetingsScreenBehavior(mainActivityBehaviors) {
            @Override
            public boolean showMeetingsInternal() {
                // Meetings depend only on the profile check.
                return true;
            }
        };
    }

    @Override
    protected ProfileScreenBehaviour initProfileBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        // Both edit options return true, leaving the profile check as the only thing that can hide
        // them.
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
            // Voting is shown unconditionally.
            @Override
            public boolean showVote() {
                return true;
            }
        };
    }

    @Override
    protected StartupListBehaviour initStartupListBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        // The full startup list has no favorite action but keeps messaging and meetings.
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
        };    }

    @Override
    protected ReleventStartupListBehaviour initReleventStartupListBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        // The relevant startup list swaps that: favorites on, messaging off.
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
                return false;
            }
        };    }

    @Override
    protected InvestorListBehaviour initInvestorListBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        // The full investor list allows messaging and meetings without favorites.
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
        };    }

    @Override
    protected RelevantInvestorListBehaviour initRelevantInvestorListBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        return new RelevantInvestorListBehaviour(mainActivityBehaviors) {
            @Override
            public boolean showFavorite() {
                // Relevant investors cannot be favorited here; this is the one value that differs
                // from InvestorUserBehaviour.
                return false;
            }

            @Override
            protected boolean showScheduleMeetingInternally() {
                return true;
            }

            @Override
            public boolean showMessage() {
                // Messaging is also off, so meeting scheduling is the only action left on this
                // list.
                return false;
            }
        };    }

    @Override
    protected InterestesBehavior initInterestesBehavior() {
        return new InterestesBehavior() {
            @Override
            public SelectionType getSelectionType() {
                // Several interests can be selected.
                return SelectionType.multi;
            }
        };
    }
}
