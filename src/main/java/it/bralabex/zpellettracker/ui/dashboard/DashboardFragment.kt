/*
 * Shows a period summary screen bound to an activity-scoped PeriodFilterViewModel, turning its
 * one-shot events into navigation and its counts into a bar chart. onCreateView inflates the
 * binding, hands it the view model and the view lifecycle owner, then registers observers tied to
 * the view lifecycle so they stop with the view. The binding exists only between onCreateView and
 * onDestroyView.
 */
package it.bralabex.zpellettracker.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import app.tracker.BagEntryViewModel
import app.tracker.BagTypeViewModel
import app.tracker.PeriodFilterViewModel
import app.tracker.PelletListMapper
import it.bralabex.zpellettracker.R
import app.binding.BagSummaryBinding
import chart.ChartHelper

class DashboardFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares one instance, and its state, with other
     * fragments of the same activity.
     */
    private val viewModel: PeriodFilterViewModel by activityViewModels()

    /**
     * Null outside the view's lifetime; every !! use assumes it runs between onCreateView and
     * onDestroyView.
     */
    private var binding: BagSummaryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false)
        binding!!.viewModel = viewModel
        // Lets LiveData expressions in the layout refresh only while the view lifecycle is active.
        binding!!.lifecycleOwner = viewLifecycleOwner

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            // Acts only when getContentIfNotHandled returns non-null.
            it.getContentIfNotHandled()?.let {
                // The activity-scoped BagTypeViewModel is reset before the buy dialog opens, so
                // the dialog sees the reset state.
                activityViewModels<BagTypeViewModel>().value.reset()
                findNavController().navigate(R.id.navigation_buy_dialog)
            }
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                activityViewModels<BagEntryViewModel>().value.reset()
                findNavController().navigate(R.id.navigation_burn_dialog)
            }
        })
        viewModel.showChartsEvent.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                findNavController().navigate(R.id.nav_to_charts)
            }
        })
        // Each count emission is mapped to bar entries; the cast expects the mapper to return
        // BarEntry items.
        viewModel.countLive.map { PelletListMapper.instance.invoke(it) as List<BarEntry> }
            .observe(viewLifecycleOwner, Observer {
                // The first emission configures the chart; later ones swap the entries of data set
                // 0 in place, which needs the data and chart notifications so the chart recomputes
                // before invalidate redraws it.
                if (binding!!.chartLastWeek.data == null) {
                    ChartHelper.configureChart(binding!!.chartLastWeek, it)
                } else {
                    // Reuse the existing data set and only swap its entries
                    val dataSet = binding!!.chartLastWeek.data.getDataSetByIndex(0) as BarDataSet
                    dataSet.values = it
                    binding!!.chartLastWeek.data.notifyDataChanged()
                    binding!!.chartLastWeek.notifyDataSetChanged()
                    binding!!.chartLastWeek.invalidate()
                }
                // Flushes pending binding changes at once instead of on the next frame.
                binding!!.executePendingBindings()
            })
        viewModel.detailsLive.observe(viewLifecycleOwner, Observer {
            // detailsLive may hold null or false; only an explicit true navigates.
            if (it == true) {
                findNavController().navigate(R.id.open_first_access)
            }
        })
        return binding!!.e
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        binding = null
    }

}
