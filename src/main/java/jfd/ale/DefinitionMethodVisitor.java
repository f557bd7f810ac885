/*
 * Gives MethodVisitor an error-message template and a validity check. A referenced name is
 * accepted only if it is a key of the inherited table.
 */
package jfd.ale;

import java.util.Hashtable;

class DefinitionMethodVisitor extends MethodVisitor
{
  public DefinitionMethodVisitor(
                                 Hashtable table,
                                 String sectionName,
                                 String attributeName,
                                 String tree
                                )
  {
    super(table, sectionName, attributeName, tree);
  }



  protected String getFormat()
  {
    return FORMAT;
  }



  /**
   * The method argument is ignored; only whether tree is a key of the table decides validity.
   */
  protected boolean isValid(String tree, String method)
  {
    if (table.get(tree) == null)
    {
      return false;
    }

    return true;
  }



  private static final String FORMAT =
    "Section \"{0}\", attribute \"{1}\" of Component \"{2}\"\n"
    + "depends upon undefined Component \"{3}\"";
}
