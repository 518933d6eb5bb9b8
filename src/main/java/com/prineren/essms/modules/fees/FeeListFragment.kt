/*
 * Forms the shared base of the fee tabs. A subclass supplies a title, a load() that starts a
 * FeesViewModel fetch posting to stateMachine, and a describe() that turns each row into one line.
 * onViewCreated binds the views, observes stateMachine and then calls load; each Success redraws
 * the list from viewModel.items.
 */
package com.prineren.essms.modules.fees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.shared.states.DataFetchState

/** A fee tab: loads its rows when shown and lists them, one line each. */
abstract class FeeListFragment : Fragment() {
    abstract val title: String
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so each tab keeps its own
     * items; lazy defers creating it until first use.
     */
    protected val viewModel by lazy { ViewModelProvider(this).get(FeesViewModel::class.java) }
    /**
     * Created with the fragment, not the view, so it outlives view re-creation, while observers
     * are tied to viewLifecycleOwner.
     */
    protected val stateMachine = MutableLiveData<DataFetchState>()
    protected lateinit var list: ListView
    /**
     * Bound here, but only subclasses use it.
     */
    protected lateinit var payButton: Button
    private lateinit var status: TextView

    protected abstract fun load()

    protected abstract fun describe(item: RecyclerViewListItem): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fees, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        list = view.findViewById(R.id.fees_list)
        status = view.findViewById(R.id.fees_status)
        payButton = view.findViewById(R.id.fees_pay)
        // Observing begins before load() runs, so the Loading state it posts is seen.
        stateMachine.observe(viewLifecycleOwner) { state ->
            when (state) {
                DataFetchState.Loading -> showStatus("Loading...")
                DataFetchState.Success -> {
                    // An empty string hides the status line, so a non-empty list shows without a
                    // message.
                    showStatus(if (viewModel.items.isEmpty()) "Nothing to show." else "")
                    showItems()
                }
                is DataFetchState.Error -> showStatus(state.error.message.ifEmpty { state.error.messageBody })
            }
        }
        // Runs on every view creation, so coming back to a tab fetches again.
        load()
    }

    private fun showStatus(text: String) {
        status.text = text
        status.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Open so a tab can draw its rows differently; the default shows describe()'s text for each
     * item.
     */
    protected open fun showItems() {
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, viewModel.items.map(::describe))
    }
}
