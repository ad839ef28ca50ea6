/*
 * Decides the actions on a startup's screen: favorite and message are left to subclasses, and
 * scheduling is gated by the profile check held from construction.
 */
package com.norbebex.africa2019.domain.user_behavior.behaviours;

public abstract class StartupScreensBehaviour {

    private MainActivityBehaviors mainActivityBehaviors;


    public StartupScreensBehaviour(MainActivityBehaviors mainActivityBehaviors) {
        this.mainActivityBehaviors=mainActivityBehaviors;
    }

    public abstract boolean showFavorite();
    public abstract boolean showMessage();

    /**
     * Example: a true profile check and a false hook give false; a false profile check gives false
     * without calling the hook.
     */
    public boolean showSchaduleMeeting(){
        boolean complete=mainActivityBehaviors.showCompleteProfile();
        if(!complete) return false;
        return showScheduleMeetingInternally();
    }
    protected abstract boolean showScheduleMeetingInternally();
}
