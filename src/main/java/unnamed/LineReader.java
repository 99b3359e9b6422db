package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final Charset charset;
  /**
   * Also used as the lock for readLine and close.
   */
  public final FileInputStream inputStream;
  public byte[] buffer;
  public int bufferPos;
  public int bufferEnd;

  /**
   * Constructs a new {@code LineReader} with an internal buffer of 8192 bytes.
   *
   * @param inputStream the stream to read data from.
   * @param charset the charset used to decode data. Only {@code Encodings.LINE_CHARSET} is
   *     supported.
   */
  public LineReader(FileInputStream inputStream, Charset charset) {
    if (charset == null) {
      throw null;
    }
    if (!charset.equals(Encodings.LINE_CHARSET)) {
      Asserts.fail("Unsupported encoding");
      throw null;
    }
    this.inputStream = inputStream;
    this.charset = charset;
    buffer = new byte[8192];
  }

  /**
   * Closes this reader and the underlying stream.
   *
   * @throws IOException if an error occurs while closing the stream.
   */
  @Override
  public final void close() throws IOException {
    synchronized (inputStream) {
      // A null buffer marks the reader closed, so a second close() does not close the stream
      // again.
      if (buffer != null) {
        buffer = null;
        inputStream.close();
      }
    }
  }

  /**
   * Reads the next line of text terminated by {@code '\n'}. The newline is not included.
   *
   * @return the contents of the line.
   * @throws EOFException if the stream ends before a newline is found.
   * @throws IOException if the reader is closed or an I/O error occurs.
   */
  public final String readLine() throws IOException {
    synchronized (inputStream) {
      if (buffer == null) {
        throw new IOException("LineReader is closed");
      }
      // Refills only when every buffered byte has been consumed, so EOF is raised only when
      // nothing remains.
      if (bufferPos >= bufferEnd) {
        // Read more
        int read = inputStream.read(buffer, 0, buffer.length);
        if (read == -1) {
          // End of stream: EOF exception
          throw new EOFException();
        }
        bufferPos = 0;
        bufferEnd = read;
      }
      for (int i = bufferPos; i != bufferEnd; ++i) {
        if (buffer[i] == '\n') {
          // A '\r' just before '\n' in the same chunk is dropped; for example, "ab\r\n" returns
          // "ab".
          final int lineEndIndex = ((i != bufferPos && buffer[i - 1] == '\r') ? i - 1 : i);
          String res = new String(buffer, bufferPos, lineEndIndex - bufferPos, charset.name());
          bufferPos = i + 1;
          return res;
        }
      }

      // The line continues past the buffered data: collect it while reading more.
      for (LineBuffer stream = new LineBuffer(this, (bufferEnd - bufferPos + 80)); true; ) {
        stream.write(buffer, bufferPos, bufferEnd - bufferPos);
        // Marks the buffer empty before reading, so if read() throws, the next call refills
        // instead of returning bytes already copied.
        bufferEnd = -1;
        int read = inputStream.read(buffer, 0, buffer.length);
        // EOF in the middle of a line discards the bytes collected for it.
        if (read == -1) {
          // End of stream: EOF exception
          throw new EOFException();
        }
        bufferPos = 0;
        bufferEnd = read;
        for (int j = bufferPos; j != bufferEnd; ++j) {
          if (buffer[j] == '\n') {
            final int lineEndIndex = j;
            // Skips the write when '\n' is the first byte of the new chunk.
            if (lineEndIndex != bufferPos) {
              stream.write(buffer, bufferPos, lineEndIndex - bufferPos);
            }
            bufferPos = j + 1;
            return stream.toString();
          }
        }
      }
    }
  }
}
