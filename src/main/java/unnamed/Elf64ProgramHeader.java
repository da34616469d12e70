/*
 * Reads one 64-bit ELF program header from its slot in the program header table, in the file's
 * byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64ProgramHeader extends ElfFile.ProgramHeader {

  public Elf64ProgramHeader(ElfSource source, ElfFile.Header header, int index) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(8);
    buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // Entries sit back to back: with the table at 64 and 56-byte entries, index 2 starts at 64 +
    // 112 = 176.
    long base = header.programHeaderOffset + (long) index * header.programHeaderEntrySize;
    type = source.readWord(buffer, base);
    offset = source.readLong(buffer, base + 0x8);
    virtualAddress = source.readLong(buffer, base + 0x10);
    // The flags at 0x4 and the physical address at 0x18 are skipped.
    fileSize = source.readLong(buffer, base + 0x20);
    memorySize = source.readLong(buffer, base + 0x28);
  }
}
