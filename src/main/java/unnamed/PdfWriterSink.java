/*
 * Takes an integer version and PDF objects stored under PdfName keys.
 */
package unnamed;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfObject;

public interface PdfWriterSink {

  void setVersion(int version);

  void putObject(PdfName key, PdfObject object);
}
