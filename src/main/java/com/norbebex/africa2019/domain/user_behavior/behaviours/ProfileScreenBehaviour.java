/*
 * Decides whether the profile screen offers editing interests and editing times. Both options are
 * hidden whenever the profile check returns false, and only when it returns true do the subclass
 * hooks decide.
 */
package com.norbebex.africa2019.domain.user_behavior.behaviours;

public abstract class ProfileScreenBehaviour {

    private MainActivityBehaviors mainActivityBehaviors;

    public ProfileScreenBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        this.mainActivityBehaviors=mainActivityBehaviors;
    }

    public boolean showEditInterest(){
        boolean complete=mainActivityBehaviors.showCompleteProfile();
        if(!complete)return false;
        else {
            return showEditInterestInternally();
        }
    }
    protected abstract boolean showEditInterestInternally();

    /**
     * Uses the same gate as showEditInterest: the profile check runs first, so the times hook is
     * never reached when it fails.
     */
    public boolean showEditTimes() {
        boolean complete = mainActivityBehaviors.showCompleteProfile();
        if (!complete) return false;
        else {
            return showEditTimesInternally();
        }
    }
    protected abstract boolean showEditTimesInternally();
}
