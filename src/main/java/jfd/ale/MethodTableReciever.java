/*
 * Callback through which a method lookup table is handed over.
 */
package jfd.ale;

import java.util.Hashtable;

interface MethodTableReciever
{
  public void recieve(Hashtable methodTable);
}
