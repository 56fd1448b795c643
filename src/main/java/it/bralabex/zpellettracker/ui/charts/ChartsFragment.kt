/*
 * Builds four bar charts from an activity-scoped StatsViewModel and keeps them current through
 * LiveData observers tied to the view lifecycle. The costLabel observer styles three charts and
 * installs an empty single data set on two of them. Observers on TripleLiveData of totals or
 * history with costLabel and settings map the combined values through calculators and put the
 * resulting entries into those charts. The yearly updates do nothing until a chart has data, so
 * they rely on the costLabel observer having run; the last-week chart builds itself on its first
 * emission.
 */
package it.bralabex.zpellettracker.ui.charts

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import chart.BagsValueFormatter
import chart.BurnPeriodAxisFormatter
import chart.ChartHelper
import chart.MonthFormatter
import chart.PriceValueFormatter
import app.chart.Legend
import app.chart.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import app.binding.ChartsBinding
import it.bralabex.zpellettracker.R
import livedata.TripleLiveData
import settings.AndroidUtils
import app.tracker.ItemListMapper
import app.bags2.BurnPeriod
import app.tracker.MonthlyConsumptionCalculator
import app.tracker.StatsViewModel
import app.tracker.YearlyConsumptionCalculator
import app.tracker.YearlyUsageMapper

class ChartsFragment : Fragment() {

    /**
     * Scoped to the host activity, so this fragment reads the same StatsViewModel instance as any
     * other fragment of that activity.
     */
    private val viewModel: StatsViewModel by activityViewModels()

    /**
     * Nullable backing field, cleared in onDestroyView so the fragment does not keep a destroyed
     * view hierarchy alive.
     */
    private var _binding: ChartsBinding? = null
    private val binding get() = _binding!! // only valid between onCreateView and onDestroyView.

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the view; binding to
        // viewLifecycleOwner makes layout expressions follow the view's lifetime rather than the
        // fragment's.
        _binding = DataBindingUtil.inflate<ChartsBinding>(inflater, R.layout.fragment_chart, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // Runs again on every costLabel emission, so the axis formatters always capture the latest
        // value; the two yearly charts get a fresh empty data set each time and show no bars until
        // their observers below refill them.
        viewModel.costLabel.observe(viewLifecycleOwner, { settings ->
            binding.chartPeriodMonthsBagsBurnt.apply {
                notifyDataSetChanged()
                legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
                legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
                legend.orientation = Legend.LegendOrientation.VERTICAL
                // Legend is drawn inside the plot, stacked vertically in the top right corner,
                // over the headroom reserved by spaceTop.
                legend.setDrawInside(true)
                legend.yOffset = 0f
                legend.xOffset = 10f
                legend.yEntrySpace = 0f
                legend.textSize = AndroidUtils.getChartTextSize(context.resources)
                legend.textColor = AndroidUtils.resolveColor(context, android.R.attr.textColorPrimary)

                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.granularity = 1f

                // One label per month of the span, clamped to 2..25: monthSpan 0 gives 1 and is
                // raised to 2, monthSpan 30 gives 31 and is cut to 25.
                val count = with(settings.monthSpan + 1) {
                    if (this > 25) 25 else this
                }
                xAxis.labelCount = if (count < 2) 2 else count

                xAxis.valueFormatter =
                        MonthFormatter(context.resources.getStringArray(R.array.months), settings)
                xAxis.textColor = AndroidUtils.resolveColor(context, android.R.attr.textColorPrimary)
                xAxis.textSize = AndroidUtils.getChartTextSize(context.resources)
                xAxis.setDrawGridLines(false)
                axisLeft.isEnabled = false
                axisLeft.setDrawGridLines(false)
                // Leaves 35 percent extra space above the tallest bar so its value text and the
                // inside legend do not overlap it.
                axisLeft.spaceTop = 35f
                // Starts the hidden axes at zero so bar heights stay proportional to their values.
                axisLeft.axisMinimum = 0f
                axisRight.setDrawGridLines(false)
                axisRight.isEnabled = false
                axisRight.axisMinimum = 0f
                setTouchEnabled(false)
                description.isEnabled = false
                invalidate()
            }

            binding.chartPeriodAvgPrice.apply {
                val entries = ArrayList<BarEntry>()
                // Empty placeholder; the history observer below replaces its values, and only does
                // so once this data object exists.
                val dataSet = BarDataSet(entries, context.getString(R.string.bag_avg_price))
                dataSet.color = AndroidUtils.resolveAttrData(context, R.attr.colorSecondary)
                val chartData = BarData(dataSet)
                chartData.setValueTextSize(AndroidUtils.getChartTextSize(context.resources))
                chartData.setValueFormatter(PriceValueFormatter())
                chartData.setValueTextColor(AndroidUtils.resolveColor(context, android.R.attr.textColorPrimary))
                // Bar width is in x-axis units, so each bar covers 0.3 of the space between
                // adjacent periods.
                chartData.barWidth = 0.3f
                data = chartData
                notifyDataSetChanged()
                legend.isEnabled = false

                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.granularity = 1f
                xAxis.valueFormatter =
                        BurnPeriodAxisFormatter(settings)
                xAxis.textColor = AndroidUtils.resolveColor(context, android.R.attr.textColorPrimary)
                xAxis.textSize = AndroidUtils.getChartTextSize(context.resources)
                xAxis.setDrawGridLines(false)
                axisLeft.isEnabled = false
                axisLeft.setDrawGridLines(false)
                axisLeft.axisMinimum = 0f
                axisRight.setDrawGridLines(false)
                axisRight.isEnabled = false
                axisRight.axisMinimum = 0f
                setTouchEnabled(false)
                description.isEnabled = false
                invalidate()
            }

            binding.chartPeriodBagsBurnt.apply {
                val entries = ArrayList<BarEntry>()
                // Placeholder for the totals-based yearly usage entries that the observer below
                // fills in.
                val dataSet = BarDataSet(entries, context.getString(R.string.bags_burnt))
                dataSet.color = AndroidUtils.resolveAttrData(context, R.attr.colorSecondary)
                val chartData = BarData(dataSet)
                chartData.setValueTextSize(AndroidUtils.getChartTextSize(context.resources))
                chartData.setValueFormatter(BagsValueFormatter())
                chartData.setValueTextColor(AndroidUtils.resolveColor(context, android.R.attr.textColorPrimary))
                chartData.barWidth = 0.3f
                data = chartData
                notifyDataSetChanged()
                legend.isEnabled = false

                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.granularity = 1f
                xAxis.valueFormatter = BurnPeriodAxisFormatter(settings)
                xAxis.textColor = AndroidUtils.resolveColor(context, android.R.attr.textColorPrimary)
                xAxis.textSize = AndroidUtils.getChartTextSize(context.resources)
                xAxis.setDrawGridLines(false)
                axisLeft.isEnabled = false
                axisLeft.setDrawGridLines(false)
                axisLeft.axisMinimum = 0f
                axisRight.setDrawGridLines(false)
                axisRight.isEnabled = false
                axisRight.axisMinimum = 0f
                setTouchEnabled(false)
                description.isEnabled = false
                invalidate()
            }
        })

        // Each BurnPeriod key becomes one coloured data set on the monthly chart; the result is
        // rebuilt whenever totals, costLabel or settings emit.
        TripleLiveData(viewModel.totals, viewModel.costLabel, viewModel.settings).map { MonthlyConsumptionCalculator.INSTANCE.invoke(it) as Map<BurnPeriod, List<BarEntry>> }.observe(viewLifecycleOwner, {
            binding.chartPeriodMonthsBagsBurnt.also { chart ->
                val colorAttrs = arrayOf(
                        R.attr.colorPrimary,
                        R.attr.colorSecondary,
                        R.attr.colorSecondaryContainer,
                        R.attr.colorPrimaryInverse,
                )

                // maxCount counts the data sets built so far and indexes the colour array; max
                // keeps the monthSpan of the last period accepted, which sets the axis end below.
                var maxCount = 0
                var max = 1
                // only the first periods, one per color, get a data set
                val sets = ArrayList<IBarDataSet>()
                // The map's iteration order decides which periods get a colour; once all four
                // colours are used, the remaining periods are dropped.
                for (entry in it) {
                    if (maxCount < colorAttrs.size) {
                        max = entry.key.monthSpan
                        val dataSet = BarDataSet(entry.value, entry.key.toString())
                        val colorValue = TypedValue()
                        // resolveRefs is true, so data holds the resolved colour value that is
                        // assigned directly.
                        chart.context.theme.resolveAttribute(colorAttrs[maxCount], colorValue, true)
                        dataSet.color = colorValue.data
                        sets.add(dataSet)
                        maxCount++
                    }
                }

                val data = BarData(sets).also { barData ->
                    val resources = chart.context.resources
                    // getDimension returns pixels; dividing by density turns it back into the dp
                    // figure that setValueTextSize expects.
                    barData.setValueTextSize(resources.getDimension(R.dimen.chart_bar_text_size) / resources.displayMetrics.density)
                    barData.setValueFormatter(BagsValueFormatter())
                    val textColor = TypedValue()
                    chart.context.theme.resolveAttribute(android.R.attr.textColorPrimary, textColor, true)
                    // an inline attribute value is the colour itself, not a resource id
                    barData.setValueTextColor(if (textColor.resourceId == 0) textColor.data
                            else ContextCompat.getColor(chart.context, textColor.resourceId))
                }
                chart.data = data

                // Grouping is needed only with two or more sets; a single set is drawn as plain
                // bars at its own x values.
                if (maxCount > 1) {
                    // Widths are chosen so one group fills exactly one x unit: with 2 sets (0.4 +
                    // 0.06) × 2 + 0.08 = 1.0, and with 4 sets (0.2 + 0.03) × 4 + 0.08 = 1.0.
                    val barSpace = 0.12f / maxCount
                    val barWidth = 0.8f / maxCount
                    val groupSpace = 0.08f

                    data.barWidth = barWidth
                    chart.xAxis.axisMinimum = 0f
                    // Groups start at x = 0 and each is one unit wide, so max + 1 leaves room for
                    // groups 0 through max.
                    chart.xAxis.axisMaximum = max + 1f
                    chart.groupBars(0f, groupSpace, barSpace)
                }

                // Centred labels and grid lines line up with groups only when bars are grouped; a
                // single set keeps labels under its bars.
                chart.xAxis.setCenterAxisLabels(maxCount > 1)
                chart.xAxis.setDrawGridLines(maxCount > 1)
                chart.invalidate()
            }
        })

        // Replaces the values of the single data set on the yearly usage chart; while the
        // costLabel observer has not yet installed data, the emission is dropped.
        TripleLiveData(viewModel.totals, viewModel.costLabel, viewModel.settings).map { YearlyUsageMapper.instance.invoke(it) as List<BarEntry> }.observe(viewLifecycleOwner, {
            if (binding.chartPeriodBagsBurnt.data != null) {
                (binding.chartPeriodBagsBurnt.data.getDataSetByIndex(0) as BarDataSet).let { dataSet ->
                    dataSet.values = it
                }

                (binding.chartPeriodBagsBurnt.data).notifyDataChanged()
                // The data's notifyDataChanged recomputes its min and max, the chart call rebuilds
                // axis ranges from them, and invalidate redraws; skipping any of these leaves
                // stale scales or bars on screen.
                binding.chartPeriodBagsBurnt.notifyDataSetChanged()
                binding.chartPeriodBagsBurnt.invalidate()
            }
        })

        // Same update pattern as above, but driven by history instead of totals and targeting the
        // average price chart.
        TripleLiveData(viewModel.history, viewModel.costLabel, viewModel.settings).map { YearlyConsumptionCalculator.INSTANCE.invoke(it) as List<BarEntry> }.observe(viewLifecycleOwner, {
            if (binding.chartPeriodAvgPrice.data != null) {
                (binding.chartPeriodAvgPrice.data.getDataSetByIndex(0) as BarDataSet).let { dataSet ->
                    dataSet.values = it
                }

                (binding.chartPeriodAvgPrice.data).notifyDataChanged()
                binding.chartPeriodAvgPrice.notifyDataSetChanged()
                binding.chartPeriodAvgPrice.invalidate()
            }
        })

        // Depends on totals alone; the first emission hands the chart to ChartHelper for full
        // setup, and later emissions only swap the values of its first data set.
        viewModel.totals.map { ItemListMapper.INSTANCE.invoke(it) as List<BarEntry> }.observe(viewLifecycleOwner, {
            if (binding.chartLastWeek.data == null) {
                ChartHelper.configureChart(binding.chartLastWeek, it)
            } else {
                (binding.chartLastWeek.data.getDataSetByIndex(0) as BarDataSet).let { dataSet ->
                    dataSet.values = it
                }

                (binding.chartLastWeek.data).notifyDataChanged()
                binding.chartLastWeek.notifyDataSetChanged()
                binding.chartLastWeek.invalidate()
            }
        })

        return binding.e
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers registered with viewLifecycleOwner are already removed when this runs, so none
        // of them can reach the binding getter after it is cleared.
        _binding = null
    }

}
