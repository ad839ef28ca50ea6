/*
 * Subclasses decide whether the voting screen is shown to a user kind.
 */
package com.norbebex.africa2019.domain.user_behavior.behaviours;

public abstract class VoteScreenBehavior {
    public abstract boolean showVote();
}
