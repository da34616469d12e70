package unnamed;

import com.itextpdf.text.pdf.PdfPRow;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPTableEvent;
import com.itextpdf.text.pdf.PdfPTableEventSplit;

import java.util.ArrayList;

public class CompositePdfListener implements com.itextpdf.text.pdf.PdfPTableEventAfterSplit {
	
	
	protected ArrayList<com.itextpdf.text.pdf.PdfPTableEvent> listeners = new ArrayList<com.itextpdf.text.pdf.PdfPTableEvent>();
	
	@Override
	public void afterSplitTable(com.itextpdf.text.pdf.PdfPTable writer, PdfPRow document, int pageNumber) {
		for (PdfPTableEvent pdfPageEventListener : listeners) {
			if (pdfPageEventListener instanceof com.itextpdf.text.pdf.PdfPTableEventAfterSplit)
				((com.itextpdf.text.pdf.PdfPTableEventAfterSplit) pdfPageEventListener).afterSplitTable(writer, document, pageNumber);
		}
	}
	
	@Override
	public void splitTable(PdfPTable writer) {
		for (PdfPTableEvent pdfPageEventListener : listeners) {
			if (pdfPageEventListener instanceof PdfPTableEventSplit)
				((PdfPTableEventSplit) pdfPageEventListener).splitTable(writer);
		}
	}

	@Override
	public void tableLayout(PdfPTable writer, float[][] width, float[] height, int start, int end, PdfContentByte[] tables) {
		for (PdfPTableEvent pdfPageEventListener : listeners) {
			pdfPageEventListener.tableLayout(writer, width, height, start, end, tables);
		}
	}

	public void addListener(PdfPTableEvent pdfPageEventListener) {
		listeners.add(pdfPageEventListener);
	}
}
