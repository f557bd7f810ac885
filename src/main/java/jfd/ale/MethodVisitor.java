/*
 * Base for validation passes over parsed expressions: each target.name method node is checked by
 * the subclass's isValid. A failure prints the subclass's message format and ends the program.
 */
package jfd.ale;

import java.text.MessageFormat;
import java.util.Hashtable;

abstract class MethodVisitor extends Visitor
{
  protected Hashtable table;
  protected String section;
  protected String name;
  protected String attribute;

  public MethodVisitor(Hashtable table,
                       String section, String name, String attr)
  {
    this.section = section;
    this.table = table;
    this.name = name;
    this.attribute = attr;
  }

  protected abstract String getFormat();

  protected abstract boolean isValid(String reference, String methodName);

  public void visited(MethodNode node)
  { String reference = node.getTarget();
    String methodName = node.getName();

    if (isValid(reference, methodName) == false)
    { System.out.println(MessageFormat.format(getFormat(),
                         new String[]
         {section, attribute, name, reference, methodName}));
      System.exit(-1);
    }
  }
}
