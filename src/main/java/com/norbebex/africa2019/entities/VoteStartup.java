/*
 * Extends Startup with a vote flag held as "1" or "0" under the JSON key "vote". isVoted is true
 * only for "1".
 */
package com.norbebex.africa2019.entities;

import com.google.gson.annotations.SerializedName;

public class VoteStartup extends Startup {

    @SerializedName("vote")
    private String vote;

    public boolean isVoted() {
        return vote.equals("1");
    }

    public void setVote(boolean isVoted) {
        vote = isVoted ? "1" : "0";
    }

}
