/*
 * Wraps a file channel and reads unsigned fixed-width fields at absolute offsets. readHeader
 * checks the ident bytes and hands the byte order to Elf64Header. The entry readers then call back
 * into the read methods with buffers set to the file's own order.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/**
 * Reads the fields of an ELF file at file offsets, in the byte order of the buffer it is handed.
 */
public class ElfSource implements Closeable {

  /**
   * The ident bytes 0x7f 'E' 'L' 'F' read as one big-endian word.
   */
  private static final long MAGIC = 0x7f454c46L;
  private static final int CLASS_64 = 2;
  private static final int DATA_BIG_ENDIAN = 2;

  private final FileChannel channel;

  public ElfSource(File file) throws IOException {
    channel = new FileInputStream(file).getChannel();
  }

  /** Reads the identification bytes and the header of a 64-bit ELF file. */
  public ElfFile.Header readHeader() throws IOException {
    // Big-endian because the magic bytes come in the same order in every ELF file; the file's own
    // order is only known from byte 5.
    ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);
    if (readWord(buffer, 0) != MAGIC) {
      throw new IOException("not an ELF file");
    }
    if (readByte(buffer, 4) != CLASS_64) {
      throw new IOException("not a 64-bit ELF file");
    }
    // Byte 5 equal to 2 means big-endian data; any other value is taken as little-endian.
    return new Elf64Header(readByte(buffer, 5) == DATA_BIG_ENDIAN, this);
  }

  public int readByte(ByteBuffer buffer, long offset) throws IOException {
    read(buffer, offset, 1);
    // The mask gives an unsigned value: byte 0xFF reads 255, not -1.
    return buffer.get() & 0xff;
  }

  public int readHalf(ByteBuffer buffer, long offset) throws IOException {
    read(buffer, offset, 2);
    return buffer.getShort() & 0xffff;
  }

  public long readWord(ByteBuffer buffer, long offset) throws IOException {
    read(buffer, offset, 4);
    return buffer.getInt() & 0xffffffffL;
  }

  public long readLong(ByteBuffer buffer, long offset) throws IOException {
    read(buffer, offset, 8);
    return buffer.getLong();
  }

  /**
   * Reads exactly length bytes, at most 8, the buffer's capacity; positional reads leave the
   * channel's own position alone, so fields can be read in any order.
   */
  private void read(ByteBuffer buffer, long offset, int length) throws IOException {
    buffer.position(0);
    buffer.limit(length);
    while (buffer.hasRemaining()) {
      // A short read continues from where it stopped; end of file before length bytes throws.
      if (channel.read(buffer, offset + buffer.position()) == -1) {
        throw new EOFException("ELF file ends before offset " + (offset + length));
      }
    }
    // Rewinds so the typed get reads from the first byte, in the buffer's byte order.
    buffer.position(0);
  }

  @Override
  public void close() throws IOException {
    channel.close();
  }
}
