/*
 * Holds the profile-completeness check that the gated behaviours take in their constructors.
 */
package com.norbebex.africa2019.domain.user_behavior.behaviours;

public abstract class MainActivityBehaviors {
    public abstract boolean showCompleteProfile();
}
