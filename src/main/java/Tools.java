/**
 * Small helpers shared by the command and the surfaces.
 */
class Tools {
    /** A new vector a - b. */
    public static CVector VSubtract(CVector a, CVector b) {
	CVector v = new CVector(a);
	v.Subtract(b);
	return v;
    }

    /** The number of picked ids, 0 when the pick returned none. */
    public static int CheckLenth(int[] ids) {
	return ids == null ? 0 : ids.length;
    }
}
