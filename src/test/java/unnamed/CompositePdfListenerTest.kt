/*
 * Checks that the composite table event fans each callback out to its listeners. Every listener
 * hears the layout of each page, but split callbacks go only to listeners that implement the
 * after-split interface. A 120-row table is written to an in-memory PDF so that it breaks across
 * pages.
 */
package unnamed

import com.itextpdf.text.Document
import com.itextpdf.text.pdf.PdfContentByte
import com.itextpdf.text.pdf.PdfPRow
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfPTableEvent
import com.itextpdf.text.pdf.PdfPTableEventAfterSplit
import com.itextpdf.text.pdf.PdfWriter
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

class CompositePdfListenerTest {

    @Test
    fun forwardsLayoutToEveryListenerAndSplitsOnlyToThoseThatTakeThem() {
        val calls = mutableListOf<String>()
        val layoutOnly = PdfPTableEvent { _, _, _, _, _, _ -> calls += "layout" }
        val splitting = object : PdfPTableEventAfterSplit {
            override fun tableLayout(t: PdfPTable, w: Array<FloatArray>, h: FloatArray, hr: Int, rs: Int, c: Array<PdfContentByte>) {
                calls += "split-layout"
            }
            override fun splitTable(table: PdfPTable) { calls += "split" }
            override fun afterSplitTable(table: PdfPTable, row: PdfPRow, index: Int) { calls += "after-split" }
        }
        val table = PdfPTable(1).apply {
            tableEvent = CompositePdfListener().apply { addListener(layoutOnly); addListener(splitting) }
            // 120 one-column rows must break onto at least a second page, which the count check
            // below asserts.
            repeat(120) { addCell("row $it") }
        }

        Document().apply {
            PdfWriter.getInstance(this, ByteArrayOutputStream())
            open(); add(table); close()
        }

        val pages = calls.count { it == "layout" }
        assertEquals(true, pages >= 2)
        assertEquals(pages, calls.count { it == "split-layout" })
        // A table laid out on n pages is split n - 1 times, once per page break; for example, 3
        // layouts mean 2 split and 2 after-split calls.
        assertEquals(pages - 1, calls.count { it == "split" })
        assertEquals(pages - 1, calls.count { it == "after-split" })
    }
}
