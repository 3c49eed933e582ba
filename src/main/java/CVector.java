/**
 * A point or direction in space. Mult, Add, Subtract, SetZero and Normalize change this vector
 * in place; MultScalar and Mod only read it.
 */
class CVector {
    double x, y, z;

    public CVector() {
    }

    public CVector(CVector v) {
	this(v.x, v.y, v.z);
    }

    public CVector(double _x, double _y, double _z) {
	x = _x;
	y = _y;
	z = _z;
    }

    public void Mult(double k) {
	x *= k;
	y *= k;
	z *= k;
    }

    /** Dot product. */
    public double MultScalar(CVector v) {
	return x * v.x + y * v.y + z * v.z;
    }

    public void Add(CVector v) {
	x += v.x;
	y += v.y;
	z += v.z;
    }

    public void Subtract(CVector v) {
	x -= v.x;
	y -= v.y;
	z -= v.z;
    }

    public void SetZero() {
	x = y = z = 0;
    }

    /** Length. */
    public double Mod() {
	return Math.sqrt(MultScalar(this));
    }

    public void Normalize() {
	Mult(1 / Mod());
    }
}
