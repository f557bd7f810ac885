/*
 * Runs ALE in a separate JVM so that constraint errors, which end the process, can be checked from
 * outside. Each test writes a file, starts java on this class with that file and section "s1", and
 * checks the exit status and the captured text. In the child, main lays out the section in a 400 x
 * 300 panel and prints each component's bounds. The parent merges the child's error stream into
 * its output and reads all of it before waiting.
 */
package jfd.ale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import javax.swing.JPanel;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The checks that end the program, each run in a child JVM that brews a file with main.
 */
public class ExitTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Brews section args[1] of file args[0] into a 400 x 300 panel and prints the bounds.
   */
  public static void main(String[] args) throws Exception {
    JPanel panel = new JPanel();
    panel.setSize(400, 300);
    ALE.brew(args[0], args[1], new ALETest.Form(), panel);
    panel.doLayout();
    Component[] components = panel.getComponents();
    for (int i = 0; i < components.length; i++) {
      // Rectangle.toString prints the [x=..,y=..,width=..,height=..] form that aYMayUseItsOwnX
      // looks for.
      System.out.println(components[i].getBounds());
    }
  }

  String output;

  int brew(String text) throws Exception {
    File file = folder.newFile();
    FileWriter writer = new FileWriter(file);
    writer.write(text);
    writer.close();
    // The child runs the current JVM's own java binary and class path, in headless mode so no
    // display is needed.
    Process process = new ProcessBuilder(
        System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
        "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
        "jfd.ale.ExitTest", file.getPath(), "s1")
      .redirectErrorStream(true).start();
    // The stream is drained to its end before waitFor, so a child that writes a lot cannot block
    // on a full pipe.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    InputStream in = process.getInputStream();
    for (int n; (n = in.read()) != -1; ) {
      bytes.write(n);
    }
    output = bytes.toString();
    return process.waitFor();
  }

  /**
   * A failed check must end the child with status 255 and print the given message.
   */
  void assertExits(String text, String message) throws Exception {
    assertEquals(output, 255, brew(text));
    assertTrue(output, output.contains(message));
  }

  @Test
  public void aYMayUseItsOwnX() throws Exception {
    // b's y refers to b's own x, which is already set, so the child exits with 0. b is centred on
    // its point: x = 20 - 40 / 2 = 0, and a y of 10 fits b.x being read as 20.
    assertEquals(output, 0, brew("section s1\n{\n  a at 100, 50 ;\n  b at 20, b.x ;\n}\n"));
    assertTrue(output, output.contains("[x=0,y=10,width=40,height=20]"));
  }

  @Test
  public void refusesALaterComponentsLocation() throws Exception {
    // a is laid out before b, so a's reference to b's y cannot be resolved.
    assertExits("section s1 { a at 100, b.y ; b at 20, 5 ; }",
                "In section \"s1\", attribute \"y\" of Component \"a\"\n"
              + "depends upon Component \"b\", attribute \"y\"");
  }

  @Test
  public void refusesAnUndefinedComponent() throws Exception {
    // zz names no component in the section.
    assertExits("section s1 { a at zz.x, 0 ; }",
                "Section \"s1\", attribute \"x\" of Component \"a\"\n"
              + "depends upon undefined Component \"zz\"");
  }

  @Test
  public void refusesAnExternalMethodThatIsMissingOrNotDouble() throws Exception {
    // Form has no nothing(), and count() returns int.
    assertExits("section s1 { a at nothing(), 0 ; }",
                "No accessible method with signature \"nothing()\"");
    assertExits("section s1 { a at count(), 0 ; }",
                "Return type of \"count()\" must be \"double\"");
  }

  @Test
  public void refusesANameWithNoMappedField() throws Exception {
    // zz is brewed as a component, but Form has no field of that name for mapToComponent to read.
    assertExits("section s1 { zz ; }", "Unable to obtain a reference to Component \"zz\"");
  }
}
