/*
 * Broadcasts iText table events to a list of listeners, calling them in the order addListener
 * added them. tableLayout goes to every listener. splitTable and afterSplitTable go only to
 * listeners that implement the matching split interface, and the rest are skipped. There is no way
 * to remove a listener, and a listener added twice is called twice.
 */
package unnamed;

import com.itextpdf.text.pdf.PdfPRow;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPTableEvent;
import com.itextpdf.text.pdf.PdfPTableEventSplit;

import java.util.ArrayList;

public class CompositePdfListener implements com.itextpdf.text.pdf.PdfPTableEventAfterSplit {
	
	
	/**
	 * Protected so subclasses can reach the listeners directly.
	 */
	protected ArrayList<com.itextpdf.text.pdf.PdfPTableEvent> listeners = new ArrayList<com.itextpdf.text.pdf.PdfPTableEvent>();
	
	@Override
	public void afterSplitTable(com.itextpdf.text.pdf.PdfPTable table, PdfPRow startRow, int startIdx) {
		for (PdfPTableEvent event : listeners) {
			if (event instanceof com.itextpdf.text.pdf.PdfPTableEventAfterSplit)
				((com.itextpdf.text.pdf.PdfPTableEventAfterSplit) event).afterSplitTable(table, startRow, startIdx);
		}
	}
	
	@Override
	public void splitTable(PdfPTable table) {
		for (PdfPTableEvent event : listeners) {
			if (event instanceof PdfPTableEventSplit)
				((PdfPTableEventSplit) event).splitTable(table);
		}
	}

	@Override
	public void tableLayout(PdfPTable table, float[][] widths, float[] heights, int headerRows, int rowStart, PdfContentByte[] canvases) {
		for (PdfPTableEvent event : listeners) {
			event.tableLayout(table, widths, heights, headerRows, rowStart, canvases);
		}
	}

	public void addListener(PdfPTableEvent event) {
		listeners.add(event);
	}
}
