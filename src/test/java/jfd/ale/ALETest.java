/*
 * Writes constraint text to temporary files, brews section "s" of them onto the buttons of a Form
 * inside a panel, runs the layout and compares each button's bounds with hand-worked rectangles.
 * The brew helper sets the panel's size before calling ALE.brew and calls doLayout after it,
 * because positions are read from the parent's size and bounds are applied only when the layout
 * runs. Bad text and unknown sections must surface as ParseException.
 */
package jfd.ale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import javax.swing.JButton;
import javax.swing.JPanel;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job of ALE.brew as a caller uses it, on constraints files that the test writes, in a
 * 400 x 300 panel; the bounds are worked out by hand.
 */
public class ALETest {

  /**
   * The caller's object: buttons of preferred size 40 x 20 and the methods the constraints call.
   */
  public static class Form implements FieldToComponentMapper {
    /**
     * Every button starts at 40 x 20, so any placement without a width or height keeps that size
     * in the expected bounds.
     */
    JButton a = box(), b = box(), c = box(), d = box(), e = box();

    /**
     * Reads the field whose name a constraint uses; every field here holds a JButton, so the cast
     * holds.
     */
    public Component mapToComponent(Field f) throws Exception {
      return (Component) f.get(this);
    }

    public double margin() {
      return 8;
    }

    /**
     * Returns int rather than double; ExitTest calls it to reach the return-type check.
     */
    public int count() {
      return 1;
    }

    static JButton box() {
      JButton button = new JButton();
      button.setPreferredSize(new Dimension(40, 20));
      return button;
    }
  }

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  Form form = new Form();

  /**
   * Each call makes a new temporary file, which the rule deletes after the test, and returns its
   * path for ALE.brew.
   */
  String write(String text) throws Exception {
    File file = folder.newFile();
    FileWriter writer = new FileWriter(file);
    writer.write(text);
    writer.close();
    return file.getPath();
  }

  /**
   * The size is set before brewing because expressions such as parent.w read it, and doLayout then
   * applies the computed bounds.
   */
  JPanel brew(String text) throws Exception {
    JPanel panel = new JPanel();
    panel.setSize(400, 300);
    ALE.brew(write(text), "s", form, panel);
    panel.doLayout();
    return panel;
  }

  static void assertBounds(int x, int y, int width, int height, Component component) {
    assertEquals(new Rectangle(x, y, width, height), component.getBounds());
  }

  @Test
  public void placesWithArithmeticReferencesAndAlignment() throws Exception {
    // For a, width is 400 / 4 = 100, height is 20 * 2 = 40 and the point is (20, 290); LB puts the
    // bottom at 290, so the top is 250. For b, width is 80, height is 80 / 2 = 40 and x is a.r -
    // 20 = 120 - 20 = 100. For c, the point is (360, 160), and RC gives (320, 150). d has no at,
    // so it ends up centred on (0, 0).
    brew("// components placed by hand\n"
       + "section s\n{\n"
       + "  a width parent.w / 4 height (10 + 2 * 5) * 2 at 10 + 2 * 5, parent.h - 10 align LB ;\n"
       + "  b width a.w - 20 height this.w / 2 at a.r - 10 - 10, a.t align LT ;\n"
       + "  c at parent.w - this.w, parent.h / 2 - -(10) align RC ;\n"
       + "  d ;\n"
       + "}\n");
    assertBounds(20, 250, 100, 40, form.a);
    assertBounds(100, 250, 80, 40, form.b);
    assertBounds(320, 150, 40, 20, form.c);
    assertBounds(-20, -10, 40, 20, form.d);
  }

  @Test
  public void findsTheFirstSectionOfThatNameAcrossFiles() throws Exception {
    // Only the second file's section is used: "other" is skipped and the later "s" in the third
    // file is ignored, so the first matching section wins.
    String[] files = {
      write("section other { a at 1, 1 align LT ; }"),
      write("section s { a at 30, 40 align LT ; }"),
      write("section s { a at 50, 50 align LT ; }")
    };
    // This panel keeps zero size, which left-top placement at fixed numbers does not read.
    JPanel panel = new JPanel();
    ALE.brew(files, "s", form, panel);
    panel.doLayout();
    assertBounds(30, 40, 40, 20, form.a);
  }

  @Test
  public void callsTheMappersMethod() throws Exception {
    // margin() returns 8, so the point is (8, 16).
    brew("section s { a at margin(), margin() * 2 align LT ; }");
    assertBounds(8, 16, 40, 20, form.a);
  }

  @Test
  public void flowsHorizontallyAndVertically() throws Exception {
    // Horizontal: widths 60 + 40 + 40 leave 260, a gap of 65. Vertical: heights 20 + 40 in 180
    // leave 120, a gap of 40.
    brew("section s {\n"
       + "  flow HORIZONTAL from 10 - 10 to parent.w at 100 / 2 { a width 60 ; b ; c ; }\n"
       + "  flow VERTICAL from 100 to parent.h - 20 at -(-200) { d ; e height 40 ; }\n"
       + "}");
    // Across each flow the boxes are centred on the at value: y = 50 - 20 / 2 = 40 here, and x =
    // 200 - 40 / 2 = 180 for the vertical run.
    assertBounds(65, 40, 60, 20, form.a);
    assertBounds(190, 40, 40, 20, form.b);
    assertBounds(295, 40, 40, 20, form.c);
    assertBounds(180, 140, 40, 20, form.d);
    assertBounds(180, 200, 40, 40, form.e);
  }

  @Test
  public void spreadsAGridRowByRow() throws Exception {
    // Five buttons fill two rows of three columns in order. Cell centres fall at 100, 200 and 300
    // across and at 100 and 200 down, so a sits at (100 - 20, 100 - 10).
    brew("section s { grid 2 by 3 from 0, 0.0001 to 400, 300 { a ; b ; c ; d ; e ; } }");
    assertBounds(80, 90, 40, 20, form.a);
    assertBounds(180, 90, 40, 20, form.b);
    assertBounds(280, 90, 40, 20, form.c);
    assertBounds(80, 190, 40, 20, form.d);
    assertBounds(180, 190, 40, 20, form.e);
  }

  @Test
  public void preferredSizeFollowsARemovedComponent() throws Exception {
    // The preferred size reaches the far edges of the placed components; b ends at (100 + 40, 50 +
    // 20).
    JPanel panel = brew("section s { a at 0, 0 align LT ; b at 100, 50 align LT ; }");
    assertEquals(new Dimension(140, 70), panel.getPreferredSize());
    // Removing b must shrink the preferred size to a's own 40 x 20.
    panel.remove(form.b);
    assertEquals(new Dimension(40, 20), panel.getPreferredSize());
  }

  @Test
  public void reportsSyntaxErrorsAndUnknownSections() throws Exception {
    try {
      brew("section s {\n  a at 10 ;\n}");
      fail("syntax error accepted");
    } catch (ParseException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("\";\" at line 2, column 11"));
    }
    String file = write("section s { a ; }");
    try {
      ALE.brew(file, "login", form, new JPanel());
      fail("unknown section accepted");
    } catch (ParseException e) {
      // The message lists the file paths it searched, in brackets.
      assertEquals("Section \"login\" not found in [" + file + "]", e.getMessage());
    }
  }
}
