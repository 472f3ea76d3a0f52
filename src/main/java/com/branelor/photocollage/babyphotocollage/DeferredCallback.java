/*
 * Runnable that captures an activity and a template so that, whenever it is run, it calls the
 * activity's loadProject with that template.
 */
package com.branelor.photocollage.babyphotocollage;

import com.branelor.photocollage.babyphotocollage.templates.Template;

class DeferredCallback implements Runnable {
    final MainActivity activity;
    final Template template;

    DeferredCallback(MainActivity activity, Template template) {
        this.activity = activity;
        this.template = template;
    }

    @Override
    public void run() { activity.loadProject(template); }
}
