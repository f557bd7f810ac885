/*
 * Checks MakeArray's -compact output by giving it a three-line text file and capturing the Java
 * source it prints for a String array.
 */
package jfd.ale;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MakeArrayTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void printsACompactArrayWithLongLinesSplitAndQuotesEscaped() throws Exception {
    File file = folder.newFile();
    FileWriter writer = new FileWriter(file);
    // With -compact, whitespace inside lines is removed, the empty line is dropped, quotes and
    // backslashes are escaped, and the 70-digit line is split after 60 characters into a +
    // continuation.
    writer.write("a b\tc\n\n" + "say \"C:\\\"\n" + "0123456789 0123456789 0123456789 0123456789 0123456789 0123456789 01234\n");
    writer.close();
    // System.out is swapped for a buffer and restored in finally, so later tests still print
    // normally even if main throws.
    PrintStream out = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bytes, true));
    try {
      MakeArray.main(new String[] { "-compact", file.getPath() });
    } finally {
      System.setOut(out);
    }
    // Printed lines end with the platform's separator, so the expected text is built with it.
    String eol = System.getProperty("line.separator");
    assertEquals("   private static final String array[] =" + eol
               + "   {" + eol
               + "      \"abc\"," + eol
               + "      \"say\\\"C:\\\\\\\"\"," + eol
               + "      \"012345678901234567890123456789012345678901234567890123456789\" +" + eol
               + "         \"01234\"," + eol
               + "   };" + eol, bytes.toString());
  }
}
