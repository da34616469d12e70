/*
 * Reads one 64-bit ELF section header from the table at tableOffset, in the file's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Section extends ElfFile.Section {

  public Elf64Section(ElfSource source, ElfFile.Header header, long tableOffset, int index) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(8);
    buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // With 64-byte entries, index 3 of a table at 0x1000 starts at 0x1000 + 192 = 0x10C0.
    long base = tableOffset + (long) index * header.sectionHeaderEntrySize;
    nameOffset = source.readWord(buffer, base);
    type = source.readWord(buffer, base + 0x4);
    // The flags at 0x8 and the address at 0x10 are skipped.
    offset = source.readLong(buffer, base + 0x18);
    size = source.readLong(buffer, base + 0x20);
    // The link field is only 4 bytes wide, so it is read as a word.
    link = source.readWord(buffer, base + 0x28);
    entrySize = source.readLong(buffer, base + 0x38);
  }
}
