/*
 * Each user kind picks whether the home screen's relevant list shows startups or investors.
 */
package com.norbebex.africa2019.domain.user_behavior.behaviours;

public abstract class  HomeScreenBehavior {

    public enum  RelevantListType{
        startup,
        investor
    }

    public abstract RelevantListType getRelevantListType();
}
