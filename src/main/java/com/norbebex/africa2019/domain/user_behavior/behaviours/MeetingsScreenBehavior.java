package com.norbebex.africa2019.domain.user_behavior.behaviours;

/**
 * Decides whether meetings are shown, based on the shared profile check.
 */
public abstract class MeetingsScreenBehavior {

    private MainActivityBehaviors mainActivityBehaviors;


    public MeetingsScreenBehavior(MainActivityBehaviors mainActivityBehaviors) {
        this.mainActivityBehaviors=mainActivityBehaviors;
    }

    /**
     * The result equals showCompleteProfile; showMeetingsInternal is not consulted here.
     */
    public boolean showMeetings(){
        boolean complete=mainActivityBehaviors.showCompleteProfile();
        if(!complete)return false;
        else{
            return true;
        }
    }
    public abstract boolean showMeetingsInternal();

}
