/*
 * Callback that maps a reflected field to an AWT component, and may throw.
 */
package jfd.ale;

import java.awt.Component;
import java.lang.reflect.Field;

public interface FieldToComponentMapper
{
  public Component mapToComponent(Field f) throws Exception;
}
