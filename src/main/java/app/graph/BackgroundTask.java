package app.graph;

import java.awt.EventQueue;

/** Waits until the printer is no longer busy, then runs the page format action again on the event thread. */
class BackgroundTask implements Runnable {
    private final PageFormatAction action;
    private final PrintController owner;

    BackgroundTask(PageFormatAction action, PrintController owner) {
        this.action = action;
        this.owner = owner;
    }

    public void run() {
        try {
            while (owner.isBusy()) Thread.sleep(100);
        } catch (InterruptedException e) {
            return;
        }
        EventQueue.invokeLater(() -> action.actionPerformed(null));
    }
}
