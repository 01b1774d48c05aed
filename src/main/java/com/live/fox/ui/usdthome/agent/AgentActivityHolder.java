package com.live.fox.ui.usdthome.agent;

/**
 * Keeps a reference to the AgentActivity it was created with.
 */
public final class AgentActivityHolder extends ce.a_2 {
    public final AgentActivity activity;

    public AgentActivityHolder(AgentActivity activity) {
        super();
        this.activity = activity;
    }


}
