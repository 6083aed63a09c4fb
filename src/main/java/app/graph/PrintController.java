package app.graph;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import javax.swing.Action;

/** Prints a view; its page format is chosen with the page dialog of its "Format ..." action. */
public class PrintController {
    private final PrinterJob job;
    private PageFormat pageFormat;
    private volatile boolean busy;

    public PrintController(PrinterJob job) {
        this.job = job;
        this.pageFormat = job.defaultPage();
    }

    public Action getPageFormatAction() {
        return new PageFormatAction(this);
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public PageFormat getPageFormat() {
        return pageFormat;
    }

    public void setPageFormat(PageFormat format) {
        pageFormat = format;
    }

    static PrinterJob getPrinterJob(PrintController c) {
        return c.job;
    }

    static PageFormat getPageFormat(PrintController c) {
        return c.pageFormat;
    }
}
