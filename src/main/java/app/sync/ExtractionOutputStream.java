/*
 * Consumes an entry-structured byte stream as it is written, splitting it at the headers that
 * EntryHeaderParser recognises. Uncompressed file entries are written straight to files under
 * targetDir. Compressed entries and directory entries have their header appended to the
 * ChunkWriter, and compressed data is placed right after that header. Once a trailer entry
 * appears, every later byte goes to the ChunkWriter at a growing trailer offset. The fields
 * remaining, trailerOffset, currentEntry and output carry the position across write calls, so a
 * header or an entry body may be split over any number of writes.
 */
package app.sync;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ExtractionOutputStream extends OutputStream {
   public final File targetDir;
   public final ChunkWriter chunkWriter;
   public final EntryHeaderParser parser = new EntryHeaderParser();
   public EntryHeader currentEntry;
   /**
    * Bytes of the current entry's data still expected; zero means the next bytes start a header.
    */
   public long remaining;
   public FileOutputStream output;
   /**
    * Next ChunkWriter position for trailer bytes; it stays zero until a trailer header is seen,
    * and after that no further header is parsed.
    */
   public long trailerOffset;

   public ExtractionOutputStream(File targetDir, ChunkWriter chunkWriter) {
      this.targetDir = targetDir;
      this.chunkWriter = chunkWriter;
   }

   private static File resolveInside(File dir, String name) throws IOException {
      File file = new File(dir, name);
      String base = dir.getCanonicalPath();
      // The added separator stops a sibling such as /data/out2 from passing as inside /data/out.
      String prefix = base.endsWith(File.separator) ? base : base + File.separator;
      if (!file.getCanonicalPath().startsWith(prefix)) {
         throw new IOException("Entry is outside the target directory: " + name);
      }
      return file;
   }

   @Override
   public final void write(int value) throws IOException {
      this.write(new byte[]{(byte)value}, 0, 1);
   }

   @Override
   public final void write(byte[] buffer) throws IOException {
      this.write(buffer, 0, buffer.length);
   }

   @Override
   public final void write(byte[] buffer, int offset, int length) throws IOException {
      while(length > 0) {
         long remaining = this.remaining;
         boolean stored = true;
         // Nothing left of the previous entry: parse the next header
         if (remaining == 0L && this.trailerOffset == 0L) {
            EntryHeaderParser parser = this.parser;
            int consumed = parser.feed(buffer, offset, length);
            // -1 means no complete header was found in these bytes, so the rest of this buffer is
            // not processed in this call.
            if (consumed == -1) {
               return;
            }

            offset += consumed;
            length -= consumed;
            EntryHeader entry = parser.buildEntry();
            this.currentEntry = entry;
            ChunkWriter writer = this.chunkWriter;
            byte[] header;
            if (entry.trailer) {
               this.remaining = 0L;
               header = entry.headerBytes;
               writer.appendHeader(header.length, header);
               this.trailerOffset = (long)this.currentEntry.headerBytes.length;
            } else if (entry.compressionMethod == 0) {
               String name = entry.name;
               if (name == null ? true : !name.endsWith("/")) {
                  // Uncompressed file: written straight to the target directory
                  writer.recordFileHeader(this.currentEntry.headerBytes);
                  String entryName = this.currentEntry.name;
                  File targetDir = this.targetDir;
                  // resolveInside throws for names whose canonical path leaves targetDir, such as
                  // ../x.
                  File file = resolveInside(targetDir, entryName);
                  file.getParentFile().mkdirs();
                  this.remaining = this.currentEntry.size;
                  this.output = new FileOutputStream(file);
               } else {
                  header = this.currentEntry.headerBytes;
                  writer.appendHeader(header.length, header);
                  this.remaining = this.currentEntry.size;
               }
            } else {
               header = this.currentEntry.headerBytes;
               writer.appendHeader(header.length, header);
               this.remaining = this.currentEntry.size;
            }
         }

         String name = this.currentEntry.name;
         if (name == null ? false : name.endsWith("/")) {
            continue;
         }

         EntryHeader entry = this.currentEntry;
         int written;
         if (entry.trailer) {
            this.chunkWriter.writeAt(offset, length, this.trailerOffset, buffer);
            this.trailerOffset += (long)length;
            written = length;
         } else {
            if (entry.compressionMethod != 0) {
               stored = false;
            }

            // One buffer can end one entry and start the next: with 50 bytes and 20 remaining, 20
            // are written and the loop parses a header from the other 30.
            long chunk = Math.min((long)length, this.remaining);
            if (stored) {
               written = (int)chunk;
               this.output.write(buffer, offset, written);
               if ((this.remaining -= (long)written) == 0L) {
                  this.output.close();
               }
            } else {
               written = (int)chunk;
               EntryHeader current = this.currentEntry;
               int headerLength = current.headerBytes.length;
               long left = this.remaining;
               // The position is the header length plus the bytes already written: with a header
               // of 30, a size of 100 and 60 remaining, it is 70.
               this.chunkWriter.writeAt(offset, written, headerLength + current.size - left, buffer);
               this.remaining -= (long)written;
            }
         }

         offset += written;
         length -= written;
      }

   }

   /**
    * Closes the file of a stored entry whose full size never arrived.
    */
   @Override
   public final void close() throws IOException {
      if (this.output != null) {
         this.output.close();
      }
   }
}
