/*
 * Keeps raw field values in public fields; Header's factory methods build the Section, SymbolTable
 * and ProgramHeader objects, which read themselves from the file by table offset and index.
 */
package unnamed;

import java.io.IOException;

/**
 * The parts of an ELF file: its header, section headers, symbols and program headers.
 * {@link ElfSource#readHeader()} reads the header, which reads the other parts.
 */
public final class ElfFile {

  private ElfFile() {
  }

  /**
   * The numbers as stored: offsets are file positions, and the counts and entry sizes say how to
   * step through each table.
   */
  public abstract static class Header {
    public boolean bigEndian;
    public int type;
    public long programHeaderOffset;
    public long sectionHeaderOffset;
    public int programHeaderEntrySize;
    public int programHeaderCount;
    public int sectionHeaderEntrySize;
    public int sectionHeaderCount;
    /**
     * The index of the section that holds the section names; Section.nameOffset points into it.
     */
    public int sectionNameIndex;

    /** The section header numbered {@code index} in the table at file offset {@code tableOffset}. */
    public abstract Section createSection(long tableOffset, int index) throws IOException;

    /** The symbol table entry at file offset {@code offset}. */
    public abstract SymbolTable createSymbolTable(long offset) throws IOException;

    /** The program header numbered {@code index}. */
    public abstract ProgramHeader createProgramHeader(int index) throws IOException;
  }

  public abstract static class Section {
    public long nameOffset;
    public long type;
    public long offset;
    public long size;
    /**
     * For a symbol table section, the index of its string table, where SymbolTable.nameOffset
     * points.
     */
    public long link;
    public long entrySize;
  }

  /**
   * One entry of a symbol table; info carries the binding in its high four bits and the type in
   * the low four.
   */
  public abstract static class SymbolTable {
    public long nameOffset;
    public int info;
    /**
     * 0 means the symbol is undefined in this file.
     */
    public int sectionIndex;
    public long value;
    public long size;
  }

  public abstract static class ProgramHeader {
    public long type;
    public long offset;
    public long virtualAddress;
    /**
     * Can be larger than fileSize; the difference is zero-filled when the segment is loaded.
     */
    public long fileSize;
    public long memorySize;
  }
}
