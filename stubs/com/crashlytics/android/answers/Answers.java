// Stand-in for Crashlytics Answers (analytics; no registry serves it): the app logs custom
// events through it, and this stand-in drops them.
package com.crashlytics.android.answers;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
    }
}
