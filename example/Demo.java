import java.awt.Component;
import java.lang.reflect.Field;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import jfd.ale.ALE;
import jfd.ale.FieldToComponentMapper;

/**
 * Tries ALE as a caller would: lays out this object's Swing fields in a window of fixed size,
 * from a section of one or more constraints files.
 * Usage: java -cp target/classes example/Demo.java SECTION FILE [FILE...]
 */
public class Demo implements FieldToComponentMapper
{
  JLabel title = new JLabel("ALE demo");
  JLabel nameLabel = new JLabel("Name:");
  JTextField name = new JTextField();
  JButton open = new JButton("Open");
  JButton save = new JButton("Save");
  JButton quit = new JButton("Quit");
  JButton k1 = new JButton("1");
  JButton k2 = new JButton("2");
  JButton k3 = new JButton("3");
  JButton k4 = new JButton("4");
  JButton k5 = new JButton("5");
  JButton k6 = new JButton("6");
  JButton ok = new JButton("OK");
  JButton cancel = new JButton("Cancel");

  /**
   * The field is read from inside Demo itself, so its package-private fields can be reached
   * without setAccessible.
   */
  public Component mapToComponent(Field f) throws Exception
  {
    return (Component) f.get(this);
  }

  /**
   * Called as margin() in the constraints.
   */
  public double margin()
  {
    // Constraints can call only methods returning double; a method returning any other type ends
    // the program when the section is brewed.
    return 12;
  }

  public static void main(String[] args) throws Exception
  {
    JFrame frame = new JFrame("ALE demo");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // Positions refer to the parent's size, so the size is set, not packed.
    frame.setSize(480, 360);

    // args[0] names the section. Exactly one file uses the single-file form, and two or more files
    // use the array form.
    if (args.length == 2)
      ALE.brew(args[1], args[0], new Demo(), frame.getContentPane());
    else
      ALE.brew(Arrays.copyOfRange(args, 1, args.length), args[0], new Demo(), frame.getContentPane());

    // The frame is shown only after brew has placed every component in the content pane.
    frame.setVisible(true);
  } // end main( String[] )
} // end class -- Demo
