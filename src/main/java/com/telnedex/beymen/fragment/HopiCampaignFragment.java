/*
 * Shows the user's point balance and joined campaigns, takes an amount to spend, previews its
 * multiplied value and submits the chosen campaign and amount. All account data is read from
 * HopiActivity.responseModel. If that is still null when the view is created, postHopi is called
 * with the activity's token; otherwise showCampaignInfo fills the views at once. A
 * HopiOfferSelectedEvent sets selectedCampaign and multiplier, which applyMultiplier and the
 * amount text watcher both read. hopiApplyClicked fills updateModel, calls updateHopi and posts a
 * map on the default EventBus. Every cast requires the host activity to be a HopiActivity.
 */
package com.telnedex.beymen.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bririza.HopiCampaignObserver;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.activity.HopiActivity;
import com.telnedex.beymen.adapter.HopiAdapter;
import com.telnedex.beymen.events.HopiOfferSelectedEvent;
import com.telnedex.beymen.model.HopiCampaignModel;
import com.telnedex.beymen.model.HopiUpdateModel;
import com.telnedex.beymen.viewmodel.HopiCampaignViewModel;

import utils.BundleUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

public class HopiCampaignFragment extends BaseFragment {


    @BindView(R.id.tvParacikInfo)
    TextView tvParacikInfo;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.etAmountMultiply)
    EditText etAmountMultiply;
    @BindView(R.id.tvBasketAmount)
    TextView tvBasketAmount;
    @BindView(R.id.tvRemainingCredit)
    TextView tvRemainingCredit;
    @BindView(R.id.rvCampaigns)
    RecyclerView rvCampaigns;
    /**
     * A new adapter is created on each showCampaignInfo run. It is given the activity's own
     * campaign list, not a copy.
     */
    public HopiAdapter campaignAdapter;
    @BindView(R.id.tvDefaultParacikInfo)
    TextView tvDefaultParacikInfo;
    @BindView(R.id.llDefaultParacikInfo)
    LinearLayout llDefaultParacikInfo;
    @BindView(R.id.svHopiCampaigns)
    NestedScrollView svHopiCampaigns;

    /**
     * Koin's inject returns a Lazy, so the view model is resolved on the first getValue call.
     */
    public final Lazy<HopiCampaignViewModel> viewModel = KoinJavaComponent.inject(HopiCampaignViewModel.class);
    /**
     * This one instance is reused across apply clicks; only its coupon is set here before it is
     * passed to updateHopi.
     */
    public final HopiUpdateModel updateModel = new HopiUpdateModel();
    /**
     * Copied from the activity on each view creation and shown, with two decimals, in
     * tvBasketAmount.
     */
    public double basketAmount;
    public String hopiToken;
    /**
     * Stays null until an offer event arrives, or until hopiApplyClicked falls back to an entry
     * from the joined list.
     */
    public HopiCampaignModel selectedCampaign;
    /**
     * Starts at 1, so the preview equals the typed amount until a campaign with a nonzero
     * multiplier is chosen.
     */
    public double multiplier = 1;
    /**
     * Holds the amount string sent by the last apply click; it is "0" when the field was empty.
     */
    public String enteredAmount = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hopi_campaign;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = Boolean.TRUE;
        // Observing through the view lifecycle owner stops delivery when the view is destroyed,
        // and registers fresh observers when it is recreated.
        this.viewModel.getValue().getHopiResult().observe(getViewLifecycleOwner(), new HopiCampaignObserver(this,0));
        this.viewModel.getValue().getHopiUpdateResult().observe(getViewLifecycleOwner(), new HopiCampaignObserver(this,1));

        basketAmount = ((HopiActivity) requireActivity()).amount;
        hopiToken = ((HopiActivity) requireActivity()).accessToken;

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An empty field resets only the preview to fixed text; the remaining-credit label
                // keeps its last value.
                if (editable.toString().equals("")) {
                    etAmountMultiply.setText("0,00 TL");
                } else if (editable.toString().startsWith(".")) {
                    // For example ".5" becomes "0.5". setText fires this watcher again, and the
                    // nested call handles "0.5" in the else branch. The selection is moved to the
                    // end so typing continues after the text.
                    etAmount.setText("0" + editable.toString());
                    etAmount.setSelection(etAmount.getText().length());
                } else {
                    if (!TextUtils.isEmpty(editable)) {
                        // Commas become dots, so "12,5" parses as 12.5. Text that still isn't a
                        // number after the swap makes parseDouble throw. The preview is formatted
                        // with %.2f in the default locale.
                        etAmountMultiply.setText(String.format("%.2f", applyMultiplier(Double.parseDouble(etAmount.getText().toString().replaceAll("," , "."))))
                                + " " + getString(R.string.turkish_lira));
                    }

                    // Clamps the amount to the usable coin balance. For example, 300 typed with
                    // 250 usable rewrites the field to "250.0", and that rewrite re-enters the
                    // watcher, which recomputes everything from 250.
                    if (!TextUtils.isEmpty(editable) && Double.parseDouble(etAmount.getText().toString().replaceAll("," , ".")) > ((HopiActivity) requireActivity()).responseModel.getUserUsableCoinInfo().getCoinBalance()) {
                        etAmount.setText(String.valueOf(((HopiActivity) requireActivity()).responseModel.getUserUsableCoinInfo().getCoinBalance()));
                        etAmount.setSelection(etAmount.getText().length());
                    }

                    // This reads the field after any clamp, and subtracts it from
                    // responseModel.getCoinBalance(), not from the usable balance used above. For
                    // example, 400 minus 250 shows "KALAN: 150.00 PARACIK".
                    double remaining = ((HopiActivity) requireActivity()).responseModel.getCoinBalance() - Double.parseDouble(etAmount.getText().toString().replaceAll("," , "."));
                    if (!TextUtils.isEmpty(editable)) {
                        tvRemainingCredit.setText("KALAN: " + String.format("%.2f", remaining) + " PARACIK");
                    }
                }
            }
        });

        etAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done editor action hides the keyboard; other actions fall through and
                // return false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etAmount.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        // When the activity already holds a response, as on a recreated view, no request is made
        // and the info is shown straight away.
        if (((HopiActivity) requireActivity()).responseModel == null)
            viewModel.getValue().postHopi(hopiToken);
        else
            showCampaignInfo();
    }

    @OnClick(R.id.buttonHopiApply)
    public void hopiApplyClicked() {

        // After showCampaignInfo has run, this list also contains the synthetic "-1" entry.
        List<HopiCampaignModel> campaigns = ((HopiActivity) requireActivity()).responseModel.getJoinedCampaigns();

        // Used only when no offer event has set a campaign. The entry taken is whatever
        // BundleUtils.getFromEnd(1, campaigns) returns for the list.
        if(selectedCampaign == null && campaigns != null && campaigns.size() > 0)
            selectedCampaign = (HopiCampaignModel) BundleUtils.getFromEnd(1, campaigns);

        if(selectedCampaign == null) {
            showToast(getString(R.string.general_option_must_be_select));
            return;
        }

        // For campaigns with a nonzero multiplier, an empty or zero amount is refused with a
        // toast. A null or zero multiplier skips this check.
        if(selectedCampaign.getMultiplier() != null && selectedCampaign.getMultiplier() != 0) {
            // Like the text watcher, commas are turned into dots before parsing.
            double currentBalance = (TextUtils.isEmpty(etAmount.getText().toString())) ? 0 : Double.parseDouble(etAmount.getText().toString().replaceAll("," , "."));
            if(currentBalance == 0) {
                showToast(getString(R.string.hopi_does_not_enter_valid_usage_value));
                return;
            }
        }

        // The synthetic "-1" entry maps to an empty coupon, and to an empty code below, so the
        // update is sent without a campaign.
        if(selectedCampaign.getCode().equals("-1"))
            updateModel.setHopiCoupon("");
        else
            updateModel.setHopiCoupon(selectedCampaign.getCode());

        // The typed text is sent as it stands, including any comma; only an empty field is
        // replaced by "0".
        String amount = (etAmount.getText().toString().equals("")) ? "0" : etAmount.getText().toString();
        String code = (selectedCampaign.getCode().equals("-1")) ? "" : selectedCampaign.getCode();

        String birdId = ((HopiActivity) requireActivity()).responseModel.getBirdId();

        enteredAmount = amount;
        viewModel.getValue().updateHopi(updateModel,birdId, amount, code);

        // Posted to the default bus right after updateHopi is called; it reaches subscribers whose
        // event type matches this HashMap.
        HashMap<String,Object> map = new HashMap<>();
        map.put("hopiAdded",true);
        EventBus.getDefault().post(map);
    }

    @Subscribe
    public void offerSelectedEvent(HopiOfferSelectedEvent event) {
        // A null offer clears the selection but keeps the previous multiplier. A campaign with a
        // null multiplier also leaves the previous value in place.
        selectedCampaign = event.offer;

        if(selectedCampaign != null && selectedCampaign.getMultiplier() != null) {
            multiplier = selectedCampaign.getMultiplier();
            // A zero multiplier is treated as 1, so the preview never drops to 0 just because of
            // the campaign.
            if(multiplier == 0)
                multiplier = 1;
        }

        // The preview is recomputed from the current field, so switching campaigns updates it
        // without new typing.
        double currentBalance = (!TextUtils.isEmpty(etAmount.getText().toString())) ? Double.parseDouble(etAmount.getText().toString().replaceAll("," , ".")) : 0;
        etAmountMultiply.setText(String.format("%.2f", applyMultiplier(currentBalance)) + " " + getString(R.string.turkish_lira));
    }

    // The multiplier only applies up to the campaign limit; the rest counts once
    public double applyMultiplier(double currentBalance) {
        if(selectedCampaign == null)
            return currentBalance;

        if(selectedCampaign.getLimit() == null)
            return currentBalance;

        if(currentBalance <= selectedCampaign.getLimit())
            return currentBalance * multiplier;

        if(selectedCampaign.getLimit() == 0)
            return currentBalance * multiplier;

        return selectedCampaign.getLimit() * multiplier + currentBalance - selectedCampaign.getLimit();
    }

    /**
     * Text is appended to tvParacikInfo and tvDefaultParacikInfo, so each call adds to whatever
     * those views already hold.
     */
    public void showCampaignInfo() {

        svHopiCampaigns.setVisibility(View.VISIBLE);

        if(((HopiActivity) requireActivity()).responseModel != null && ((HopiActivity) requireActivity()).responseModel.getJoinedCampaigns() != null) {
            HopiCampaignModel noOfferCampaign = new HopiCampaignModel();
            // Adds a synthetic "continue without campaign" entry, recognised elsewhere by code
            // "-1". It is appended to the shared list only when not already present.
            noOfferCampaign.setCode("-1");
            noOfferCampaign.setDescription("Kampanyadan faydalanmadan devam etmek istiyorum");
            // The scan keeps re-runs from adding a second "-1" entry. The list belongs to the
            // activity's responseModel, so the added entry stays there between views.
            boolean hasNoOffer = false;
            for (HopiCampaignModel campaign : ((HopiActivity) requireActivity()).responseModel.getJoinedCampaigns())
                if ("-1".equals(campaign.getCode()))
                    hasNoOffer = true;
            if (!hasNoOffer)
                ((HopiActivity) requireActivity()).responseModel.getJoinedCampaigns().add(noOfferCampaign);

            campaignAdapter = new HopiAdapter(getActivity(), ((HopiActivity) requireActivity()).responseModel.getJoinedCampaigns());
            rvCampaigns.setLayoutManager(new LinearLayoutManager(requireActivity()));
            rvCampaigns.setAdapter(campaignAdapter);
        }

        String coinBalance = ((HopiActivity) requireActivity()).responseModel.getCoinBalance() + " Paracık'ın";
        // When no user is stored, the fixed fallback name is used.
        String userName = (BeymenApplication.getClientPreferences().getUser() != null) ? BeymenApplication.getClientPreferences().getUser().getFirstName() : "Misafir";
        SpannableString userNameBoldSpannable = new SpannableString(userName);
        // Each bold span covers its whole string, with flags 0.
        userNameBoldSpannable.setSpan(new StyleSpan(Typeface.BOLD),0,userNameBoldSpannable.length(),0);

        SpannableString spannable = new SpannableString(coinBalance);
        spannable.setSpan(new StyleSpan(Typeface.BOLD),0,spannable.length(),0);

        String giftCoin = ((HopiActivity) requireActivity()).responseModel.getUserUsableCoinInfo().getGiftBalance() + " Paracık";
        SpannableString giftSpannable = new SpannableString(giftCoin);
        giftSpannable.setSpan(new StyleSpan(Typeface.BOLD),0,giftSpannable.length(),0);

        tvParacikInfo.append("Merhaba ");
        tvParacikInfo.append(userNameBoldSpannable);
        tvParacikInfo.append(", toplam ");
        tvParacikInfo.append(spannable);

        // The gift clause is added only when the gift balance is above 0; otherwise the sentence
        // ends right after the total.
        if(((HopiActivity) requireActivity()).responseModel.getUserUsableCoinInfo().getGiftBalance() > 0) {
            tvParacikInfo.append(" sadece Beymen.com'da kullanabileceğin ");
            tvParacikInfo.append(giftSpannable);
            tvParacikInfo.append("'ın bulunuyor.");
        } else {
            tvParacikInfo.append(" bulunuyor.");
        }

        tvBasketAmount.setText("SEPETİN: " + String.format("%.2f", basketAmount) + " " + getString(R.string.turkish_lira));
        // Shows the raw balance concatenated as a double, without formatting, until the amount
        // watcher replaces it with a two-decimal value.
        tvRemainingCredit.setText("KALAN: " + ((HopiActivity) requireActivity()).responseModel.getCoinBalance() + " PARACIK");

        // Any earnings text other than null, empty or "0" switches to the congratulation panel and
        // hides the plain balance text.
        if(((HopiActivity) requireActivity()).responseModel.getTotalHopiEarnings() != null
                && !((HopiActivity) requireActivity()).responseModel.getTotalHopiEarnings().equalsIgnoreCase("")
                && !((HopiActivity) requireActivity()).responseModel.getTotalHopiEarnings().equalsIgnoreCase("0")) {

            llDefaultParacikInfo.setVisibility(View.VISIBLE);
            tvParacikInfo.setVisibility(View.GONE);

            String hopiEarnings = ((HopiActivity) requireActivity()).responseModel.getTotalHopiEarnings() + " " + getString(R.string.text_paracik);

            SpannableString earningsSpannable = new SpannableString(hopiEarnings);
                earningsSpannable.setSpan(new StyleSpan(Typeface.BOLD),0,earningsSpannable.length(),0);

            tvDefaultParacikInfo.append(getString(R.string.text_congrats) + " ");
            tvDefaultParacikInfo.append(userName + " ");
            tvDefaultParacikInfo.append(earningsSpannable);
            tvDefaultParacikInfo.append(" ");
            tvDefaultParacikInfo.append(getString(R.string.text_paracik_statement));
        } else {
            llDefaultParacikInfo.setVisibility(View.GONE);
            tvParacikInfo.setVisibility(View.VISIBLE);
        }
    }
}
