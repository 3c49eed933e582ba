/*
 * Drives the command end to end through the bCAD stub, then reads bCAD.drawing and bCAD.added. run
 * writes the settings file, feeds the picks to standard input, starts a thread that confirms the
 * dialog and captures what the stub prints. clean runs before and after each test, so no test sees
 * a settings file left by another and all texts start in English. The dialog tests build
 * EndingFrame directly: OK must write settings that a new frame reads back, and Escape must write
 * none.
 */
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.Consumer;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The command on the sample drawing, the settings dialog and the string tables, as a user meets them. */
public class EndingTest {
    static final File INI = new File("Ending.ini");
    /**
     * OK clicks the root pane's default button, as Enter would; ESCAPE runs the action bound to
     * the Escape key, as pressing it would.
     */
    static final Consumer<JDialog> OK = d -> d.getRootPane().getDefaultButton().doClick();
    static final Consumer<JDialog> ESCAPE = d -> d.getRootPane()
            .getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0))
            .actionPerformed(new ActionEvent(d, 0, null));
    final Locale locale = Locale.getDefault();

    /**
     * Both annotations on one method, so each test starts and ends with no settings file and the
     * English locale.
     */
    @Before
    @After
    public void clean() {
        INI.delete();
        Locale.setDefault(Locale.ENGLISH);
    }

    /** Once a dialog shows, does to it what the user would. */
    static void whenShown(Consumer<JDialog> action) {
        // Polls from its own thread because the test thread stays inside the call that shows the
        // dialog until it closes; 200 tries of 50 ms give up after about ten seconds.
        Thread t = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        // The action is handed to the Swing event thread rather than run on the
                        // polling thread.
                        SwingUtilities.invokeLater(() -> action.accept((JDialog) w));
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // Daemon, so a poller that never finds a dialog, as in a cancelled pick, doesn't keep the
        // JVM running.
        t.setDaemon(true);
        t.start();
    }

    /** Runs the host on the sample drawing with these picks and settings, confirming the dialog. */
    static String run(String picks, String ini) throws Exception {
        // Written before the command starts, so these values are the ones the dialog loads.
        Files.write(INI.toPath(), ini.getBytes(StandardCharsets.UTF_8));
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Each line answers one pick prompt: "1\n2\n3\n" picks ids 1, 2 and 3, and an empty line
        // cancels.
        System.setIn(new ByteArrayInputStream(picks.getBytes(StandardCharsets.UTF_8)));
        // Captured so tests can search the prompts and messages the stub prints.
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            whenShown(OK);
            bCAD.main(new String[] {"stubs/sample.drw"});
        } finally {
            System.setOut(out);
        }
        return buf.toString("UTF-8");
    }

    @Test
    public void surfaceClosesContourUnderArcs() throws Exception {
        // dims are 6 points per net line, 5 lines, both factors 0 and type 4; data holds the three
        // picked ids. Line k lies at height z = 25k and is the square scaled by w/100, with w =
        // sqrt(100² − z²): k = 2 gives z = 50, w ≈ 86.6, so the corner (-100,-100) lands near
        // (-86.6,-86.6), within 0.2.
        run("1\n2\n3\n", "Conamount=3\n");
        assertEquals(1, bCAD.added.size());
        bCAD.Entity s = bCAD.drawing.get(bCAD.added.get(0));
        assertEquals("surface", s.kind);
        assertArrayEquals(new int[] {6, 5, 0, 0, 4}, s.dims);
        assertArrayEquals(new int[] {1, 2, 3}, s.data);
        double[] square = {-100, -100, 0, 100, -100, 0, 100, 100, 0, -100, 100, 0, -100, -100, 0, -100, -100, 0};
        for (int k = 0; k < 5; k++) {
            double z = 25 * k, w = Math.sqrt(100 * 100 - z * z);
            for (int j = 0; j < 6; j++) {
                double[] p = {s.xyz[(k * 6 + j) * 3], s.xyz[(k * 6 + j) * 3 + 1], s.xyz[(k * 6 + j) * 3 + 2]};
                assertEquals(z, p[2], 1e-6);
                assertEquals(square[j * 3] * w / 100, p[0], 0.2);
                assertEquals(square[j * 3 + 1] * w / 100, p[1], 0.2);
            }
        }
        // With object 5 picked in place of 1, only the fifth point of the first net line, elements
        // 12 to 14, is checked.
        run("5\n2\n3\n", "Conamount=3\n");
        double[] open = bCAD.drawing.get(bCAD.added.get(0)).xyz;
        assertArrayEquals(new double[] {-100, -100, 0}, Arrays.copyOfRange(open, 12, 15), 1e-9);
    }

    @Test
    public void contoursDrawNetLinesAsPolylines() throws Exception {
        // DrawType=2 gives five polylines of 6 points (18 numbers) each, all carrying the picked
        // ids; the fifth starts at height 100.
        run("1\n2\n3\n", "Conamount=3\nDrawType=2\n");
        assertEquals(5, bCAD.added.size());
        for (int id : bCAD.added) {
            assertEquals("polyline", bCAD.drawing.get(id).kind);
            assertEquals(18, bCAD.drawing.get(id).xyz.length);
            assertArrayEquals(new int[] {1, 2, 3}, bCAD.drawing.get(id).data);
        }
        assertEquals(100, bCAD.drawing.get(bCAD.added.get(4)).xyz[2], 1e-6);
    }

    @Test
    public void arcsThatDontCrossAddNothing() throws Exception {
        // With object 4 as the third pick nothing is added, and the output must hold two prompt
        // lines, as CatchError prints two messages.
        String out = run("1\n2\n4\n", "Conamount=3\n");
        assertTrue(bCAD.added.isEmpty());
        assertTrue(out.contains("Arc doesn't intersects\nTry to increase tolerance"));
    }

    @Test
    public void emptyPickEndsWithoutDialog() throws Exception {
        // The second pick is cancelled, so the command ends before any dialog and the stub never
        // reports a window.
        String out = run("1\n\n", "");
        assertTrue(bCAD.added.isEmpty());
        assertFalse(out.contains("window registered"));
    }

    @Test
    public void okSavesWhatNextDialogLoads() throws Exception {
        // The tolerance text and TolUpDown move together at a factor of 100: "0.29" gives 29 and
        // "0.01" gives 1, while ITTolUpDown 50 shows as "0.5".
        EndingFrame f = new EndingFrame();
        f.SDimUD.setValue(4);
        f.ToleranceEdit.setText("0.29");
        assertEquals(29, f.TolUpDown.getValue());
        f.ToleranceEdit.setText("0.01");
        assertEquals(1, f.TolUpDown.getValue());
        f.ToleranceEdit.setText("");
        f.ToleranceEdit.setText("0.01");
        f.ITTolUpDown.setValue(50);
        assertEquals("0.5", f.ITToleranceEdit.getLines()[0]);
        // Clearing this text still leaves ittolerance at 0.5 after OK.
        f.ITToleranceEdit.setText("");
        f.OnDrawSurface.setChecked(true);
        whenShown(OK);
        f.showDialog();
        assertTrue(f.result);
        assertEquals(0.01, f.sets.tolerance, 1e-9);
        assertEquals(0.5, f.sets.ittolerance, 1e-9);
        assertEquals(2, f.sets.dtype);

        // A fresh frame must show what OK saved: 4 in both SDimUD and Conamount, tolerance 0.01
        // and the surface box checked.
        EndingFrame next = new EndingFrame();
        assertEquals(4, next.SDimUD.getValue());
        assertEquals("4", next.Conamount.getLines()[0]);
        assertEquals(0.01, next.tolerance, 1e-9);
        assertTrue(next.OnDrawSurface.getChecked());
        next.dispose();
    }

    @Test
    public void cancelSavesNothing() throws Exception {
        EndingFrame f = new EndingFrame();
        f.SDimUD.setValue(7);
        // Escape closes with result false and writes no file, though SDimUD was changed.
        whenShown(ESCAPE);
        f.showDialog();
        assertFalse(f.result);
        assertFalse(INI.exists());
    }

    @Test
    public void textsFollowTheLanguage() {
        // German has no table of its own, so it gets the English text; Messenger rebuilds its
        // table each time the language changes between calls.
        String[][] cases = {{"it", "Cancella"}, {"ru", "Отмена"}, {"de", "Cancel"}};
        for (String[] c : cases) {
            Locale.setDefault(new Locale(c[0]));
            assertEquals(c[1], Messenger.GetString(36));
        }
    }
}
