/*
 * Reads the fixed fields of a 64-bit ELF file header from the source at their ELF64 offsets, in
 * the byte order the caller chose. It also creates the 64-bit section, symbol table and program
 * header readers, giving each the same source and this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Header extends ElfFile.Header {

  private final ElfSource source;

  public Elf64Header(boolean withBigEndian, ElfSource source) throws IOException {
    bigEndian = withBigEndian;
    this.source = source;

    // One 8-byte scratch buffer serves every read, which is enough for the widest fields, the
    // 8-byte table offsets.
    ByteBuffer buffer = ByteBuffer.allocate(8);
    buffer.order(withBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    type = source.readHalf(buffer, 0x10);
    programHeaderOffset = source.readLong(buffer, 0x20);
    sectionHeaderOffset = source.readLong(buffer, 0x28);
    programHeaderEntrySize = source.readHalf(buffer, 0x36);
    programHeaderCount = source.readHalf(buffer, 0x38);
    sectionHeaderEntrySize = source.readHalf(buffer, 0x3a);
    sectionHeaderCount = source.readHalf(buffer, 0x3c);
    sectionNameIndex = source.readHalf(buffer, 0x3e);
  }

  @Override
  public ElfFile.Section createSection(long tableOffset, int index) throws IOException {
    return new Elf64Section(source, this, tableOffset, index);
  }

  @Override
  public ElfFile.SymbolTable createSymbolTable(long offset) throws IOException {
    return new Elf64SymbolTable(source, this, offset);
  }

  @Override
  public ElfFile.ProgramHeader createProgramHeader(int index) throws IOException {
    return new Elf64ProgramHeader(source, this, index);
  }
}
