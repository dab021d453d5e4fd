package professor.utils.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Replacement of the in-house framework, written from the project's calls: decimal arithmetic on doubles
 * without binary rounding errors.
 */
public class MathPrecise {

	public static double sum(double a, double b) {
		return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
	}

	public static double sub(double a, double b) {
		return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
	}

	public static double mul(double a, double b) {
		return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
	}

	/** a / b rounded half-up to scale decimals; b == 0 throws ArithmeticException. */
	public static double div(double a, double b, int scale) {
		return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
	}
}
