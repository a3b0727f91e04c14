/*
 * Runnable that holds a controller and two views and, when run, passes the controller's g field
 * and both views to the static AlertController.a, so that call can be posted to run later.
 */
package unnamed;

import android.support.v7.app.AlertController;
import android.view.View;

public class AlertSetupTask implements Runnable {
    public final AlertController controller;
    public final View view;
    public final View secondaryView;

    public AlertSetupTask(AlertController controller, View view, View secondaryView) {
        this.controller = controller;
        this.view = view;
        this.secondaryView = secondaryView;
    }

    @Override
    public void run() {
        AlertController.a(this.controller.g, this.view, this.secondaryView);
    }
}
