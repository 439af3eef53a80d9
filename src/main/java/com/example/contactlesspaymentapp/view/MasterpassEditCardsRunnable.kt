/*
 * Runs one of three UI follow-ups after a Masterpass card operation, chosen by the constructor's
 * kind and posted as a Runnable. The owner is cast by kind: 0 and 1 expect a
 * MasterpassEditCardsContactlessFragment and any other value expects a ContactMainActivity, so a
 * mismatched pair throws ClassCastException when run. Every branch hides the activity's progress
 * indicator, and only kind 0 also rebuilds the card list.
 */
package com.example.contactlesspaymentapp.view

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.contactlesspaymentapp.ContactMainActivity
import com.example.contactlesspaymentapp.utils.ListPaddingDecoration
import com.example.contactlesspaymentapp.view.adapter.MasterpassEditCardsContactlessAdapter

class MasterpassEditCardsRunnable(val owner: Any, val kind: Int):Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = owner as MasterpassEditCardsContactlessFragment
                // A fragment that is detached has no activity, so the progress call is skipped
                // rather than failing.
                if (fragment.activity != null) {
                    (fragment.activity as ContactMainActivity?)?.hideProgress()
                }
                // With the view gone (the add-card screen on top) the list is not drawn; the
                // cards load again when the view is created again.
                if (fragment._binding == null) return
                // The adapter is rebuilt from the fragment's current cards on every run, with the
                // fragment passed as its third argument.
                fragment.adapter = MasterpassEditCardsContactlessAdapter(
                    fragment.requireActivity(),
                    fragment.cards,
                    fragment
                )
                fragment._binding!!.cardsRecyclerView.setAdapter(fragment.adapter)
                val layoutManager = LinearLayoutManager(fragment.requireActivity())
                fragment._binding!!.cardsRecyclerView.setLayoutManager(layoutManager)
                fragment._binding!!.cardsRecyclerView.setVisibility(View.VISIBLE)
                // The padding decoration uses the RecyclerView's own context, so spacing follows
                // that view's resources.
                fragment._binding!!.cardsRecyclerView.addItemDecoration(ListPaddingDecoration(fragment._binding!!.cardsRecyclerView.context))

            }
            // Kind 1 only clears the progress indicator and leaves the list as it is.
            1 -> {
                val fragment = owner as MasterpassEditCardsContactlessFragment
                if (fragment.activity != null) {
                    (fragment.activity as ContactMainActivity?)?.hideProgress()
                }
            }
            else -> {
                (owner as ContactMainActivity).hideProgress()
            }
        }
    }
}
