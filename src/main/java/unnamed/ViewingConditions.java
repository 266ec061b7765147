/*
 * Derives one shared set of parameters, DEFAULT, in a static initializer from ToastUtils'
 * reference vector, reference value and 3x3 transform matrix. The constructor only stores what it
 * is given, and iv is kept by reference.
 */
package unnamed;

public final class ViewingConditions {

    public static final ViewingConditions DEFAULT;

    public final float ajParameter;
    public final float damping;
    public final float adaptingLuminance;
    public final float authenticator;
    public final float Uname;
    public final float cb;
    public final float cc;
    public final float[] iv;
    public final float la;
    public final float kg;

    static {
        float[] reference = ToastUtils.referenceVector;
        float adapting = (float) (ToastUtils.referenceValue() * 63.66197723675813 / 100.0);
        float[][] matrix = ToastUtils.transformMatrix;
        float rowSum0 = matrix[0][0] * reference[0] + matrix[0][1] * reference[1] + matrix[0][2] * reference[2];
        float rowSum1 = matrix[1][0] * reference[0] + matrix[1][1] * reference[1] + matrix[1][2] * reference[2];
        float rowSum2 = reference[0] * matrix[2][0] + reference[1] * matrix[2][1] + reference[2] * matrix[2][2];
        // degree falls as adapting grows and is clamped to [0, 1]. For example, adapting = 0 gives
        // 1 - exp(-42/92) * 0.2777778 ≈ 1 - 0.634 * 0.278 ≈ 0.824.
        float degree = (1.0f - (float) Math.exp((-adapting - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        if (degree > 1.0) {
            degree = 1.0f;
        } else if (degree < 0.0) {
            degree = 0.0f;
        }
        // Each factor blends 100/rowSum with 1, weighted by degree. Degree 1 gives 100/rowSum and
        // degree 0 gives 1, so a row sum of exactly 100 always yields 1.
        float[] factors = {
                100.0f / rowSum0 * degree + 1.0f - degree,
                100.0f / rowSum1 * degree + 1.0f - degree,
                100.0f / rowSum2 * degree + 1.0f - degree};
        // base4 shrinks toward 0 as adapting grows, so level shifts from the linear term
        // base4*adapting toward the cube-root term.
        float base = 1.0f / (5.0f * adapting + 1.0f);
        float base4 = base * base * base * base;
        float rest = 1.0f - base4;
        float level = 0.1f * rest * rest * (float) Math.cbrt(adapting * 5.0) + base4 * adapting;
        float ratio = ToastUtils.referenceValue() / reference[1];
        double ratioD = ratio;
        float offset = (float) Math.sqrt(ratioD) + 1.48f;
        float scale = 0.725f / (float) Math.pow(ratioD, 0.2);
        float[] powered = {
                (float) Math.pow(factors[0] * level * rowSum0 / 100.0, 0.42),
                (float) Math.pow(factors[1] * level * rowSum1 / 100.0, 0.42),
                (float) Math.pow(factors[2] * level * rowSum2 / 100.0, 0.42)};
        // Each powered value p maps to 400p/(p+27.13), which rises with p and stays below 400; for
        // example, p = 27.13 gives 200.
        float[] compressed = {
                powered[0] * 400.0f / (powered[0] + 27.13f),
                powered[1] * 400.0f / (powered[1] + 27.13f),
                400.0f * powered[2] / (powered[2] + 27.13f)};
        float weighted = (compressed[2] * 0.05f + (compressed[0] * 2.0f + compressed[1])) * scale;
        // Arguments go in constructor order: ratio is stored as adaptingLuminance, weighted as
        // authenticator, scale as both Uname and cb, 0.69 as cc and 1.0 as damping. The fourth
        // root of level goes to kg and offset to ajParameter.
        DEFAULT = new ViewingConditions(ratio, weighted, scale, scale, 0.69f, 1.0f, factors, level, (float) Math.pow(level, 0.25), offset);
    }

    public ViewingConditions(float adaptingLuminance, float authenticator, float Uname, float cb, float cc, float damping, float[] iv, float la, float kg, float ajParameter) {
        this.adaptingLuminance = adaptingLuminance;
        this.authenticator = authenticator;
        this.Uname = Uname;
        this.cb = cb;
        this.cc = cc;
        this.damping = damping;
        this.iv = iv;
        this.la = la;
        this.kg = kg;
        this.ajParameter = ajParameter;
    }
}
