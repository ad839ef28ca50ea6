/*
 * Decides which actions the investor screen offers: subclasses answer favorite and message
 * directly, and meeting scheduling is filtered through the profile check.
 */
package com.norbebex.africa2019.domain.user_behavior.behaviours;

public abstract class InvestorScreenBehaviour {

    private MainActivityBehaviors mainActivityBehaviors;


    public InvestorScreenBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        this.mainActivityBehaviors=mainActivityBehaviors;
    }

    public abstract boolean showFavorite();
    public abstract boolean showMessage();

    /**
     * The hook runs only when showCompleteProfile returns true; otherwise the result is false.
     */
    public boolean showSchaduleMeeting(){
        boolean complete=mainActivityBehaviors.showCompleteProfile();
        if(!complete) return false;
        return showScheduleMeetingInternally();
    }
    protected abstract boolean showScheduleMeetingInternally();
}
