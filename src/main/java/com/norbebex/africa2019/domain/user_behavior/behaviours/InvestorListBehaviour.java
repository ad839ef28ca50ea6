/*
 * Sets which actions an investor list item offers: favorite and message are plain subclass
 * choices, while meeting scheduling needs a complete profile first.
 */
package com.norbebex.africa2019.domain.user_behavior.behaviours;

public abstract class InvestorListBehaviour {

    private MainActivityBehaviors mainActivityBehaviors;


    public InvestorListBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        this.mainActivityBehaviors=mainActivityBehaviors;
    }

    public abstract boolean showFavorite();
    public abstract boolean showMessage();

    /**
     * A false profile check returns false before the subclass hook is consulted.
     */
    public boolean showSchaduleMeeting(){
        boolean complete=mainActivityBehaviors.showCompleteProfile();
        if(!complete) return false;
        return showScheduleMeetingInternally();
    }
    protected abstract boolean showScheduleMeetingInternally();
}
