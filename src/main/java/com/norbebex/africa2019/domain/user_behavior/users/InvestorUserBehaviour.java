/*
 * Supplies the investor's answers to each UserBehaviour hook, each one an anonymous subclass
 * returning fixed values. When the profile check passed to a gated behaviour returns true, as the
 * one built here does, every gated action (meeting scheduling, showing meetings, editing interests
 * and times) reduces to its hook, and each of those hooks returns true. Favorites are offered on
 * the startup screen and both relevant lists, but not on the investor screen or the full lists.
 * Messaging is offered everywhere except the two relevant lists.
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

public class InvestorUserBehaviour extends UserBehaviour{
    @Override
    protected MainActivityBehaviors initMainBehaviours() {
        // Always reports a complete profile, so any behaviour given this object never has its
        // gated actions blocked by the profile check.
        return new MainActivityBehaviors() {
            @Override
            public boolean showCompleteProfile() {
                return true;
            }
        };
    }

    @Override
    protected HomeScreenBehavior initHomeBehaviours() {
        // The investor's home screen lists relevant startups rather than other investors.
        return new HomeScreenBehavior() {
            @Override
            public RelevantListType getRelevantListType() {
                return RelevantListType.startup;
            }
        };
    }

    @Override
    protected StartupScreensBehaviour initStartupBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        // On startup screens an investor can favorite, message and, given a complete profile,
        // schedule a meeting.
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
                // Investors cannot favorite other investors. With the startup screen returning
                // true, a FavoriteScreenBehavior built from these two would report showFavorite
                // true and getFavoriteType startup.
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
        // Meetings are shown whenever the profile check passes.
        return new MeetingsScreenBehavior(mainActivityBehaviors) {
            @Override
            public boolean showMeetingsInternal() {
                return true;
            }
        };
    }

    @Override
    protected ProfileScreenBehaviour initProfileBehaviours(MainActivityBehaviors mainActivityBehaviors) {
        // Both profile edits, interests and times, depend only on the profile check, since both
        // hooks return true.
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
        // Voting is always shown; VoteScreenBehavior has no profile gate.
        return new VoteScreenBehavior() {
            @Override
            public boolean showVote() {
                return true;
            }
        };
    }

    @Override
    protected StartupListBehaviour initStartupListBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        // The full startup list drops the favorite action that the relevant startup list keeps,
        // but keeps messaging and meetings.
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
                // There is no messaging from the relevant startup list, unlike the full list,
                // though favorites and meeting scheduling stay.
                return false;
            }
        };    }

    @Override
    protected InvestorListBehaviour initInvestorListBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        // The full investor list mirrors the investor screen: messaging and meetings, but no
        // favorite.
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
                // An investor can favorite relevant investors; this is the one hook where
                // ParticipantUserBehaviour returns false instead.
                return true;
            }

            @Override
            protected boolean showScheduleMeetingInternally() {
                return true;
            }

            @Override
            public boolean showMessage() {
                // Messaging is off here, matching the relevant startup list.
                return false;
            }
        };    }

    @Override
    protected InterestesBehavior initInterestesBehavior() {
        // Investors may select several interests at once.
        return new InterestesBehavior() {
            @Override
            public SelectionType getSelectionType() {
                return SelectionType.multi;
            }
        };
    }
}
