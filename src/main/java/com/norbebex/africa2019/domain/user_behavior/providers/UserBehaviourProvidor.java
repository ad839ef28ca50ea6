/*
 * Maps a user type from the User entity to the behaviour set that drives its screens, building a
 * new object on every call.
 */
package com.norbebex.africa2019.domain.user_behavior.providers;

import com.norbebex.africa2019.domain.user_behavior.UserBehaviour;
import com.norbebex.africa2019.domain.user_behavior.users.InvestorUserBehaviour;
import com.norbebex.africa2019.domain.user_behavior.users.ParticipantUserBehaviour;
import com.norbebex.africa2019.domain.user_behavior.users.SpeakerUserBehaviour;
import com.norbebex.africa2019.domain.user_behavior.users.StartupOwnerUserBehaviour;
import com.norbebex.africa2019.domain.user_behavior.users.StartupUserBehaviour;
import com.norbebex.africa2019.entities.User;

public class UserBehaviourProvidor {

    /**
     * A null type throws NullPointerException at the switch. A constant not listed below reaches
     * the default branch and throws IllegalArgumentException.
     */
    public static UserBehaviour ProvideUserBehaviour(User.UserTypes type) {
        switch (type) {
            case Startup:
                return new StartupUserBehaviour();
            case Participant:
                return new ParticipantUserBehaviour();
            case Investor:
                return new InvestorUserBehaviour();
            case Speaker:
                return new SpeakerUserBehaviour();
            // Government, International, Embassy, IPA, Banks, Service, Chambers and Media all get
            // the participant behaviour, so changing ParticipantUserBehaviour changes every one of
            // these types.
            case Government:
                return new ParticipantUserBehaviour();
            case International:
                return new ParticipantUserBehaviour();
            case Embassy:
                return new ParticipantUserBehaviour();
            case IPA:
                return new ParticipantUserBehaviour();
            case Banks:
                return new ParticipantUserBehaviour();
            case Service:
                return new ParticipantUserBehaviour();
            case Chambers:
                return new ParticipantUserBehaviour();
            case Media:
                return new ParticipantUserBehaviour();
            // Startup_owner gets its own behaviour class, separate from Startup.
            case Startup_owner:
                return new StartupOwnerUserBehaviour();
            default:
                throw new IllegalArgumentException("un supported user type");
        }
    }
}
