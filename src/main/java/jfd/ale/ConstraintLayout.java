/*
 * Lays out container children from per-component Constraints expression trees. addLayoutComponent
 * records each component by name and its constraints by component. layoutContainer then evaluates
 * every width and height before any x or y. It binds "parent" and "this" in the name map so that
 * invoke can resolve those names, along with the eight measurement names, to numbers.
 * invokeExternal calls no-argument methods from a table handed over through recieve, on the object
 * passed to the constructor. The bounding size of the last layout is cached and serves as the
 * preferred, minimum and maximum size.
 */
package jfd.ale;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.lang.reflect.Method;
import java.util.Hashtable;

class ConstraintLayout implements LayoutManager2, MethodTableReciever
{
  /**
   * Filled once by the static block below and shared by all instances. It maps each of "l" through
   * "h" to the public method of the same name taking a Component.
   */
  private static Hashtable nameToMethod = new Hashtable();
  private Hashtable nameToComponent = new Hashtable();
  private Hashtable componentToConstraints = new Hashtable();

  public static final String LEFT = "l";
  public static final String RIGHT = "r";
  public static final String TOP = "t";
  public static final String BOTTOM = "b";
  public static final String X = "x";
  public static final String Y = "y";
  public static final String WIDTH = "w";
  public static final String HEIGHT = "h";

  private static final String methodNames[] =
  {
    LEFT, RIGHT, TOP, BOTTOM, X, Y, WIDTH, HEIGHT
  };

  // object on which external methods are invoked
  private Object enclosingObject;
  // note: method table is null until provided via recieve method
  private Hashtable externalMethodTable;



  private Dimension size;

  // look up the calculator methods by name
  static
  {
    // fail stays true and i keeps the failing index if getMethod throws, so the message names the
    // method that could not be found.
    boolean fail = true;

    int i = 0;
    try
    {
      Class parameterTypes[] = { Component.class };
      Class clazz = ConstraintLayout.class;
      for (i = 0; i < methodNames.length; i++)
      {
        // getMethod sees only public methods, which is why the eight measurement methods below are
        // public.
        Method method = clazz.getMethod(methodNames[i], parameterTypes);
        nameToMethod.put(methodNames[i], method);
      }
      fail = false;
    }
    catch (Exception e)
    {
    }

    if (fail)
    {
      System.out.println("ConstraintLayout, static initialization section");
      System.out.println("could not look up method: [" + methodNames[i] + "]");
      System.exit(-1);
    }
  } // end static initialization section



  /**
   * Constructs <i>ConstraintLayout</i> object with specified enclosing object.
  */
  public ConstraintLayout( Object obj ){
    enclosingObject = obj;
  } // end ConstraintLayout( Object )

  /**
   * Until this is called, externalMethodTable is null and any invokeExternal call exits the
   * process.
   */
  public void recieve( Hashtable hashTable ){
    externalMethodTable = hashTable;
  }

  /**
   * Only six names count as locations; "w" and "h" return false.
   */
  public static boolean isLocationMethod(String method)
  {
    if ((method.equals(LEFT)) ||
        (method.equals(RIGHT)) ||
        (method.equals(TOP)) ||
        (method.equals(BOTTOM)) ||
        (method.equals(X)) ||
        (method.equals(Y)))
    {
      return true;
    }

    return false;
  }



  public void addLayoutComponent(String name, Component component)
  {
    System.out.println("ConstraintLayout.addLayoutComponent(String, Component)");
    System.out.println("incompatible method call, use addLayoutComponent(Component, Object)");
    System.exit(-1);
  }



/**
 * Associate component with specified constraints.
 * @param component Component to which constraints applies.
 * @param object An instance of <i>Constraints</i> class.
 */
  public void addLayoutComponent(Component component, Object object)
  {
    // A non-Constraints argument throws ClassCastException here. A second component added with the
    // same name replaces the first in nameToComponent.
    Constraints constraints = (Constraints) object;
    String name = constraints.getName();
    nameToComponent.put(name, component);
    componentToConstraints.put(component, constraints);
  }



  public void removeLayoutComponent(Component component)
  {
    Constraints constraints =
      (Constraints) componentToConstraints.get(component);

    if (constraints == null)
    {
      System.out.println("ConstraintLayout.removeLayoutComponent(Component)");
      System.out.println("attempt to remove unknown Component: [" + component.toString() + "]");
      System.exit(-1);
    }

    nameToComponent.remove(constraints.getName());
    componentToConstraints.remove(component);

    // Clearing the cached size makes the next getSize run a full layout again.
    size = null;
  }

  /**
   * The first size request triggers a complete layoutContainer, which also moves and resizes the
   * children as a side effect.
   */
  private Dimension getSize(Container parent)
  {
    if (size == null)
    {
      layoutContainer(parent);
    }

    return size;
  }



  /**
   * Does nothing, so a cached size survives invalidation; only removeLayoutComponent clears it.
   */
  public void invalidateLayout(Container target)
  {
  }



  public float getLayoutAlignmentX(Container target)
  {
    return 0.5f;
  }
  public float getLayoutAlignmentY(Container target)
  {
    return 0.5f;
  }



  /**
   * Maximum, minimum and preferred sizes are all the same laid-out bounding size.
   */
  public Dimension maximumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }
  public Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }
  public Dimension preferredLayoutSize(Container parent)
  {
    return getSize(parent);
  }



  public void layoutContainer(Container parent)
  {
    // Rebound on every layout so that expressions can measure the container itself.
    nameToComponent.put( "parent", parent );

    Component components[] = parent.getComponents();

    // Sizes computed in the first pass are kept by child index for the alignment arithmetic in the
    // second pass.
    int width[] = new int[components.length];
    int height[] = new int[components.length];

    // FIRST.......set size

    for (int i = 0; i < components.length; i++)
    {
      // "this" is rebound to the current child before its expressions run.
      nameToComponent.put( "this", components[i] );

      Constraints constraints =
        (Constraints) componentToConstraints.get(components[i]);

      // Adding 0.5 before the cast rounds half up for non-negative values, so 12.5 becomes 13;
      // negative values truncate toward zero.
      width[i] = ((int) (constraints.getWidth().execute(this) + 0.5));
      // The width is set before the height is run, since a height may use this.w.
      components[i].setSize(width[i] == 0 ? components[i].getPreferredSize().width : width[i], components[i].getHeight());
      height[i] = ((int) (constraints.getHeight().execute(this) + 0.5));

      // A zero result means the preferred size is used; a width expression evaluating to 0.3
      // rounds to 0 and takes the preferred width.
      if ((width[i] == 0) || (height[i] == 0))
      {
        Dimension componentDim = components[i].getPreferredSize();

        if (width[i] == 0)
          width[i] = componentDim.width;
        if (height[i] == 0)
          height[i] = componentDim.height;
      }

      components[i].setSize(width[i], height[i]);
    }

    // THEN......set location

    int minX = 0;
    // The minimums start at 0, so the bounding box always includes the origin. Children placed
    // only at x >= 10 still produce a width measured from 0.
    int minY = 0;
    int maxX = 0;
    int maxY = 0;

    // All sizes are final before this pass starts, so any expression may read any child's w or h.
    // The location of a later child still holds its value from the previous layout when an earlier
    // child reads it.
    for (int i = 0; i < components.length; i++)
    {
      nameToComponent.put( "this", components[i] );
      Constraints constraints =
        (Constraints) componentToConstraints.get(components[i]);

      // x is an anchor point, which the horizontal alignment turns into the left edge W.
      int x = ((int) (constraints.getX().execute(this) + 0.5));

      int W = x;

      Align align = constraints.getAlign();
      String horizAlign = align.getHorizAlign();
      String vertAlign = align.getVertAlign();

      // For x = 100 and width 41, CENTER gives W = 100 - 20 = 80 (integer division), and RIGHT
      // gives W = 59.
      if (horizAlign.equals(Align.CENTER))
        W -= width[i] / 2;
      else
      if (horizAlign.equals(Align.RIGHT))
        W -= width[i];

      // The left edge is set before y is run, since a y may use this component's own x, l or r.
      components[i].setLocation(W, components[i].getY());
      // Evaluated after the left edge is set, so y may refer to this child's own horizontal
      // position.
      int y = ((int) (constraints.getY().execute(this) + 0.5));
      int N = y;

      // For y = 200 and height 30, CENTER gives N = 185 and BOTTOM gives N = 170.
      if (vertAlign.equals(Align.CENTER))
        N -= height[i] / 2;
      else
      if (vertAlign.equals(Align.BOTTOM))
        N -= height[i];

      // These four checks grow the bounding box to cover this child's final rectangle.
      if (W < minX)
        minX = W;
      if (W + width[i] > maxX)
        maxX = W + width[i];

      if (N < minY)
        minY = N;
      if (N + height[i] > maxY)
        maxY = N + height[i];

      components[i].setLocation(W, N);

    }

    // maxX and maxY are exclusive edges; for example a span from 0 to 100 gives 100.
    size = new Dimension(maxX - minX, maxY - minY);

  } // end layoutContainer(Container)

  public double l(Component component)
  {
    return component.getLocation().x;
  }

  public double t(Component component)
  {
    return component.getLocation().y;
  }

  public double r(Component component)
  {
    Point location = component.getLocation();
    Dimension size = component.getSize();

    return location.x + size.width;
  }

  public double b(Component component)
  {
    Point location = component.getLocation();
    Dimension size = component.getSize();

    return location.y + size.height;
  }

  /**
   * Integer division truncates the half-width, so a component at x 10 with width 41 reports 30.
   */
  public double x(Component component)
  {
    Point location = component.getLocation();
    Dimension size = component.getSize();

    return location.x + size.width / 2;
  }

  public double y(Component component)
  {
    Point location = component.getLocation();
    Dimension size = component.getSize();

    return location.y + size.height / 2;
  }

  public double w(Component component)
  {
    return component.getSize().width;
  }

  public double h(Component component)
  {
    return component.getSize().height;
  }

  /**
   * An unknown component name exits the process. An unknown method name yields a null Method,
   * whose NullPointerException is caught and also exits. The double returned by the reflected
   * method arrives boxed as Double.
   */
  public double invoke(String componentName, String methodName)
  {
    double result = 0;
    Component component = (Component) nameToComponent.get(componentName);

    if (component == null)
    {
      System.out.println("ConstraintLayout.invoke(String, String)");
      System.out.println("no such Component: [" + componentName + "]");
      System.exit(-1);
    }
    else
    {
      Object[] args = new Object[1];
      args[0] = component;

      try
      {
        Method method = (Method) nameToMethod.get(methodName);
        result = ((Double) method.invoke(this, args)).doubleValue();
      }
      catch (Exception e)
      {
        System.out.println("ConstraintLayout.invoke(String, String)");
        System.out.println("invocation failed for: [" + componentName + "." + methodName + "]");
        System.exit(-1);
      }
    }

    return result;
  } // end invoke(String, String)



  /**
   * Calls the named method with no arguments on the enclosing object. dirty stays 1, and the
   * process exits, if the name is absent, the call throws, or the result is not a Double.
   */
  public double invokeExternal(String methodName){

    if ( externalMethodTable == null ){
      // this is an internal error, implies that parse tree calls for external
      // method be invoked, but that method table was never provided via recieve method
      System.out.println( "ConstraintLayout: internal error, Hashtable \"externalMethodTable\" is null" );
      System.exit( -1 );
    }

    int dirty = 1;
    double result = 0;

    try{
      Method method = (Method) externalMethodTable.get(methodName);
      // no-arg...
      if ( method != null ){
        result = ((Double) method.invoke( enclosingObject )).doubleValue();
        dirty = 0;
      }
    } // end try
    catch (Exception e){
    }

    if ( dirty == 1 ){
      // can't invoke
      System.out.println("Error invoking \"" + methodName + "()\" on object \"" + enclosingObject + "\"");
      System.exit(-1);
    }

    return result;

  } // end invokeExternal( String )

} // end class -- jfd.ale.ConstraintLayout
