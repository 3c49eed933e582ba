import java.util.Arrays;
import java.util.Collections;

/**
 * A line through dim points, last being the index of the final one. GetValue hands out the stored
 * point itself, CopyValue a copy; GetVertex and GetVertices give x,y,z triples as the host has them.
 */
class PolyLine {
    CVector[] points = new CVector[0];
    int dim;
    int last;

    public PolyLine() {
	Resize(0);
    }

    /** n points at the origin, to be set with InitValue. */
    public PolyLine(int n) {
	Resize(n);
    }

    public PolyLine(PolyLine copy) {
	Resize(copy.dim);
	for (int i = 0; i < dim; i++)
	    points[i] = copy.CopyValue(i);
    }

    /** Takes the points from x,y,z triples. */
    public void Create(double[] xyz) {
	Resize(0);
	AddPointsToEnd(xyz);
    }

    /** Takes the points from x,y,z triples, running from the end that is nearer to from. */
    public void Create(double[] xyz, CVector from) {
	Create(xyz);
	if (Tools.VSubtract(points[last], from).Mod() < Tools.VSubtract(points[0], from).Mod())
	    Collections.reverse(Arrays.asList(points));
    }

    public CVector GetValue(int i) {
	return points[i];
    }

    public CVector CopyValue(int i) {
	return new CVector(points[i]);
    }

    public double[] GetVertex(int i) {
	return new double[] {points[i].x, points[i].y, points[i].z};
    }

    public double[] GetVertices() {
	double[] xyz = new double[dim * 3];
	for (int i = 0; i < dim; i++)
	    System.arraycopy(GetVertex(i), 0, xyz, i * 3, 3);
	return xyz;
    }

    public void InitValue(CVector v, int i) {
	points[i] = v;
    }

    /** Appends the points of x,y,z triples. */
    public void AddPointsToEnd(double[] xyz) {
	int n = dim;
	Resize(dim + xyz.length / 3);
	for (int i = n; i < dim; i++)
	    points[i] = new CVector(xyz[(i - n) * 3], xyz[(i - n) * 3 + 1], xyz[(i - n) * 3 + 2]);
    }

    /**
     * Walks this line in steps of steplen, keeps the step nearest to other and narrows the search
     * around it to the nearest point. Gives that point on this line and its nearest point on
     * other, or two invalid points when they are farther apart than tol.
     */
    public Xpoint[] Intersect(PolyLine other, double tol, int steplen) {
	double len = Length(), best = 0, best_gap = Gap(other, 0);
	for (double s = steplen; s < len + steplen; s += steplen) {
	    double gap = Gap(other, Math.min(s, len));
	    if (gap < best_gap) {
		best = Math.min(s, len);
		best_gap = gap;
	    }
	}
	double lo = Math.max(0, best - steplen), hi = Math.min(len, best + steplen);
	for (int k = 0; k < 100; k++) {
	    double a = lo + (hi - lo) / 3, b = hi - (hi - lo) / 3;
	    if (Gap(other, a) < Gap(other, b))
		hi = b;
	    else
		lo = a;
	}
	Xpoint here = PointAt(lo);
	Xpoint there = other.Nearest(here.point);
	if (Tools.VSubtract(here.point, there.point).Mod() > tol)
	    return new Xpoint[] {new Xpoint(-1, null, 1), new Xpoint(-1, null, 1)};
	return new Xpoint[] {here, there};
    }

    /** The part of this line from one point on it to a later one. */
    public PolyLine CutByPoints(Xpoint from, Xpoint to) {
	PolyLine part = new PolyLine();
	part.AddPoint(from.point);
	for (int i = from.index + 1; i <= to.index; i++)
	    part.AddPoint(points[i]);
	part.AddPoint(to.point);
	return part;
    }

    /** Appends a copy of p unless it repeats the last point. */
    private void AddPoint(CVector p) {
	if (dim == 0 || Tools.VSubtract(p, points[last]).Mod() > 1e-9)
	    AddPointsToEnd(new double[] {p.x, p.y, p.z});
    }

    private void Resize(int n) {
	int old = Math.min(dim, n);
	points = Arrays.copyOf(points, n);
	for (int i = old; i < n; i++)
	    points[i] = new CVector();
	dim = n;
	last = n - 1;
    }

    private double Length() {
	double len = 0;
	for (int i = 0; i < last; i++)
	    len += Tools.VSubtract(points[i + 1], points[i]).Mod();
	return len;
    }

    /** The point at length s along the line. */
    private Xpoint PointAt(double s) {
	int i = 0;
	for (; i < last - 1; i++) {
	    double seg = Tools.VSubtract(points[i + 1], points[i]).Mod();
	    if (s <= seg)
		break;
	    s -= seg;
	}
	CVector p = Tools.VSubtract(points[i + 1], points[i]);
	double seg = p.Mod();
	p.Mult(seg > 0 ? s / seg : 0);
	p.Add(points[i]);
	return new Xpoint(i, p, 0);
    }

    /** The point of this line nearest to p. */
    private Xpoint Nearest(CVector p) {
	Xpoint best = null;
	double best_dist = Double.MAX_VALUE;
	for (int i = 0; i < last; i++) {
	    CVector q = Tools.VSubtract(points[i + 1], points[i]);
	    double sq = q.MultScalar(q);
	    q.Mult(sq > 0 ? Math.max(0, Math.min(1, Tools.VSubtract(p, points[i]).MultScalar(q) / sq)) : 0);
	    q.Add(points[i]);
	    double dist = Tools.VSubtract(p, q).Mod();
	    if (dist < best_dist) {
		best = new Xpoint(i, q, 0);
		best_dist = dist;
	    }
	}
	return best;
    }

    private double Gap(PolyLine other, double s) {
	CVector p = PointAt(s).point;
	return Tools.VSubtract(p, other.Nearest(p).point).Mod();
    }
}
