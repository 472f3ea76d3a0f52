package com.branelor.photocollage.babyphotocollage;

import com.branelor.photocollage.babyphotocollage.templates.Template;

/**
 * Runnable that loads the given template into the activity when it runs. Posting it delays the
 * load until the queue reaches it.
 */
class DeferredCallback implements Runnable {
    final MainActivity activity;
    final Template callback;

    DeferredCallback(MainActivity activity, Template callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() { activity.loadProject(callback); }
}
