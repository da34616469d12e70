/*
 * Builds a minimal 64-bit ELF shared object in memory, writes it to a temp file and reads it back
 * with ElfSource in both byte orders. It checks the header, the single LOAD program header, the
 * symbol table section and that table's second symbol. A plain text file and a 32-bit variant must
 * both be refused with IOException.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ElfReaderTest {

    /** A 64-bit shared object: header, one LOAD program header, two symbols, a null and a SYMTAB section header. */
    private fun elfFile(order: ByteOrder): File {
        val b = ByteBuffer.allocate(296).order(order)
        // The ident bytes are the ELF magic, then class 2 for 64-bit, data encoding 1 for
        // little-endian or 2 for big-endian, and version 1.
        b.put(byteArrayOf(0x7f, 'E'.code.toByte(), 'L'.code.toByte(), 'F'.code.toByte(), 2,
            if (order == ByteOrder.BIG_ENDIAN) 2 else 1, 1))
        b.putShort(0x10, 3).putShort(0x12, 0xb7).putInt(0x14, 1)
        // Program headers start at 64, right after the 64-byte header, and section headers start
        // at 168.
        b.putLong(0x20, 64).putLong(0x28, 168)
        // The header size is 64, with one program header of 56 bytes, followed by two section
        // headers of 64 bytes each.
        b.putShort(0x34, 64).putShort(0x36, 56).putShort(0x38, 1)
        b.putShort(0x3a, 64).putShort(0x3c, 2).putShort(0x3e, 0)
        // The program header at offset 64 gets type 1 (LOAD), virtual address 0x1000 at 80, file
        // size 296 at 96 and memory size 0x2000 at 104.
        b.putInt(64, 1).putInt(68, 5).putLong(72, 0).putLong(80, 0x1000).putLong(96, 296).putLong(104, 0x2000)
        // Symbols are 24 bytes each, starting at offset 120. The first stays zero; the second, at
        // 144, gets name offset 7, info 0x12, section 1, value 0x1040 and size 16.
        b.putInt(144, 7).put(148, 0x12).putShort(150, 1).putLong(152, 0x1040).putLong(160, 16)
        // Section header 0 at 168 stays zero. Section header 1 at 232 gets type 2 (SYMTAB) at 236,
        // offset 120 at 256, size 48 at 264 and entry size 24 at 288, so 48 / 24 = 2 symbols. The
        // file ends at 232 + 64 = 296.
        b.putInt(236, 2).putLong(256, 120).putLong(264, 48).putLong(288, 24)
        return File.createTempFile("lib", ".so").apply { deleteOnExit(); writeBytes(b.array()) }
    }

    @Test
    fun readsHeaderProgramHeaderSectionsAndSymbolsInEitherByteOrder() {
        for (order in listOf(ByteOrder.LITTLE_ENDIAN, ByteOrder.BIG_ENDIAN)) {
            ElfSource(elfFile(order)).use { source ->
                val header = source.readHeader()
                assertEquals(order == ByteOrder.BIG_ENDIAN, header.bigEndian)
                assertEquals(3, header.type)
                assertEquals(2, header.sectionHeaderCount)

                val load = header.createProgramHeader(0)
                assertEquals(1L, load.type)
                assertEquals(0x1000L, load.virtualAddress)
                assertEquals(0x2000L, load.memorySize)

                val symtab = (0 until header.sectionHeaderCount)
                    .map { header.createSection(header.sectionHeaderOffset, it) }
                    .single { it.type == 2L }
                assertEquals(2L, symtab.size / symtab.entrySize)
                // 120 + 24 = 144, the offset of the second symbol.
                val symbol = header.createSymbolTable(symtab.offset + symtab.entrySize)
                assertEquals(7L, symbol.nameOffset)
                assertEquals(0x12, symbol.info)
                assertEquals(1, symbol.sectionIndex)
                assertEquals(0x1040L, symbol.value)
                assertEquals(16L, symbol.size)
            }
        }
    }

    @Test
    fun refusesFilesThatAreNotElfOr64Bit() {
        val text = File.createTempFile("notes", ".txt").apply { deleteOnExit(); writeText("plain text, not a library") }
        assertThrows(IOException::class.java) { ElfSource(text).use { it.readHeader() } }
        // Setting byte 4 to 1 marks the otherwise valid file as 32-bit.
        val elf32 = elfFile(ByteOrder.LITTLE_ENDIAN).apply { writeBytes(readBytes().also { it[4] = 1 }) }
        assertThrows(IOException::class.java) { ElfSource(elf32).use { it.readHeader() } }
    }
}
