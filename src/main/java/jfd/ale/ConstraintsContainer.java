/*
 * Collects Constraints in insertion order and hands them out as an array in that same order.
 */
package jfd.ale;

import java.util.Vector;

// holds an ordered list of Constraints
class ConstraintsContainer {

  public void addConstraints( Constraints constraints ) {
    container.addElement( constraints );
  }

  /**
   * Builds a new array on each call, so changing it leaves the Vector untouched. An empty
   * container gives a zero-length array.
   */
  public Constraints[] getConstraints() {

    Constraints[] constraints = new Constraints[container.size()];
    for (int i = 0; i < constraints.length; i++) {
      constraints[i] = (Constraints) container.elementAt(i);
    }

    return constraints;
  } // end getConstraints()

  protected Vector container = new Vector();

} // end ConstraintsContainer
