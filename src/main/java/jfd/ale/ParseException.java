/*
 * Parse error that, when built from the parser's token state, composes a message naming the tokens
 * actually found, their line and column, and each token sequence that would have been accepted.
 * The other constructors carry a plain or empty message.
 */
package jfd.ale;

public class ParseException extends Exception
{
   /**
    * True only for the token-state constructor; getMessage uses it to choose between the plain and
    * the composed message.
    */
   protected boolean specialConstructor;
   public Token currentToken;
   public int[][] expectedTokenSequences;
   public String[] tokenImage;

   public ParseException(Token currentTokenValue,
                         int[][] expectedTokenSequencesValue,
                         String[] tokenImageValue)
   {
      super("");
      specialConstructor = true;
      currentToken = currentTokenValue;
      expectedTokenSequences = expectedTokenSequencesValue;
      tokenImage = tokenImageValue;
   }

   public ParseException()
   {
      specialConstructor = false;
   }

   public ParseException(String message)
   {
      super(message);
      specialConstructor = false;
   }

   public String getMessage()
   {
      if (!specialConstructor)
      {
         return super.getMessage();
      }
      String expected = "";
      int maxSize = 0;
      // Lists each expected sequence through tokenImage and tracks the longest, which bounds how
      // many found tokens are echoed.
      for (int i = 0; i < expectedTokenSequences.length; i++)
      {
         if (maxSize < expectedTokenSequences[i].length)
         {
            maxSize = expectedTokenSequences[i].length;
         }
         for (int j = 0; j < expectedTokenSequences[i].length; j++)
         {
            expected += tokenImage[expectedTokenSequences[i][j]] + " ";
         }
         // A sequence that does not end in kind 0, the end-of-input kind, is shown as continuing
         // with "...".
         if (expectedTokenSequences[i][expectedTokenSequences[i].length - 1]
             != 0)
         {
            expected += "...";
         }
         expected += eol + "    ";
      }
      String retval = "Encountered \"";
      // Found tokens start after currentToken, the last one consumed successfully, and echoing
      // stops at end of input.
      Token tok = currentToken.next;
      for (int i = 0; i < maxSize; i++)
      {
         if (i != 0)
         {
            retval += " ";
         }
         if (tok.kind == 0)
         {
            retval += tokenImage[0];
            break;
         }
         retval += add_escapes(tok.image);
         tok = tok.next;
      }
      // The reported position is that of the first unexpected token.
      retval += "\" at line " + currentToken.next.beginLine;
      retval += ", column " + currentToken.next.beginColumn;
      retval += "." + eol;
      if (expectedTokenSequences.length == 1)
      {
         retval += "Was expecting:" + eol + "    ";
      }
      else
      {
         retval += "Was expecting one of:" + eol + "    ";
      }
      retval += expected;
      return retval;
   }

   /**
    * Platform line separator, falling back to \n if the property is unset.
    */
   protected String eol = System.getProperty("line.separator", "\n");

   /**
    * Rewrites str so control and special characters appear as Java escapes; NUL characters are
    * dropped.
    */
   protected String add_escapes(String str)
   {
      StringBuffer retval = new StringBuffer();
      char ch;
      for (int i = 0; i < str.length(); i++)
      {
         switch (str.charAt(i))
         {
            case 0:
               continue;
            case '\b':
               retval.append("\\b");
               continue;
            case '\t':
               retval.append("\\t");
               continue;
            case '\n':
               retval.append("\\n");
               continue;
            case '\f':
               retval.append("\\f");
               continue;
            case '\r':
               retval.append("\\r");
               continue;
            case '\"':
               retval.append("\\\"");
               continue;
            case '\'':
               retval.append("\\\'");
               continue;
            case '\\':
               retval.append("\\\\");
               continue;
            default:
               if ((ch = str.charAt(i)) < 0x20 || ch > 0x7e)
               {
                  String s = "0000" + Integer.toString(ch, 16);
                  retval.append("\\u" + s.substring(s.length() - 4, s.length()));
               }
               else
               {
                  retval.append(ch);
               }
               continue;
         }
      }
      return retval.toString();
   }
}
