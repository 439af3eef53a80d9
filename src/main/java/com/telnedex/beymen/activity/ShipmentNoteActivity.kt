/*
 * Shows a screen for editing a shipment note. It has a back button and title in the toolbar, a
 * remaining-character counter that updates on each edit, and a save button handled by
 * ShipmentNoteClickHandler. A note already stored under "shipmentNote" in client preferences is
 * loaded into the field when the screen opens.
 */
package com.telnedex.beymen.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.ActivityShipmentNoteBinding

class ShipmentNoteActivity : AppCompatActivity() {

    lateinit var binding: ActivityShipmentNoteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShipmentNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolBar.ivToolbarBack.visibility = View.VISIBLE
        binding.toolBar.ivToolbarBack.setOnClickListener(View.OnClickListener { finish() })
        binding.toolBar.textTitleActivity.text = "Gönderim Notu"
        binding.toolBar.textTitleActivity.visibility = View.VISIBLE
        // Saving hands the trimmed note back to the caller as the result; the caller stores it.
        binding.button.setOnClickListener(ShipmentNoteClickHandler(this, 0))

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The remaining count is gift_note_maximum minus the current length. For example,
                // a maximum of 200 with 35 characters typed shows 165.
                binding.textView.text =getString(R.string.gift_note_remained_character) + (getString(R.integer.gift_note_maximum).toInt()-s.length).toString()
            }
        })

        val shipmentNote = BeymenApplication.getClientPreferences().getString("shipmentNote").orEmpty()
        // The watcher is attached before setText, so loading a stored note also updates the
        // counter. An empty stored note leaves the field and counter at their layout defaults.
        if (shipmentNote.isNotEmpty()) {
            val shipmentNote = BeymenApplication.getClientPreferences().getString("shipmentNote").orEmpty()
            binding.editText.setText(shipmentNote)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
