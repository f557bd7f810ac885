package jfd.ale;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.Hashtable;

/**
 * <i>ALE</i> is 2-Dimensional Layout Manager which employs an English-like
 * syntax.
 * <br><i>ALE</i> is ideal for applications which require more structure
 * than is otherwise available from the standard Java LayoutManager classes
 * (e.g. <i>BorderLayout</i> and <i>GridBagLayout</i>), but has modest structure
 * requirements, prefering to avoid the burden of excessive declaration
 * typically introduced by customized LayoutManager classes.
 * @see jfd.ale.ConstraintLayout
 * @see java.awt.BorderLayout
 * @see java.awt.GridBagLayout
 */
public class ALE {
/**
 * Use this form of <i>brew</i> method if supplied <i>constraints</i> file
 * contains multiple sections.
 * <i>sectionName</i> refers to the particular section within the file.
 * @param constraintsFileName Name of file containing constraints.
 * @param sectionName Name of specific section within file.
 * @param mapper Object which maps between component field names and objects.
 * @param componentsContainer Container in which the components will be placed.
 */
  public static void brew(
                          String constraintsFileName,
                          String sectionName,
                          FieldToComponentMapper mapper,
                          Container componentsContainer
                         ) throws Exception {

    // Looks up the named section and hands it to the shared routine, so both brew forms end in the
    // same mapping and layout steps.
    Section s = Parser.getSection( constraintsFileName, sectionName );
    processInternal(s, mapper, componentsContainer);

  } // end brew( String, String, FieldToComponentMapper, Container );

  /**
   * Same as the single-file form, but the section is looked up across several constraint files.
   */
  public static void brew(
                          String[] constraintsFileNames,
                          String sectionName,
                          FieldToComponentMapper mapper,
                          Container componentsContainer
                         ) throws Exception {

    Section s = Parser.getSection( constraintsFileNames, sectionName );
    processInternal(s, mapper, componentsContainer);

  } // end brew( String[], String, FieldToComponentMapper, Container );

/**
 * Builds a name-to-component table from the mapper's fields, installs a fresh ConstraintLayout,
 * then adds each constrained component under its Constraints.
 */
private static
void processInternal(
                    Section section,
                    FieldToComponentMapper mapper,
                    Container componentsContainer
                   ) throws Exception {

    // Checked before the layout is created so no container is left with a half-built layout.
    if (componentsContainer == null) {
      throw new Exception("null Container passed to ALE.brew");
    }

    // Create map of field names to objects
    Class cl = mapper.getClass();
    Hashtable table = new Hashtable();

    // caution: user interface field may extend another user interface class

    do {
      // The loop walks the class and every superclass, so components declared in an extended user
      // interface class are found too.
      Field fields[] = null;
      try {
        fields = cl.getDeclaredFields();
      }
      catch (SecurityException e) {
        // declared fields not accessible, fall back to public fields
        fields = cl.getFields();
      }
      for (int i = 0; i < fields.length; i++) {
        // add to table if field is of type Component
        if ( Component.class.isAssignableFrom(fields[i].getType()) ) {
          Object obj;
          try {
            obj = mapper.mapToComponent(fields[i]);
            // A field name seen again in a superclass overwrites the subclass entry, since the
            // walk goes from subclass upward.
            table.put( fields[i].getName(), obj );
          }
          catch (Exception e) {
            // fields that cannot be mapped are skipped
            continue;
          }
        }
      } // end for
    } while ( (cl = cl.getSuperclass()) != null );

    // create ConstraintLayout
    ConstraintLayout layout = new ConstraintLayout( mapper );
    // The layout must be installed before add is called, because add passes each Constraints
    // object on to this layout.
    componentsContainer.setLayout( layout );

    // The layout is passed in so the section can give it what it needs while the constraints are
    // built.
    Constraints constraints[] = section.getConstraints( mapper, layout );
    for (int i = 0; i < constraints.length; i++) {
      String name = constraints[i].getName();
      // The constraint name must match a mapped field name exactly; a missing name or a field
      // whose value is null yields null here.
      Component obj = (Component) table.get(name);
      if (obj == null) {
        System.out.println("Unable to obtain a reference to Component \"" + name + "\"");
        System.out.println("either the supplied FieldToComponentMapper object does not");
        System.out.println("contain this Component as a field or its value is null");
        // Any unmatched name ends the whole program rather than throwing to the caller.
        System.exit(-1);
      }
      componentsContainer.add( obj, constraints[i] );
    }

  } // end processInternal( Section, FieldToComponentMapper, Container )

/**
 * Cannot be instantiated.
 */
  private ALE() {}

} // end class -- jfd.ale.ALE
