/*
 * Checks the crossing of two polylines, the plane's cut through a line and CutByPoints on small
 * lines whose answers can be worked out by hand.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The geometry the surface rests on: crossing lines, the moving plane and cut lines. */
public class GeometryTest {
    static PolyLine line(double... xyz) {
        PolyLine l = new PolyLine();
        l.Create(xyz);
        return l;
    }

    static void assertPoint(double x, double y, double z, CVector p) {
        assertEquals(x, p.x, 1e-6);
        assertEquals(y, p.y, 1e-6);
        assertEquals(z, p.z, 1e-6);
    }

    @Test
    public void linesCrossWithinTolerance() {
        // b crosses x = 13 half a unit above a. With steplen 3 the walk keeps s = 12, and the
        // search over 9..15 settles on 13, on the segment from vertex 1. The gap of 0.5 passes
        // tolerance 1 but not 0.1.
        PolyLine a = line(0, 0, 0, 10, 0, 0, 20, 0, 0);
        PolyLine b = line(13, -5, 0.5, 13, 5, 0.5);
        Xpoint[] x = a.Intersect(b, 1, 3);
        assertTrue(x[0].IsValid() && x[1].IsValid());
        assertEquals(1, x[0].index);
        assertPoint(13, 0, 0, x[0].point);
        assertPoint(13, 0, 0.5, x[1].point);

        x = a.Intersect(b, 0.1, 3);
        assertFalse(x[0].IsValid() || x[1].IsValid());
    }

    @Test
    public void planeCutsLineOrMissesIt() {
        // Moved to z = 5, the plane falls between vertices at z 3 and 7, so the cut lies halfway
        // at (2,1,5) on segment 1; a line topping out at z 4 misses it.
        Plane p = new Plane(line(0, 0, 0, 10, 0, 0, 10, 10, 0, 0, 10, 0));
        p.InitD(new CVector(0, 0, 5));
        Xpoint x = p.Intersect(line(1, 1, 0, 1, 1, 3, 3, 1, 7), 0.01);
        assertTrue(x.IsValid());
        assertEquals(1, x.index);
        assertPoint(2, 1, 5, x.point);
        assertFalse(p.Intersect(line(1, 1, 0, 1, 1, 4), 0.01).IsValid());
    }

    @Test
    public void cutKeepsPartBetweenPoints() {
        // Between (5,0,0) on segment 0 and (25,0,0) on segment 2, vertices 1 and 2 are kept.
        PolyLine l = line(0, 0, 0, 10, 0, 0, 20, 0, 0, 30, 0, 0);
        PolyLine part = l.CutByPoints(new Xpoint(0, new CVector(5, 0, 0), 0),
                                      new Xpoint(2, new CVector(25, 0, 0), 0));
        assertArrayEquals(new double[] {5, 0, 0, 10, 0, 0, 20, 0, 0, 25, 0, 0}, part.GetVertices(), 1e-9);
    }
}
