/*
 * Shows a customer's segment on a five-step ladder plus a club row, along with spending totals, a
 * point-rate comparison and a privileges list. setupViews starts the detail request and registers
 * observers; the screen is then filled by bindOneCardDetail, which reads the lateinit fields
 * oneCardDetail and currentSegment. It sets the info texts, styles each ladder row from the
 * segment's displayOrder, and ends by calling bindPointInfo and updatePrivileges. The ladder loop
 * and both of those methods do nothing while currentSegment is unset, but the settings-text part
 * reads it directly, so both fields must be assigned first. Every close path finishes the
 * activity; only the back paths set a result.
 */
package com.telnedex.beymen.activity

import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.OneCardPrivilegesAdapter
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.databinding.OneCardAccountBinding
import com.telnedex.beymen.model.responses.CurrentSegment
import com.telnedex.beymen.model.responses.Data
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.v2.presentation.ui.theme.InactiveClubSegmentColor
import com.telnedex.beymen.viewmodel.OneCardViewModel
import java.util.Locale

class NewOneCardActivity : BaseActivity<OneCardAccountBinding>(R.layout.one_card_account) {

    lateinit var cardTitle: String
    /**
     * Must be assigned before bindOneCardDetail runs. It is read there and again inside the
     * segment link's click handler, so a click uses whatever value the field holds at that moment.
     */
    lateinit var oneCardDetail: Data
    /**
     * This is the screen-level Segment enum, compared through its segment string and name.
     * Response segments share the simple name, which is why they are written with their full
     * package. The ladder loop, bindPointInfo and updatePrivileges check isInitialized before
     * using it.
     */
    lateinit var currentSegment: Segment
    /**
     * Only the WHITE, BEIGE, GOLD and PLATINUM branches of bindPointInfo check this flag. When it
     * is false those branches still set linearLayout8's visibility but write no texts.
     */
    var hasPointInfo = false
    /**
     * The currency label used while the account is bound, then the raw segment string; set by
     * OneCardObserver.
     */
    var currentSegmentValue = ""

    /**
     * Built by the closure object on first access. SYNCHRONIZED lets only one instance be created
     * even if several threads touch it first. setupViews is its first user in this class.
     */
    val viewModel: OneCardViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NewOneCardActivitySpecialInlinedViewModelDefaultClosure(this)
    )

    companion object {
        const val DEFAULT_RESULT = 0
    }

    /**
     * Kept as fields rather than locals, so state carries over between updatePrivileges calls. A
     * branch that matches no segment keeps the list from the previous call, or the initial empty
     * list.
     */
    var ownPrivileges = ArrayList<String>()
    var nextPrivileges = ArrayList<String>()

    /**
     * The toolbar back icon also calls this, so system back and the toolbar both return result
     * code 34 to the caller. The super method is never called; finish() closes the screen.
     */
    override fun onBackPressed() {
        setResult(34)
        finish()
    }


    /**
     * Evaluated once, on the first read in bindOneCardDetail's WHITE status-protection branch, and
     * cached for the activity's life after that.
     */
    private val isShowWhiteProtection by lazy(NewOneCardActivityIsShowWhiteProtectionClosure2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Wires only the click handlers here; texts and visibility are set in setupViews and the
        // bind methods.
        with(binding) {

            // Goes through onBackPressed so the result code matches a system back press.
            accountToolBar.ivToolbarBack.setOnClickListener {

                onBackPressed()
            }

            // An empty listener still makes the view clickable. Taps on these two views are
            // therefore consumed instead of reaching views behind them.
            linearLayout1.setOnClickListener {
            }
            button.setOnClickListener {
            }
            // Closes without setting a result, so the caller gets the default RESULT_CANCELED
            // unless something else set a result earlier.
            cardNewBinding.layoutDetail.setOnClickListener {

                finish()
                // Must come right after finish() to replace the exit transition: no animation for
                // the screen underneath, exit_to_bottom for this one.
                overridePendingTransition(
                    R.anim.no_animation, R.anim.exit_to_bottom
                )
            }
            // Uses the same close path and animation as layoutDetail.
            imageView8.setOnClickListener {

                finish()
                overridePendingTransition(
                    R.anim.no_animation, R.anim.exit_to_bottom
                )
            }
        }




    }

  

    /**
     * Fires the detail request first, then fills the fixed labels, then attaches the observers.
     * Data from both requests reaches the screen only through the observers registered at the end.
     */
    override fun setupViews() {

        viewModel.getOneCardDetailInfo()

        // The toolbar back icon and title start hidden in the shared toolbar layout, so they are
        // shown explicitly here.
        binding.accountToolBar.ivToolbarBack.visibility = View.VISIBLE

        binding.accountToolBar.textTitleActivity.text = getString(R.string.one_card_comm_title)
        binding.accountToolBar.textTitleActivity.visibility = View.VISIBLE


        // Only the linearLayout6 variant of the content is shown; linearLayout2 is removed from
        // layout.
        binding.linearLayout2.visibility = View.GONE
        binding.linearLayout6.visibility = View.VISIBLE

        binding.cardNewBinding.twOneCard.text = getString(R.string.one_card_account)
        binding.cardNewBinding.tvGoTheOne.text = getString(R.string.go_the_one)
        binding.textView19.text = getString(R.string.the_one_point_account)
        binding.accountToolBar.textTitleActivity.text = getString(R.string.one_card_comm_title)


        with(binding.cardNewBinding.tvGoTheOne) {

            // OR adds the underline to the existing paint flags instead of replacing them. For
            // example, flags holding anti-alias keep it and gain UNDERLINE_TEXT_FLAG.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

        }


        // The detail load fills the screen and the mail request shows a toast; each observer
        // handles the loading, success and error states of its own request.
        viewModel.oneCardDetailStatus.observe(this, OneCardObserver(this, 0))
        viewModel.sendEmailStatus.observe(this, OneCardObserver(this, 1))
        binding.btnEkstre.setOnClickListener(NewOneCardClickListener(this, 2))

    }


    /**
     * Fills the club card area used by ladder displayOrder 5 and 6. If both rows exist, the later
     * one overwrites textView6, imageView2 and textView14. The current segment gets the done icon
     * and a black title. Any other segment gets the inactive icon, InactiveClubSegmentColor, a
     * regular font, a "+ amount" line in textView2 and its limit in textView14.
     */
    fun bindSegmentCard(segmentChild: com.telnedex.beymen.model.responses.Segment) {
        binding.textView6.text = segmentChild.segmentName

        // Comparing with true treats a null isCurrentSegment the same as false.
        if (segmentChild.isCurrentSegment == true) {
            binding.imageView2.setBackgroundResource(R.drawable.club_more_done)
            binding.textView7.visibility = View.GONE
            binding.textView14.visibility = View.GONE
            binding.textView6.setTextColor(ContextCompat.getColor(this, R.color.black))

        } else {

            binding.imageView2.setBackgroundResource(R.drawable.ic_club_more_inactive)
            // The limit is formatted with the one_card_tl unit and prefixed with "+ ". A limit of
            // 2000 becomes "+ " followed by the formatted 2000 and the TL unit.
            binding.textView2.text =
                "+ ${segmentChild.segmentLimitAmount?.let {
                    Utils.formatPriceRounded(
                        it.toDouble(),
                        getString(R.string.one_card_tl)
                    )
                }}"
            binding.textView6.setTextColor(
                InactiveClubSegmentColor.toArgb()
            )
            binding.textView13.setTextColor(
                InactiveClubSegmentColor.toArgb()
            )
            binding.textView6.typeface =
                ResourcesCompat.getFont(this, R.font.ttnorms_regular)
            // Club codes are priced in TL and any other code in p. A CLUB_PREMIUM limit is
            // formatted with "TL"; an unknown code gets "p".
            val currencyPrice =
                if (Segment.CLUB_CLASSIC.segment == segmentChild.segmentCode || Segment.CLUB_PREMIUM.segment == segmentChild.segmentCode) "TL" else
                    "p"
            segmentChild.segmentLimitAmount?.toDouble()?.let {
                binding.textView14.text =
                    Utils.formatPriceRounded(
                        it,
                        currencyPrice
                    )
            }

        }
        // textView12 is also ladder row 1's label. A club code therefore replaces that label with
        // the white or beige text when this runs after row 1.
        if (segmentChild.segmentCode == Segment.CLUB_CLASSIC.segment) {
            binding.textView12.text = getString(R.string.one_card_one_white_text)
        } else if (segmentChild.segmentCode == Segment.CLUB_PREMIUM.segment) {
            binding.textView12.text = getString(R.string.one_card_one_beige_text)
        }
    }

    /**
     * Styles the top ladder row, displayOrder 4. When it is the current segment, view1 stretches
     * to five fifths, all five step icons are marked done, and every lower row's limit text is
     * hidden. Otherwise its icon is inactive, its label greyed and its limit shown in textView9.
     */
    fun bindSegmentStatus(segmentChild: com.telnedex.beymen.model.responses.Segment) {
        if (segmentChild.isCurrentSegment == true) {

            val params = binding.view1.layoutParams as ConstraintLayout.LayoutParams
            // The height is the container height minus the gray container's bottom margin, divided
            // by 5 with integer division, times 5, minus 15. For 1000 and 52 it is 948 / 5 = 189,
            // then 945 - 15 = 930. A non-margin params object counts as a margin of 0. The
            // container height reads 0 until it has been laid out.
            params.height =
                (binding.constraintContainer.height - ((binding.viewGrayContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) / 5 * 5 - 15

            // The params object was changed in place, so a layout pass has to be requested for
            // view1 to pick up the new height.
            binding.view1.requestLayout()

            // Marking every lower step done here lets the top row finish the ladder on its own,
            // whatever the earlier rows set.
            binding.imageView3.setBackgroundResource(R.drawable.one_card_done)
            binding.imageView4.setBackgroundResource(R.drawable.one_card_done)
            binding.imageView7.setBackgroundResource(R.drawable.one_card_done)
            binding.imageView5.setBackgroundResource(R.drawable.one_card_done)
            binding.imageView1.setBackgroundResource(R.drawable.one_card_done)
            binding.textView7.visibility = View.GONE
            binding.textView14.visibility = View.GONE
            binding.textView16.visibility = View.GONE
            binding.textView11.visibility = View.GONE
            binding.textView9.visibility = View.GONE
            binding.textView5.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.textView12.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.textView15.setTextColor(ContextCompat.getColor(this, R.color.black))

            binding.textView10.setTextColor(ContextCompat.getColor(this, R.color.black))

        } else {
            binding.imageView3.setBackgroundResource(R.drawable.one_card_inactive)
            binding.textView8.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.one_card_text_color
                )
            )
            // WHITE and BEIGE limits are amounts in TL; GOLD, PLATINUM, VIP or any other code is
            // shown in p.
            val currencyValue =
                if (Segment.WHITE.segment == segmentChild.segmentCode || Segment.BEIGE.segment == segmentChild.segmentCode) "TL" else
                    "p"
            segmentChild.segmentLimitAmount?.let {
                binding.textView9.text =
                    Utils.formatPriceRounded(
                        it.toDouble(),
                        currencyValue
                    )
            }
        }
        // The label follows the row's own segment code, not currentSegment. A code outside the
        // five ladder values leaves textView8 unchanged.
        if (segmentChild.segmentCode == Segment.WHITE.segment) {
            binding.textView8.text = getString(R.string.one_card_one_white_text)
        } else if (segmentChild.segmentCode == Segment.BEIGE.segment) {
            binding.textView8.text = getString(R.string.one_card_one_beige_text)
        } else if (segmentChild.segmentCode == Segment.GOLD.segment) {
            binding.textView8.text = getString(R.string.one_card_one_gold_text)
        } else if (segmentChild.segmentCode == Segment.PLATINUM.segment) {
            binding.textView8.text = getString(R.string.one_card_one_platinum_text)
        } else if (segmentChild.segmentCode == Segment.VIP.segment) {
            binding.textView8.text = getString(R.string.one_card_one_vip_text)
        }
    }

    /**
     * Chooses which segments' privileges count as owned and which as next, then shows their union
     * with an owned flag. It runs once per bindOneCardDetail pass, after the ladder loop.
     */
    fun updatePrivileges(segments: List<com.telnedex.beymen.model.responses.Segment>) {
        // Does nothing until currentSegment has been set, leaving the list from any earlier call
        // on screen.
        if (!::currentSegment.isInitialized) return

        for (segment in segments) {
            // The inner check picks the response segments that matter for the current one: usually
            // its own code for owned and the next ladder step for next.
            when (currentSegment) {
                // With no segment, nothing is owned. The first WHITE or CLUB_CLASSIC entry's
                // privileges become the next list, and a later one of these in the list replaces
                // it. Every shown privilege is then marked false.
                Segment.NONE -> {
                    if (segment.segmentCode == Segment.WHITE.segment) {
                        ownPrivileges = ArrayList()
                        segment.privileges?.let { nextPrivileges = it }
                    }
                    if (segment.segmentCode == Segment.CLUB_CLASSIC.segment) {
                        ownPrivileges = ArrayList()
                        segment.privileges?.let { nextPrivileges = it }
                    }
                }

                Segment.WHITE -> {
                    when (segment.segmentCode) {
                        Segment.WHITE.segment -> segment.privileges?.let { ownPrivileges = it }
                        Segment.BEIGE.segment -> segment.privileges?.let { nextPrivileges = it }
                    }
                }

                Segment.BEIGE -> {
                    when (segment.segmentCode) {
                        Segment.BEIGE.segment -> segment.privileges?.let { ownPrivileges = it }
                        Segment.GOLD.segment -> segment.privileges?.let { nextPrivileges = it }
                    }
                }

                Segment.GOLD -> {
                    when (segment.segmentCode) {
                        Segment.GOLD.segment -> segment.privileges?.let { ownPrivileges = it }
                        Segment.PLATINUM.segment -> segment.privileges?.let { nextPrivileges = it }
                    }
                }

                Segment.PLATINUM -> {
                    when (segment.segmentCode) {
                        Segment.PLATINUM.segment -> segment.privileges?.let { ownPrivileges = it }
                        Segment.VIP.segment -> segment.privileges?.let { nextPrivileges = it }
                    }
                }

                // For VIP the owned list is emptied and VIP's own privileges fill the next list.
                Segment.VIP -> {
                    if (segment.segmentCode == Segment.VIP.segment) {
                        ownPrivileges = ArrayList()
                        segment.privileges?.let { nextPrivileges = it }
                    }
                }

                // No code check here, so every segment with non-null privileges overwrites the
                // owned list in turn. The last such segment in the response wins.
                Segment.CLUB_CLASSIC -> segment.privileges?.let { ownPrivileges = it }
                // Same as the classic case but for the next list: the last segment with privileges
                // wins.
                Segment.CLUB_PREMIUM -> segment.privileges?.let { nextPrivileges = it }
                else -> {}
            }
        }

        // Owned privileges are marked true, privileges only of the next segment false
        val combinedItems = (nextPrivileges + ownPrivileges).distinct()
        // LinkedHashMap keeps that insertion order. For the example the adapter receives B true, C
        // false, A true.
        val mappedItems = LinkedHashMap<String, Boolean>()
        for (item in combinedItems) {
            mappedItems[item] = true
        }
        for (item in combinedItems) {
            if (!ownPrivileges.contains(item)) {
                mappedItems[item] = false
            }
        }

        // A new adapter and layout manager are created on every call, replacing the previous list
        // entirely.
        binding.recyclerView2.adapter = OneCardPrivilegesAdapter(mappedItems)
        binding.recyclerView2.layoutManager = LinearLayoutManager(this)
    }


    /**
     * Fills the text blocks from currentSegmentSettingsText, then walks segments by displayOrder
     * to style the ladder, then fills point info and privileges. It reads currentSegment.name
     * without an isInitialized check, so both lateinit fields must be set when settings text is
     * present.
     */
    fun bindOneCardDetail() {

        oneCardDetail.let {

            // When the settings text object is null, this whole block is skipped and
            // linearLayout3, linearLayout9 and textView28 keep their layout defaults.
            it.dataModel?.currentSegmentSettingsText?.let { currentSegmentSettingsText ->

                if (currentSegmentSettingsText.currentSegmentText != null) {

                    // Loaded once here and captured by the span's updateDrawState, so the font is
                    // not reloaded on every redraw.
                    val typeFaceNormal =
                        ResourcesCompat.getFont(this, R.font.ttnorms_normal)

                    // The enum name is turned into a capitalised word before being put into the
                    // one_card_ekstra format. PLATINUM becomes "P" + "latinum" = "Platinum".
                    val text =
                        getString(
                            R.string.one_card_ekstra,
                            currentSegment.name.substring(0, 1).uppercase(Locale.ROOT) +
                                    currentSegment.name.substring(1).lowercase(Locale.ROOT)
                        )

                    // The server text comes first and the formatted link text is appended after
                    // it, so only the tail can be made clickable.
                    val spannableString =
                        SpannableStringBuilder(currentSegmentSettingsText.currentSegmentText)
                    spannableString.append(text)

                    // The span covers only the appended part. With 40 server characters and a
                    // 12-character link text, the length is 52 and the span runs from 40 to 52.
                    spannableString.setSpan(object : ClickableSpan() {
                        // Opens the content page only when the response carries a URL. Otherwise
                        // the tap does nothing. The URL is read again at click time rather than
                        // captured.
                        override fun onClick(widget: View) {

                            oneCardDetail.dataModel?.let {
                                if (it.currentSegmentContentUrl != null) {

                                    NavigationHelper.openWebViewWithCss(
                                        this@NewOneCardActivity, currentSegment.name,
                                        oneCardDetail.dataModel?.currentSegmentContentUrl
                                    )

                                }
                            }
                        }

                        // Does not call the super method, so the span skips the default link color
                        // and keeps the TextView's color, with an underline and the normal font.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = true
                            ds.typeface = typeFaceNormal
                        }
                    }, spannableString.length - text.length, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                    // A ClickableSpan receives taps only when the TextView uses
                    // LinkMovementMethod; without it the link would render but not respond.
                    binding.textView28.movementMethod = LinkMovementMethod.getInstance()
                    // SPANNABLE keeps the spans in the TextView's buffer.
                    binding.textView28.setText(spannableString, TextView.BufferType.SPANNABLE)


                } else {
                    binding.textView28.visibility = View.GONE
                }


                // Made visible first, then hidden again below when no jump text exists or both
                // next-level targets are zero.
                binding.linearLayout3.visibility = View.VISIBLE

                // Used only as a presence check: each jump text is shown only when a next-level
                // date exists.
                val penaltyDate =
                    it.dataModel?.currentSegment?.nextLevelShoppingDateString

                // The white-specific text wins over the general jump text, which wins over the
                // no-jump text. If the chosen text exists but the date is null, textView27 keeps
                // its previous content while the block stays visible.
                if (currentSegmentSettingsText.segmentJumpForWhiteText != null) {
                    currentSegmentSettingsText.segmentJumpForWhiteText?.let {
                        if (penaltyDate != null) {
                            binding.textView27.text =
                                Html.fromHtml(it)
                        }
                    }

                } else if (currentSegmentSettingsText.segmentjumpText != null) {
                    if (currentSegmentSettingsText.segmentjumpText != null) {
                        if (penaltyDate != null) {
                            binding.textView27.text =
                                Html.fromHtml(currentSegmentSettingsText.segmentjumpText)
                        }

                    }

                } else if (currentSegmentSettingsText.noSegmentJumpText != null) {

                    currentSegmentSettingsText.noSegmentJumpText?.let {
                        if (penaltyDate != null) {
                            binding.textView27.text = Html.fromHtml(it)
                        }
                    }

                } else {
                    // None of the three texts exists, so the jump block is removed.
                    binding.linearLayout3.visibility = View.GONE

                }

                // Hides the jump block only when both targets are exactly 0.0. Point 0.0 with
                // amount 150.0 keeps it, and a null on either side also keeps it.
                if (it.dataModel?.currentSegment?.nextLevelShoppingPoint == 0.0 && it.dataModel?.currentSegment?.nextLevelShoppingAmount == 0.0) {
                    binding.linearLayout3.visibility = View.GONE
                }

                // The white/beige protection text takes priority over the general one. For WHITE
                // it is also gated by isShowWhiteProtection. When that flag is false nothing is
                // changed and linearLayout9 keeps its current visibility.
                if (currentSegmentSettingsText.statusProtectionForWhiteBeige != null) {

                    if (currentSegment == Segment.WHITE) {
                        if (isShowWhiteProtection) {
                            binding.linearLayout9.visibility = View.VISIBLE
                            binding.textView24.text =
                                currentSegmentSettingsText.statusProtectionForWhiteBeige

                        }
                    } else {
                        binding.linearLayout9.visibility = View.VISIBLE
                        binding.textView24.text =
                            currentSegmentSettingsText.statusProtectionForWhiteBeige

                    }

                } else if (currentSegmentSettingsText.statusProtection != null) {

                    binding.linearLayout9.visibility = View.VISIBLE
                    binding.textView24.text =
                        currentSegmentSettingsText.statusProtection

                } else {
                    // No protection text of either kind exists, so the block is removed.
                    binding.linearLayout9.visibility = View.GONE
                }

            }

            // Segments are handled in response order. Later rows can recolor views that earlier
            // rows set, because several rows share icons and labels.
            it.dataModel?.segments?.let {

                for (segmentChild in it) {
                    // Leaves the loop at once if currentSegment is unset. bindPointInfo and
                    // updatePrivileges are still called after it, and they return early for the
                    // same reason.
                    if (!::currentSegment.isInitialized) break

                    // displayOrder is the segment's row on the progress ladder
                    when (segmentChild.displayOrder) {

                        // Row 0, the bottom step of the ladder, uses imageView1, textView5 and
                        // textView7.
                        0 -> {

                            // With no segment, the progress bar is set to one fifth minus 15, as
                            // on row 0 itself, and the bottom step is styled as not reached, with
                            // its limit shown.
                            if (currentSegment == Segment.NONE) {

                                val params =
                                    binding.view1.layoutParams as ConstraintLayout.LayoutParams
                                // One fifth of the usable height minus 15. For a usable height of
                                // 950 this gives 190 - 15 = 175.
                                params.height =
                                    (binding.constraintContainer.height - ((binding.viewGrayContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) / 5 - 15

                                binding.view1.requestLayout()
                                binding.imageView1.setBackgroundResource(R.drawable.one_card_inactive)
                                binding.textView5.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.one_card_text_color
                                    )
                                )
                                // WHITE and BEIGE rows are priced in TL and the rest in p; the
                                // same rule is used for rows 1 to 4.
                                val currencyType =
                                    if (Segment.WHITE.segment == segmentChild.segmentCode || Segment.BEIGE.segment == segmentChild.segmentCode) "TL" else
                                        "p"
                                segmentChild.segmentLimitAmount?.let { segmentLimitAmount ->
                                    binding.textView7.text = Utils.formatPriceRounded(
                                        segmentLimitAmount.toDouble(),
                                        currencyType
                                    )
                                }

                            } else if (segmentChild.isCurrentSegment == true) {

                                // This row is the current one, so the bar ends at the first step
                                // and the step is marked done.
                                val params =
                                    binding.view1.layoutParams as ConstraintLayout.LayoutParams
                                params.height =
                                    (binding.constraintContainer.height - ((binding.viewGrayContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) / 5 - 15

                                binding.view1.requestLayout()
                                binding.imageView1.setBackgroundResource(R.drawable.one_card_done)

                            } else if (Segment.BEIGE.segment == currentSegment.segment ||
                                Segment.GOLD.segment == currentSegment.segment ||
                                Segment.PLATINUM.segment == currentSegment.segment ||
                                Segment.VIP.segment == currentSegment.segment
                            ) {
                                // When the customer is BEIGE or higher, the bottom step counts as
                                // passed even though it is not current. The bar height is left to
                                // the current row's branch.
                                binding.imageView1.setBackgroundResource(R.drawable.one_card_done)
                            } else {
                                // Covers a current segment outside the ladder, such as the club
                                // segments, so the bottom step is shown as not reached.
                                binding.imageView1.setBackgroundResource(R.drawable.one_card_inactive)
                                binding.textView5.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.one_card_text_color
                                    )
                                )
                                val currencyType =
                                    if (Segment.WHITE.segment == segmentChild.segmentCode || Segment.BEIGE.segment == segmentChild.segmentCode) "TL" else
                                        "p"
                                segmentChild.segmentLimitAmount?.let { segmentLimitAmount ->
                                    binding.textView7.text = Utils.formatPriceRounded(
                                        segmentLimitAmount.toDouble(),
                                        currencyType
                                    )
                                }
                            }

                            // The label follows the row's segment code; a code outside the ladder
                            // leaves textView5 unchanged.
                            if (segmentChild.segmentCode == Segment.WHITE.segment) {
                                binding.textView5.text = getString(R.string.one_card_one_white_text)
                            } else if (segmentChild.segmentCode == Segment.BEIGE.segment) {
                                binding.textView5.text = getString(R.string.one_card_one_beige_text)
                            } else if (segmentChild.segmentCode == Segment.GOLD.segment) {
                                binding.textView5.text = getString(R.string.one_card_one_gold_text)
                            } else if (segmentChild.segmentCode == Segment.PLATINUM.segment) {
                                binding.textView5.text =
                                    getString(R.string.one_card_one_platinum_text)
                            } else if (segmentChild.segmentCode == Segment.VIP.segment) {
                                binding.textView5.text = getString(R.string.one_card_one_vip_text)
                            }
                        }

                        // Row 1 uses imageView5, textView12 and textView14. When current, it also
                        // marks row 0 done and hides row 0's limit.
                        1 -> {

                            if (segmentChild.isCurrentSegment == true) {
                                val params =
                                    binding.view1.layoutParams as ConstraintLayout.LayoutParams
                                // Two fifths minus 15. For 950 this gives 190 * 2 - 15 = 365.
                                params.height =
                                    (binding.constraintContainer.height - ((binding.viewGrayContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) / 5 * 2 - 15
                                binding.view1.requestLayout()
                                binding.imageView5.setBackgroundResource(R.drawable.one_card_done)
                                binding.imageView1.setBackgroundResource(R.drawable.one_card_done)
                                binding.textView7.visibility = View.GONE
                                binding.textView14.visibility = View.GONE
                                binding.textView5.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.black
                                    )
                                )

                            } else {
                                // Not current, so the step is inactive and the row's limit goes to
                                // textView14.
                                binding.imageView5.setBackgroundResource(R.drawable.one_card_inactive)
                                binding.textView12.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.one_card_text_color
                                    )
                                )

                                val currencyType =
                                    if (Segment.WHITE.segment == segmentChild.segmentCode || Segment.BEIGE.segment == segmentChild.segmentCode) "TL" else
                                        "p"

                                segmentChild.segmentLimitAmount?.let { segmentLimitAmount ->
                                    binding.textView14.text = Utils.formatPriceRounded(
                                        segmentLimitAmount.toDouble(),
                                        currencyType
                                    )
                                }
                                
                            }

                            if (segmentChild.segmentCode == Segment.WHITE.segment) {
                                binding.textView12.text = getString(R.string.one_card_one_white_text)
                            } else if (segmentChild.segmentCode == Segment.BEIGE.segment) {
                                binding.textView12.text = getString(R.string.one_card_one_beige_text)
                            } else if (segmentChild.segmentCode == Segment.GOLD.segment) {
                                binding.textView12.text = getString(R.string.one_card_one_gold_text)
                            } else if (segmentChild.segmentCode == Segment.PLATINUM.segment) {
                                binding.textView12.text =
                                    getString(R.string.one_card_one_platinum_text)
                            } else if (segmentChild.segmentCode == Segment.VIP.segment) {
                                binding.textView12.text = getString(R.string.one_card_one_vip_text)
                            }
                        }

                        // Row 2 uses imageView7, textView15 and textView16. When current, it marks
                        // rows 0 and 1 done and hides their limits.
                        2 -> {
                            if (segmentChild.isCurrentSegment == true) {
                                val params =
                                    binding.view1.layoutParams as ConstraintLayout.LayoutParams
                                // Three fifths minus 15. For 950 this gives 570 - 15 = 555.
                                params.height =
                                    (binding.constraintContainer.height - ((binding.viewGrayContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) / 5 * 3 - 15

                                binding.view1.requestLayout()
                                binding.imageView7.setBackgroundResource(R.drawable.one_card_done)
                                binding.imageView5.setBackgroundResource(R.drawable.one_card_done)
                                binding.imageView1.setBackgroundResource(R.drawable.one_card_done)
                                binding.textView7.visibility = View.GONE
                                binding.textView14.visibility = View.GONE
                                binding.textView16.visibility = View.GONE
                                binding.textView5.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.black
                                    )
                                )
                                binding.textView12.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.black
                                    )
                                )

                            } else {

                                // Not current, so the step is inactive and the row's limit is
                                // shown in textView16.
                                binding.imageView7.setBackgroundResource(R.drawable.one_card_inactive)
                                binding.textView15.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.one_card_text_color
                                    )
                                )

                                val currencyType =
                                    if (Segment.WHITE.segment == segmentChild.segmentCode || Segment.BEIGE.segment == segmentChild.segmentCode) "TL" else
                                        "p"

                                segmentChild.segmentLimitAmount?.let { segmentLimitAmount ->
                                    binding.textView16.text = Utils.formatPriceRounded(
                                        segmentLimitAmount.toDouble(),
                                        currencyType
                                    )
                                }
                            }

                            if (segmentChild.segmentCode == Segment.WHITE.segment) {
                                binding.textView15.text = getString(R.string.one_card_one_white_text)
                            } else if (segmentChild.segmentCode == Segment.BEIGE.segment) {
                                binding.textView15.text = getString(R.string.one_card_one_beige_text)
                            } else if (segmentChild.segmentCode == Segment.GOLD.segment) {
                                binding.textView15.text = getString(R.string.one_card_one_gold_text)
                            } else if (segmentChild.segmentCode == Segment.PLATINUM.segment) {
                                binding.textView15.text =
                                    getString(R.string.one_card_one_platinum_text)
                            } else if (segmentChild.segmentCode == Segment.VIP.segment) {
                                binding.textView15.text = getString(R.string.one_card_one_vip_text)
                            }
                        }

                        // Row 3 uses imageView4, textView10 and textView11. When current, it marks
                        // rows 0 to 2 done and hides their limits.
                        3 -> {
                            if (segmentChild.isCurrentSegment == true) {
                                val params =
                                    binding.view1.layoutParams as ConstraintLayout.LayoutParams
                                // Four fifths minus 15. For 950 this gives 760 - 15 = 745.
                                params.height =
                                    (binding.constraintContainer.height - ((binding.viewGrayContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) / 5 * 4 - 15
                                binding.view1.requestLayout()
                                binding.imageView4.setBackgroundResource(R.drawable.one_card_done)
                                binding.imageView7.setBackgroundResource(R.drawable.one_card_done)
                                binding.imageView5.setBackgroundResource(R.drawable.one_card_done)
                                binding.imageView1.setBackgroundResource(R.drawable.one_card_done)
                                binding.textView7.visibility = View.GONE
                                binding.textView14.visibility = View.GONE
                                binding.textView16.visibility = View.GONE
                                binding.textView11.visibility = View.GONE
                                binding.textView5.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.black
                                    )
                                )
                                binding.textView12.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.black
                                    )
                                )
                                binding.textView15.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.black
                                    )
                                )
                            } else {
                                // Not current, so the step is inactive and the row's limit is
                                // shown in textView11.
                                binding.imageView4.setBackgroundResource(R.drawable.one_card_inactive)
                                binding.textView10.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.one_card_text_color
                                    )
                                )

                                val currencyType =
                                    if (Segment.WHITE.segment == segmentChild.segmentCode || Segment.BEIGE.segment == segmentChild.segmentCode) "TL" else
                                        "p"

                                segmentChild.segmentLimitAmount?.let { segmentLimitAmount ->
                                    binding.textView11.text = Utils.formatPriceRounded(
                                        segmentLimitAmount.toDouble(),
                                        currencyType
                                    )
                                }
                                }

                            if (segmentChild.segmentCode == Segment.WHITE.segment) {
                                binding.textView10.text = getString(R.string.one_card_one_white_text)
                            } else if (segmentChild.segmentCode == Segment.BEIGE.segment) {
                                binding.textView10.text = getString(R.string.one_card_one_beige_text)
                            } else if (segmentChild.segmentCode == Segment.GOLD.segment) {
                                binding.textView10.text = getString(R.string.one_card_one_gold_text)
                            } else if (segmentChild.segmentCode == Segment.PLATINUM.segment) {
                                binding.textView10.text =
                                    getString(R.string.one_card_one_platinum_text)
                            } else if (segmentChild.segmentCode == Segment.VIP.segment) {
                                binding.textView10.text = getString(R.string.one_card_one_vip_text)
                            }
                         }
                        // The top step is handled by bindSegmentStatus, which applies the
                        // full-height bar when it is current.
                        4 -> {
                            bindSegmentStatus(segmentChild)
                         }
                        // Rows 5 and 6 both write the same club card views, so whichever comes
                        // later in the response decides the shared texts.
                        5 -> {
                            bindSegmentCard(segmentChild)
                         }

                        6 -> {
                            bindSegmentCard(segmentChild)
                        }

                        // Row 7 is the club row. Its name always goes to textView13, and its
                        // styling depends on whether it is current.
                        7 -> {

                            binding.textView13.text = segmentChild.segmentName
                            if (segmentChild.isCurrentSegment == true) {

                                // A tint list built from one color applies that color in every
                                // view state.
                                binding.clubMoreProgressView.backgroundTintList = ColorStateList.valueOf(
                                    getColor(R.color.black_third)
                                )
                                binding.imageView7.setBackgroundResource(R.drawable.one_card_done)
                                binding.imageView6.setBackgroundResource(R.drawable.club_more_done)
                                binding.imageView2.setBackgroundResource(R.drawable.club_more_done)
                                binding.textView6
                                binding.textView7.visibility = View.GONE
                                binding.textView14.visibility = View.GONE
                                binding.textView16.visibility = View.GONE
                                binding.textView23.visibility = View.GONE
                                binding.textView6.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.black
                                    )
                                )
                                binding.textView13.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.black
                                    )
                                )
                                binding.textView2.visibility = View.GONE
                                binding.textView6.typeface =
                                    ResourcesCompat.getFont(this, R.font.ttnorms_medium)

                            } else {

                                // Shows the club limit with a leading "+" and the TL unit. A null
                                // limit makes the let return null, which clears textView23.
                                binding.textView23.text =
                                    segmentChild.segmentLimitAmount?.let {
                                        "+" + Utils.formatPriceRounded(
                                            it.toDouble(),
                                            getString(R.string.one_card_tl)
                                        )
                                    }

                                binding.textView13.typeface =
                                    ResourcesCompat.getFont(this, R.font.ttnorms_regular)

                                // The inactive icon is given a fixed size in dp converted to
                                // pixels. At a density of 2.75, 19 dp becomes 52 px and 18 dp
                                // becomes 49 px, because toInt truncates.
                                val params = binding.imageView6.layoutParams

                                val factor = this.resources.displayMetrics.density

                                val width = (19 * factor).toInt()
                                val height = (18 * factor).toInt()

                                params.width = width
                                params.height = height

                                // Assigning the params back, instead of only changing them, makes
                                // the view request a new layout.
                                binding.imageView6.layoutParams = params

                                binding.imageView6.setBackgroundResource(R.drawable.ic_club_more_inactive)
                                binding.textView13.setTextColor(
                                    InactiveClubSegmentColor.toArgb()
                                )

                                binding.textView15.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.one_card_text_color
                                    )
                                )

                                    // Club codes are priced in TL and anything else in p, matching
                                    // bindSegmentCard.
                                    val currencyType =
                                        if (Segment.CLUB_CLASSIC.segment == segmentChild.segmentCode || Segment.CLUB_PREMIUM.segment == segmentChild.segmentCode) "TL" else
                                            "p"

                                segmentChild.segmentLimitAmount?.let { segmentLimitAmount ->
                                    binding.textView16.text = Utils.formatPriceRounded(
                                        segmentLimitAmount.toDouble(),
                                        currencyType
                                    )
                                }
                            }
                        }

                    }

                }

                // Runs after the ladder loop, even when it stopped early, so the point table and
                // privileges follow the same segment list.
                bindPointInfo(it)
                updatePrivileges(it)

            }
        }
    }


    /**
     * Fills the two summary columns and the remaining-target line from the current-segment data.
     * WHITE and NONE customers see spending first and points second. Every other segment sees
     * points first and spending second. BEIGE then overrides the remaining-target line.
     */
    fun bindSpendingSummary(currentSegmentData: CurrentSegment) {
        binding.apply {
            // WHITE and NONE are compared by their segment strings against customerSegment. For
            // these two the primary figure and the target are amounts in TL.
            if (currentSegmentData.customerSegment == Segment.WHITE.segment || currentSegmentData.customerSegment == Segment.NONE.segment) {
                textView30.text = getString(R.string.one_card_total_spent)
                textView33.text = getString(R.string.one_card_total_point)
                textView31.text = currentSegmentData.totalShoppingAmount?.let {
                    Utils.formatPriceRounded(
                        it.toDouble(),
                        getString(R.string.one_card_tl)
                    )
                }
                // Points are formatted with an empty unit, so only the number comes from
                // formatPriceRounded.
                textView35.text = currentSegmentData.endYearShoppingPoint?.let {
                    Utils.formatPriceRounded(
                        it.toDouble(),
                        ""
                    )
                }
                textView25.text = currentSegmentData.notDropShoppingAmount?.let {
                    Utils.formatPriceRounded(
                        it.toDouble(),
                        getString(R.string.one_card_tl)
                    )
                }

            } else {
                // For the other segments the labels swap, so the first column shows points and the
                // second shows the TL spending.
                textView30.text = getString(R.string.one_card_total_point)
                textView33.text = getString(R.string.one_card_total_spent)
                textView31.text = currentSegmentData.endYearShoppingPoint?.let {
                    Utils.formatPriceRounded(
                        it.toDouble(),
                        ""
                    )
                }
                textView35.text = currentSegmentData.totalShoppingAmount?.let {
                    Utils.formatPriceRounded(
                        it.toDouble(),
                        getString(R.string.one_card_tl)
                    )
                }
                // The remaining target is a point figure with the one_card_p unit here.
                textView25.text = currentSegmentData.notDropShoppingPoint?.let {
                    Utils.formatPriceRounded(
                        it.toDouble(),
                        getString(R.string.one_card_p)
                    )
                }
            }

            // BEIGE takes the else branch above and then has its target replaced by the TL amount.
            // A BEIGE customer with notDropShoppingAmount 500 ends with 500 in TL, not a point
            // value.
            if (currentSegmentData.customerSegment == Segment.BEIGE.segment) {
                binding.textView25.text = currentSegmentData.notDropShoppingAmount?.let {
                    Utils.formatPriceRounded(
                        it.toDouble(),
                        getString(R.string.one_card_tl)
                    )
                }
            }

        }
    }

    /**
     * Fills the point-rate comparison: the left column (textView39, 38, 42) holds the current
     * segment and the right column (textView45, 44, 48) the next one. The branch is chosen by
     * currentSegment and runs once per response segment, so visibility calls repeat and the
     * matching segment's texts are written on the iteration where its code appears.
     */
    fun bindPointInfo(segments: List<com.telnedex.beymen.model.responses.Segment>) {

        // Does nothing until currentSegment is set, leaving the layout's default visibility.
        if (!::currentSegment.isInitialized) return

        for (segment in segments) {

            when (currentSegment) {

                // With no segment, the left column is hidden with INVISIBLE so it keeps its space.
                // WHITE is shown as the target on the right.
                Segment.NONE -> {
                    binding.linearLayout8.visibility = View.VISIBLE
                    binding.textView42.visibility = View.INVISIBLE
                    binding.textView38.visibility = View.INVISIBLE
                    binding.textView39.visibility = View.INVISIBLE
                    binding.textView41.visibility = View.INVISIBLE
                    if (segment.segmentCode == Segment.WHITE.segment) {
                        binding.textView47.visibility = View.VISIBLE
                        binding.textView47.text = getString(R.string.one_card_point_info)
                        binding.textView45.text = "WHITE"
                        binding.textView44.text = segment.segmentLimitAmount?.let {
                            Utils.formatPriceRounded(
                                it.toDouble(),
                                getString(R.string.one_card_tl)
                            )
                        }
                        // Rates in the ladder rows are shown as "% " plus the rate's string, with
                        // a space, unlike the club rows which use "%" directly.
                        binding.textView48.text = "% " + segment.pointRate.toString()

                    }
                }

                // WHITE shows its own rate on the left and BEIGE's on the right. Both are written
                // only when hasPointInfo is true.
                Segment.WHITE -> {
                    binding.linearLayout8.visibility = View.VISIBLE
                    if (segment.segmentCode == Segment.WHITE.segment) {
                        if (hasPointInfo) {
                            // The left column's extra line is removed and the info line shown, so
                            // the left cells line up with the right column.
                            binding.textView41.visibility = View.GONE
                            binding.textView47.visibility = View.VISIBLE
                            binding.textView39.text = "WHITE"
                            binding.textView38.text = segment.segmentLimitAmount?.let {
                                Utils.formatPriceRounded(
                                    it.toDouble(),
                                    getString(R.string.one_card_tl)
                                )
                            }
                            binding.textView42.text = "% " + segment.pointRate.toString()
                        }

                    } else if (segment.segmentCode == Segment.BEIGE.segment) {
                        if (hasPointInfo) {
                            binding.textView45.text = "BEIGE"
                            binding.textView44.text = segment.segmentLimitAmount?.let {
                                Utils.formatPriceRounded(
                                    it.toDouble(),
                                    getString(R.string.one_card_tl)
                                )
                            }
                            binding.textView48.text = "% " + segment.pointRate.toString()
                        }

                    }
                }


                // BEIGE compares with GOLD. Its own limit is in TL, while GOLD's limit uses the
                // one_card_p unit.
                Segment.BEIGE -> {
                    binding.linearLayout8.visibility = View.VISIBLE
                    if (segment.segmentCode == Segment.BEIGE.segment) {
                        if (hasPointInfo) {
                            binding.textView41.visibility = View.GONE
                            binding.textView47.visibility = View.VISIBLE
                            binding.textView39.text = "BEIGE"
                            binding.textView38.text = segment.segmentLimitAmount?.let {
                                Utils.formatPriceRounded(
                                    it.toDouble(),
                                    getString(R.string.one_card_tl)
                                )
                            }
                            binding.textView42.text = "% " + segment.pointRate.toString()
                        }

                    } else if (segment.segmentCode == Segment.GOLD.segment) {
                        if (hasPointInfo) {
                            binding.textView45.text = "GOLD"
                            binding.textView44.text = segment.segmentLimitAmount?.let {
                                Utils.formatPriceRounded(
                                    it.toDouble(),
                                    getString(R.string.one_card_p)
                                )
                            }
                            binding.textView48.text = "% " + segment.pointRate.toString()

                        }
                    }
                }


                // For GOLD the whole table is hidden, but when hasPointInfo is true the texts are
                // still written, so they appear if the table is shown again.
                Segment.GOLD -> {
                    binding.linearLayout8.visibility = View.GONE
                    if (segment.segmentCode == Segment.GOLD.segment) {
                        if (hasPointInfo) {
                            binding.textView39.text = "GOLD"
                            binding.textView38.text = segment.segmentLimitAmount?.let {
                                Utils.formatPriceRounded(
                                    it.toDouble(),
                                    getString(R.string.one_card_p)
                                )
                            }
                            binding.textView42.text = "% " + segment.pointRate.toString()
                        }

                    } else if (segment.segmentCode == Segment.PLATINUM.segment) {
                        if (hasPointInfo) {
                            binding.textView45.text = "PLATINUM"
                            binding.textView44.text = segment.segmentLimitAmount?.let {
                                Utils.formatPriceRounded(
                                    it.toDouble(),
                                    getString(R.string.one_card_p)
                                )
                            }
                            binding.textView48.text = "% " + segment.pointRate.toString()

                        }
                    }
                }

                // PLATINUM follows the GOLD pattern, with VIP as the next column. Both limits are
                // in the p unit.
                Segment.PLATINUM -> {
                    binding.linearLayout8.visibility = View.GONE
                    if (segment.segmentCode == Segment.PLATINUM.segment) {
                        if (hasPointInfo) {
                            binding.textView39.text = "PLATINUM"
                            binding.textView38.text = segment.segmentLimitAmount?.let {
                                Utils.formatPriceRounded(
                                    it.toDouble(),
                                    getString(R.string.one_card_p)
                                )
                            }
                            binding.textView42.text = "% " + segment.pointRate.toString()
                        }

                    } else if (segment.segmentCode == Segment.VIP.segment) {
                        if (hasPointInfo) {
                            binding.textView45.text = "VIP"
                            binding.textView44.text = segment.segmentLimitAmount?.let {
                                Utils.formatPriceRounded(
                                    it.toDouble(),
                                    getString(R.string.one_card_p)
                                )
                            }
                            binding.textView48.text = "% " + segment.pointRate.toString()
                        }
                    }
                }


                // VIP has no next step, so the left column is hidden and VIP itself is shown on
                // the right. Unlike the other ladder branches this ignores hasPointInfo.
                Segment.VIP -> {
                    binding.linearLayout8.visibility = View.GONE
                    binding.textView42.visibility = View.INVISIBLE
                    binding.textView38.visibility = View.INVISIBLE
                    binding.textView39.visibility = View.INVISIBLE
                    if (segment.segmentCode == Segment.VIP.segment) {
                        binding.textView45.text = "VIP"
                        binding.textView44.text = segment.segmentLimitAmount?.let {
                            Utils.formatPriceRounded(
                                it.toDouble(),
                                getString(R.string.one_card_p)
                            )
                        }
                        binding.textView48.text = "% " + segment.pointRate.toString()
                    }
                }

                // Classic club customers see both club segments side by side. The club limits
                // title and description are set on every iteration.
                Segment.CLUB_CLASSIC -> {
                    binding.linearLayout7.visibility = View.VISIBLE
                    binding.textView37.text = getString(R.string.club_more_limits)
                    binding.textView43.text = getString(R.string.title_one_card_desc)


                    binding.linearLayout8.visibility = View.VISIBLE
                    binding.linearLayout7.visibility = View.VISIBLE
                    binding.textView41.visibility = View.GONE
                    binding.textView47.visibility = View.VISIBLE

                    // classic is current segment
                    if (segment.isCurrentSegment == true) {

                        // Outside a campaign, textView40 shows half the base rate with a trailing
                        // ".0" removed. A rate of 6 gives 3.0, then "3.0", then "%3"; a rate of 5
                        // gives "%2.5". With a campaign rate of 8 it shows "%8".
                        binding.textView40.text = if (segment.pointRateCampaign != null) {
                            "%${segment.pointRateCampaign}"
                        } else {
                            "%${(segment.pointRate?.div(2.0)).toString()
                                .replace(".0", "")}"
                        }
                        // The full base rate, or the campaign rate when one is set, so with a rate
                        // of 6 and no campaign this shows "%6".
                        binding.textView46.text = if (segment.pointRateCampaign != null) {
                            "%${segment.pointRateCampaign}"
                        } else {
                            "%${segment.pointRate}"
                        }
                        binding.textView47.setBackgroundColor(getColor(R.color.club_more_point_info_color))
                    }

                    // The classic row's own limit and rate fill the left column, whichever segment
                    // is current.
                    if (segment.segmentCode == Segment.CLUB_CLASSIC.segment) {
                        binding.textView39.text = getString(R.string.classic_text).uppercase()
                        binding.textView39.setBackgroundColor(getColor(R.color.club_more_color))

                        binding.textView38.text = segment.segmentLimitAmount?.let {
                            Utils.formatPriceRounded(
                                it.toDouble(),
                                getString(R.string.one_card_tl)
                            )
                        }

                        binding.textView42.text = "%${segment.pointRate}"
                    }
                    // The premium row fills the right column and is made visible explicitly.
                    if (segment.segmentCode == Segment.CLUB_PREMIUM.segment) {
                        binding.textView45.visibility = View.VISIBLE
                        binding.textView45.text = getString(R.string.premium_text).uppercase()
                        binding.textView45.setBackgroundColor(getColor(R.color.club_more_color))

                        binding.textView44.text = segment.segmentLimitAmount?.let {
                            Utils.formatPriceRounded(
                                it.toDouble(),
                                getString(R.string.one_card_tl)
                            )
                        }

                        binding.textView48.text = "%${segment.pointRate}"
                    }
                }

                // Premium club customers see only the premium column. These writes do not check
                // the segment code, so each iteration overwrites them and the last segment in the
                // response decides the limit and rates shown.
                Segment.CLUB_PREMIUM -> {

                    binding.linearLayout7.visibility = View.VISIBLE
                    binding.textView42.visibility = View.INVISIBLE
                    binding.textView38.visibility = View.INVISIBLE
                    binding.textView39.visibility = View.INVISIBLE
                    binding.textView47.visibility = View.VISIBLE
                    binding.textView45.visibility = View.VISIBLE
                    binding.textView44.visibility = View.VISIBLE
                    binding.textView48.visibility = View.VISIBLE
                    binding.textView43.text = getString(R.string.title_one_card_desc)
                    binding.textView37.text = getString(R.string.club_more_limits)

                    binding.linearLayout8.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the left column's space, so the right
                    // column stays in place.
                    binding.textView41.visibility = View.INVISIBLE
                    binding.textView47.visibility = View.VISIBLE

                    // Same half-rate rule as the classic branch: a rate of 4 shows "%2", and a
                    // campaign rate replaces it.
                    binding.textView46.text = if (segment.pointRateCampaign != null) {
                        "%${segment.pointRateCampaign}"
                    } else {
                        "%${(segment.pointRate?.div(2.0).toString()).replace(".0", "")}"
                    }

                    binding.textView47.setBackgroundColor(getColor(R.color.club_more_point_info_color))

                    binding.textView45.text = getString(R.string.premium_text).uppercase()
                    binding.textView45.setBackgroundColor(getColor(R.color.club_more_color))

                    binding.textView44.text = segment.segmentLimitAmount?.let {
                        Utils.formatPriceRounded(
                            it.toDouble(),
                            getString(R.string.one_card_tl)
                        )
                    }

                    // The right column's rate cell shows the full base rate of whichever segment
                    // was processed last.
                    binding.textView48.text = "%${segment.pointRate}"

                }

                else -> {}

            }
        }
    }


}
