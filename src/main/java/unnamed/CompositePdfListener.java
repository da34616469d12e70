package unnamed;

import com.itextpdf.text.pdf.d2;
import com.itextpdf.text.pdf.e1;
import com.itextpdf.text.pdf.f2;
import com.itextpdf.text.pdf.h2;
import com.itextpdf.text.pdf.j2;

import java.util.ArrayList;

public class CompositePdfListener implements com.itextpdf.text.pdf.i2 {
	
	
	protected ArrayList<com.itextpdf.text.pdf.h2> listeners = new ArrayList<com.itextpdf.text.pdf.h2>();
	
	@Override
	public void a(com.itextpdf.text.pdf.f2 writer, d2 document, int pageNumber) {
		for (h2 pdfPageEventListener : listeners) {
			if (pdfPageEventListener instanceof com.itextpdf.text.pdf.i2)
				((com.itextpdf.text.pdf.i2) pdfPageEventListener).a(writer, document, pageNumber);
		}
	}
	
	@Override
	public void b(f2 writer) {
		for (h2 pdfPageEventListener : listeners) {
			if (pdfPageEventListener instanceof j2)
				((j2) pdfPageEventListener).b(writer);
		}
	}

	@Override
	public void c(f2 writer, float[][] width, float[] height, int start, int end, e1[] tables) {
		for (h2 pdfPageEventListener : listeners) {
			pdfPageEventListener.c(writer, width, height, start, end, tables);
		}
	}

	public void addListener(h2 pdfPageEventListener) {
		listeners.add(pdfPageEventListener);
	}
}
