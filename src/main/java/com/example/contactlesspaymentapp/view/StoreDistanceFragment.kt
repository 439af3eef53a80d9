/*
 * Sets up the screen where the user chooses between paying in the store and paying outside it. The
 * screen's rows and the shared activity toolbar all get a StoreDistanceClickListener built with
 * this fragment and an index. The listener, not this fragment, decides what each index does. A
 * system back press cancels the transaction and then calls returnToBeymenApp.
 */
package com.example.contactlesspaymentapp.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.databinding.FragmentStoreDistanceBinding
import com.example.contactlesspaymentapp.utils.IOnBackPressed
import com.example.contactlesspaymentapp.utils.returnToBeymenApp

class StoreDistanceFragment : BaseFragment(), IOnBackPressed {

    private var binding : FragmentStoreDistanceBinding? = null
    private lateinit var cancelProcess: TextView
    private lateinit var backArrow: ImageView
    private lateinit var title: TextView
    private lateinit var navController8: NavController


    /**
     * The transaction is cancelled before returnToBeymenApp is called with the context, so it is
     * not left open after the app is left.
     */
    override fun onBackPressed2() {
        cancelTransaction()
        returnToBeymenApp(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only logs the transferModel inherited from BaseFragment, and does not change it.
        Log.d("MAINFRAGMENT", "userModel: " + transferModel)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_store_distance, container, false)
        // The binding is created from the inflated view, so it is set before onViewCreated uses
        // binding!!.
        binding = FragmentStoreDistanceBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav controller is taken from the view, so its lookup needs a view inside a
        // navigation host.
        navController8 = Navigation.findNavController(view)
        // The toolbar views belong to the activity layout and are shared by every fragment, so
        // each screen sets their visibility again. Here cancel starts hidden, although it still
        // gets a listener below.
        cancelProcess = requireActivity().findViewById(R.id.TWCancelAllProcess)
        cancelProcess.visibility = View.GONE


        backArrow = requireActivity().findViewById(R.id.ivToolbarBack)
        backArrow.visibility = View.VISIBLE
        // Index 3 goes to the back arrow; the in-store row gets 0, the out-of-store row 1 and
        // cancel 2.
        backArrow.setOnClickListener(StoreDistanceClickListener(this, 3))

        title = requireActivity().findViewById(R.id.TWTitleFragment)
        // The fixed name fills the placeholder in the screen's heading string.
        binding!!.tvStoreDistanceTitle.text = getString(R.string.qr_store_distance_title, "Acme")
        title.typeface = ConfigurationManager.loadFont(requireContext())
        title.text = getString(R.string.pay_with_qr)
        // The main timer is hidden on this screen.
        requireActivity().findViewById<TextView>(R.id.TWMainTimer).visibility = View.GONE



        binding!!.rlInTheStore.setOnClickListener(StoreDistanceClickListener(this, 0))
        binding!!.rlOutStore.setOnClickListener(StoreDistanceClickListener(this, 1))
        cancelProcess.setOnClickListener(StoreDistanceClickListener(this, 2))
    }
}
