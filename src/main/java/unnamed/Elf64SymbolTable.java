/*
 * Reads one 64-bit ELF symbol entry at a given file offset, in the file's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64SymbolTable extends ElfFile.SymbolTable {

  public Elf64SymbolTable(ElfSource source, ElfFile.Header header, long offset) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(8);
    buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    nameOffset = source.readWord(buffer, offset);
    // One byte; the byte at 0x5 that follows is skipped.
    info = source.readByte(buffer, offset + 0x4);
    // The section index is a 2-byte field at 0x6.
    sectionIndex = source.readHalf(buffer, offset + 0x6);
    value = source.readLong(buffer, offset + 0x8);
    size = source.readLong(buffer, offset + 0x10);
  }
}
