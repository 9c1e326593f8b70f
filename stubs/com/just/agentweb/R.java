// Stand-in for AgentWeb's R (not served): its white colour is the app's.
package com.just.agentweb;

public final class R {
    public static final class color {
        public static final int white = com.ralverel.toolbox.R.color.white;
    }
}
