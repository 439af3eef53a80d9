/*
 * Shows the screen for a completed contactless payment. onCreateView moves the nav host down 80dp
 * and binds the layout. onViewCreated hides the activity's toolbar controls, sets the title, shows
 * an extra-installment card only when a non-empty "additionalCampaignLink" argument arrives, then
 * calls cancelTransaction. onClick and onBackPressed2 both restore a 112dp nav-host margin before
 * calling returnToBeymenApp; the installment button instead opens the link. The toolbar views are
 * activity-owned and cached in lateinit fields during onViewCreated.
 */
package com.example.contactlesspaymentapp.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.databinding.FragmentOrderCompletedContactlessBinding
import com.example.contactlesspaymentapp.utils.IOnBackPressed
import com.example.contactlesspaymentapp.utils.returnToBeymenApp

class OrderCompletedContactlessFragment : BaseFragment(), View.OnClickListener, IOnBackPressed {

    private var _binding: FragmentOrderCompletedContactlessBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var timerTextView: TextView
    private lateinit var backArrow: ImageView
    private lateinit var title: TextView

    /**
     * Starts empty and may become null from the arguments; either value hides the installment
     * card.
     */
    private var additionalCampaignLink: String? = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before inflation; the dp value is converted to pixels in setNavHostTopMargin.
        setNavHostTopMargin(80)

        val view = inflater.inflate(R.layout.fragment_order_completed_contactless, container, false)

        _binding = FragmentOrderCompletedContactlessBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Navigation.findNavController(view)
        binding.btnReturnHome.setOnClickListener(this)

        // These lookups go through the activity rather than the binding, so the changes persist
        // after this fragment leaves. onBackPressed2 makes only the timer and arrow visible again.
        requireActivity().findViewById<TextView>(R.id.TWCancelAllProcess).visibility =
            View.GONE

        backArrow = requireActivity().findViewById(R.id.ivToolbarBack)
        backArrow.visibility = View.GONE

        timerTextView = requireActivity().findViewById(R.id.TWMainTimer)
        timerTextView.visibility = View.GONE

        title = requireActivity().findViewById(R.id.TWTitleFragment)
        title.typeface = ConfigurationManager.loadFont(requireContext())
        title.text = "Ödemeniz Tamamlandı"

        // With no arguments the card keeps its layout-defined visibility and BTNExtraInstallment
        // gets no click listener.
        if (arguments != null) {
            additionalCampaignLink = arguments?.getString("additionalCampaignLink")

            if (!additionalCampaignLink.isNullOrEmpty()) {
                binding.CWGarantiPayInstallment.visibility = View.VISIBLE
                binding.BTNExtraInstallment.setOnClickListener(this)
            } else {
                binding.CWGarantiPayInstallment.visibility = View.GONE
            }
        }

        cancelTransaction()

    }


    /**
     * The binding is cleared here, when the view is torn down, so it never outlives the view
     * hierarchy.
     */
    override fun onDestroyView() {

        super.onDestroyView()

        _binding = null

    }

    /**
     * Replaces the nav host's layout params with new MATCH_PARENT ones, so only the top margin is
     * carried over. The pixel value is truncated: 112dp at density 2.75 gives 308px.
     */
    private fun setNavHostTopMargin(marginInDp: Int) {
        val navHostFragment = requireActivity().findViewById<FragmentContainerView>(R.id.nav_host_fragment)
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            topMargin = (marginInDp * resources.displayMetrics.density).toInt()
        }
        navHostFragment.layoutParams = layoutParams
    }


    override fun onClick(v: View?) {

        if (v != null) {
            // Matches by the ids of the bound views, so onClick must not run after onDestroyView.
            when (v.id) {

                binding.btnReturnHome.id -> {
                    setNavHostTopMargin(112)
                    try {
                        returnToBeymenApp(requireContext())
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                }
                binding.BTNExtraInstallment.id -> {
                    if (!additionalCampaignLink.isNullOrEmpty()) {
                        val additionalCampaignLinkIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(additionalCampaignLink?.trim())
                        )
                        requireContext().startActivity(additionalCampaignLinkIntent)

                    }
                }
            }
        }
    }

    /**
     * Relies on the lateinit views from onViewCreated, so it must not run before that.
     */
    override fun onBackPressed2() {
        timerTextView.visibility = View.VISIBLE
        backArrow.visibility = View.VISIBLE
        setNavHostTopMargin(112)
        try {
            returnToBeymenApp(requireContext())
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }


}
