/*
 * Validation pass for location method calls: a reference to the component itself, by its name or
 * "this", passes only if isAllowedSelfAttribute approves, and any other reference must be a key in
 * the table. Other methods always pass.
 */
package jfd.ale;

import java.util.Hashtable;

class LocationMethodVisitor extends ReferenceMethodVisitor
{
  public LocationMethodVisitor(Hashtable table,
                               String group, String name, String attr,
                               String[] exclusions)
  { super(table, group, name, attr, exclusions);
  }

  protected boolean isValid(String reference, String methodName)
  { boolean valid = true;
    if (ConstraintLayout.isLocationMethod(methodName))
    { if (reference.equals(name) || reference.equals("this"))
         valid = isAllowedSelfAttribute(methodName);
      else
        if (table.get(reference) == null) valid = false;
    }
    return valid;
  }
}
