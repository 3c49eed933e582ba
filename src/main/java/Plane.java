/**
 * The plane of a contour: its normal comes from the contour's vertices, and it passes through
 * s_point, the contour's first vertex until InitD moves it through another point.
 */
class Plane {
    CVector normal = new CVector();
    CVector s_point;
    double d;

    public Plane(PolyLine contour) {
	for (int i = 0; i < contour.dim; i++) {
	    CVector a = contour.GetValue(i);
	    CVector b = contour.GetValue((i + 1) % contour.dim);
	    normal.Add(new CVector((a.y - b.y) * (a.z + b.z), (a.z - b.z) * (a.x + b.x),
				   (a.x - b.x) * (a.y + b.y)));
	}
	normal.Normalize();
	InitD(contour.CopyValue(0));
    }

    /** Moves the plane, keeping its normal, through point. */
    public void InitD(CVector point) {
	s_point = point;
	d = -normal.MultScalar(point);
    }

    /**
     * The first point where the line meets the plane, a vertex within accuracy of it counting as
     * met; an invalid point when the line stays on one side.
     */
    public Xpoint Intersect(PolyLine line, double accuracy) {
	for (int i = 0; i < line.dim; i++) {
	    double a = normal.MultScalar(line.GetValue(i)) + d;
	    if (Math.abs(a) <= accuracy)
		return new Xpoint(i, line.CopyValue(i), 0);
	    if (i == line.last)
		break;
	    double b = normal.MultScalar(line.GetValue(i + 1)) + d;
	    if (a * b < 0) {
		CVector p = Tools.VSubtract(line.GetValue(i + 1), line.GetValue(i));
		p.Mult(a / (a - b));
		p.Add(line.GetValue(i));
		return new Xpoint(i, p, 0);
	    }
	}
	return new Xpoint(-1, null, 1);
    }
}
