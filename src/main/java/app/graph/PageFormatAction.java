/*
 * A menu action labelled Format ... that opens the print job's page dialog, seeded with the
 * controller's current page format, and stores the format it returns. When the controller reports
 * that it is busy, the action instead starts a new thread running a background task.
 */
package app.graph;

import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;

import javax.swing.AbstractAction;

final class PageFormatAction
    extends AbstractAction
{
    private final PrintController owner;

    public PageFormatAction(final PrintController owner)
    {
        super("Format ...");
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent e)
    {
        if (owner.isBusy()) runInBackground();
        else showPageDialog();
    }

    private void runInBackground()
    {
        new Thread(new BackgroundTask(this, owner)).start();
    }

    private void showPageDialog()
    {
        PageFormat format = PrintController.getPrinterJob(owner).pageDialog
            (PrintController.getPageFormat(owner));

        owner.setPageFormat(format);
    }
}
