/**
 * A point found on a polyline: index is the vertex that starts the segment holding point, and
 * err is 0 for a found point, nonzero when nothing was found.
 */
class Xpoint {
    int index;
    CVector point;
    int err;

    public Xpoint(int _index, CVector _point, int _err) {
	index = _index;
	point = _point;
	err = _err;
    }

    public boolean IsValid() {
	return err == 0;
    }
}
