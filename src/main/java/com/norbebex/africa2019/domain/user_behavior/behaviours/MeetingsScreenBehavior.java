package com.norbebex.africa2019.domain.user_behavior.behaviours;

/**
 * Decides whether meetings are shown, based on the shared profile check and the subclass.
 */
public abstract class MeetingsScreenBehavior {

    private MainActivityBehaviors mainActivityBehaviors;


    public MeetingsScreenBehavior(MainActivityBehaviors mainActivityBehaviors) {
        this.mainActivityBehaviors=mainActivityBehaviors;
    }

    /**
     * A false profile check hides meetings before the subclass is asked.
     */
    public boolean showMeetings(){
        boolean complete=mainActivityBehaviors.showCompleteProfile();
        if(!complete)return false;
        else{
            return showMeetingsInternal();
        }
    }
    public abstract boolean showMeetingsInternal();

}
