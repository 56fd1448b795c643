/*
 * Shows a swipeable list of bag records bound to an activity-scoped BagHistoryViewModel.
 * onCreateView inflates the layout, gives the list a BagsAdapter and a SwipeCallback that share
 * that adapter and the view model, and adds an inset divider. It then feeds bought, burnt and
 * filter LiveData through MonthlyEntriesBuilder and attaches event and message observers, each
 * built around this fragment and scoped to the view lifecycle.
 */
package it.bralabex.zpellettracker.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import androidx.recyclerview.widget.ItemTouchHelper
import b4.BagHistoryAdapter
import b4.BoughtEventObserver
import b4.BoughtMessageObserver
import b4.BurntEventObserver
import b4.BurntMessageObserver
import b4.EntryEventObserver
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.tracker.BagHistoryViewModel
import app.tracker.MonthlyEntriesBuilder
import livedata.TripleLiveData
import it.bralabex.zpellettracker.R
import app.binding.ListFabBinding
import app.bags3.BagsAdapter
import app.bags3.SwipeCallback

class HistoryFragment : Fragment() {

    companion object {
        const val defaultValue: Int = 0
    }

    private val viewModel by activityViewModels<BagHistoryViewModel>()

    /**
     * Public and nullable: null before onCreateView and after onDestroyView.
     */
    var binding: ListFabBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel

        // This adapter instance is cast back below and passed to SwipeCallback, so the list must
        // still hold this BagsAdapter when the callback is built.
        binding!!.itemList.adapter = BagsAdapter(viewModel)

        val divider = MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL)
        divider.dividerInsetStart =
            requireContext().resources.getDimension(R.dimen.activity_vertical_margin).toInt()
        divider.dividerInsetEnd =
            requireContext().resources.getDimension(R.dimen.activity_vertical_margin).toInt()
        // getDimension returns pixels, which are divided by the screen density; a 1dp resource on
        // a density-2 screen gives 2.0 / 2 = 1.
        divider.dividerThickness =
            (requireContext().resources.getDimension(R.dimen.divider_thickness) / requireContext().resources.displayMetrics.density).toInt()
        // Leaves no divider below the last row.
        divider.isLastItemDecorated = false
        binding!!.itemList.addItemDecoration(divider)

        val callback = SwipeCallback(
            requireContext(),
            viewModel,
            binding!!.itemList.adapter as BagsAdapter
        )
        // ItemTouchHelper routes swipe gestures on the list to the callback.
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding!!.itemList)

        // Whenever the combined value from the three sources is emitted, MonthlyEntriesBuilder
        // rebuilds the result, which a BagHistoryAdapter built around this fragment observes.
        TripleLiveData(viewModel.boughtLive, viewModel.burntLive, viewModel.burntFilter)
            .map { MonthlyEntriesBuilder.instance.invoke(it) }
            .observe(viewLifecycleOwner, BagHistoryAdapter(this))

        // Each event and message stream gets its own observer constructed with this fragment,
        // active only while the view exists.
        viewModel.boughtEvents.observe(viewLifecycleOwner, BoughtEventObserver(this))

        viewModel.burntEvents.observe(viewLifecycleOwner, BurntEventObserver(this))

        viewModel.entryEvents.observe(viewLifecycleOwner, EntryEventObserver(this))

        viewModel.boughtMessages.observe(viewLifecycleOwner, BoughtMessageObserver(this))

        viewModel.burntMessages.observe(viewLifecycleOwner, BurntMessageObserver(this))

        return binding!!.e
    }

    // The view goes while the fragment may stay on the back stack: its binding goes with it.
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding again when the fragment itself is destroyed.
        binding = null
    }

}
