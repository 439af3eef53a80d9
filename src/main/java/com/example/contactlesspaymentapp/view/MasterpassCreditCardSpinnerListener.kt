/*
 * Reacts to a card picked in the fragment's card spinner by recording the selected card and its
 * index, then refilling the installment adapter from the installment list at the same position.
 * registeredCards and installmentLists are read as parallel lists indexed by spinner position.
 */
package com.example.contactlesspaymentapp.view

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MasterpassCreditCardSpinnerListener(
    private val fragment: MasterpassContactlessFragment,
    private val adapter: ArrayAdapter<String>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Runs on the main thread because it changes the adapter and fragment fields.
        GlobalScope.launch(Dispatchers.Main) {
            with(fragment) {
                if (registeredCards != null && registeredCards!![position] != null) {
                    selectedCard = registeredCards!![position]!!
                    selectedCardIndex = position
                    // When the card has no installment list, the adapter keeps its previous
                    // entries. For example, picking position 2 with installmentLists[2] set
                    // replaces the adapter contents with that list's items.
                    if (installmentLists[position] != null) {
                        adapter.clear()
                        if (installmentLists[selectedCardIndex] != null) {
                            installmentLists[selectedCardIndex]?.let { installments ->
                                installments.forEach {
                                    adapter.add(it)
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
