package regex.dfa;

import java.io.IOException;
import java.io.Reader;

/** Reads characters from an input character stream and buffers the
  * input in memory.
  */
public final class BufferedCharSource
{
    /** The default size of the buffer, in characters. */
    static final int DEFAULT_BUFFER_SIZE = 2048;       

    /** A position within the buffer, set to 0 on construction. */
    int bufferPos;

    /** The input reader. */
    private Reader input = null;       

    /** The size of the char buffer, in characters.
      */
    private int bufferSize = 0;  

    /** The buffer contains the characters from the input.  */
    char[] buffer;

    /** Stores the index to the end of the buffer, or the index of
      * the last character in the buffer plus 1.
      * @see #fillBuffer
      */
    int bufferEnd;

    /** The offset from the beginning of the input to the
      * beginning of the buffer, or the number of characters
      * consumed in the input.
      */
    int bufferOffset;

    /** If the end of file was reached in the last read of the
      * buffer, then this value is <code>true</code>, otherwise
      * value is <code>false</code>.
      * @see #fillBuffer
      * @see #readNext
      */
    boolean eof;                  

    /** Do-nothing constructor for the BufferedCharSource class. */
    BufferedCharSource()
    {
        // calls default Object constructor
        bufferPos = 0;
    }  
    
    /** Creates a buffered character source from an Reader. 
      * The buffer is created with the default buffer size of 
      * DEFAULT_BUFFER_SIZE characters.
      */
    public BufferedCharSource(Reader reader)
    {
        this(reader, DEFAULT_BUFFER_SIZE);
    }

    /** Creates a buffered character source from an Reader. 
      * The buffer is created with the given size in characters.
      */
    public BufferedCharSource(Reader reader, int size)
    {
        input = reader;
        // This is the size of each read, not the array length. After fillBuffer the array is
        // remainingChars + bufferSize long.
        bufferSize = size;

        // initialize buffer
        buffer = new char[size];

        // initialize pointers
        bufferPos = 0;
        // A fresh source has nothing buffered yet.
        bufferEnd = 0;
        bufferOffset = 0;
        eof = false;
    }  

    /** Moves the characters beyond the given limit
      * to the beginning of the array and fills in the remaining
      * space with new characters from the input.
      * @return the number of characters kept from the old buffer,
      * or the end of the buffer if the end of file is reached.
      */
    int fillBuffer(int limit) throws IOException
    {
        // Check for an end-of-file condition.  If so, don't
        // move any characters and return the end of the buffer.
        if (eof == true)
            return bufferEnd;

        // Create a new buffer with the appropriate size.
        int remainingChars = bufferEnd - limit;
        // For example, with bufferEnd 2048, limit 2000 and size 2048, 48 characters are kept and
        // the new array holds 2096.
        char[] newBuffer = new char[remainingChars + bufferSize];

        // Read bufferSize characters to an offset of remainingChars.
        int charactersRead = input.read(newBuffer, remainingChars, bufferSize);

        // If the read returned 0 characters or less, then indicate
        // the end of file.  Otherwise, copy the return characters
        // to the buffer starting at remainingChars offset, and
        // copy the characters we left out to the front.
        if (charactersRead <= 0)
        {
            // A standard Reader returns 0 only when asked for 0 characters. A 0 here therefore
            // means bufferSize was 0.
            eof = true;

            // If the read returned 0, throw an exception.  Otherwise,
            // return the end of the unchanged buffer.
            if (charactersRead == 0)
                throw new IOException("read from input stream returned 0 bytes.");

            // On -1, the buffer and offsets are left untouched. Because eof stays set, later calls
            // return bufferEnd at once.
            return bufferEnd;
        }
        else
        {
            // Update the offset to count the characters we are skipping.
            bufferOffset += limit;

            // Set the end of the buffer.
            bufferEnd = remainingChars + charactersRead;

            // Copy the characters from the old buffer except
            // for those we have excluded to the new buffer.
            System.arraycopy(buffer, limit, newBuffer, 0, remainingChars);

            // Set the buffer variable to the new buffer.
            buffer = newBuffer;
        }

        // This is the index where the newly read characters begin. The end-of-file path returns
        // bufferEnd for the same reason.
        return remainingChars;
    }
    
    public boolean isEof() 
    { 
        return eof;
    }

    /** Reads the next batch of characters into the buffer.
      * @return <code>true</code> if more characters are read,
      * or <code>false</code> if end of file is reached.
      */
    boolean readNext() throws IOException
    {
        // Increment the total number of chars already
        // consumed from the read.
        bufferOffset += bufferEnd;

        // Clear off the buffer and read the next batch of 
        // characters from the input.
        bufferEnd = input.read(buffer);

        // Check for end-of-file condition
        if (bufferEnd == -1) 
            eof = true;
        else
            eof = false;

        // Nothing is kept, unlike fillBuffer. The whole old buffer counts as consumed, and the
        // same array is refilled.
        return (eof == false);
    }
}
