/*
 * Command-line tool that reads a text file and prints it as Java source for a static String array,
 * one literal per line. Lines over 60 characters are split into pieces joined with +. With
 * -compact, whitespace is removed and lines left empty are dropped.
 */
package jfd.ale;

import java.io.BufferedReader;
import java.io.FileReader;

public class MakeArray
{
   private final static int MAX_CHARS_PER_LINE = 60;

   MakeArray()
   {
   }

   /**
    * Cuts s into chunks of chunksize characters, rounding the count up: a 130-character line with
    * size 60 gives pieces of 60, 60 and 10.
    */
   private static String[] split(String s, int chunksize)
   {
      int len = s.length();
      int lines = len/chunksize;
      if (len % chunksize != 0) lines++;
      String[] array = new String[lines];

      for (int i = 0; i < lines; i++)
      {
         array[i] = s.substring(i*chunksize,
                                Math.min((i+1)*chunksize, len));
      }
      return array;
   }

   /**
    * Escapes backslashes and double quotes, so the text can stand in a Java string literal.
    */
   private static String escape(String s)
   {
      return s.replace("\\", "\\\\").replace("\"", "\\\"");
   }

   private static void usage()
   {
      System.out.println("Usage: program {flags} inputFileName");
      System.out.println("flags: -compact, remove whitespace");
      System.exit(0);
   }

   /**
    * Removes whitespace characters.
    */
   private static String compact(String in)
   {
      StringBuffer buffer = new StringBuffer("");

      for (int k = 0; k < in.length(); k++)
      {
        switch (in.charAt(k))
        {
          case '\r':
          case '\n':
          case '\t':
          case ' ':
          case '\f':
            continue;
          default:
            buffer.append(in.charAt(k));
          }
      }
      return buffer.toString();
   }

   public static void main(String[] args)
   {

      boolean compact = false;
      String name = null;

      for (int i = 0; i < args.length; i++)
      {
         // Arguments starting with '-' are flags, compared case-insensitively; unknown flags are
         // ignored, and the last other argument becomes the file name.
         if (args[i].charAt(0) == '-')
         {
            if (args[i].substring(1).toLowerCase().equals("compact"))
               compact = true;
         }
         else name = args[i];
      }

      // usage exits the program, so a missing name never reaches the reader.
      if (name == null) usage();

      BufferedReader reader = null;
      String line;

      try
      {
         reader = new BufferedReader(new FileReader(name));

         System.out.println("   private static final String array[] =");
         System.out.println("   {");

         while ((line = reader.readLine()) != null)
         {
            if (compact) line = compact(line);
            int len = line.length();

            if (len <= MAX_CHARS_PER_LINE)
            {
               // Empty lines are kept as empty literals unless compacting.
               if (len > 0 || compact == false)
                  System.out.println("      \"" + escape(line) + "\",");
            }
            else
            {
               String[] lines = split(line, MAX_CHARS_PER_LINE);
               for (int i = 0; i < lines.length; i++)
               {
                  // Continuation pieces get three extra spaces of indent, and each piece but the
                  // last ends in + so the pieces form one array element.
                  if (i > 0) System.out.print("   ");
                  System.out.print("      \"" + escape(lines[i]) + "\"");
                  System.out.println(i < lines.length-1 ? " +" : ",");
               }
            }
         }
         System.out.println("   };");
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      finally
      {
         // reader is null only if opening the file failed; errors on close are ignored.
         if (reader != null)
         {
            try
            {
               reader.close();
            }
            catch (Exception e)
            {
            }
         }
      }
   }
}
