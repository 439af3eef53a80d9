/*
 * Shows the user's saved Masterpass cards for editing and lets the user delete a card, add a new
 * one or go back, and it wires the shared toolbar views of the host activity. Cards arrive
 * asynchronously through MasterpassEditCardsCallback, which writes them into the public cards
 * field. Deletion goes through MasterpassManager, and its success is posted back to the UI thread
 * as a HandlerDisp runner. On going back, the first card is pushed into an activity-scoped view
 * model so that other fragments of the same activity can read it.
 */
package com.example.contactlesspaymentapp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import pelriren.masterpass.data.MasterPassCard
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.ContactMainActivity
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.databinding.FragmentMasterpassEditCardsContactlessBinding
import com.example.contactlesspaymentapp.manager.MasterpassManager
import com.example.contactlesspaymentapp.utils.MasterpassDeleteCardCallback
import com.example.contactlesspaymentapp.view.adapter.MasterpassEditCardsContactlessAdapter
import com.example.contactlesspaymentapp.viewmodel.datatransferlayer.MasterpassListTransferViewModel

class MasterpassEditCardsContactlessFragment : BaseFragment(), View.OnClickListener,
    MasterpassEditCardsContactlessAdapter.OnDeleteClickListener {

    private lateinit var backArrow: ImageView
    private lateinit var title: TextView
    private lateinit var cancelProcess: TextView

    /**
     * Null until getCards has reported back through MasterpassEditCardsCallback.
     */
    var cards: ArrayList<MasterPassCard>? = null

    /**
     * Valid only between onCreateView and onDestroyView, and the !! uses assume the view exists.
     */
    var _binding: FragmentMasterpassEditCardsContactlessBinding? = null
    var adapter: MasterpassEditCardsContactlessAdapter? = null

    /**
     * Obtained from the activity in onCreate, so it is shared with other fragments hosted by the
     * same activity.
     */
    private lateinit var _masterpassListTransferViewModel: MasterpassListTransferViewModel

    override fun onDeleteClick(card: MasterPassCard?) {
        showProgress()
        // Cards are deleted by their name; a null card throws immediately.
        val pseudoPan = card!!.name

        // Only success is handled: the delete runner and the deleted card are posted to the UI
        // thread. The host must be a ContactMainActivity, or the cast throws.
        MasterpassManager.delete(pseudoPan, object : MasterpassDeleteCardCallback {
            override fun onSuccess() {
                activity?.runOnUiThread(
                    HandlerDisp(
                        HandlerDisp.RUNNER_DELETE,
                        this@MasterpassEditCardsContactlessFragment,
                        card
                    )
                )
            }
        }, activity as ContactMainActivity)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == backArrow.id) {
                cards?.let {
                    // A card is selected only when the list is non-empty and its first entry is
                    // not null. An empty or still-null list leaves the view model's selection
                    // unchanged.
                    if (it.size > 0 && it[0] != null)
                        _masterpassListTransferViewModel.selectedCard.value = it[0]
                }

                onBackPressed2()
            } else if (v.id == cancelProcess.id) {
                val message =
                    "Bu işlemin sonunda ödeme süreci baştan başlatılacaktır. Emin misiniz?"
                // Cancelling asks for confirmation first instead of leaving the screen directly.
                showConfirmDialog(message)

            } else if (v.id == _binding!!.BTNAddCards.id) {
                navController
                    .navigate(
                        R.id.action_masterpassEditCardsContactlessFragment_to_masterpassAddToCardsContactlessFragment,
                        null as Bundle?,
                        null as NavOptions?)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelProvider = ViewModelProvider(requireActivity())
        _masterpassListTransferViewModel =
            viewModelProvider[MasterpassListTransferViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        val inflate =
            FragmentMasterpassEditCardsContactlessBinding.inflate(inflater, container, false)
        _binding = inflate
        return inflate.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is dropped in onDestroyView, so it does not outlive the view.
        _binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        // The toolbar views belong to the activity layout, not to this fragment's layout, so they
        // are looked up on the activity. This fragment becomes their click listener each time its
        // view is created.
        cancelProcess = requireActivity().findViewById(R.id.TWCancelAllProcess)
        cancelProcess.setOnClickListener(this)

        backArrow = requireActivity().findViewById(R.id.ivToolbarBack)
        backArrow.setOnClickListener(this)

        title = requireActivity().findViewById(R.id.TWTitleFragment)
        title.typeface = ConfigurationManager.loadFont(requireContext())
        title.text = getString(R.string.edit_masterpass_card)
        val textViewTimer = requireActivity().findViewById<TextView>(R.id.TWMainTimer)

        //bind buttons

        _binding!!.BTNAddCards.setOnClickListener(this)

        (activity as ContactMainActivity?)?.startTimer()

        // The cards arrive later through the callback, so cards may still be null if the user taps
        // back before loading finishes.
        MasterpassManager.getCards(MasterpassEditCardsCallback(this))

        cancelTransaction()

        requestTransaction(R.id.masterpassEditCardsContactlessFragment)
    }
}
