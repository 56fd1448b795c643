package app.chart;

/**
 * Differs from the shared axis only in a vertical label offset of 4 before conversion.
 */
public final class XAxis extends AxisBase {

    public int labelPosition = 1;
    public int labelAlignment = 1;

    {
        this.yOffset = g2.f_2.c(4f);
    }
}
