package com.branelor.photocollage.babyphotocollage.billing;

/**
 * Callbacks that hand on a text someone has collected.
 */
public final class TextCallbacks {
    private TextCallbacks() {
    }

    public interface Loader {
        /** Receives a finished text, e.g. the feedback the user typed. */
        interface StringListener {
            void onMessage(String message);
        }
    }
}
