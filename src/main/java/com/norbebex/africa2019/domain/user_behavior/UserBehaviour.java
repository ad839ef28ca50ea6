/*
 * Builds and holds one behavior object for each screen or list. All of them are created once in
 * the constructor through factory methods that subclasses supply. The main activity behavior is
 * built first and passed into most of the later factories, and the favorites behavior is assembled
 * from the investor and startup screen behaviors built just before it. After construction the
 * objects are read only through getters, so every caller of one instance shares the same
 * behaviors.
 */
package com.norbebex.africa2019.domain.user_behavior;

import com.norbebex.africa2019.domain.user_behavior.behaviours.FavoriteScreenBehavior;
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

public abstract class UserBehaviour {

    /**
     * This is the shared dependency handed to eight of the other factories, so it must exist
     * before they run.
     */
    private MainActivityBehaviors mainActivityBehaviors;
    private HomeScreenBehavior homeScreenBehavior;
    private StartupScreensBehaviour startupScreensBehaviour;
    private InvestorScreenBehaviour investorScreenBehaviour;
    private FavoriteScreenBehavior favoriteScreenBehavior;
    private MeetingsScreenBehavior meetingsScreenBehavior;
    private ProfileScreenBehaviour profileScreenBehaviour;
    private VoteScreenBehavior voteScreenBehavior;
    private StartupListBehaviour startupListBehaviour;
    private ReleventStartupListBehaviour releventStartupListBehaviour;
    private InvestorListBehaviour investorListBehaviour;
    private RelevantInvestorListBehaviour relevantInvestorListBehaviour;
    private InterestesBehavior interestesBehavior;

    /**
     * The constructor calls overridable methods, so a subclass's overrides run before that
     * subclass's own fields are initialized and must not rely on them.
     */
    public UserBehaviour() {
        // This call must stay first. The factories below receive its result, and moving it later
        // would pass them null.
        mainActivityBehaviors = initMainBehaviours();
        homeScreenBehavior = initHomeBehaviours();
        startupScreensBehaviour = initStartupBehaviours(mainActivityBehaviors);
        investorScreenBehaviour = initInvestorBehaviours(mainActivityBehaviors);
        // Depends on the investor and startup screen behaviors assigned on the two lines above, so
        // those must be built before this call.
        favoriteScreenBehavior = initFavoriteBehaviours(investorScreenBehaviour, startupScreensBehaviour);
        meetingsScreenBehavior = initMeetingsBehaviours(mainActivityBehaviors);
        profileScreenBehaviour = initProfileBehaviours(mainActivityBehaviors);
        voteScreenBehavior = initVoteBehaviours();
        startupListBehaviour = initStartupListBehaviour(mainActivityBehaviors);
        releventStartupListBehaviour = initReleventStartupListBehaviour(mainActivityBehaviors);
        investorListBehaviour = initInvestorListBehaviour(mainActivityBehaviors);
        relevantInvestorListBehaviour = initRelevantInvestorListBehaviour(mainActivityBehaviors);
        interestesBehavior = initInterestesBehavior();

    }


    /**
     * Each abstract factory lets the subclass choose the concrete behavior for a screen. Its
     * result is stored once and is not rebuilt.
     */
    protected abstract HomeScreenBehavior initHomeBehaviours();

    protected abstract StartupScreensBehaviour initStartupBehaviours(MainActivityBehaviors mainActivityBehaviors);

    protected abstract InvestorScreenBehaviour initInvestorBehaviours(MainActivityBehaviors mainActivityBehaviors);

    /**
     * This is the only factory with a default implementation, and subclasses may override it to
     * build a different favorites behavior.
     */
    protected FavoriteScreenBehavior initFavoriteBehaviours(InvestorScreenBehaviour investorScreenBehaviour, StartupScreensBehaviour startupScreensBehaviour) {
        return new FavoriteScreenBehavior(investorScreenBehaviour, startupScreensBehaviour);
    }

    protected abstract MeetingsScreenBehavior initMeetingsBehaviours(MainActivityBehaviors mainActivityBehaviors);

    protected abstract ProfileScreenBehaviour initProfileBehaviours(MainActivityBehaviors mainActivityBehaviors);

    /**
     * The vote, home and interests factories take no arguments, so this class gives them no access
     * to the main activity behavior.
     */
    protected abstract VoteScreenBehavior initVoteBehaviours();

    protected abstract MainActivityBehaviors initMainBehaviours();

    protected abstract StartupListBehaviour initStartupListBehaviour(MainActivityBehaviors mainActivityBehaviors);

    protected abstract InvestorListBehaviour initInvestorListBehaviour(MainActivityBehaviors mainActivityBehaviors);

    protected abstract ReleventStartupListBehaviour initReleventStartupListBehaviour(MainActivityBehaviors mainActivityBehaviors);

    protected abstract RelevantInvestorListBehaviour initRelevantInvestorListBehaviour(MainActivityBehaviors mainActivityBehaviors);

    protected abstract InterestesBehavior initInterestesBehavior();

    /**
     * Each getter returns the instance built in the constructor. It is null only if the matching
     * factory returned null.
     */
    public MainActivityBehaviors getMainActivityBehaviors() {
        return mainActivityBehaviors;
    }

    public HomeScreenBehavior getHomeScreenBehavior() {
        return homeScreenBehavior;
    }

    public StartupScreensBehaviour getStartupScreensBehaviour() {
        return startupScreensBehaviour;
    }

    public InvestorScreenBehaviour getInvestorScreenBehaviour() {
        return investorScreenBehaviour;
    }

    public FavoriteScreenBehavior getFavoriteScreenBehavior() {
        return favoriteScreenBehavior;
    }

    public MeetingsScreenBehavior getMeetingsScreenBehavior() {
        return meetingsScreenBehavior;
    }

    public ProfileScreenBehaviour getProfileScreenBehaviour() {
        return profileScreenBehaviour;
    }

    public VoteScreenBehavior getVoteScreenBehavior() {
        return voteScreenBehavior;
    }

    public StartupListBehaviour getStartupListBehaviour() {
        return startupListBehaviour;
    }

    public ReleventStartupListBehaviour getReleventStartupListBehaviour() {
        return releventStartupListBehaviour;
    }

    public InvestorListBehaviour getInvestorListBehaviour() {
        return investorListBehaviour;
    }

    public RelevantInvestorListBehaviour getRelevantInvestorListBehaviour() {
        return relevantInvestorListBehaviour;
    }

    public InterestesBehavior getInterestesBehavior() {
        return interestesBehavior;
    }
}
