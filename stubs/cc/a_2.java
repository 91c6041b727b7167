package cc;

/**
 * Stand-in for a bar of io.gresse.hugo.vumeterlibrary's VuMeterView (library not served):
 * c is the bar's target height, d marks it for a redraw.
 */
public final class a_2 {
    public int c;
    public boolean d;
}
